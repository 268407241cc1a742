// Stand-in of the optional push module that JPUSHPkgConfig loads by this class name: it logs what
// it is handed and hands out a registration id that it generated. No push service is reached.
package com.valtavo.jpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPUSHSDK {
    private static final String TAG = "JPUSHSDK";
    private final String registrationId = UUID.randomUUID().toString();

    public void init(Activity activity) {
        Log.d(TAG, "init " + activity);
    }

    public void setBadgeNumber(Context context, int num) {
        Log.d(TAG, "setBadgeNumber " + context + " " + num);
    }

    public void setJGIntentClass(Class<?> cls) {
        Log.d(TAG, "setJGIntentClass " + cls.getName());
    }

    public String getRegistrationID(Activity activity) {
        Log.d(TAG, "getRegistrationID " + activity + " -> " + registrationId);
        return registrationId;
    }
}
