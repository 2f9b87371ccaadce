/*
 * Shows a non-cancelable, centered agreement dialog whose text links to the user agreement and
 * privacy pages. onCreate inflates the layout and then calls initAttr, which sizes the window
 * through windowDeploy, fills the text from getSpannableContent and wires the two buttons. Agree
 * writes a true flag to shared preferences, calls the optional OnAgreeListener and dismisses. Quit
 * dismisses, notifies the analytics agent and exits through the application helper.
 */
package com.torderix.metro.usermanager.business.agreement;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.R;
import com.torderix.router.Router;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户协议
 */

public class AgreementPopDialog extends Dialog {

    private TextView mTvContent;
    private Button mBtnAgree;
    private TextView mTvQuit;

    private Context mContext;

    /**
     * Only the two-argument constructor sets this; the other constructors leave it null, and the
     * Agree handler checks for that.
     */
    private OnAgreeListener mListener;

    public AgreementPopDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AgreementPopDialog(Context context, OnAgreeListener listener) {
        super(context);
        mContext = context;
        this.mListener = listener;
    }


    public AgreementPopDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AgreementPopDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_popdialog_agreement);
        // initAttr looks its views up with findViewById, so it must run after setContentView or
        // those lookups find nothing.
        initAttr();
    }

    private void initAttr() {
        // Together with setCanceledOnTouchOutside(false) at the end, neither the back key nor an
        // outside tap closes the dialog; only the two buttons do.
        setCancelable(false);
        windowDeploy(this, Gravity.CENTER, R.style.BwtCenterAlphaAnimation,40);

        mTvContent = findViewById(R.id.login_tv_agreement_content);
        mBtnAgree = findViewById(R.id.login_btn_agree);
        mTvQuit = findViewById(R.id.login_tv_quit);

        mTvContent.setText(getSpannableContent());
        // A transparent highlight stops the link text from flashing a colored background when
        // tapped.
        mTvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mTvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The analytics agent is notified before the exit call, while the process is still
                // running.
                MobclickAgent.onKillProcess(mContext);
                BaseApplication.getINSTANCE().getHelper().exit();
            }
        });

        mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before the listener runs, so a listener that reads the
                // preference already finds it set.
                SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY_NEW, true);
                if (mListener != null) {
                    mListener.clickAgree();
                }

                dismiss();
            }
        });

        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Example: on a 1080 px wide screen at density 3, 40 dp is 120 px, so the window is 960 px
     * wide and, being centered, leaves about 60 px on each side. A padding of zero or less keeps
     * the default width.
     */
    private static void windowDeploy(Dialog dialog, int gravity, int anim, int padding) {
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(anim);

        dialogWindow.setBackgroundDrawableResource(R.drawable.user_radio_bg_white);

        View v = dialogWindow.getDecorView();
        // Clears the decor view padding that the window background would add, so the layout fills
        // the computed width.
        v.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (padding > 0) {
            lp.width = dialog.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(dialog.getContext(), padding);
        }
        lp.gravity = gravity;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Joins five string resources, with segments 2 and 4 as link texts, then finds each link with
     * indexOf. Example: if segment 1 is "Read " and segment 2 is "Terms", userStart is 5 and the
     * span covers 5 to 10. indexOf takes the first occurrence, so a link text that also appears in
     * an earlier segment gets its span there.
     */
    private SpannableStringBuilder getSpannableContent() {
        String userStr = mContext.getString(R.string.ad_agreement_content_2);
        String privacyStr = mContext.getString(R.string.ad_agreement_content_4);
        String contentStr = mContext.getString(R.string.ad_agreement_content_1) + userStr + mContext.getString(R.string.ad_agreement_content_3) + privacyStr + mContext.getString(R.string.ad_agreement_content_5);
        int userStart = contentStr.indexOf(userStr);
        int privacyStart = contentStr.indexOf(privacyStr);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(contentStr);
        ClickableSpan clickableSpanForUser = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.getInstance()
                        .buildWithUrl("BWTH5YHXY")
                        .withString("title", mContext.getString(R.string.user_agreement_title))
                        .navigation(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.user_text_span_color));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpanForUser, userStart, userStart + userStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置隐私协议高亮
        ClickableSpan clickableSpanForPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.getInstance()
                        .buildWithUrl("BWTH5Privacy")
                        .withString("title", mContext.getString(R.string.user_privacy_agreement_title))
                        .navigation(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.user_text_span_color));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpanForPrivacy, privacyStart, privacyStart + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Lets a caller act on acceptance; it is called after the preference is written and before the
     * dialog is dismissed.
     */
    public interface OnAgreeListener {
        void clickAgree();
    }
}
