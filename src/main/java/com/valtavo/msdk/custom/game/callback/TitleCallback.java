/*
 * JhTitleView calls onCancel when its cancel control is tapped.
 */
package com.valtavo.msdk.custom.game.callback;

public interface TitleCallback {
    void onCancel();
}
