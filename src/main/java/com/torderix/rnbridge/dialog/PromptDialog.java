/*
 * The Builder only stores settings. create() builds a dialog whose constructor inflates the prompt
 * layout and finds its views, and then apply() copies the settings onto those views, so the views
 * must be found before apply runs. Each create() call makes a new dialog from the builder's
 * values, so one builder can produce several dialogs. The buttons are TextViews placed in a single
 * row with equal widths and thin dividers between them; the last button is bold and uses the
 * button color.
 */
package com.torderix.rnbridge.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torderix.metro.uikit.dialog.BaseDialog;
import com.torderix.rnbase.R;

/**
 * 输入对话框：可选标题、一个输入框（提示、初始文字、行数、最大长度）和一排按钮（从左到右，按下标回调）。
 * Build it with {@link Builder}. Without buttons it gets one "确定" button. A button press calls
 * the listener with this dialog and the button's index, so the listener can read
 * {@link #getEditTextContent()}, and then closes the dialog.
 */
public class PromptDialog extends BaseDialog {

    private final TextView mTvTitle;
    private final EditText mEditText;
    private final LinearLayout mButtonLayout;

    public PromptDialog(Context context) {
        super(context);
        setContentView(R.layout.rn_dialog_prompt);
        mTvTitle = findViewById(R.id.rn_prompt_title);
        mEditText = findViewById(R.id.rn_prompt_edit);
        mButtonLayout = findViewById(R.id.rn_prompt_buttons);
    }

    /**
     * The text in the input box now.
     */
    public String getEditTextContent() {
        return mEditText.getText().toString();
    }

    /**
     * Only create() calls this. It clears the button row first, so running it again replaces the
     * buttons instead of adding more.
     */
    private void apply(Builder builder) {
        if (TextUtils.isEmpty(builder.mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(builder.mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        mEditText.setHint(builder.mHint);
        // setFilters replaces any filters set by the layout with this single length filter; a
        // maximum of 0 or less leaves the layout's filters alone.
        if (builder.mMaxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.mMaxLength)});
        }
        // Two or more lines give a fixed height of that many lines; 1 or less gives a single-line
        // box.
        if (builder.mLines > 1) {
            mEditText.setSingleLine(false);
            mEditText.setLines(builder.mLines);
        } else {
            mEditText.setSingleLine(true);
        }
        // Set after the length filter, so a longer initial text is cut to the maximum.
        mEditText.setText(builder.mText);
        // Puts the cursor after the text; when there is no initial text the length is 0 and the
        // cursor sits at the start.
        mEditText.setSelection(mEditText.getText().length());

        String[] buttons = builder.mButtons;
        if (buttons == null || buttons.length == 0) {
            // This fallback label comes from resources, and pressing it reports index 0.
            buttons = new String[]{getContext().getString(R.string.bwt_confirm)};
        }
        final DialogInterface.OnClickListener listener = builder.mListener;
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        mButtonLayout.removeAllViews();
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.bwt_divider_color));
                // The divider is half a dp wide, cut to whole pixels but never below 1: at density
                // 1.0 that is 0.5, cut to 0 and raised to 1 px, and at density 3.0 it is 1.5, cut
                // to 1 px.
                mButtonLayout.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) (0.5f * density)),
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(buttons[i]);
            button.setGravity(Gravity.CENTER);
            button.setSingleLine(true);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Only the last (rightmost) button gets the button color; every other button uses the
            // content text color.
            button.setTextColor(ContextCompat.getColor(context, i == buttons.length - 1
                    ? R.color.bwt_dialog_button_text : R.color.bwt_dialog_content_text));
            if (i == buttons.length - 1) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            button.setBackgroundResource(R.drawable.bwt_bg_dialog_button);
            // Copied into a final local because the click listener captures it; with three
            // buttons, the rightmost one reports 2.
            final int which = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(PromptDialog.this, which);
                    }
                    // Always closed: the listener answers a JS callback, which may run only once.
                    dismiss();
                }
            });
            // Width 0 with weight 1 gives each button an equal share of the row, however long its
            // label is.
            mButtonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mHint;
        private String mText;
        /**
         * Defaults to a single-line input.
         */
        private int mLines = 1;
        /**
         * Starts at 0, which means no length limit until it is set.
         */
        private int mMaxLength;
        private String[] mButtons;
        private DialogInterface.OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /** 标题，为空时不显示 */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /** 输入框提示 */
        public Builder setHit(String hint) {
            mHint = hint;
            return this;
        }

        /** 输入框初始文字 */
        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /** 行数，1及以下为单行 */
        public Builder setLines(int lines) {
            mLines = lines;
            return this;
        }

        /** 最大长度，0及以下为不限 */
        public Builder setMaxLength(int maxLength) {
            mMaxLength = maxLength;
            return this;
        }

        /**
         * @param buttons  button labels, left to right
         * @param listener told the dialog and the index of the pressed button (0 for the leftmost)
         */
        public Builder setButtons(String[] buttons, DialogInterface.OnClickListener listener) {
            // The array is kept as given, not copied, so changes made to it before create() show
            // up in the dialog.
            mButtons = buttons;
            mListener = listener;
            return this;
        }

        public PromptDialog create() {
            PromptDialog dialog = new PromptDialog(mContext);
            // The settings are read at this point, so later changes to the builder do not affect
            // this dialog.
            dialog.apply(this);
            return dialog;
        }
    }
}
