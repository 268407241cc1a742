/*
 * Routes TapTap init, verification, login, payment, update and logout calls to an object from
 * TFactory, invoking each by name and exact signature via reflection. The target object is static
 * and is replaced whenever the constructor runs. When the target is null, most methods only log.
 * checkLogin and the two-argument login also report "no taptap sdk" to their callback. Reflection
 * errors are printed without reaching any callback.
 */
package com.valtavo.msdk.manager.invoke.taptap;

import android.app.Activity;

import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;
import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;
import com.valtavo.msdk.manager.invoke.TFactory;
import com.valtavo.startobj.util.log.SOLogUtil;

import java.lang.reflect.Method;

public class TapTapPkgConfig {

    private final static String TAP_SDK = "com.valtavo.taptap.TAPTAPSDK";
    private static Object thirdSdk;
    private static TapTapPkgConfig instance;
    private static final String TAG = TapTapPkgConfig.class.getName();

    public static TapTapPkgConfig getInstance() {
        if (instance == null) {
            synchronized (TapTapPkgConfig.class) {
                if (instance == null) {
                    instance = new TapTapPkgConfig();
                }
            }
        }
        return instance;
    }

    public TapTapPkgConfig() {
        thirdSdk = TFactory.getClass(TAP_SDK);
    }

    /**
     * The verified callback is handed to the target at init. Later verified calls presumably
     * report through it, though that depends on the target.
     */
    public void init(Activity activity,String clientId,String clientToken, TAPTAPVerifiedCallback verifiedCallback) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("init", Activity.class,String.class,String.class,TAPTAPVerifiedCallback.class);
                method.invoke(thirdSdk, activity,clientId,clientToken,verifiedCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }

    public void verified(Activity activity,String openId) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("verified", Activity.class,String.class);
                method.invoke(thirdSdk, activity,openId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }

    /**
     * This overload resolves to the target's login(String). The Activity/callback overload further
     * down resolves separately, because getMethod matches on the full parameter list.
     */
    public void login(String scope) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("login", String.class);
                method.invoke(thirdSdk, scope);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }

    public void pay(String serverId,long amount){
        if (thirdSdk != null) {
            try {
                // The amount is matched as primitive long. A target declaring int or Long would
                // not be found, and the payment call would be dropped with only a stack trace.
                Method method = thirdSdk.getClass().getMethod("pay", String.class,long.class);
                method.invoke(thirdSdk, serverId,amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }

    public void clearUser(){
        if (thirdSdk != null) {
            try {
                // clearUser and logout are separate target methods looked up with no parameters.
                // Calling one does not imply the other.
                Method method = thirdSdk.getClass().getMethod("clearUser");
                method.invoke(thirdSdk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }

    public void update(Activity activity){
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("update", Activity.class);
                method.invoke(thirdSdk, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }

    public void checkLogin(TAPTAPLoginCallback tapLoginCallback) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("checkLogin", TAPTAPLoginCallback.class);
                // If the target throws or the method is missing, the callback receives nothing,
                // unlike the absent-SDK case below.
                method.invoke(thirdSdk, tapLoginCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
            // The null check lets callers pass no callback without causing a NullPointerException
            // in the missing-SDK path.
            if (tapLoginCallback != null){
                tapLoginCallback.onLoginError("no taptap sdk");
            }
        }
    }

    public void login(Activity activity,TAPTAPLoginCallback tapLoginCallback) {
        if (thirdSdk != null) {
            try {
                // The callback is forwarded as is. Only the absent-SDK path below reports an error
                // through it directly.
                Method method = thirdSdk.getClass().getMethod("login", Activity.class,TAPTAPLoginCallback.class);
                method.invoke(thirdSdk, activity, tapLoginCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
            if (tapLoginCallback != null){
                tapLoginCallback.onLoginError("no taptap sdk");
            }
        }
    }

    public void logout() {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("logout");
                method.invoke(thirdSdk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到TapTapsdk");
        }
    }
}
