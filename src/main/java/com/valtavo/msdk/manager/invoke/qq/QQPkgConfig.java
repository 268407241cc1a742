/*
 * Bridges QQ init, login, logout and activity results to an object that TFactory returns for a
 * fixed class name, calling each method reflectively. A new instance overwrites the static target
 * shared by all instances. If the target is absent, each method only logs. The login callback is
 * then never called, so a caller waiting on it gets no answer.
 */
package com.valtavo.msdk.manager.invoke.qq;

import android.app.Activity;
import android.content.Intent;

import com.valtavo.common.qq.QQLoginCallBack;
import com.valtavo.msdk.manager.invoke.TFactory;
import com.valtavo.startobj.util.log.SOLogUtil;

import java.lang.reflect.Method;

public class QQPkgConfig {

    private final static String QQ_SDK = "com.valtavo.qq.QQSDK";
    private static Object thirdSdk;
    private static QQPkgConfig instance;
    private static final String TAG = QQPkgConfig.class.getName();

    public static QQPkgConfig getInstance() {
        if (instance == null) {
            synchronized (QQPkgConfig.class) {
                if (instance == null) {
                    instance = new QQPkgConfig();
                }
            }
        }
        return instance;
    }

    public QQPkgConfig() {
        thirdSdk = TFactory.getClass(QQ_SDK);
    }

    public void init(Activity activity, String appId) {
        if (thirdSdk != null) {
            try {
                // Both parameter types must match the target's declaration exactly, or getMethod
                // throws and init is silently skipped.
                Method method = thirdSdk.getClass().getMethod("init", Activity.class,String.class);
                method.invoke(thirdSdk, activity,appId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到QQsdk");
        }
    }

    /**
     * The callback goes to the target unchanged. Neither a missing SDK nor a reflection failure
     * reports anything through it.
     */
    public void login(QQLoginCallBack loginCallBack) {
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("login", QQLoginCallBack.class);
                method.invoke(thirdSdk, loginCallBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到QQsdk");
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
            SOLogUtil.d(TAG, "未检测到QQsdk");
        }
    }

    /**
     * All three values are passed through untouched. No requestCode filtering happens here, so the
     * target decides which results it handles.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (thirdSdk != null) {
            try {
                Method method = thirdSdk.getClass().getMethod("onActivityResult", int.class,int.class,Intent.class);
                method.invoke(thirdSdk, requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到QQsdk");
        }
    }
}
