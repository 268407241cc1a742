/*
 * Builds a centered one-key registration panel: a title bar, account and password fields, an
 * agreement row with a toggle and two links, and a register button. init creates every child view
 * and then calls initAcc, which asks NetworkUtil for a random account and writes the result into
 * the two fields. Clicks are forwarded to the OneKeyRegisterCallback stored by setCallback, and
 * each forward is skipped while that field is null. Registration is forwarded only while the
 * agreement toggle is selected; otherwise a toast is shown. resetView requests a fresh account and
 * clears the toggle, so it relies on init having created the fields.
 */
package com.valtavo.msdk.custom.game.jh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.callback.XiPuRandomAccountCallback;
import com.valtavo.msdk.custom.game.BaseLinearLayout;
import com.valtavo.msdk.custom.game.BaseSize;
import com.valtavo.msdk.custom.game.callback.OneKeyRegisterCallback;
import com.valtavo.msdk.custom.game.callback.TitleCallback;
import com.valtavo.msdk.util.NetworkUtil;
import com.valtavo.msdk.util.ParamUtil;
import com.valtavo.msdk.util.XiPuUtil;
import com.valtavo.startobj.util.toast.SOToastUtil;

/**
 * Vertical layout whose size comes from mDevicesWHPercent, chosen by passing BaseSize.JH to every
 * superclass constructor.
 */
public class JhOneKeyRegisterView extends BaseLinearLayout {
    private JhTitleView mJhTitleView;
    private JhEditView mAccountEdit, mPwdEdit;
    /**
     * Read at click time rather than captured, so it can be set before or after init and may be
     * null, in which case clicks do nothing.
     */
    private OneKeyRegisterCallback mOneKeyRegisterCallback;
    private TextView mRegister;
    private TextView mRuleClickContent, mRulePolicyClickContent;
    /**
     * Its selected flag is the only record of whether the user accepted the agreement; the
     * register click reads it.
     */
    private ImageView mChooseRuleImg;

    public JhOneKeyRegisterView(Context context) {
        super(context, BaseSize.JH);
    }

