/*
 * Wraps a BwtCommBanner carousel in a frame and turns banner item clicks into position callbacks.
 * init builds the banner from the same attributes, makes this view its scroll listener, and adds
 * it as a full-width child. setData hides the view for a null or empty list; otherwise it hands
 * the list to the banner with a BannerViewBinder. That binder's click handler routes through
 * onItemClick to the listener set by setOnItemClickListener.
 */
package com.torderix.msx.uiwidget.components.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.banner.BannerViewBinder;
import com.torderix.msx.uiwidget.components.banner.BwtCommBanner;
import com.torderix.msx.uiwidget.entity.BannerEntity;

import java.util.List;

/**
 * @description: 若想要修改轮播的宽高，可以传itemWidth和itemHeight
 */
public class BwtSingleView extends FrameLayout implements BwtCommBanner.OnBannerScrollListener, OnListItemClickListener {

    private BwtCommBanner mBwtCommBanner;

    /**
     * Optional receiver of item positions; when it is null, clicks are dropped.
     */
    private OnListItemClickListener mItemClickListener;

    public BwtSingleView(Context context) {
        this(context, null);
    }

    public BwtSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnItemClickListener(OnListItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public void setData(List<BannerEntity> data) {
        // Any list with at least one entry shows the view.
        if (data == null || data.size() < 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (mBwtCommBanner != null){
            // A new binder is made on each call, so each setData sets up the click routing anew.
            mBwtCommBanner.setData(data, new BannerViewBinder(R.layout.uibiz_group_single_item, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the clicked view to carry an Integer under tag_position.
                    int position = (int)v.getTag(R.id.tag_position);
                    onItemClick(position);
                }
            }));
        }
    }

    /**
     * Behaves like the one-argument form, except that itemWidth and itemHeight are passed to the
     * BannerViewBinder.
     */
    public void setData(List<BannerEntity> data, int itemWidth, int itemHeight) {
            if (data == null || data.size() < 1) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            if (mBwtCommBanner != null){
                mBwtCommBanner.setData(data, new BannerViewBinder(R.layout.uibiz_group_single_item, itemWidth, itemHeight, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int)v.getTag(R.id.tag_position);
                        onItemClick(position);
                    }
                }));
            }
    }

    /**
     * Scroll callbacks from the banner are accepted, but nothing is done with them.
     */
    @Override
    public void onScrolled(int direction, float scrollOffset, int curDataIndex) {

    }

    @Override
    public void onScrollChange(int lastDataIndex, int curDataIndex) {

    }

    /**
     * Runs from the constructor; each call creates and adds another banner child and replaces
     * mBwtCommBanner.
     */
    public void init(Context context, AttributeSet attrs) {
        mBwtCommBanner = new BwtCommBanner(context, attrs);
        mBwtCommBanner.setBannerScrollListener(this);
        // The width fills the frame and the height follows the banner's content.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mBwtCommBanner, layoutParams);
    }

    @Override
    public void onItemClick(int position) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(position);
        }
    }

}
