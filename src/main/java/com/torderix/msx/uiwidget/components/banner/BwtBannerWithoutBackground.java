/*
 * Wraps a BwtCommBanner with no background of its own, hides itself when there is no data and
 * forwards item clicks to an optional listener. The corner radius comes from an XML attribute read
 * at construction, and the item layout can be swapped. Both are captured into a new
 * BannerViewBinder on each setData call, so changes take effect only from the next call.
 */
package com.torderix.msx.uiwidget.components.banner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.entity.BannerEntity;

import java.util.List;

/**
 * 轮播控件：没有背景颜色的轮播控件
 */
public class BwtBannerWithoutBackground extends FrameLayout implements BwtCommBanner.OnBannerScrollListener, OnListItemClickListener {

    private static final int DEFAULT_ROUNDED_CORNER_RADIUS = 6;

    private BwtCommBanner mBwtCommBanner;
    private int mItemLayoutId = R.layout.uibiz_banner_without_background_item;
    private OnListItemClickListener mItemClickListener;
    /**
     * Stays 0 when the view is built without attributes, which BannerViewBinder treats as no
     * rounding; when attributes exist but this one is absent, it defaults to 6dp.
     */
    private int roundedCornerRadius;

    public BwtBannerWithoutBackground(Context context) {
        this(context, null);
    }

    public BwtBannerWithoutBackground(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtBannerWithoutBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setItemLayout(@LayoutRes int layoutId) {
        this.mItemLayoutId = layoutId;
    }

    public void setOnItemClickListener(OnListItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setData(List<BannerEntity> images) {
        // Null or empty data hides the view and leaves the inner banner's previous data in place.
        if (images == null || images.size() < 1) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (mBwtCommBanner != null)
            mBwtCommBanner.setData(images, new BannerViewBinder(mItemLayoutId, roundedCornerRadius, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter position that BannerViewBinder stored on the clicked
                    // image.
                    int position = (int) v.getTag(R.id.tag_position);
                    onItemClick(position);
                }
            }));
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BwtBannerWithoutBackground);
            // getDimension returns pixels, truncated here to an int; the 6dp default is converted
            // with the system display metrics.
            roundedCornerRadius = (int) typedArray.getDimension(R.styleable.BwtBannerWithoutBackground_roundedCornerRadius, dp2px(DEFAULT_ROUNDED_CORNER_RADIUS));
            typedArray.recycle();
        }
        mBwtCommBanner = new BwtCommBanner(context, attrs);
        mBwtCommBanner.setBannerScrollListener(this);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mBwtCommBanner, params);
    }


    /**
     * The listener interface requires the scroll callbacks, but they need no handling because
     * there is no background to recolor.
     */
    @Override
    public void onScrollChange(int lastDataIndex, int curDataIndex) {

    }

    @Override
    public void onScrolled(int direction, float positionOffset, int position) {

    }

    @Override
    public void onItemClick(int position) {
        if (mItemClickListener != null) mItemClickListener.onItemClick(position);
    }

    /**
     * Uses the system display metrics instead of the view's context; for example, 6dp at density
     * 2.0 gives 12px.
     */
    private static int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

}
