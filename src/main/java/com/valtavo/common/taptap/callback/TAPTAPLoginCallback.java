/*
 * Passes the reason a TapTap login attempt failed, as a message.
 */
package com.valtavo.common.taptap.callback;

public interface TAPTAPLoginCallback {
    void onLoginError(String msg);
}
