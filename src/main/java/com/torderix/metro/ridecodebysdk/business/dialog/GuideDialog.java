/*
 * Shows a guide dialog whose picture and main button text reflect the user's next onboarding step.
 * It reports the user's choice to a DialogInterface.OnClickListener and then closes.
 */
package com.torderix.metro.ridecodebysdk.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.uikit.dialog.BaseDialog;

/**
 * 引导弹窗
 */
public class GuideDialog extends BaseDialog implements View.OnClickListener,DialogInterface.OnShowListener {
    private ImageView mIvGuide;
    private TextView mTvButton;
    private TextView mTvCancel;
    private DialogInterface.OnClickListener mClickListener;

    public GuideDialog(Context context,  DialogInterface.OnClickListener clickListener) {
        super(context);

        mClickListener = clickListener;
        setContentView(R.layout.ride_guide_dialog_layout);
        initView();
    }

    private void initView() {
        mIvGuide = findViewById(R.id.ridecode_iv_guide);
        mTvButton = findViewById(R.id.ridecode_tv_button);
        mTvCancel = findViewById(R.id.ridecode_tv_cancel);
        mTvButton.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        // The main button reports BUTTON_POSITIVE, and any other clicked view (here the cancel
        // text) reports BUTTON_NEGATIVE. The dialog then dismisses whether or not a listener was
        // given.
        int id = v.getId();
        if (mClickListener != null) {
            mClickListener.onClick(this, (id == R.id.ridecode_tv_button) ? BUTTON_POSITIVE
                                           : BUTTON_NEGATIVE);
        }
        dismiss();
    }


    /**
     * {@link android.content.DialogInterface.OnShowListener}
     */
    @Override
    public void onShow(DialogInterface dialog) {
        setStatus();
    }

    /**
     * Checks the steps in order and stops at the first unmet one. A user who is not logged in gets
     * the login prompt, a logged-in user without real-name auth gets the real-name prompt, and one
     * whose ride code is not open gets the open prompt. The order matters because getUserInfo is
     * read only after isLogin is true. When all three steps are met, the layout's own image and
     * text stay.
     */
    public void setStatus() {
        if (!UserManager.getInstance(getContext()).isLogin()) {
            mIvGuide.setImageResource(R.mipmap.ride_dialog_guide_unlogin);
            mTvButton.setText(R.string.ride_dialog_login);
            return;
        }
        if (!UserManager.getInstance(getContext()).getUserInfo().isRealNameAuth()) {
            mIvGuide.setImageResource(R.mipmap.ride_dialog_guide_login);
            mTvButton.setText(R.string.ride_dialog_realname);
            return;
        }
        if (!UserManager.getInstance(getContext()).getUserInfo().isRideCodeOpen()) {
            mIvGuide.setImageResource(R.mipmap.ride_dialog_guide_realname);
            mTvButton.setText(R.string.ride_dialog_open_ridecode);
            return;
        }
    }

    @Override
    protected int getMargin() {
        return 0;
    }
}
