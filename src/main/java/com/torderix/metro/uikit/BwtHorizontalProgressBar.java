/*
 * Draws a thin bar that fills from the left according to a value from 0 to 100. The whole view is
 * first painted in the track colour, then a left-aligned rectangle in the progress colour covers
 * width × progress / 100. setProgress clamps the value and asks for a redraw only when the value
 * really changes. onMeasure takes the height from a dimension resource unless the layout sets it.
 */
package com.torderix.metro.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * 细长的水平进度条（网页加载进度）：按 0–100 的进度从左向右填充。
 */
public class BwtHorizontalProgressBar extends View {

    /**
     * Full scale: progress is stored as a share of this value, so 50 fills half the width.
     */
    private static final int MAX = 100;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public BwtHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public BwtHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.bwt_progress_track));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.bwt_progress_color));
    }

    /**
     * @param progress 0 to 100; values outside are clamped
     */
    public void setProgress(int progress) {
        // Clamps the value so the filled rectangle never leaves the view: 150 becomes 100 and -5
        // becomes 0.
        int value = Math.max(0, Math.min(MAX, progress));
        // Repeated equal values are skipped, so a stream of identical progress callbacks does not
        // redraw the bar each time.
        if (value != mProgress) {
            mProgress = value;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.bwt_progress_height);
        // resolveSize uses the resource height under wrap_content, caps it by an AT_MOST limit,
        // and gives way to an exact height from the layout.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, mTrackPaint);
        // The float division keeps fractional pixels: on a 360 px bar, progress 33 fills 360 × 33
        // / 100 = 118.8 px instead of rounding down.
        canvas.drawRect(0, 0, width * mProgress / (float) MAX, height, mProgressPaint);
    }
}
