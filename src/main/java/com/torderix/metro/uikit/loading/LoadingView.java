/*
 * Draws a 270-degree arc with round caps inside the padded area of the view and turns it one full
 * circle every 900 ms. onSizeChanged fits the stroke and arc rectangle to the size, onDraw draws
 * the arc from the current start angle, and a repeating ValueAnimator advances that angle and
 * invalidates. Attach, detach and visibility changes all pass through updateAnimation, which holds
 * at most one animator.
 */
package com.torderix.metro.uikit.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.torderix.R;

/**
 * 加载中转圈视图：一段圆弧绕中心旋转，颜色由 loadingColor 属性给出。It spins only while it is
 * attached and visible, so a hidden one costs no frames.
 */
public class LoadingView extends View {

    private static final long ROUND_DURATION = 900;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private ValueAnimator mAnimator;
    private float mStartAngle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default colour comes from resources; the loadingColor attribute replaces it when the
        // layout sets it.
        int color = ContextCompat.getColor(context, R.color.bwt_primary_ui_color);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0);
            color = a.getColor(R.styleable.LoadingView_loadingColor, color);
            a.recycle();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc fits the smaller padded side. The stroke is a tenth of that side but at least 2
        // px, and the arc is inset by half the stroke so the line stays inside. For example, a 100
        // x 60 view without padding gives size 60, stroke 6 and arc rectangle 23..77 across, 3..57
        // down.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float stroke = Math.max(2f, size / 10f);
        mPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        mArcRect.set(left, top, left + size - stroke, top + size - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing before the first size, or when padding leaves no room.
        if (mArcRect.width() <= 0) {
            return;
        }
        canvas.drawArc(mArcRect, mStartAngle, SWEEP_ANGLE, false, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so the infinitely repeating animator does not keep running and
        // invalidating.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown also checks every ancestor, and onVisibilityChanged reports ancestor changes
        // too, so hiding a parent stops the spin.
        if (isAttachedToWindow() && isShown()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {
        // An existing animator keeps running, so repeated calls never add a second one.
        if (mAnimator != null) {
            return;
        }
        // Each new animator starts again from angle 0.
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(ROUND_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            // Dropping the reference lets a later start build a fresh animator.
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
