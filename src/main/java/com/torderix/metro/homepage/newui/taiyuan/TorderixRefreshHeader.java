/*
 * Pull-to-refresh header that turns drag progress into a scaled, frame-by-frame image. As the pull
 * grows, the image steps from 50% to 110% size and through 36 still frames, and once the pull
 * reaches full height it starts a frame animation. When refreshing begins, the refreshing
 * animation starts. onFinish stops both animations and clears the flag, so the next full pull
 * starts the animation again. The refresh layout drives the header through onMoving,
 * onStateChanged and onFinish.
 */
package com.torderix.metro.homepage.newui.taiyuan;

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

/**
 * desc：<下拉刷新自定义布局  适配太原版本>
 * work:下拉刷新头
 */
public class TorderixRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    /**
     * True once the full-pull animation has started for the current pull, so repeated onMoving
     * calls at percent >= 1 do not restart it.
     */
    private boolean hasSetPullDownAnim = false;
    /**
     * pullDownAnim is started by onMoving at full pull and refreshingAnim by the Refreshing state.
     * Both load the same drawable resource, and onFinish stops each one separately.
     */
    private AnimationDrawable pullDownAnim, refreshingAnim;

    public TorderixRefreshHeader(Context context) {
        this(context, null);
    }

    public TorderixRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorderixRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself, so the image is a child of the header.
        View layoutHeader = View.inflate(context, R.layout.torderix_refresh_header, this);
        mImage = (ImageView) layoutHeader.findViewById(R.id.torderix_refresh_header);
        // Starts at natural size; onMoving overwrites the scale from the first positive pull.
        mImage.setScaleX(1.0f);
        mImage.setScaleY(1.0f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content as it is pulled down.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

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
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * Stops whichever animations are running and clears the flag. The return value is the delay
     * before the layout closes the header, and 0 means at once.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (pullDownAnim!=null&&pullDownAnim.isRunning())
            pullDownAnim.stop();

        if (refreshingAnim!=null&&refreshingAnim.isRunning())
            refreshingAnim.stop();

        hasSetPullDownAnim = false;

        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only PullDownToRefresh and Refreshing change the image; None and ReleaseToRefresh leave
        // whatever onMoving last set.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // Shows an early still frame as soon as pulling starts; onMoving then replaces it
                // with the frame for the actual distance.
                mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_1);
                break;
            case Refreshing:
                // The cast to AnimationDrawable holds only while this resource is an
                // animation-list. The reference is kept so that onFinish can stop it.
                mImage.setImageResource(R.drawable.torderix_anim_pull_refreshing_ty);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
            case ReleaseToRefresh:
                break;
            default:
                break;
        }
    }
    /**
     * percent is the pull distance divided by the header height. Each call makes three passes: it
     * clears the flag when below full pull, sets a scale step, then either sets a still frame or,
     * at full pull, starts the animation. Every range needs percent > 0, so at exactly 0 nothing
     * changes and the last image and scale stay.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        //下拉过程中进度条

        if (percent<1&&hasSetPullDownAnim){
            // Dropping back below full pull rearms the animation, so crossing 1 again restarts it.
            hasSetPullDownAnim=false;
        }

        //缩放
        if ( 0 < percent && percent <= 0.10 ) {
            // Scale rises by 0.1 for each tenth of pull: 0.5 up to 0.10, 1.0 up to 0.60, and 1.1
            // beyond that. For percent 0.25, the 0.20 to 0.30 step gives 0.7.
            mImage.setScaleX(0.5f);
            mImage.setScaleY(0.5f);
        }
        if ( 0.10 < percent && percent <= 0.20) {
            mImage.setScaleX(0.6f);
            mImage.setScaleY(0.6f);
        }
        if (0.20 < percent && percent <= 0.30) {
            mImage.setScaleX(0.7f);
            mImage.setScaleY(0.7f);
        }
        if (0.30 < percent && percent <= 0.40) {
            mImage.setScaleX(0.8f);
            mImage.setScaleY(0.8f);
        }
        if (0.40 < percent && percent <= 0.50) {
            mImage.setScaleX(0.9f);
            mImage.setScaleY(0.9f);
        }
        if (0.50 < percent && percent <= 0.60) {
            mImage.setScaleX(1.0f);
            mImage.setScaleY(1.0f);
        }
        if (0.60 < percent) {
            mImage.setScaleX(1.1f);
            mImage.setScaleY(1.1f);
        }

        if (0 < percent && percent <= 0.03) {
            // Still frames advance about every 0.03 of pull, from ty_0 near the start to ty_35
            // just below 1. For percent 0.25 the 0.23 to 0.25 range selects ty_8, and for 0.05 the
            // 0.03 to 0.06 range selects ty_1.
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_0);
        }
        if (0.03 < percent && percent <= 0.06) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_1);
        }
        if (0.06 < percent && percent <= 0.09) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_2);
        }
        if (0.09 < percent && percent <= 0.12) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_3);
        }
        if (0.12 < percent && percent <= 0.15) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_4);
        }

        if (0.15 < percent && percent <= 0.18 ) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_5);
        }
        if (0.18 < percent && percent <= 0.21) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_6);
        }
        if (0.21 < percent && percent <= 0.23) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_7);
        }
        if (0.23 < percent && percent <= 0.25) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_8);
        }
        if (0.25 < percent && percent <= 0.27) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_9);
        }
        if (0.27< percent && percent <= 0.3) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_10);
        }
        if (0.3 < percent && percent <= 0.32) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_11);
        }
        if (0.32 < percent && percent <= 0.35) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_12);
        }
        if (0.35 < percent && percent <= 0.37) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_13);
        }
        if (0.37 < percent && percent <= 0.39 ) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_14);
        }
        if (0.39 < percent && percent <= 0.42) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_15);
        }

        if (0.42 < percent && percent <= 0.45 ) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_16);
        }
        if (0.45 < percent && percent <= 0.47) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_17);
        }
        if (0.47 < percent && percent <= 0.50) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_18);
        }
        if (0.50 < percent && percent < 0.53) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_19);
        }
        if (0.53 < percent && percent < 0.56) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_20);
        }
        if (0.56 < percent && percent < 0.59 ) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_21);
        }
        if (0.59 < percent && percent < 0.62) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_22);
        }
        if (0.62 < percent && percent < 0.65) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_23);
        }
        if (0.65 < percent && percent < 0.68) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_24);
        }
        if (0.68 < percent && percent < 0.71 ) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_25);
        }
        if (0.71 < percent && percent < 0.74) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_26);
        }
        if (0.74 < percent && percent < 0.77) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_27);
        }
        if (0.77< percent && percent < 0.80) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_28);
        }
        if (0.8 < percent && percent < 0.83) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_29);
        }
        if (0.83< percent && percent < 0.86) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_30);
        }
        if (0.86< percent && percent < 0.89) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_31);
        }
        if (0.89 < percent && percent < 0.92 ) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_32);
        }
        if (0.92< percent && percent < 0.95) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_33);
        }
        if (0.95 < percent && percent < 0.98) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_34);
        }
        if (0.98< percent && percent < 1) {
            mImage.setImageResource(R.mipmap.torderix_pull_refresh_image_ty_35);
        }
        // No still-frame range reaches 1, so at full pull nothing overwrites the animation set
        // here. The flag stops it from restarting on every move, and the scale stays at 1.1.
        if (percent>=1&&!hasSetPullDownAnim){
            mImage.setImageResource(R.drawable.torderix_anim_pull_refreshing_ty);
            pullDownAnim = (AnimationDrawable) mImage.getDrawable();
            pullDownAnim.start();
            hasSetPullDownAnim=true;
        }

    }


}
