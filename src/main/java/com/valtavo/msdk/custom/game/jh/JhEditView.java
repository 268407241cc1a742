/*
 * Builds a single-line text field row for the JH dialogs. The caller chains setBg, setLeftIcon and
 * setHint, then calls build() or init(), which reads those fields to add the icon and the
 * EditText. The getters work only after that, since the EditText is created there. All sizes are
 * fractions of the JH base width.
 */
package com.valtavo.msdk.custom.game.jh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.msdk.custom.game.BaseLinearLayout;
import com.valtavo.msdk.custom.game.BaseSize;

/**
 * An input field of a JH dialog: an icon at the left and the EditText filling the rest, on the
 * given background. Its size comes from the caller's layout params.
 */
public class JhEditView extends BaseLinearLayout {
    /**
     * These are resource ids; left at 0 they give no background and no icon.
     */
    private int mBg, mLeftIcon;
    private String mHint;
    private EditText mEditText;

    public JhEditView(Context context) {
        super(context, BaseSize.JH);
    }

    public JhEditView setBg(int bg) {
        mBg = bg;
        return this;
    }

    public JhEditView setHint(String hint) {
        mHint = hint;
        return this;
    }

    public JhEditView setLeftIcon(int leftIcon) {
        mLeftIcon = leftIcon;
        return this;
    }

    public LinearLayout build() {
        return init();
    }

    @Override
    public LinearLayout init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(mBg);
        ImageView leftIcon = new ImageView(mContext);
        leftIcon.setImageResource(mLeftIcon);
        // With a width of 1000 the icon is 40 px square, 20 px from either side.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.04),
                (int) (mDevicesWHPercent[0] * 0.04));
        iconParams.leftMargin = iconParams.rightMargin = (int) (mDevicesWHPercent[0] * 0.02);
        addView(leftIcon, iconParams);
        mEditText = new EditText(mContext);
        // The row carries the background, so the EditText's own underline and padding are removed
        // to sit flat inside it.
        mEditText.setBackground(null);
        mEditText.setPadding(0, 0, 0, 0);
        mEditText.setSingleLine();
        mEditText.setHint(mHint);
        // The text size is in pixels: with a base width of 1000 it is 32 px, a little under the 40
        // px icon.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.032));
        mEditText.setTextColor(Color.BLACK);
        // Width 0 with weight 1 makes the EditText take all the width that the icon and its
        // margins leave.
        addView(mEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public EditText getEditView() {
        return mEditText;
    }

    /**
     * Reads the field's current content, so this returns what the player typed as well as what
     * setEditText put there.
     */
    public String getEditText() {
        return mEditText.getText().toString();
    }

    public void setEditText(String text) {
        mEditText.setText(text);
    }
}
