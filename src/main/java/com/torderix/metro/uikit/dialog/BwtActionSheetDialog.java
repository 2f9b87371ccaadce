/*
 * A bottom menu dialog. The constructor inflates the layout and moves the window to the bottom at
 * full width with the bottom menu animation. Builder collects the title, options, listener and
 * cancelable flag, and create builds the dialog and then calls apply. apply rebuilds the option
 * column and wires every row and the cancel row. Every row dismisses the dialog before it calls
 * the listener.
 */
package com.torderix.metro.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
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
 * 底部选项菜单：可选标题、一组选项和单独的“取消”。Build it with {@link Builder}.
 * Choosing an option calls the listener with its index; the cancel row calls it with -1. Either
 * closes the sheet. The back key (when cancelable) cancels it through the usual
 * OnCancelListener instead.
 */
public class BwtActionSheetDialog extends BaseDialog {

    /** Index passed to the listener for the cancel row. */
    private static final int INDEX_CANCEL = -1;

    /**
     * Views from bwt_dialog_actionsheet, looked up once in the constructor; apply only fills them.
     */
    private final TextView mTvTitle;
    private final LinearLayout mOptionLayout;
    private final TextView mTvCancel;

    public BwtActionSheetDialog(Context context) {
        super(context);
        setContentView(R.layout.bwt_dialog_actionsheet);
        // Replaces BaseDialog's centred setup. A margin of 0 makes the window as wide as the
        // screen.
        configWindowAttr(Gravity.BOTTOM, R.style.BwtBottomMenuAnimation, 0);
        mTvTitle = findViewById(R.id.tv_title);
        mOptionLayout = findViewById(R.id.ll_option_layout);
        mTvCancel = findViewById(R.id.btn_dialog_cancel);
    }

    private void apply(Builder builder) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        if (TextUtils.isEmpty(builder.mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(builder.mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        final DialogInterface.OnClickListener listener = builder.mListener;
        Context context = getContext();
        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.bwt_actionsheet_item_height);
        float density = context.getResources().getDisplayMetrics().density;
        // Removes old rows first, so apply leaves exactly one row per option, plus dividers.
        mOptionLayout.removeAllViews();
        // A null option array produces no rows, so only the cancel row remains.
        CharSequence[] options = builder.mOptions == null ? new CharSequence[0] : builder.mOptions;
        for (int i = 0; i < options.length; i++) {
            // Dividers go between rows, and also above the first row when the title is shown. A
            // title with 3 options gives 3 dividers; 3 options without a title give 2.
            if (i > 0 || mTvTitle.getVisibility() == View.VISIBLE) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.bwt_divider_color));
                mOptionLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) (0.5f * density))));
            }
            TextView item = new TextView(context);
            item.setText(options[i]);
            item.setGravity(Gravity.CENTER);
            item.setSingleLine(true);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            item.setTextColor(ContextCompat.getColor(context, R.color.bwt_dialog_button_text));
            item.setBackgroundResource(R.drawable.bwt_bg_dialog_button);
            // A final copy of the loop index for the click listener, which reports the row's
            // position in the options array.
            final int which = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and calls the listener second, whether a listener was set or
                    // not.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(BwtActionSheetDialog.this, which);
                    }
                }
            });
            mOptionLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Reports -1, unlike the back key: when the sheet is cancelable, the back key
                    // goes to an OnCancelListener and never calls this listener.
                    listener.onClick(BwtActionSheetDialog.this, INDEX_CANCEL);
                }
            }
        });
        // With false, the back key no longer closes the sheet, but the option rows and the cancel
        // row still dismiss it.
        setCancelable(builder.mCancelable);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence[] mOptions;
        private DialogInterface.OnClickListener mListener;
        /**
         * True by default, like a new Dialog.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        /** 标题，为空时不显示 */
        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /** 是否可用返回键取消 */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * @param options  the option labels, top to bottom
         * @param listener told the index of the chosen option, or -1 for the cancel row
         */
        public Builder setOptions(CharSequence[] options, DialogInterface.OnClickListener listener) {
            mOptions = options;
            // The listener may be null; the rows then only dismiss the sheet.
            mListener = listener;
            return this;
        }

        public BwtActionSheetDialog create() {
            // The dialog is built here, so apply sees every builder setting made so far. Each call
            // to create returns a new dialog.
            BwtActionSheetDialog dialog = new BwtActionSheetDialog(mContext);
            dialog.apply(this);
            return dialog;
        }
    }
}