    public JhOneKeyRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.JH);
    }

    public JhOneKeyRegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.JH);
    }

    /**
     * Lays out all children in order and returns this view; every child size is a fraction of
     * mDevicesWHPercent[0], so heights also scale with width.
     */
    @Override
    public LinearLayout init() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(XiPuUtil.selectFindRes(mContext, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);
        // The size is the full mDevicesWHPercent pair; CENTER_IN_PARENT only takes effect when the
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                mDevicesWHPercent[0],
                mDevicesWHPercent[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

        // The title's cancel action is passed straight to the registration callback, if one is
        // set.
        addView((mJhTitleView = new JhTitleView(mContext)
                .setTitleImg("xp_jh_one_key_register_title")
                .setCallback(new TitleCallback() {
                    @Override
                    public void onCancel() {
                        if (mOneKeyRegisterCallback != null) {
                            mOneKeyRegisterCallback.onCancel();
                        }
                    }
                }))
                .build());
        // With a width of 1000 px the field is 680 x 80 px with a 26 px top margin; the password
        // field below gets about 13 px.
        LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.68),
                (int) (mDevicesWHPercent[0] * 0.08));
        accountParams.topMargin = (int) (mDevicesWHPercent[0] * 0.026);
        addView((mAccountEdit = new JhEditView(mContext)
                .setBg(XiPuUtil.selectFindRes(mContext,"mipmap", "xp_jh_text_bg"))
                .setHint(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_tip_register_username_empty")))
                .setLeftIcon(XiPuUtil.selectFindRes(mContext,"mipmap", "xp_jh_account_bg")))
                .build(),
                accountParams);
        LinearLayout.LayoutParams passwordParams = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.68),
                (int) (mDevicesWHPercent[0] * 0.08));
        passwordParams.topMargin = (int) (mDevicesWHPercent[0] * 0.0133);
        addView((mPwdEdit = new JhEditView(mContext)
                .setBg(XiPuUtil.selectFindRes(mContext,"mipmap", "xp_jh_text_bg"))
                .setHint(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_tip_password_empty")))
                .setLeftIcon(XiPuUtil.selectFindRes(mContext,"mipmap", "xp_jh_pwd_bg")))
                .build(),
                passwordParams);
        // Horizontal row holding the toggle, the plain tip text, two clickable links and the
        // joining word between them.
        LinearLayout tvLayout = new LinearLayout(mContext);
        tvLayout.setGravity(Gravity.CENTER_VERTICAL);
        tvLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ruleRowParams = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.68),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ruleRowParams.topMargin = (int) (mDevicesWHPercent[0] * 0.02);
        addView(tvLayout, ruleRowParams);
        mChooseRuleImg = new ImageView(mContext);
        // The background is looked up by name, and the view's selected state is what the toggling
        // below changes.
        mChooseRuleImg.setBackgroundResource(XiPuUtil.selectFindRes(mContext, "drawable", "xp_selector_jh_rule"));
        LinearLayout.LayoutParams ruleImgParams = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.05),
                (int) (mDevicesWHPercent[0] * 0.05));
        ruleImgParams.rightMargin = (int) (mDevicesWHPercent[0] * 0.01);
        ruleImgParams.bottomMargin = (int) (mDevicesWHPercent[0] * 0.006);
        tvLayout.addView(mChooseRuleImg, ruleImgParams);
        mChooseRuleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // view is mChooseRuleImg itself, so this flips its own selected flag.
                mChooseRuleImg.setSelected(!view.isSelected());
            }
        });

        TextView ruleAgreementTip = new TextView(mContext);
        ruleAgreementTip.setIncludeFontPadding(false);
        // The trailing space keeps the tip text from running into the first link.
        ruleAgreementTip.setText(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_protocol1")) + " ");
        // Text is sized in pixels from the width: 1000 px gives 32 px, the same for all four row
        // texts.
        ruleAgreementTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.032));
        ruleAgreementTip.setTextColor(Color.BLACK);
        tvLayout.addView(ruleAgreementTip);
        // Tapping the tip text toggles the agreement too, widening the touch target beyond the
        // small image.
        ruleAgreementTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseRuleImg.setSelected(!mChooseRuleImg.isSelected());
            }
        });
        mRuleClickContent = new TextView(mContext);
        mRuleClickContent.setIncludeFontPadding(false);
        mRuleClickContent.setText(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_protocol2")));
        mRuleClickContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.032));
        mRuleClickContent.setTextColor(Color.parseColor("#3b6a80"));
        tvLayout.addView(mRuleClickContent);
        mRuleClickContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOneKeyRegisterCallback != null) {
                    // Passes the link's own label as a title together with the agreement value
                    // from the config model, fetched at click time rather than during init.
                    mOneKeyRegisterCallback.onShowRule(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_protocol2")), ParamUtil.getConfigModel().getAgreement());
                }
            }
        });
        TextView ruleAndTip = new TextView(mContext);
        ruleAndTip.setIncludeFontPadding(false);
        // Spaces on both sides separate the joining word from the two links around it.
        ruleAndTip.setText(" " + mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_rule_and")) + " ");
        ruleAndTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.032));
        ruleAndTip.setTextColor(Color.BLACK);
        tvLayout.addView(ruleAndTip);
        mRulePolicyClickContent = new TextView(mContext);
        mRulePolicyClickContent.setIncludeFontPadding(false);
        mRulePolicyClickContent.setText(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_policy")));
        mRulePolicyClickContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.032));
        mRulePolicyClickContent.setTextColor(Color.parseColor("#3b6a80"));
        tvLayout.addView(mRulePolicyClickContent);
        mRulePolicyClickContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOneKeyRegisterCallback != null) {
                    // Same as the agreement link but with the policy label and the config model's
                    // policy value.
                    mOneKeyRegisterCallback.onShowRule(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_policy")), ParamUtil.getConfigModel().getPolicy());
                }
            }
        });
        mRegister = new TextView(mContext);
        // Same 0.68 x 0.08 width-based size as the input fields, so the button lines up with them.
        LinearLayout.LayoutParams registerParams = new LinearLayout.LayoutParams(
                (int) (mDevicesWHPercent[0] * 0.68),
                (int) (mDevicesWHPercent[0] * 0.08));
        mRegister.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.0346));
        mRegister.setGravity(Gravity.CENTER);
        mRegister.setBackgroundResource(XiPuUtil.selectFindRes(mContext,"mipmap", "xp_jh_text_btn_bg"));
        mRegister.setTextColor(Color.WHITE);
        mRegister.setText(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_register_now")));
        registerParams.topMargin = (int) (mDevicesWHPercent[0] * 0.0333);
        addView(mRegister, registerParams);
        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration is blocked until the toggle is selected; the toast is shown even
                // when no callback is set.
                if (!mChooseRuleImg.isSelected()) {
                    SOToastUtil.showShort(mContext.getString(XiPuUtil.selectFindRes(mContext, "string", "xp_tip_agree_protocol")));
                } else if (mOneKeyRegisterCallback != null) {
                    // Hands over the clicked view and the current text of both fields; no check on
                    // the field contents is made here.
                    mOneKeyRegisterCallback.onRegister(view, mAccountEdit.getEditText(), mPwdEdit.getEditText());
                }
            }
        });
        // Runs last, because its result handler writes into mAccountEdit and mPwdEdit, which must
        // already exist.
        initAcc();
        return this;
    }

    /**
     * Requests a random account through NetworkUtil using XiPuUtil.mActivity, filling both fields
     * on success and clearing them on failure.
     */
    private void initAcc() {
        NetworkUtil.getInstance().createRandomAccount(XiPuUtil.mActivity, true, new XiPuRandomAccountCallback() {
            @Override
            public void onSuccess(String account, String password) {
                mAccountEdit.setEditText(account);
                // Moves the cursor to the end of the filled text so the user can keep typing after
                // it.
                mAccountEdit.getEditView().setSelection(account.length());
                mPwdEdit.setEditText(password);
                mPwdEdit.getEditView().setSelection(password.length());
                // Gives focus to the password field after both values are filled in.
                mPwdEdit.requestFocus();
            }

            @Override
            public void onFailed(String msg) {
                // Clearing both fields keeps an account from an earlier request from staying
                // visible next to a failed refresh.
                mPwdEdit.setEditText("");
                mAccountEdit.setEditText("");
            }
        });
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public JhOneKeyRegisterView setCallback(OneKeyRegisterCallback oneKeyRegisterCallback) {
        mOneKeyRegisterCallback = oneKeyRegisterCallback;
        return this;
    }


    /**
     * Starts a new account request and unticks the agreement, so each reuse makes the user accept
     * it again.
     */
    public void resetView() {
        initAcc();
        // The null check covers a call made before init has created the toggle.
        if (mChooseRuleImg != null) {
            mChooseRuleImg.setSelected(false);
        }
    }
}
