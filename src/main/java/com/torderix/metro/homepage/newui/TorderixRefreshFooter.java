/*
 * A pull-to-load footer for the SmartRefreshLayout library that shows an image and an optional
 * line of text. While the footer is dragged, onMoving starts a pull-up animation once each time
 * the drag reaches full footer height. On entering Loading, onStateChanged replaces it with the
 * refreshing animation, and onFinish stops the animation and clears the flag. Most other callbacks
 * are left empty.
 */
package com.torderix.metro.homepage.newui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.metro.R;
import com.torderix.metro.tools.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class TorderixRefreshFooter extends FrameLayout implements RefreshFooter {
    private ImageView mImage;
    /**
     * Stops onMoving from restarting the pull-up animation on every move event while the drag
     * stays at or past full height.
     */
    private boolean hasSetPullDownAnim = false;
    /**
     * Holds whichever animation was started last, the pull-up one or the loading one, so onFinish
     * can stop either.
     */
    private AnimationDrawable refreshingAnim;
    private TextView mTvContent;

    public TorderixRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public TorderixRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the footer layout into this view and looks up the image and text views that the
     * other methods use.
     */
    public TorderixRefreshFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = View.inflate(context, R.layout.torderix_refresh_footer, this);
        mImage = (ImageView) view.findViewById(R.id.torderix_refresh_header);
        mTvContent = (TextView) view.findViewById(R.id.torderix_refresh_content);
        mImage.setScaleX(1f);
        mImage.setScaleY(1f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the layout move the footer along with the content.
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

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (null != refreshingAnim && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        hasSetPullDownAnim = false;
        return 0;
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
                               RefreshState newState) {
        // Only Loading is handled; the cast depends on the refreshing drawable being an
        // AnimationDrawable.
        switch (newState) {
            case Loading:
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
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
    }

    /**
     * percent is the drag distance relative to the footer height; for example, 0.8 does nothing,
     * 1.0 starts the pull-up animation and sets the flag, and 1.3 leaves it running.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
                         int maxDragHeight) {
        // Dropping back below full height clears the flag, so the animation starts again on the
        // next crossing of 1.
        if (percent < 1 && hasSetPullDownAnim) {
            hasSetPullDownAnim = false;
        }
        if (percent >= 1 && !hasSetPullDownAnim) {
            mImage.setImageResource(R.drawable.torderix_anim_pull_up);
            refreshingAnim = (AnimationDrawable) mImage.getDrawable();
            refreshingAnim.start();
            hasSetPullDownAnim = true;
        }

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    /**
     * Null or empty text hides the text view entirely instead of showing a blank line.
     */
    public void setFootViewText(String text) {
        if (StringUtil.isEmpty(text)) {
            mTvContent.setVisibility(GONE);
        } else {
            mTvContent.setText(text);
            mTvContent.setVisibility(VISIBLE);
        }
    }

}
