/*
 * An app-update prompt with a cancel button on the left and a download button on the right. Its
 * chainable setters fill the texts, the force flag and the download callback. The force flag is
 * applied in the show listener, so setForce must be called before show(). In force mode the cancel
 * area is hidden and back or outside taps cannot close the dialog.
 */
package com.torderix.metro.basebiz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderix.metro.basebiz.R;
import com.torderix.metro.uikit.dialog.BaseDialog;

public class BwtUpdateDialog extends BaseDialog implements View.OnClickListener {

    private boolean isForce = false;

    private TextView mTvTitle;
    private TextView mTvMsg;
    private Button   mBtnLeft;
    private Button   mBtnRight;
    private LinearLayout mCancelLayout;
    private IDownloadClickListener mClickListener;

    public BwtUpdateDialog(Context context) {
        super(context);
        this.setContentView(R.layout.biz_update_dialog_layout);
        mTvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mTvMsg = (TextView) findViewById(R.id.tv_dialog_msg);
        mBtnLeft = (Button) findViewById(R.id.btn_dialog_left);
        mBtnRight = (Button) findViewById(R.id.btn_dialog_right);
        mCancelLayout = findViewById(R.id.ll_cancel_layout);

        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                updateStatus();
            }
        });
    }

    /**
     * Runs on each show. It only ever turns cancelability off, so a dialog shown once with force
     * on stays non-cancelable even if force is later cleared.
     */
    private void updateStatus() {
        mCancelLayout.setVisibility(isForce ? View.GONE : View.VISIBLE);
        if (isForce) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    public BwtUpdateDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public BwtUpdateDialog setMessage(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public BwtUpdateDialog setCancelButtonText(String text) {
        mBtnLeft.setText(text);
        return this;
    }

    public BwtUpdateDialog setDownloadButtonText(String text) {
        mBtnRight.setText(text);
        return this;
    }

    public BwtUpdateDialog setDownloadClickListener(IDownloadClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public BwtUpdateDialog setForce(boolean force) {
        isForce = force;
        return this;
    }

    public interface IDownloadClickListener {
        void onDownloadClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_left) {
            if (!isForce) {
                dismiss();
            }
        } else if (v.getId() == R.id.btn_dialog_right) {
            if (mClickListener != null) {
                mClickListener.onDownloadClick();
            }
        }
    }

}
