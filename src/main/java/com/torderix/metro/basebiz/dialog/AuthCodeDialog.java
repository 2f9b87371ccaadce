/*
 * A code-entry dialog. The edit field takes the typing and the PayPsdInputView only shows it, with
 * one cell per character. When the text reaches mMaxCount characters, the full code goes to
 * OnInputPwListener.returnPassword. Builder collects the hint, the reset text and the listener.
 * create() then hands them to applyBuildInfo, which wires every handler, makes the dialog
 * non-cancelable and shifts its window up. setMaxCount is not part of Builder, so call it on the
 * dialog that create() returns.
 */
package com.torderix.metro.basebiz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderix.metro.basebiz.R;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.uikit.dialog.BaseDialog;
import com.torderix.metro.uikit.verifydialog.PayPsdInputView;

public class AuthCodeDialog extends BaseDialog {


    private Context mContext;

    private RelativeLayout mRlDialogTitle;
    private ImageView mIvDialogClose;
    private EditText mEtCode;
    private PayPsdInputView mPpiViewDialog;
    private TextView mTvContent;
    private TextView mTvReset;

    /**
     * Exact length that triggers returnPassword; starts at 4 and is changed only by setMaxCount.
     */
    private int mMaxCount = 4;

    public AuthCodeDialog(Context context) {
        super(context);
        mContext = context;
        this.setContentView(R.layout.bwt_dialog_auth_code);
        mRlDialogTitle = (RelativeLayout) findViewById(R.id.qrpay_rl_dialog_title);
        mIvDialogClose = (ImageView) findViewById(R.id.qrpay_iv_dialog_close);
        mEtCode = (EditText) findViewById(R.id.qrpay_et_code);
        mPpiViewDialog = (PayPsdInputView) findViewById(R.id.qrpay_ppi_view);
        mTvContent = (TextView) findViewById(R.id.qrpay_dialog_content);
        mTvReset = (TextView) findViewById(R.id.qrpay_tv_dialog_reset);

    }

    public void setContentStr(String contentStr) {
        mTvContent.setText(contentStr);
    }

    public void setResetStr(String resetStr) {
        mTvReset.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvReset.setText(resetStr);
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        // Width grows by 50dp per cell: maxCount 6 gives 300dp wide by 44dp high.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(mContext, maxCount * 50), DensityUtil.dp2px(mContext, 44));
        // New LayoutParams replace the ones from the layout XML, so the below-title and centring
        // rules must be added again here.
        lp.addRule(RelativeLayout.BELOW, mRlDialogTitle.getId());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(DensityUtil.dp2px(mContext, 20), DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 20), 0);
        mPpiViewDialog.setLayoutParams(lp);
        // Both the watcher's limit and the view's own cell count change together, so submission
        // fires exactly when the cells are full.
        mPpiViewDialog.setMaxCount(maxCount);
    }

    public void setResetBtnClickable(boolean isClickable) {
        mTvReset.setClickable(isClickable);
    }

    public void clearInputContent() {
        // Clearing the edit field makes the watcher run with length 0, which redraws the display
        // empty and does not submit while mMaxCount is above 0.
        mEtCode.setText("");
        mPpiViewDialog.setText("");
    }

    /**
     * Carries the builder's values into applyBuildInfo.
     */
    private static class BuildInfo {
        String contentStr;
        String resetStr;
        OnInputPwListener listener;

    }

    /**
     * returnPassword gets the finished code, or "" when the close icon is tapped.
     */
    public interface OnInputPwListener {
        void clickReset();

        void returnPassword(String no);

        void dialogDismiss();

        void dialogShow();

    }

    public static class Builder {

        private Context mContext;
        private String mContentHint;
        private String mResetContent;

        private OnInputPwListener mListener;

        public Builder(Context context) {
            mContext = context;
        }


        public Builder setContentHint(String contentHint) {
            mContentHint = contentHint;
            return this;
        }

        public Builder setResetStr(String resetContent) {
            mResetContent = resetContent;
            return this;
        }

        public Builder setInputListeren(OnInputPwListener listeren) {
            this.mListener = listeren;
            return this;
        }

        public AuthCodeDialog create() {
            final AuthCodeDialog confirm = new AuthCodeDialog(mContext);
            BuildInfo buildInfo = new BuildInfo();
            buildInfo.contentStr = mContentHint;
            buildInfo.resetStr = mResetContent;
            buildInfo.listener = mListener;
            confirm.applyBuildInfo(buildInfo);
            // With both flags off, the back key and taps outside do not close the dialog; the
            // close icon calls dismiss() itself.
            confirm.setCanceledOnTouchOutside(false);
            confirm.setCancelable(false);

            //弹窗整体向上偏移
            Window dialogWindow = confirm.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // y is in pixels, not dp, so how far the dialog moves varies with screen density.
            lp.y =  -100;
            dialogWindow.setAttributes(lp);

            return confirm;
        }
    }

    /**
     * Each handler below calls buildInfo.listener with no null check, so a listener must be set
     * through Builder before create().
     */
    private void applyBuildInfo(final BuildInfo buildInfo) {
        if (buildInfo.contentStr != null) {
            mTvContent.setText(buildInfo.contentStr);
        }
        if (buildInfo.resetStr != null) {
            setResetStr(buildInfo.resetStr);
        }

        mPpiViewDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus and the keyboard go to the edit field on finger-up. Returning true
                // consumes every touch, so the display view never takes focus itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mEtCode.requestFocus();
                    CommonUtil.showSoftKeyboard(mContext, mEtCode);
                }
                return true;
            }
        });

        mTvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildInfo.listener.clickReset();
            }
        });

        mIvDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                buildInfo.listener.returnPassword("");
                AuthCodeDialog.this.dismiss();
            }
        });

        AuthCodeDialog.this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                buildInfo.listener.dialogDismiss();
            }
        });

        AuthCodeDialog.this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                buildInfo.listener.dialogShow();
            }
        });


        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPpiViewDialog.setText(s.toString());
                // Fires only when the length equals mMaxCount exactly. With 4, typing the fourth
                // character submits once, and deleting back to 3 does not.
                if (s.length() == mMaxCount) {
                    buildInfo.listener.returnPassword(s.toString());
                }
            }
        });
        // With no key listener, the display view cannot be edited, so the edit field stays the
        // only input source.
        mPpiViewDialog.setKeyListener(null);
    }


}
