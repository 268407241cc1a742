/*
 * Checks that each optional-module config forwards its calls to its module, read back from the
 * lines the module logs under its own tag. It also checks that with no module the configs fall
 * back instead of failing. Robolectric clears ShadowLog between tests, so each test reads only its
 * own lines.
 */
package com.valtavo.msdk.manager.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valtavo.common.numberauth.callback.NumberAuthLoginCallBack;
import com.valtavo.common.qq.QQLoginCallBack;
import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;
import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;
import com.valtavo.msdk.manager.invoke.jpush.JPUSHPkgConfig;
import com.valtavo.msdk.manager.invoke.numberauth.AliNumberAuthPkgConfig;
import com.valtavo.msdk.manager.invoke.qq.QQPkgConfig;
import com.valtavo.msdk.manager.invoke.taptap.TapTapPkgConfig;
import com.valtavo.msdk.util.ParamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PkgConfigTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> loginErrors = new ArrayList<>();
    private final TAPTAPLoginCallback loginCallback = new TAPTAPLoginCallback() {
        @Override
        public void onLoginError(String msg) {
            loginErrors.add(msg);
        }
    };

    /**
     * Only the message text is kept, in logged order, so tests can compare whole lists.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void pushCallsReachTheModule() {
        JPUSHPkgConfig push = JPUSHPkgConfig.getInstance();
        push.init(activity);
        push.setBadgeNumber(activity, 3);
        push.setJGIntentClass(Activity.class);
        String id = push.getRegistrationID(activity);
        assertFalse(id.isEmpty());
        // The list's order shows that calls reach the module one to one and in call order; the
        // badge count is passed unchanged.
        assertEquals(Arrays.asList("init " + activity, "setBadgeNumber " + activity + " 3",
                "setJGIntentClass android.app.Activity", "getRegistrationID " + activity + " -> " + id), logs("JPUSHSDK"));
    }

    @Test
    public void numberAuthLoginHandsOnTheConfiguredAgreementAndPolicy() {
        NumberAuthLoginCallBack callBack = new NumberAuthLoginCallBack() {
        };
        ParamUtil.getConfigModel().setAgreement("agreement text");
        ParamUtil.getConfigModel().setPolicy("policy text");
        AliNumberAuthPkgConfig.getInstance().init(activity, "secret", 2, callBack);
        AliNumberAuthPkgConfig.getInstance().oneKeyLogin(activity);
        // oneKeyLogin hands on the agreement and policy from ParamUtil's config, so they must be
        // set before it is called.
        assertEquals(Arrays.asList("sdkInit " + activity + " secret 2 " + callBack,
                "oneKeyLogin " + activity + " agreement text policy text"), logs("AuthSDK"));
    }

    @Test
    public void qqCallsReachTheModule() {
        QQLoginCallBack callBack = new QQLoginCallBack() {
        };
        Intent data = new Intent("result");
        QQPkgConfig qq = QQPkgConfig.getInstance();
        qq.init(activity, "app-id");
        qq.login(callBack);
        qq.logout();
        qq.onActivityResult(7, Activity.RESULT_OK, data);
        // -1 is the value of Activity.RESULT_OK, passed on unchanged together with request code 7.
        assertEquals(Arrays.asList("init " + activity + " app-id", "login " + callBack, "logout",
                "onActivityResult 7 -1 " + data), logs("QQSDK"));
    }

    @Test
    public void tapTapCallsReachTheModule() {
        TAPTAPVerifiedCallback verifiedCallback = new TAPTAPVerifiedCallback() {
        };
        TapTapPkgConfig tapTap = TapTapPkgConfig.getInstance();
        tapTap.init(activity, "client", "token", verifiedCallback);
        tapTap.verified(activity, "open-id");
        tapTap.login("public_profile");
        tapTap.pay("server-1", 600L);
        tapTap.clearUser();
        tapTap.update(activity);
        tapTap.checkLogin(loginCallback);
        tapTap.login(activity, loginCallback);
        tapTap.logout();
        // The module's pay answer is logged after the arrow, here "unpaid".
        assertEquals(Arrays.asList("init " + activity + " client token " + verifiedCallback, "verified " + activity + " open-id",
                "login public_profile", "pay server-1 600 -> unpaid", "clearUser", "update " + activity,
                "checkLogin " + loginCallback, "login " + activity + " " + loginCallback, "logout"), logs("TAPTAPSDK"));
        // With a module present, TapTap logins never report an error.
        assertTrue(loginErrors.isEmpty());
    }

    @Test
    public void withNoModuleCallsLogAndTapTapLoginsReportIt() throws Exception {
        // TFactory gives null for a class that isn't on the classpath.
        assertNull(TFactory.getClass("com.valtavo.missing.SDK"));
        JPUSHPkgConfig pushConfig = JPUSHPkgConfig.getInstance();
        TapTapPkgConfig tapTapConfig = TapTapPkgConfig.getInstance();
        java.lang.reflect.Field push = JPUSHPkgConfig.class.getDeclaredField("thirdSdk");
        java.lang.reflect.Field tapTap = TapTapPkgConfig.class.getDeclaredField("thirdSdk");
        push.setAccessible(true);
        tapTap.setAccessible(true);
        // Setting the static thirdSdk fields to null makes both configs act as if no module were
        // loaded.
        push.set(null, null);
        tapTap.set(null, null);
        try {
            // Without a module the registration id is an empty string, not null.
            assertEquals("", pushConfig.getRegistrationID(activity));
            tapTapConfig.checkLogin(loginCallback);
            tapTapConfig.login(activity, loginCallback);
            // A null callback must not throw.
            tapTapConfig.checkLogin(null);
        } finally {
            // Constructing the configs again is what puts thirdSdk back, so later tests see the
            // modules; this runs even when an assertion fails.
            new JPUSHPkgConfig();
            new TapTapPkgConfig();
        }
        // Both logins with a callback report the same message; the null-callback check reports
        // nothing.
        assertEquals(Arrays.asList("no taptap sdk", "no taptap sdk"), loginErrors);
        assertEquals(Arrays.asList("未检测到推送sdk"), logs(JPUSHPkgConfig.class.getName()));
        // The TapTap config logs three lines under its class name for the three calls, and nothing
        // reached either module's tag.
        assertEquals(3, logs(TapTapPkgConfig.class.getName()).size());
        assertTrue(logs("JPUSHSDK").isEmpty() && logs("TAPTAPSDK").isEmpty());
    }
}
