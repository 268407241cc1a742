/*
 * Checks the one-key register screen end to end under Robolectric against a local account server.
 * Each test gets a fresh activity, rule texts and server. It builds the view with a callback that
 * records each call as a string, and waits for the first account before testing. The view's
 * children are reached by position: 0 title bar, 1 account field, 2 password field, 3 agreement
 * row, 4 register button.
 */
package com.valtavo.msdk.custom.game.jh;

import static com.valtavo.msdk.example.ExampleLauncher.awaitAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valtavo.accountserver.AccountServer;
import com.valtavo.msdk.R;
import com.valtavo.msdk.custom.game.callback.OneKeyRegisterCallback;
import com.valtavo.msdk.util.ParamUtil;
import com.valtavo.msdk.util.XiPuUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JhOneKeyRegisterViewTest {
    /**
     * Each callback call is stored as one string, so a test can assert the exact calls and their
     * order.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private HttpServer server;
    private JhOneKeyRegisterView view;

    @Before
    public void showScreen() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        XiPuUtil.mActivity = activity;
        ParamUtil.getConfigModel().setAgreement("agreement text");
        ParamUtil.getConfigModel().setPolicy("policy text");
        server = AccountServer.start(activity.getString(R.string.xp_account_server));
        view = new JhOneKeyRegisterView(activity).setCallback(new OneKeyRegisterCallback() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onShowRule(String title, String content) {
                calls.add(title + ": " + content);
            }

            @Override
            public void onRegister(View button, String account, String password) {
                calls.add(account + " " + password);
            }
        });
        RelativeLayout root = new RelativeLayout(activity);
        root.addView(view.init());
        activity.setContentView(root);
        // The view asks for an account as it is built; waiting here means every test starts with
        // both fields filled.
        awaitAccount();
    }

    @After
    public void stopServer() {
        // Every test starts its own server on the same port, so the port must be freed after each
        // one.
        server.stop(0);
    }

    private JhEditView field(int index) {
        return (JhEditView) view.getChildAt(index);
    }

    /**
     * The agreement row's children are: 0 the tick icon, 1 the leading text, 2 the Terms link, 3
     * the joining text, 4 the Privacy Policy link.
     */
    private View ruleRow(int index) {
        return ((ViewGroup) view.getChildAt(3)).getChildAt(index);
    }

    @Test
    public void showsEveryPartAndTheContentFits() {
        ViewGroup title = (ViewGroup) view.getChildAt(0);
        assertNotNull(view.getBackground());
        assertNotNull(((ImageView) title.getChildAt(0)).getDrawable());
        assertNotNull(title.getChildAt(1).getBackground());
        assertNotNull(field(1).getBackground());
        assertEquals(activity.getString(R.string.xp_tip_register_username_empty), field(1).getEditView().getHint().toString());
        assertEquals(activity.getString(R.string.xp_tip_password_empty), field(2).getEditView().getHint().toString());
        assertNotNull(ruleRow(0).getBackground());
        // The empty string turns the first + into a String concatenation, since two CharSequences
        // can't be added. Collapsing whitespace makes the spacing between the pieces irrelevant.
        assertEquals("Agree to Terms and Privacy Policy", (((TextView) ruleRow(1)).getText() + "" + ((TextView) ruleRow(2)).getText()
                + ((TextView) ruleRow(3)).getText() + ((TextView) ruleRow(4)).getText()).replaceAll("\\s+", " "));
        TextView register = (TextView) view.getChildAt(4);
        assertNotNull(register.getBackground());
        assertEquals(activity.getString(R.string.xp_register_now), register.getText().toString());
        // A width equal to the layout width and the button's bottom inside the view show that
        // nothing is clipped.
        assertEquals(view.getLayoutParams().width, view.getWidth());
        assertTrue(view.getWidth() > 0 && register.getBottom() <= view.getHeight());
    }

    @Test
    public void fillsBothFieldsFromTheServer() {
        String account = field(1).getEditText();
        assertFalse(account.isEmpty());
        assertFalse(field(2).getEditText().isEmpty());
        // The cursor must end up after the filled-in account.
        assertEquals(account.length(), field(1).getEditView().getSelectionEnd());
    }

    @Test
    public void emptiesBothFieldsWhenTheServerFails() throws Exception {
        // With the server gone the next request fails, and resetView must clear both fields rather
        // than keep the old values.
        server.stop(0);
        view.resetView();
        awaitAccount();
        assertEquals("", field(1).getEditText());
        assertEquals("", field(2).getEditText());
    }

    @Test
    public void iconAndLeadingTextToggleTheAgreement() {
        ruleRow(0).performClick();
        assertTrue(ruleRow(0).isSelected());
        // The leading text toggles the same state, so a second tap through it unticks the box.
        ruleRow(1).performClick();
        assertFalse(ruleRow(0).isSelected());
    }

    @Test
    public void linksShowTheConfiguredRules() {
        ruleRow(2).performClick();
        ruleRow(4).performClick();
        // The whole list is compared, so opening a link must not call anything else.
        assertEquals(Arrays.asList("Terms: agreement text", "Privacy Policy: policy text"), calls);
    }

    @Test
    public void registerAsksForConsentThenHandsOnWhatTheFieldsHold() {
        View register = view.getChildAt(4);
        // Without the tick, register only shows the toast and calls nothing.
        register.performClick();
        assertEquals(activity.getString(R.string.xp_tip_agree_protocol), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        ruleRow(0).performClick();
        field(1).getEditView().setText("typed_account");
        register.performClick();
        // The typed account wins over the fetched one; the password is whatever the field holds.
        assertEquals(Arrays.asList("typed_account " + field(2).getEditText()), calls);
    }

    @Test
    public void titleCancelCallsOnCancel() {
        ((ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void resetBringsAnotherAccountAndUnticks() throws Exception {
        String account = field(1).getEditText();
        ruleRow(0).performClick();
        view.resetView();
        awaitAccount();
        // The server never repeats an account, so a changed value shows that a new request was
        // made.
        assertNotEquals(account, field(1).getEditText());
        assertFalse(field(1).getEditText().isEmpty());
        assertFalse(ruleRow(0).isSelected());
    }
}
