/*
 * Load-more footer for the pull-to-refresh layout. While the user pulls up, it starts a frame
 * animation once the pull passes full height, switches to a refreshing animation when loading
 * begins, and stops that animation when loading finishes. A flag shared by the moving and finish
 * callbacks keeps the pull-up animation from restarting on every move. An optional text line under
 * the image can be shown or hidden.
 */
package com.torderix.metro.homepage.newui.taiyuan;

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

/**
 * desc：<上拉加载头 适配太原版本>
 * work:上拉加载更多
 */
public class TorderixRefreshFooter extends FrameLayout implements RefreshFooter {

    private ImageView mImage;
    /**
     * True once the pull-up animation has started for the current pull. It is cleared when the
     * pull drops below full height or when loading finishes.
     */
    private boolean hasSetPullDownAnim = false;
    /**
     * Holds whichever frame animation was started last, pull-up or loading, and that is the one
     * onFinish stops.
     */
    private AnimationDrawable refreshingAnim;
    private TextView mTvContent;

    public TorderixRefreshFooter(Context context) {
        this(context, null);
    }

    public TorderixRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorderixRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the image and text become children of the footer.
        View layoutFooter = View.inflate(context, R.layout.torderix_refresh_footer, this);
        mImage = (ImageView) layoutFooter.findViewById(R.id.torderix_refresh_header);
        mTvContent = (TextView) layoutFooter.findViewById(R.id.torderix_refresh_content);
        mImage.setScaleX(1.0f);
        mImage.setScaleY(1.0f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer together with the content as it is pulled.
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
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (refreshingAnim!=null &&refreshingAnim.isRunning())
            refreshingAnim.stop();
        hasSetPullDownAnim = false;

        // The return value is the delay the refresh layout waits before closing the footer; 0
        // closes it at once.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case Loading:
                // Replaces the pull-up drawable with the refreshing one. The cast holds only while
                // this resource is an animation-list.
                mImage.setImageResource(R.drawable.torderix_anim_pull_refreshing_ty);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
            default:
                break;
        }
    }
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        //下拉过程中进度条
       if (percent<1&&hasSetPullDownAnim){
           hasSetPullDownAnim=false;
       }
        // percent is the pull distance divided by the footer height, so 1 means fully pulled. For
        // example, moves at 0.8 and then 1.05 start the animation once, and a later move at 0.9
        // rearms it.
        if (percent>=1&&!hasSetPullDownAnim){
            mImage.setImageResource(R.drawable.torderix_anim_pull_up_ty);
            refreshingAnim = (AnimationDrawable) mImage.getDrawable();
            refreshingAnim.start();
            hasSetPullDownAnim=true;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    /**
     * Text that StringUtil treats as empty hides the line; any other text is set and shown.
     */
    public void setFootViewText(String text){
       if (StringUtil.isEmpty(text)){
           mTvContent.setVisibility(GONE);
       } else {
           mTvContent.setText(text);
           mTvContent.setVisibility(VISIBLE);
       }
    }


}
