/*
 * Wraps a BwtCommBanner below a 60dp top margin and paints its own background with the current
 * banner's color, fading it toward the neighbor's color as the user scrolls. setData stores the
 * entities, sets the first background and hands them to the inner banner with a click-forwarding
 * binder. Scroll and click events from the inner banner pass through here, which recolors the
 * background and then forwards them to optional listeners.
 */
package com.torderix.msx.uiwidget.components.banner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.banner.BwtCommBanner.OnBannerScrollListener;
import com.torderix.msx.uiwidget.entity.BannerEntity;
import com.torderix.msx.uiwidget.utils.ColorTransformer;

import java.util.ArrayList;
import java.util.List;

public class BwtBanner extends FrameLayout implements BwtCommBanner.OnBannerScrollListener, OnListItemClickListener {
    private static final String TAG = "BwtBanner";
    /**
     * Kept in the same order as the data handed to the inner banner, so scroll positions index
     * straight into it.
     */
    private final List<BannerEntity> images = new ArrayList<>();

    private BwtCommBanner mBwtCommBanner;
    /**
     * Cleared while only the placeholder entry is shown, so taps on it are ignored.
     */
    private boolean isClickEnable = true;
    private OnListItemClickListener mItemClickListener;
    private OnBannerScrollListener mScrollListener;

    public BwtBanner(Context context) {
        this(context, null);
    }

    public BwtBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setItemClickListener(OnListItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setBannerScrollListener(OnBannerScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    public void setData(List<BannerEntity> images) {
        this.images.clear();
        List<BannerEntity> bannerEntities = new ArrayList<>();
        // With no data, a single entry that carries only the primary UI color is shown, so the
        // area still has a background, and clicks are disabled.
        if(images == null || images.isEmpty()) {
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setColorId(getResources().getColor(R.color.bwt_primary_ui_color));
            bannerEntities.add(bannerEntity);
            this.isClickEnable = false;
        } else {
            this.isClickEnable = true;
            bannerEntities.addAll(images);
        }
        this.images.addAll(bannerEntities);
        // A color string takes precedence over the color resource value; an unparsable string
        // yields 0, which is a fully transparent background.
        if(StringUtil.isEmpty(this.images.get(0).getColor())) setBackgroundColor(this.images.get(0).getColorId());
        else setBackgroundColor(parseColor(this.images.get(0).getColor()));
        if(mBwtCommBanner != null)
            mBwtCommBanner.setData(this.images, new BannerViewBinder(R.layout.uibiz_banner_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnable) {
                        // Reads the position that BannerViewBinder stored when it bound this item.
                        int position = (int) v.getTag(R.id.tag_position);
                        onItemClick(position);
                    }
                }
            }));
    }

    public void setPalying(boolean palying) {
        mBwtCommBanner.setPlaying(palying);
    }

    private void init(Context context, AttributeSet attrs) {
        // The same attributes are passed on, so XML attributes reach the inner banner as well.
        mBwtCommBanner = new BwtCommBanner(context, attrs);
        mBwtCommBanner.setBannerScrollListener(this);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dp2px(context, 60.0F);
        addView(mBwtCommBanner, params);
    }

    @Override
    public void onScrollChange(int lastDataIndex, int curDataIndex) {
        if(mScrollListener != null) mScrollListener.onScrollChange(lastDataIndex, curDataIndex);
    }

    @Override
    public void onScrolled(int direction, float positionOffset, int position) {
        // Returns early for positions beyond the current list, so the lookups below stay in range.
        if(images.size() <= position) return;

        int colorTo;
        int colorFrom;
        int targetPosition = position + direction;
        // Wraps the neighbor around the ends: with 3 items, position 2 scrolling forward
        // (direction 1) targets 0, and position 0 scrolling back (direction -1) targets 2.
        if (targetPosition == images.size()) targetPosition = 0;
        if (targetPosition == -1) targetPosition = images.size() - 1;
        // If the current item has no color string, the background keeps its resource color and
        // does not fade; otherwise it fades toward the neighbor's string color or, if the neighbor
        // has none, the neighbor's resource color.
        if (StringUtil.isEmpty(images.get(position).getColor())) {
            colorFrom = images.get(position).getColorId();
            colorTo = colorFrom;
        } else {
            colorFrom = parseColor(images.get(position).getColor());
            colorTo = StringUtil.isEmpty(images.get(targetPosition).getColor()) ? images.get(targetPosition).getColorId() : parseColor(images.get(targetPosition).getColor());
        }
        changeTopBackgroundColor(colorFrom, colorTo, positionOffset);
        if(mScrollListener != null) mScrollListener.onScrolled(direction, positionOffset, position);
    }

    @Override
    public void onItemClick(int position) {
        if (mItemClickListener != null) mItemClickListener.onItemClick(position);
    }

    /**
     * 对背景颜色做动态渐变效果处理
     *
     * @param fromColor     字段 color
     * @param toColor       字段 color
     * @param positionOffset 滑动百分比
     */
    private void changeTopBackgroundColor(int fromColor, int toColor, float positionOffset) {
        // ColorTransformer computes the in-between color from the two endpoints and the scroll
        // fraction.
        int evaluateColor = ColorTransformer.transform(fromColor, toColor, positionOffset);
        setBackgroundColor(evaluateColor);
    }

    private int parseColor(String colorStr) {
        int color = 0;
        if (!TextUtils.isEmpty(colorStr)) {
            // Accepts values with or without a leading hash, so "FF0000" becomes "#FF0000"; empty
            // or unparsable input returns 0 after the stack trace is printed.
            if (!colorStr.startsWith("#")) colorStr = "#" + colorStr;
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

}
