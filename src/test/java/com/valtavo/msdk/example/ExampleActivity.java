/*
 * Shows how a game wires up the SDK. It first sets XiPuUtil.mActivity and the rule texts, then
 * builds the register view with a callback that only logs, and puts it on screen. After that it
 * starts the push, number-auth, QQ and TapTap configs. ExampleLauncher runs it under Robolectric
 * and reads its field.
 */
package com.valtavo.msdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.common.numberauth.callback.NumberAuthLoginCallBack;
import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;
import com.valtavo.msdk.custom.game.callback.OneKeyRegisterCallback;
import com.valtavo.msdk.custom.game.jh.JhOneKeyRegisterView;
import com.valtavo.msdk.manager.invoke.jpush.JPUSHPkgConfig;
import com.valtavo.msdk.manager.invoke.numberauth.AliNumberAuthPkgConfig;
import com.valtavo.msdk.manager.invoke.qq.QQPkgConfig;
import com.valtavo.msdk.manager.invoke.taptap.TapTapPkgConfig;
import com.valtavo.msdk.util.ParamUtil;
import com.valtavo.msdk.util.XiPuUtil;

/**
 * What a game does with the SDK: shows the one-key register screen, logging what it answers, and
 * starts the optional modules.
 */
public class ExampleActivity extends Activity {
    private static final String TAG = "ExampleActivity";
    /**
     * The field is package-private so ExampleLauncher can read the two input fields through it.
     */
    JhOneKeyRegisterView mRegisterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before any view is built or toast shown, since the SDK reads the activity
        // from here.
        XiPuUtil.mActivity = this;
        ParamUtil.getConfigModel().setAgreement("Terms of the example game");
        ParamUtil.getConfigModel().setPolicy("Privacy policy of the example game");
        mRegisterView = new JhOneKeyRegisterView(this).setCallback(new OneKeyRegisterCallback() {
            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel");
            }

            @Override
            public void onShowRule(String title, String content) {
                Log.d(TAG, "onShowRule " + title + ": " + content);
            }

            @Override
            public void onRegister(View view, String account, String password) {
                Log.d(TAG, "onRegister " + account + " " + password);
            }
        });
        RelativeLayout root = new RelativeLayout(this);
        // init() returns the view itself, so it can be added directly.
        root.addView(mRegisterView.init());
        setContentView(root);
        JPUSHPkgConfig.getInstance().init(this);
        // These callback interfaces declare no methods, so empty anonymous classes satisfy them.
        AliNumberAuthPkgConfig.getInstance().init(this, "example-secret", 0, new NumberAuthLoginCallBack() {
        });
        QQPkgConfig.getInstance().init(this, "example-qq-app");
        TapTapPkgConfig.getInstance().init(this, "example-client", "example-token", new TAPTAPVerifiedCallback() {
        });
    }
}
