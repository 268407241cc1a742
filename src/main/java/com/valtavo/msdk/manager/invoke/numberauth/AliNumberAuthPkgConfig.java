/*
 * Wraps a number-auth object from TFactory and forwards its initialisation and one-key login to it
 * through reflective calls. Both methods log and do nothing when that object is null. Any
 * exception from lookup or invocation is only printed.
 */
package com.valtavo.msdk.manager.invoke.numberauth;

import android.app.Activity;

import com.valtavo.common.numberauth.callback.NumberAuthLoginCallBack;
import com.valtavo.msdk.manager.invoke.TFactory;
import com.valtavo.msdk.util.ParamUtil;
import com.valtavo.startobj.util.log.SOLogUtil;

import java.lang.reflect.Method;

public class AliNumberAuthPkgConfig {
    private final static String NUMBER_AUTH_SDK = "com.valtavo.number.auth.AuthSDK";
    private static Object thirdSdk;
    private static AliNumberAuthPkgConfig instance;
    private static final String TAG = AliNumberAuthPkgConfig.class.getName();

    public static AliNumberAuthPkgConfig getInstance() {
        if (instance == null) {
            synchronized (AliNumberAuthPkgConfig.class) {
                if (instance == null) {
                    instance = new AliNumberAuthPkgConfig();
                }
            }
        }
        return instance;
    }

    public AliNumberAuthPkgConfig() {
        thirdSdk = TFactory.getClass(NUMBER_AUTH_SDK);
    }

    public void init(Activity ctx, String secretInfo, int initDelaySu, NumberAuthLoginCallBack callBack) {
        if (thirdSdk != null) {
            try {
                // The target method is looked up as sdkInit, not init. The int delay has to match
                // a primitive int parameter exactly.
                Method method = thirdSdk.getClass().getMethod("sdkInit", Activity.class,String.class,int.class,NumberAuthLoginCallBack.class);
                method.invoke(thirdSdk,ctx,secretInfo,initDelaySu,callBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到ali number auth sdk");
        }
    }

    public void oneKeyLogin(Activity ctx) {
        if (thirdSdk != null) {
            try {
                // The agreement name and policy URL are read from the config model on every call
                // rather than passed in, so config changes apply to the next login.
                String agreementName = ParamUtil.getConfigModel().getAgreement();
                String agreementUrl = ParamUtil.getConfigModel().getPolicy();
                Method method = thirdSdk.getClass().getMethod("oneKeyLogin", Activity.class, String.class, String.class);
                method.invoke(thirdSdk, ctx, agreementName, agreementUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SOLogUtil.d(TAG, "未检测到ali number auth sdk");
        }
    }
}
