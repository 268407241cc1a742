// Stand-in of the optional TapTap module that TapTapPkgConfig loads by this class name: it logs
// what it is handed, and a payment stays unpaid. No sign-in or billing service is reached.
package com.valtavo.taptap;

import android.app.Activity;
import android.util.Log;

import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;
import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;

public class TAPTAPSDK {
    private static final String TAG = "TAPTAPSDK";

    public void init(Activity activity, String clientId, String clientToken, TAPTAPVerifiedCallback verifiedCallback) {
        Log.d(TAG, "init " + activity + " " + clientId + " " + clientToken + " " + verifiedCallback);
    }

    public void verified(Activity activity, String openId) {
        Log.d(TAG, "verified " + activity + " " + openId);
    }

    public void login(String scope) {
        Log.d(TAG, "login " + scope);
    }

    public void pay(String serverId, long amount) {
        Log.d(TAG, "pay " + serverId + " " + amount + " -> unpaid");
    }

    public void clearUser() {
        Log.d(TAG, "clearUser");
    }

    public void update(Activity activity) {
        Log.d(TAG, "update " + activity);
    }

    public void checkLogin(TAPTAPLoginCallback tapLoginCallback) {
        Log.d(TAG, "checkLogin " + tapLoginCallback);
    }

    public void login(Activity activity, TAPTAPLoginCallback tapLoginCallback) {
        Log.d(TAG, "login " + activity + " " + tapLoginCallback);
    }

    public void logout() {
        Log.d(TAG, "logout");
    }
}
