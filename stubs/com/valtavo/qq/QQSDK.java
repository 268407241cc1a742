// Stand-in of the optional QQ module that QQPkgConfig loads by this class name: it logs what it is
// handed. No sign-in service is reached.
package com.valtavo.qq;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valtavo.common.qq.QQLoginCallBack;

public class QQSDK {
    private static final String TAG = "QQSDK";

    public void init(Activity activity, String appId) {
        Log.d(TAG, "init " + activity + " " + appId);
    }

    public void login(QQLoginCallBack loginCallBack) {
        Log.d(TAG, "login " + loginCallBack);
    }

    public void logout() {
        Log.d(TAG, "logout");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
