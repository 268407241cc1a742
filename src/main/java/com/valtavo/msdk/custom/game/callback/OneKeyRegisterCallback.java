/*
 * Lets the game react to the one-key register screen's cancel, rule links and register button.
 */
package com.valtavo.msdk.custom.game.callback;

import android.view.View;

public interface OneKeyRegisterCallback {
    void onCancel();

    void onShowRule(String title, String content);

    void onRegister(View view, String account, String password);
}
