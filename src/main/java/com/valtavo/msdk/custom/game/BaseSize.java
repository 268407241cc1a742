/*
 * Lists the size presets that BaseLinearLayout turns into pixels.
 */
package com.valtavo.msdk.custom.game;

/**
 * How large a dialog is: its width as a share of the display's shorter side, and its height as a
 * share of that width.
 */
public enum BaseSize {
    /**
     * Every JH view passes this preset, so they all share one base width.
     */
    JH(0.8f, 0.58f);

    public final float widthPercent;
    public final float heightPercent;

    BaseSize(float widthPercent, float heightPercent) {
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
