/*
 * A pull-to-refresh header for SmartRefreshLayout that draws a single image as the user drags.
 * onMoving turns the drag fraction into one of nineteen still frames in 0.05 steps. At full height
 * or beyond, it starts an animation once per crossing. Entering Refreshing starts the refreshing
 * animation, and onFinish stops both animations and resets the flag, so each refresh cycle begins
 * again from the frames.
 */
package com.torderix.metro.homepage.newui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torderix.metro.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class TorderixRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    /**
     * True once the full-drag animation has started and until the drag falls back below 1 or the
     * refresh finishes.
     */
    private boolean hasSetPullDownAnim = false;
    /**
     * The animation started by onMoving at full drag; it is kept apart from refreshingAnim so
     * onFinish can stop both.
     */
    private AnimationDrawable pullDownAnim;
    private AnimationDrawable refreshingAnim;

    public TorderixRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public TorderixRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header layout into this view and keeps its image, which every callback redraws.
     */
    public TorderixRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = View.inflate(context, R.layout.torderix_refresh_header, this);
        mImage = (ImageView) view.findViewById(R.id.torderix_refresh_header);
        mImage.setScaleX(1f);
        mImage.setScaleY(1f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * Stops both animations, since either may still be running when the refresh ends, and returns
     * 0 for no extra delay before closing.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (null != pullDownAnim && pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }
        if (null != refreshingAnim && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        hasSetPullDownAnim = false;
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
                               RefreshState newState) {
        // Entering PullDownToRefresh shows the first frame; Refreshing replaces the image with the
        // refreshing animation and starts it.
        switch (newState) {
            case PullDownToRefresh:
                mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_1);
                break;
            case Refreshing:
                mImage.setImageResource(R.drawable.torderix_anim_pull_refreshing);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Opening the header or footer from code is left to the layout's own animation.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {
    }

    /**
     * Picks a frame from percent, the drag distance over header height; frames change every 0.05
     * and each range excludes its lower bound.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
                         int maxDragHeight) {
        // Clearing the flag here lets the animation restart when the drag crosses full height
        // again.
        if (percent < 1 && hasSetPullDownAnim) {
            hasSetPullDownAnim = false;
        }
        // Worked example: percent 0.33 fails every test except 0.3 < p <= 0.35 and shows frame 7,
        // while percent 0 or below matches no range and leaves the image unchanged.
        if (0 < percent && percent <= 0.05) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_1);
        }
        if (0.05 < percent && percent <= 0.1) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_2);
        }
        if (0.1 < percent && percent <= 0.15) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_3);
        }
        if (0.15 < percent && percent <= 0.2) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_4);
        }
        if (0.2 < percent && percent <= 0.25) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_5);
        }
        if (0.25 < percent && percent <= 0.3) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_6);
        }
        if (0.3 < percent && percent <= 0.35) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_7);
        }
        if (0.35 < percent && percent <= 0.4) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_8);
        }
        if (0.4 < percent && percent <= 0.45) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_9);
        }
        if (0.45 < percent && percent <= 0.5) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_10);
        }
        if (0.5 < percent && percent <= 0.55) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_11);
        }
        if (0.55 < percent && percent <= 0.6) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_12);
        }
        if (0.6 < percent && percent <= 0.65) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_13);
        }
        if (0.65 < percent && percent <= 0.7) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_14);
        }
        if (0.7 < percent && percent <= 0.75) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_15);
        }
        if (0.75 < percent && percent <= 0.8) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_16);
        }
        if (0.8 < percent && percent <= 0.85) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_17);
        }
        if (0.85 < percent && percent <= 0.9) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_18);
        }
        // This range stops just below 1, so at exactly 1 the full-drag branch below handles the
        // image instead.
        if (0.9 < percent && percent < 1) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_19);
        }
        // Starts the same drawable that the Refreshing state uses, but only once per crossing,
        // because the flag blocks restarts on later move events.
        if (percent >= 1 && !hasSetPullDownAnim) {
            mImage.setImageResource(R.drawable.torderix_anim_pull_refreshing);
            pullDownAnim = (AnimationDrawable) mImage.getDrawable();
            pullDownAnim.start();

            hasSetPullDownAnim = true;
        }
    }
}
