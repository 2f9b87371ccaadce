/*
 * Shows the same agreement prompt from inside an activity. onCreate builds a plain Dialog with the
 * agreement layout, fills its text and buttons, and shows it unless the activity is already
 * finishing. Any dismissal of the dialog finishes the activity through close. Agree saves the
 * preference flag and also closes the activity. onDestroy dismisses a dialog that is still showing
 * and drops the reference, so the dialog does not outlive the activity.
 */
package com.torderix.metro.usermanager.business.agreement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torderix.metro.base.BaseActivity;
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

public class AgreementPopDialogActivity extends BaseActivity {
    private TextView mTvContent;
    private Button mBtnAgree;
    private TextView mTvQuit;
    /**
     * Created in initSpanText and cleared in onDestroy; the click handlers and the dismiss
     * listener use it in between.
     */
    private Dialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSpanText();
    }


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_popdialog;
    }

    @Override
    public String getPageTitle() {
        return "";
    }


    /**
     * The Agree button, the dismiss listener and the dismiss in onDestroy all call close. Example:
     * Agree calls close, which finishes the activity. onDestroy then dismisses the dialog, the
     * listener calls close again, and isFinishing makes it return early instead of finishing
     * twice.
     */
    private void close() {
        if (isFinishing()) {
            return;
        }
        finish();
        // Called after finish so that the exit uses the fade animation pair instead of the default
        // one.
        this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from leaking once the activity is destroyed. The
        // dismiss also fires the listener, which then returns early because close checks
        // isFinishing.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private void initSpanText() {
        mDialog = new Dialog(this, R.style.BwtAlertDialogStyle);
        mDialog.setCancelable(false);
        // Because the dialog is not cancelable, this listener fires only on explicit dismiss
        // calls, and it ties the activity's lifetime to the dialog.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                close();
            }
        });

        mDialog.setContentView(R.layout.user_activity_popdialog_agreement);
        windowDeploy(mDialog, Gravity.CENTER, R.style.BwtCenterAlphaAnimation, 40);

        Window window = mDialog.getWindow();

        // These views are in the dialog's content, not the activity's layout, so they are looked
        // up through the dialog window.
        mTvContent = window.findViewById(R.id.login_tv_agreement_content);
        mBtnAgree = window.findViewById(R.id.login_btn_agree);
        mTvQuit = window.findViewById(R.id.login_tv_quit);

        mTvContent.setText(getSpannableContent());
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mTvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss fires the listener, which finishes the activity before the
                // application helper exits.
                mDialog.dismiss();
                MobclickAgent.onKillProcess(AgreementPopDialogActivity.this);
                BaseApplication.getINSTANCE().getHelper().exit();
            }
        });

        mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only close runs here; the dialog is dismissed later by onDestroy.
                SPUtil.put(AgreementPopDialogActivity.this, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY_NEW, true);

                close();
            }
        });

        mDialog.setCanceledOnTouchOutside(false);
        // Avoids attaching a dialog window to an activity that is already finishing.
        if (!isFinishing()) {
            mDialog.show();
        }

    }

    /**
     * Sizes the window the same way as the dialog class but leaves the background to the dialog
     * style. Example: a 1080 px screen minus 40 dp (120 px at density 3) gives a 960 px wide,
     * centered window.
     */
    public static void windowDeploy(Dialog dialog, int gravity, int anim, int padding) {
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(anim);

        View v = dialogWindow.getDecorView();
        v.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (padding > 0) {
            lp.width = dialog.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(dialog.getContext(), padding);
        }
        lp.gravity = gravity;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Attaches a ClickableSpan to the first occurrence of each link text. These spans keep the
     * default link look, because updateDrawState is not overridden here.
     */
    private SpannableStringBuilder getSpannableContent() {
        String userStr = getString(R.string.ad_agreement_content_2);
        String privacyStr = getString(R.string.ad_agreement_content_4);
        String contentStr = getString(R.string.ad_agreement_content_1) + userStr + getString(R.string.ad_agreement_content_3) + privacyStr + getString(R.string.ad_agreement_content_5);
        int userStart = contentStr.indexOf(userStr);
        int privacyStart = contentStr.indexOf(privacyStr);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(contentStr);
        ClickableSpan clickableSpanForUser = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.getInstance()
                        .buildWithUrl("BWTH5YHXY")
                        .withString("title", getString(R.string.user_agreement_title))
                        .navigation(AgreementPopDialogActivity.this);
            }
        };
        spannableString.setSpan(clickableSpanForUser, userStart, userStart + userStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置隐私协议高亮
        ClickableSpan clickableSpanForPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.getInstance()
                        .buildWithUrl("BWTH5Privacy")
                        .withString("title", getString(R.string.user_privacy_agreement_title))
                        .navigation(AgreementPopDialogActivity.this);
            }
        };
        spannableString.setSpan(clickableSpanForPrivacy, privacyStart, privacyStart + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
