/*
 * Shows brief toasts over the game's activity; XiPuUtil.mActivity must be set before the first
 * call.
 */
package com.valtavo.startobj.util.toast;

import android.widget.Toast;

import com.valtavo.msdk.util.XiPuUtil;

public class SOToastUtil {
    /**
     * Shows msg over the game's activity, the one set in XiPuUtil.mActivity.
     */
    public static void showShort(String msg) {
        Toast.makeText(XiPuUtil.mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
