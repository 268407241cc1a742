/*
 * Gives each SDK dialog view its pixel size before it lays anything out. Every constructor keeps
 * the context and turns the chosen BaseSize into a width and a height. Subclasses then read these
 * in init() to size their children as fractions of that width.
 */
package com.valtavo.msdk.custom.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

/**
 * A dialog sized from the display: mDevicesWHPercent holds its width [0] and height [1] in px for
 * its BaseSize. The caller runs init(), which lays out the content.
 */
public abstract class BaseLinearLayout extends LinearLayout {
    /**
     * The context the view was built with, kept so init() can create child views.
     */
    protected Context mContext;
    protected int[] mDevicesWHPercent;

    public BaseLinearLayout(Context context, BaseSize baseSize) {
        super(context);
        setSize(context, baseSize);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, BaseSize baseSize) {
        super(context, attrs);
        setSize(context, baseSize);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, BaseSize baseSize) {
        super(context, attrs, defStyleAttr);
        setSize(context, baseSize);
    }

    private void setSize(Context context, BaseSize baseSize) {
        mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Using the shorter side keeps the size the same in portrait and landscape; on a 1080 by
        // 1920 display JH gives 1080 × 0.8 = 864 px.
        int width = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * baseSize.widthPercent);
        // The height is a share of the width, not of the display: 864 × 0.58 = 501.12, cast down
        // to 501.
        mDevicesWHPercent = new int[]{width, (int) (width * baseSize.heightPercent)};
    }

    public abstract LinearLayout init();
}
