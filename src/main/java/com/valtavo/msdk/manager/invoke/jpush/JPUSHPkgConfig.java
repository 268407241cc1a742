/*
 * Forwards push calls to an object that TFactory returns for a fixed class name, finding each
 * target method by name and exact parameter types and invoking it by reflection. The constructor
 * stores that object in a static field, which getInstance fills on first use. When the object is
 * null, each method logs a debug message instead. Reflection failures are printed and swallowed,
 * so callers never see an exception.
 */
package com.valtavo.msdk.manager.invoke.jpush;

import android.app.Activity;
import android.content.Context;

import com.valtavo.msdk.manager.invoke.TFactory;
import com.valtavo.startobj.util.log.SOLogUtil;

import java.lang.reflect.Method;

public class JPUSHPkgConfig {

    private final static String JPUSH_SDK = "com.valtavo.jpush.JPUSHSDK";
    /**
     * Static, so each constructor call replaces it for every existing instance as well.
     */
    private static Object thirdSdk;
    private static JPUSHPkgConfig instance;
    private static final String TAG = JPUSHPkgConfig.class.getName();

    public static JPUSHPkgConfig getInstance() {
        if (instance == null) {
            synchronized (JPUSHPkgConfig.class) {
                // The null test is repeated under the class lock because another thread may have
                // created the instance while this one waited.
                if (instance == null) {
                    instance = new JPUSHPkgConfig();
                }
            }
        }
        return instance;
    }

    public JPUSHPkgConfig() {
        thirdSdk = TFactory.getClass(JPUSH_SDK);
    }

    public void init(Activity activity) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("init", Activity.class);
                method.invoke(thirdSdk, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到推送sdk");
        }
    }

    public void setBadgeNumber(Context context,int num) {
        if (thirdSdk != null) {
            try {
                // getMethod matches int.class exactly, so a target declaring Integer would not be
                // found and would fall into the catch.
                Method method = thirdSdk.getClass().getMethod("setBadgeNumber", Context.class,int.class);
                method.invoke(thirdSdk, context,num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到推送sdk");
        }
    }

    public void setJGIntentClass(Class<?> cls) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("setJGIntentClass", Class.class);
                method.invoke(thirdSdk, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到推送sdk");
        }
    }

    public String getRegistrationID(Activity activity) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("getRegistrationID", Activity.class);
                // If the target returns null, toString throws and the catch also yields "".
                // Callers therefore cannot tell a missing SDK from a failed call.
                return method.invoke(thirdSdk,activity).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            SOLogUtil.d(TAG, "未检测到推送sdk");
            return "";
        }
    }
}
