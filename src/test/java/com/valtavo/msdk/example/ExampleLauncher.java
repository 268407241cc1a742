/*
 * Runs ExampleActivity as a command-line demo by handing this class to JUnit. It also provides
 * awaitAccount, which tests use to wait for an account request to finish.
 */
package com.valtavo.msdk.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;
import com.valtavo.accountserver.AccountServer;
import com.valtavo.msdk.R;
import com.valtavo.msdk.custom.game.jh.JhEditView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the account-server stand-in and ExampleActivity under Robolectric, waits for the random
 * account, prints the log and what the two fields hold, then ends the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
    public static void main(String[] args) {
        // JUnitCore.main runs the test, then calls System.exit with the result.
        JUnitCore.main(ExampleLauncher.class.getName());
    }

    /**
     * Runs the UI thread until the loading dialog of the newest account request is gone.
     */
    public static void awaitAccount() throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loop polls at most 1000 times, about 10 seconds, and returns without failing if the
        // dialog is still up. A dialog must already have been shown, because getLatestDialog gives
        // null otherwise.
        for (int i = 0; i < 1000 && loading.isShowing(); i++) {
            Thread.sleep(10);
            // Sleeping lets the request thread finish; idling then runs the posted UI-thread
            // callback that dismisses the dialog.
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The server starts before the activity, whose onCreate already sends the request, and
        // uses the same string resource as NetworkUtil.
        HttpServer server = AccountServer.start(RuntimeEnvironment.getApplication().getString(R.string.xp_account_server));
        try {
            ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            awaitAccount();
            System.out.println("account field: " + ((JhEditView) activity.mRegisterView.getChildAt(1)).getEditText());
            System.out.println("password field: " + ((JhEditView) activity.mRegisterView.getChildAt(2)).getEditText());
        } finally {
            server.stop(0);
        }
    }
}
