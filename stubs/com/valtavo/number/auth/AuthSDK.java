// Stand-in of the optional number-auth module that AliNumberAuthPkgConfig loads by this class name:
// it logs what it is handed. No sign-in service is reached.
package com.valtavo.number.auth;

import android.app.Activity;
import android.util.Log;

import com.valtavo.common.numberauth.callback.NumberAuthLoginCallBack;

public class AuthSDK {
    private static final String TAG = "AuthSDK";

    public void sdkInit(Activity activity, String secretInfo, int initDelaySu, NumberAuthLoginCallBack callBack) {
        Log.d(TAG, "sdkInit " + activity + " " + secretInfo + " " + initDelaySu + " " + callBack);
    }

    public void oneKeyLogin(Activity activity, String agreementName, String agreementUrl) {
        Log.d(TAG, "oneKeyLogin " + activity + " " + agreementName + " " + agreementUrl);
    }
}
