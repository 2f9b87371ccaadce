/*
 * A centred alert dialog. It keeps BaseDialog's centred window, sized to the screen width minus
 * the margin, and inflates its own layout into it. Builder.create calls apply, which sets the
 * title and message and builds a row of equal-width buttons. mCancelable mirrors the dialog's
 * cancelable flag, so a button press can decide whether to dismiss. To make the dialog stay up,
 * call setCancelable on the dialog returned by create.
 */
package com.torderix.metro.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * 提示对话框：可选标题、内容和一排按钮（从左到右，按下标回调）。Build it with {@link Builder}.
 * Without buttons it gets one "确定" button. A button press calls the listener with the button's
 * index and then closes the dialog, unless the dialog was made not cancelable: such a dialog stays
 * up until the caller dismisses it.
 */
public class BwtAlertDialog extends BaseDialog {

    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final LinearLayout mButtonLayout;
    /**
     * Kept in step by the setCancelable override below, and read when a button is pressed. It
     * starts true, matching a new Dialog.
     */
    private boolean mCancelable = true;

    public BwtAlertDialog(Context context) {
        super(context);
        setContentView(R.layout.bwt_dialog_alert);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvMessage = findViewById(R.id.tv_dialog_msg);
        mButtonLayout = findViewById(R.id.dialog_button);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Stored after super, so the back key and the button presses follow the same flag.
        mCancelable = flag;
    }

    private void apply(Builder builder) {
        if (TextUtils.isEmpty(builder.mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(builder.mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        mTvMessage.setText(builder.mMessage);
        // The text is set first and then hidden when it is null or empty, so the message takes no
        // space without content.
        mTvMessage.setVisibility(TextUtils.isEmpty(builder.mMessage) ? View.GONE : View.VISIBLE);

        CharSequence[] buttons = builder.mButtons;
        // A null or empty array becomes a single button labelled with R.string.bwt_confirm, so the
        // row always has at least one button.
        if (buttons == null || buttons.length == 0) {
            buttons = new CharSequence[]{getContext().getString(R.string.bwt_confirm)};
        }
        final DialogInterface.OnClickListener listener = builder.mListener;
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        mButtonLayout.removeAllViews();
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.bwt_divider_color));
                // Vertical dividers go only between buttons, at half a dp rounded down but at
                // least 1 px wide.
                mButtonLayout.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) (0.5f * density)),
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(buttons[i]);
            button.setGravity(Gravity.CENTER);
            button.setSingleLine(true);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The last, rightmost button is the emphasised one, with its own colour and a bold
            // face. With {"取消", "确定"}, "确定" is the bold one.
            button.setTextColor(ContextCompat.getColor(context, i == buttons.length - 1
                    ? R.color.bwt_dialog_button_text : R.color.bwt_dialog_content_text));
            if (i == buttons.length - 1) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            button.setBackgroundResource(R.drawable.bwt_bg_dialog_button);
            final int which = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before any dismiss. A dialog that is not cancelable stays
                    // showing, and the listener or caller must dismiss it.
                    if (listener != null) {
                        listener.onClick(BwtAlertDialog.this, which);
                    }
                    if (mCancelable) {
                        dismiss();
                    }
                }
            });
            // Zero width with weight 1 shares the row evenly: three buttons each get a third of
            // what the dividers leave.
            mButtonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence[] mButtons;
        private DialogInterface.OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /** 标题，为空时不显示 */
        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /** 内容 */
        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * @param buttons  button labels, left to right
         * @param listener told the index of the pressed button (0 for the leftmost)
         */
        public Builder setButtons(CharSequence[] buttons, DialogInterface.OnClickListener listener) {
            mButtons = buttons;
            // The listener may be null; buttons then only dismiss the dialog, and only when it is
            // cancelable.
            mListener = listener;
            return this;
        }

        public BwtAlertDialog create() {
            BwtAlertDialog dialog = new BwtAlertDialog(mContext);
            // apply runs once, right after the dialog is built, so later changes to the builder do
            // not affect a dialog already created.
            dialog.apply(this);
            return dialog;
        }
    }
}
