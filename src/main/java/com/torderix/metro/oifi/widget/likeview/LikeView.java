/*
 * Custom view that draws a heart path sized to its bounds and holds a liked flag. Taps flip the
 * flag through performClick, selectLike and deselectLike set it from code, and onDraw fills or
 * outlines the heart according to it.
 */
package com.torderix.metro.oifi.widget.likeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.torderix.metro.oifi.R;

/**
 * Heart toggle of a history row: filled when liked (collected), outlined when not. A tap turns it
 * over before the click listener runs, so the listener reads the new state from getState().
 */
public class LikeView extends View {

    private static final int DEFAULT_SIZE_DP = 24;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();
    private boolean mLiked = false;

    public LikeView(Context context) {
        super(context);
        init();
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clickable so that taps reach performClick even before a click listener is set.
        setClickable(true);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public boolean getState() {
        return mLiked;
    }

    public void selectLike() {
        setLiked(true);
    }

    public void deselectLike() {
        setLiked(false);
    }

    private void setLiked(boolean liked) {
        // Redraws only when the state changes, so repeated selectLike calls cost nothing. Changes
        // made from code do not animate.
        if (mLiked != liked) {
            mLiked = liked;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        setLiked(!mLiked);
        if (mLiked) {
            // A short pop when it turns liked.
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24 dp square, and resolveSize honours the parent's limit. For example, at
        // density 2.0 it asks for 48 px, gets 40 px under an AT_MOST 40 px spec, and gets exactly
        // the spec size under EXACTLY.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the drawing box by padding plus the full stroke width so the stroke, which
        // straddles the path, is not clipped. For example, a 48 px view without padding and a 4 px
        // stroke gives left = top = 4 and w = h = 40.
        float left = getPaddingLeft() + mPaint.getStrokeWidth();
        float top = getPaddingTop() + mPaint.getStrokeWidth();
        float w = getWidth() - getPaddingRight() - mPaint.getStrokeWidth() - left;
        float h = getHeight() - getPaddingBottom() - mPaint.getStrokeWidth() - top;
        mHeart.reset();
        // The heart is laid out in fractions of the box. From the top notch at (0.5w, 0.25h), the
        // left lobe curves to the left edge at 0.35h and down to the tip at the bottom centre,
        // then the shape mirrors up the right side back to the notch.
        mHeart.moveTo(left + w * 0.5f, top + h * 0.25f);
        mHeart.cubicTo(left + w * 0.4f, top, left, top, left, top + h * 0.35f);
        mHeart.cubicTo(left, top + h * 0.6f, left + w * 0.35f, top + h * 0.8f, left + w * 0.5f, top + h);
        mHeart.cubicTo(left + w * 0.65f, top + h * 0.8f, left + w, top + h * 0.6f, left + w, top + h * 0.35f);
        mHeart.cubicTo(left + w, top, left + w * 0.6f, top, left + w * 0.5f, top + h * 0.25f);
        mHeart.close();
        if (mLiked) {
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setColor(getResources().getColor(R.color.bwtoifi_like_selected));
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(getResources().getColor(R.color.bwtoifi_like_normal));
        }
        canvas.drawPath(mHeart, mPaint);
    }
}
