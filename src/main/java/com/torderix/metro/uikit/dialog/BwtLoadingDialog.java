package com.torderix.metro.uikit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torderix.R;

/**
 * 加载中对话框：转圈加文字，大小随内容。An empty message shows the spinner alone. Touching
 * outside never closes it; whether the back key does follows setCancelable.
 */
public class BwtLoadingDialog extends BaseDialog {

    private final TextView mTvMessage;

    public BwtLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.bwt_dialog_loading);
        configWindowAttr(Gravity.CENTER, R.style.BwtCenterAlphaAnimation, -1);
        setCanceledOnTouchOutside(false);
        mTvMessage = findViewById(R.id.loading_text);
    }

    /**
     * @return this dialog, for chaining
     */
    public BwtLoadingDialog setLoadingMessage(CharSequence message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}
