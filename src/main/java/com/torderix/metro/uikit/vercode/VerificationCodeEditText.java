/*
 * Keeps an EditText's real text, keyboard and focus handling, but hides all platform drawing and
 * paints the digits itself, one per cell. The constructor reads the attributes, limits the length
 * to the figure count and turns off the built-in text colour, cursor, highlight and selection
 * toolbar. The text and selection callbacks pin the caret to the end and forward changes to the
 * listener. onMeasure makes the cells square and onDraw paints the lines, digits and cursor. A
 * self-reposting runnable toggles the cursor while the view is focused and attached.
 */
package com.torderix.metro.uikit.vercode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * 分格验证码输入框：每一位一个格子，底部横线标出格子，当前格子用选中色并显示闪烁光标。
 * Layout attributes (VerCodeEditText): figures (number of digits, 4 by default), verCodeMargin,
 * bottomLineHeight, bottomLineNormalColor, bottomLineSelectedColor, selectedBackgroundColor,
 * cursorWidth, cursorColor, cursorDuration (blink period in ms). Text longer than figures is
 * refused; filling the last cell reports onInputCompleted.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {

    private static final int DEFAULT_FIGURES = 4;

    /**
     * The number of cells is at least 1, and it is also the LengthFilter's limit.
     */
    private int mFigures;
    private int mVerCodeMargin;
    private int mBottomLineHeight;
    private int mBottomLineNormalColor;
    private int mBottomLineSelectedColor;
    private int mSelectedBackgroundColor;
    private int mCursorWidth;
    private int mCursorColor;
    private int mCursorDuration;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Captured from the style before the platform text colour is set to transparent, and used to
     * paint the digits.
     */
    private int mTextColor;
    /**
     * Stays false until the constructor ends; the callbacks check it so they do not read fields
     * that are not set yet.
     */
    private boolean mInitialized;
    private boolean mCursorVisible;
    /**
     * True while mBlinkRunnable is queued, so updateBlink never starts a second loop.
     */
    private boolean mBlinking;
    private OnVerificationCodeChangedListener mListener;

    /**
     * Each run flips the cursor and posts itself again, so every visible or hidden phase lasts
     * mCursorDuration ms. The loop ends only through stopBlink.
     */
    private final Runnable mBlinkRunnable = new Runnable() {
        @Override
        public void run() {
            mCursorVisible = !mCursorVisible;
            invalidate();
            postDelayed(this, mCursorDuration);
        }
    };

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int primary = ContextCompat.getColor(context, R.color.bwt_vercode_line_selected);
        mFigures = DEFAULT_FIGURES;
        mVerCodeMargin = (int) (10 * density);
        mBottomLineHeight = (int) (1 * density);
        mBottomLineNormalColor = ContextCompat.getColor(context, R.color.bwt_vercode_line_normal);
        mBottomLineSelectedColor = primary;
        mSelectedBackgroundColor = Color.TRANSPARENT;
        mCursorWidth = (int) (1 * density);
        mCursorColor = primary;
        mCursorDuration = 500;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText, defStyleAttr, 0);
            // Forcing at least one cell means every division by mFigures has a non-zero divisor.
            mFigures = Math.max(1, a.getInt(R.styleable.VerCodeEditText_figures, mFigures));
            mVerCodeMargin = a.getDimensionPixelSize(R.styleable.VerCodeEditText_verCodeMargin, mVerCodeMargin);
            mBottomLineHeight = a.getDimensionPixelSize(R.styleable.VerCodeEditText_bottomLineHeight, mBottomLineHeight);
            mBottomLineNormalColor = a.getColor(R.styleable.VerCodeEditText_bottomLineNormalColor, mBottomLineNormalColor);
            mBottomLineSelectedColor = a.getColor(R.styleable.VerCodeEditText_bottomLineSelectedColor, mBottomLineSelectedColor);
            mSelectedBackgroundColor = a.getColor(R.styleable.VerCodeEditText_selectedBackgroundColor, mSelectedBackgroundColor);
            mCursorWidth = a.getDimensionPixelSize(R.styleable.VerCodeEditText_cursorWidth, mCursorWidth);
            mCursorColor = a.getColor(R.styleable.VerCodeEditText_cursorColor, mCursorColor);
            // A blink phase is never shorter than 100 ms.
            mCursorDuration = Math.max(100, a.getInt(R.styleable.VerCodeEditText_cursorDuration, mCursorDuration));
            a.recycle();
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mCursorPaint.setStyle(Paint.Style.FILL);

        // The digits are drawn cell by cell, so the platform text, cursor and selection stay hidden.
        mTextColor = getCurrentTextColor();
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setHighlightColor(Color.TRANSPARENT);
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new NoActionModeCallback());
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters from the layout. Typed or set text is cut to mFigures
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        // Set last, once every field is ready, so the callbacks start doing their work from here
        // on.
        mInitialized = true;
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        if (!mInitialized) {
            // The super constructor sets the first text before the fields exist.
            return;
        }
        // The caret always sits after the last digit.
        if (getText() != null && getSelectionStart() != getText().length()) {
            setSelection(getText().length());
        }
        if (mListener != null) {
            mListener.onVerCodeChanged(s, start, lengthBefore, lengthAfter);
            // Fires on every change that leaves exactly mFigures characters, and only when a
            // listener is set. With 4 figures, typing the fourth digit fires it; deleting back to
            // 3 does not.
            if (s.length() == mFigures) {
                mListener.onInputCompleted(s);
            }
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any tap or selection that moves the caret away from the end is pushed back, so typing
        // and deleting only ever touch the last digit.
        if (mInitialized && getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cells are square unless the layout fixes the height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            // With width 320, margin 10 and 4 figures, a cell is (320 - 30) / 4 = 72, so the
            // height becomes at least 72.
            int cell = (width - mVerCodeMargin * (mFigures - 1)) / mFigures;
            setMeasuredDimension(width, Math.max(cell, getMeasuredHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float cellWidth = (width - mVerCodeMargin * (mFigures - 1)) / (float) mFigures;
        CharSequence text = getText() == null ? "" : getText();
        // The highlighted cell is the next empty one, or the last one once all are filled. With 4
        // figures, 2 digits highlight index 2 and 4 digits highlight index 3.
        int current = Math.min(text.length(), mFigures - 1);
        boolean focused = hasFocus();

        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(mTextColor);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the baseline where
        // the glyphs are centred vertically.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;

        canvas.save();
        // Translating by the scroll offset cancels any scroll the EditText applies, so the cells
        // stay fixed to the view.
        canvas.translate(getScrollX(), getScrollY());
        for (int i = 0; i < mFigures; i++) {
            float left = i * (cellWidth + mVerCodeMargin);
            boolean selected = focused && i == current;
            // The cell background appears only on the focused current cell, and only when a
            // non-transparent colour was set.
            if (selected && mSelectedBackgroundColor != Color.TRANSPARENT) {
                mBackgroundPaint.setColor(mSelectedBackgroundColor);
                canvas.drawRect(left, 0, left + cellWidth, height, mBackgroundPaint);
            }
            mLinePaint.setColor(selected ? mBottomLineSelectedColor : mBottomLineNormalColor);
            canvas.drawRect(left, height - mBottomLineHeight, left + cellWidth, height, mLinePaint);
            if (i < text.length()) {
                // Each character is drawn centred in its own cell; cells past the end of the text
                // stay empty.
                canvas.drawText(String.valueOf(text.charAt(i)), left + cellWidth / 2f, baseline, mTextPaint);
            }
        }
        // The cursor shows only while focused, in its visible phase, and while cells are left. It
        // is centred in the current cell and is half the view's height.
        if (focused && mCursorVisible && text.length() < mFigures) {
            float centerX = current * (cellWidth + mVerCodeMargin) + cellWidth / 2f;
            float cursorHeight = height / 2f;
            mCursorPaint.setColor(mCursorColor);
            canvas.drawRect(centerX - mCursorWidth / 2f, (height - cursorHeight) / 2f,
                    centerX + mCursorWidth / 2f, (height + cursorHeight) / 2f, mCursorPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mInitialized) {
            updateBlink();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching while already focused starts the blink loop.
        updateBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBlink();
        super.onDetachedFromWindow();
    }

    private void updateBlink() {
        // The loop needs both focus and attachment; losing either one stops it.
        if (hasFocus() && isAttachedToWindow()) {
            if (!mBlinking) {
                mBlinking = true;
                // The cursor starts visible, and the first flip comes after one phase.
                mCursorVisible = true;
                postDelayed(mBlinkRunnable, mCursorDuration);
            }
        } else {
            stopBlink();
        }
    }

    private void stopBlink() {
        mBlinking = false;
        mCursorVisible = false;
        // Removing the queued runnable ends the loop, and invalidate redraws the view without the
        // cursor.
        removeCallbacks(mBlinkRunnable);
        invalidate();
    }

    /** Refuses the copy/paste toolbar. */
    private static class NoActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false here stops the action mode from starting, so no copy or paste
            // toolbar appears.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
