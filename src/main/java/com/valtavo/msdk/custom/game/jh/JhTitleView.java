/*
 * Builds the JH dialog's header row once setTitleImg and setCallback have been chained and build()
 * or init() is called. It sets its own height, adds a weighted title image and a fixed-size cancel
 * label, and wires the label's click to the TitleCallback. The title image is looked up by mipmap
 * name during init, so setTitleImg must run before it.
 */
package com.valtavo.msdk.custom.game.jh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.custom.game.BaseLinearLayout;
import com.valtavo.msdk.custom.game.BaseSize;
import com.valtavo.msdk.custom.game.callback.TitleCallback;
import com.valtavo.msdk.util.XiPuUtil;

/**
 * The title bar of a JH dialog: the title image centred and a cancel control at the right end.
 */
public class JhTitleView extends BaseLinearLayout {
    private String mTitleImg;
    private TitleCallback mTitleCallback;

    public JhTitleView(Context context) {
        super(context, BaseSize.JH);
    }

    public JhTitleView setTitleImg(String titleImg) {
        mTitleImg = titleImg;
        return this;
    }

    public JhTitleView setCallback(TitleCallback titleCallback) {
        mTitleCallback = titleCallback;
        return this;
    }

    public LinearLayout build() {
        return init();
    }

    @Override
    public LinearLayout init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With a width of 1000 the bar is 120 px high and the cancel control 100 by 60 px.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (mDevicesWHPercent[0] * 0.12)));
        // The cancel label's width and the title's balancing margin share these values; with a
        // base width of 1000 they are 100 and 30 px.
        int cancelWidth = (int) (mDevicesWHPercent[0] * 0.1);
        int margin = (int) (mDevicesWHPercent[0] * 0.03);
        ImageView titleImg = new ImageView(mContext);
        // selectFindRes gives 0 when no mipmap has that name, which leaves the image empty.
        titleImg.setImageResource(XiPuUtil.selectFindRes(mContext, "mipmap", mTitleImg));
        // Weight 1 gives the title all the row width that the cancel label and the margins don't
        // take.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, (int) (mDevicesWHPercent[0] * 0.06), 1);
        // As wide as the cancel control and its margin, so the title stays centred.
        titleParams.leftMargin = cancelWidth + margin;
        addView(titleImg, titleParams);
        TextView cancel = new TextView(mContext);
        cancel.setBackgroundResource(XiPuUtil.selectFindRes(mContext, "mipmap", "xp_jh_cancel"));
        // The string xp_cancel must exist, because an id of 0 makes getString throw
        // Resources.NotFoundException.
        cancel.setText(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_cancel")));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.03));
        cancel.setTextColor(Color.WHITE);
        cancel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(cancelWidth, (int) (mDevicesWHPercent[0] * 0.06));
        cancelParams.rightMargin = margin;
        addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; without one a tap does nothing.
                if (mTitleCallback != null) {
                    mTitleCallback.onCancel();
                }
            }
        });
        return this;
    }
}
