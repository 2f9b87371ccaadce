/*
 * Draws a fixed row of password or code cells over an EditText whose own text, cursor and
 * background are hidden. The constructor reads defaults scaled by screen density and then
 * overrides them from layout attributes. It also caps input with a length filter sized to the cell
 * count. Every text change after construction requests a redraw. onDraw splits the width evenly
 * into cells, draws either a rounded frame with dividers or an underline per cell, and puts a dot
 * or the typed character in each filled cell, while setMaxCount keeps the filter, the stored text
 * and the drawing in step.
 */
package com.torderix.metro.uikit.verifydialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * 支付密码/验证码格子输入框：maxCount 个格子，已输入的位显示为圆点（或 textOrPoint 时显示字符）。
 * psdType weChat draws one rounded frame split by divide lines; bottomLine draws a line under each
 * cell. Other layout attributes (PayPsdInputView): circleColor, radius (dot radius), bottomLineColor,
 * divideLineColor, divideLineWidth, rectAngle (frame corner radius), textSize.
 */
public class PayPsdInputView extends AppCompatEditText {

    /**
     * These are the psdType values; any value other than TYPE_BOTTOM_LINE, including unknown ones,
     * draws the framed style.
     */
    private static final int TYPE_WECHAT = 0;
    private static final int TYPE_BOTTOM_LINE = 1;

    private int mMaxCount = 6;
    private int mCircleColor;
    private int mBottomLineColor;
    private int mDivideLineColor;
    private float mDivideLineWidth;
    private float mRadius;
    private float mRectAngle;
    private float mTextSize;
    private boolean mTextOrPoint;
    private int mPsdType = TYPE_WECHAT;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrameRect = new RectF();
    /**
     * onTextChanged can be called from the super constructor before the paints and sizes here are
     * set, so this flag holds redraws back until the constructor has finished.
     */
    private boolean mInitialized;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are given in dp and converted to pixels. The text size uses scaledDensity so it
        // follows the user's font scale, e.g. 20 at a scaled density of 3 gives 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        mCircleColor = ContextCompat.getColor(context, R.color.bwt_primary_text_color);
        mBottomLineColor = ContextCompat.getColor(context, R.color.bwt_divider_color);
        mDivideLineColor = ContextCompat.getColor(context, R.color.bwt_divider_color);
        mDivideLineWidth = 1 * density;
        mRadius = 5 * density;
        mRectAngle = 4 * density;
        mTextSize = 20 * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView, defStyleAttr, 0);
            // The count is clamped to at least 1 because onDraw divides the width by it.
            mMaxCount = Math.max(1, a.getInt(R.styleable.PayPsdInputView_maxCount, mMaxCount));
            mCircleColor = a.getColor(R.styleable.PayPsdInputView_circleColor, mCircleColor);
            mBottomLineColor = a.getColor(R.styleable.PayPsdInputView_bottomLineColor, mBottomLineColor);
            mDivideLineColor = a.getColor(R.styleable.PayPsdInputView_divideLineColor, mDivideLineColor);
            mDivideLineWidth = a.getDimension(R.styleable.PayPsdInputView_divideLineWidth, mDivideLineWidth);
            mRadius = a.getDimension(R.styleable.PayPsdInputView_radius, mRadius);
            mRectAngle = a.getDimension(R.styleable.PayPsdInputView_rectAngle, mRectAngle);
            mTextSize = a.getDimension(R.styleable.PayPsdInputView_textSize, mTextSize);
            mTextOrPoint = a.getBoolean(R.styleable.PayPsdInputView_textOrPoint, false);
            mPsdType = a.getInt(R.styleable.PayPsdInputView_psdType, TYPE_WECHAT);
            a.recycle();
        }
        mFramePaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setTextAlign(Paint.Align.CENTER);

        // The cells are drawn here; the platform text, cursor and background stay hidden.
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set before, so the length limit becomes the only filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        mInitialized = true;
    }

    /**
     * Sets the number of cells; longer text is cut to it.
     */
    public void setMaxCount(int maxCount) {
        // The same clamp as in the constructor keeps the cell width division in onDraw defined.
        mMaxCount = Math.max(1, maxCount);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        // A length filter only limits new input, so text that is already longer than the new count
        // has to be cut here.
        if (getText() != null && getText().length() > mMaxCount) {
            setText(getText().subSequence(0, mMaxCount));
        }
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mInitialized) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // For example, a 600 px wide view with 6 cells gives 100 px per cell.
        float cellWidth = width / mMaxCount;
        CharSequence text = getText() == null ? "" : getText();

        canvas.save();
        // Shifts the canvas by the current scroll so the cells stay on the visible area when the
        // EditText scrolls its content.
        canvas.translate(getScrollX(), getScrollY());
        mFramePaint.setStrokeWidth(mDivideLineWidth);
        if (mPsdType == TYPE_BOTTOM_LINE) {
            mFramePaint.setColor(mBottomLineColor);
            // Each underline is inset by an eighth of the cell on both sides, so with 100 px cells
            // the line in cell 0 runs from 12.5 to 87.5.
            float gap = cellWidth / 8f;
            for (int i = 0; i < mMaxCount; i++) {
                float left = i * cellWidth + gap;
                // The line sits half its stroke above the bottom edge so the whole stroke stays
                // inside the view.
                canvas.drawLine(left, height - mDivideLineWidth / 2f, left + cellWidth - 2 * gap,
                        height - mDivideLineWidth / 2f, mFramePaint);
            }
        } else {
            mFramePaint.setColor(mDivideLineColor);
            float half = mDivideLineWidth / 2f;
            // The frame is inset by half the stroke width so the stroked edges aren't clipped at
            // the view bounds.
            mFrameRect.set(half, half, width - half, height - half);
            canvas.drawRoundRect(mFrameRect, mRectAngle, mRectAngle, mFramePaint);
            // Dividers go only between cells, so there are maxCount - 1 of them.
            for (int i = 1; i < mMaxCount; i++) {
                canvas.drawLine(i * cellWidth, 0, i * cellWidth, height, mFramePaint);
            }
        }

        mDotPaint.setColor(mCircleColor);
        mDotPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mDotPaint.getFontMetrics();
        // This centers text vertically, and ascent is negative: with height 100, ascent -18 and
        // descent 5, the baseline is 50 + 6.5 = 56.5.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        // The count is capped at the cell count so no dot or character is drawn past the last
        // cell.
        int count = Math.min(text.length(), mMaxCount);
        for (int i = 0; i < count; i++) {
            float cx = i * cellWidth + cellWidth / 2f;
            if (mTextOrPoint) {
                canvas.drawText(String.valueOf(text.charAt(i)), cx, baseline, mDotPaint);
            } else {
                canvas.drawCircle(cx, height / 2f, mRadius, mDotPaint);
            }
        }
        canvas.restore();
    }
}
