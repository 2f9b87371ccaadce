/*
 * RelativeLayout that draws a repeating ripple. init adds four hidden circle views centred in the
 * layout and builds one AnimatorSet that scales each circle from 1 to 3 while fading it out,
 * staggered in time. startRippleAnimation shows the circles and starts the set, and
 * stopRippleAnimation ends it and hides them. A flag keeps repeated calls from starting or ending
 * it twice.
 */
package com.torderix.metro.oifi.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torderix.metro.oifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout behind the search icon of the main screen: while the search runs, circles grow from its
 * centre and fade out, one after another. The children of the layout are drawn over the circles.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 4;
    private static final int RIPPLE_DURATION = 3000;
    private static final float RIPPLE_SCALE = 3.0f;
    private static final int RIPPLE_RADIUS_DP = 50;

    private final List<RippleView> mRippleViews = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet mAnimatorSet;
    private boolean mAnimationRunning = false;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor no circles or animator are created.
        if (isInEditMode()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(context.getResources().getColor(R.color.bwtoifi_ripple));
        // Converts dp to px. At density 3.0, 50 dp is 150 px, so each circle view is 300 px square
        // and grows to 900 px across at scale 3.
        int radius = (int) (RIPPLE_RADIUS_DP * context.getResources().getDisplayMetrics().density);

        List<Animator> animators = new ArrayList<>();
        // The stagger is 3000 / 4 = 750 ms, so the circles start at 0, 750, 1500 and 2250 ms and
        // stay evenly spaced in the cycle.
        int delay = RIPPLE_DURATION / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context);
            LayoutParams params = new LayoutParams(radius * 2, radius * 2);
            params.addRule(CENTER_IN_PARENT, TRUE);
            // The circles are added in the constructor, before any children inflated from XML.
            // They therefore come first in drawing order, and the children are drawn over them.
            addView(rippleView, params);
            mRippleViews.add(rippleView);
            animators.add(ripple(rippleView, "scaleX", 1.0f, RIPPLE_SCALE, i * delay));
            animators.add(ripple(rippleView, "scaleY", 1.0f, RIPPLE_SCALE, i * delay));
            animators.add(ripple(rippleView, "alpha", 1.0f, 0f, i * delay));
        }
        mAnimatorSet = new AnimatorSet();
        // An animator's start delay applies only to its first run, not to each repeat, so the
        // offsets persist across every infinite cycle.
        mAnimatorSet.playTogether(animators);
    }

    private static ObjectAnimator ripple(View target, String property, float from, float to, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, from, to);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(RIPPLE_DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (!isRippleAnimationRunning()) {
            for (RippleView rippleView : mRippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            mAnimatorSet.start();
            mAnimationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (isRippleAnimationRunning()) {
            // end() moves each animator to its end values before the circles are hidden. The next
            // start plays them again from scale 1 and alpha 1, since each animator has explicit
            // from values.
            mAnimatorSet.end();
            for (RippleView rippleView : mRippleViews) {
                rippleView.setVisibility(INVISIBLE);
            }
            mAnimationRunning = false;
        }
    }

    public boolean isRippleAnimationRunning() {
        return mAnimationRunning;
    }

    /**
     * One circle filling its bounds; hidden until the animation starts.
     */
    private class RippleView extends View {

        RippleView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Centres the circle in the view's own square bounds. Scaling uses the default centre
            // pivot, so the circle grows around the layout's centre.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, mPaint);
        }
    }
}
