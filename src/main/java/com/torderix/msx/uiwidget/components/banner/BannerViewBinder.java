/*
 * Binds a BannerEntity to an inflated banner item: it loads the image with Glide, center-cropped
 * and optionally with rounded corners, tags the image view with its adapter position and attaches
 * one shared click listener. The constructor chosen sets the behavior: one fixes the image size,
 * one sets the corner radius, and the others fall back to a 6dp radius and the layout's own size.
 */
package com.torderix.msx.uiwidget.components.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.entity.BannerEntity;

public class BannerViewBinder implements ItemViewBinder<BannerEntity, BannerViewBinder.BannerViewHolder> {
    /**
     * Zero keeps the inflated layout's size; any nonzero width replaces the image's layout params
     * with mWidth by mHeight.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * 圆角大小(px)，小于0时使用默认的6dp
     */
    private int roundedCornerRadius = -1;
    private final int mLayoutId;
    private final View.OnClickListener clickListener;

    public BannerViewBinder(@LayoutRes int layoutId, int width, int height, @Nullable View.OnClickListener listener) {
        this.mLayoutId = layoutId;
        this.clickListener = listener;
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * A radius of 0 turns rounding off entirely, while a negative value behaves like the other
     * constructors and uses 6dp.
     */
    public BannerViewBinder(@LayoutRes int layoutId, int roundedCornerRadius, @Nullable View.OnClickListener listener) {
        this.mLayoutId = layoutId;
        this.roundedCornerRadius = roundedCornerRadius;
        this.clickListener = listener;
    }

    public BannerViewBinder(@LayoutRes int layoutId, @Nullable View.OnClickListener listener) {
        this.mLayoutId = layoutId;
        this.clickListener = listener;
    }

    @Override
    public BannerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BannerViewHolder(inflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void bind(BannerEntity item, BannerViewHolder viewHolder, int position, int itemCount) {
        Context context = viewHolder.ivItem.getContext();
        // For example, -1 becomes 6dp in pixels, 12 is used unchanged, and 0 skips RoundedCorners
        // so that only CenterCrop is applied.
        int radius = roundedCornerRadius >= 0 ? roundedCornerRadius : DensityUtil.dp2px(context, 6.0F);
        Glide.with(context)
                .load(item.getImageUrl())
                .transform(radius != 0 ? new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)) : new CenterCrop())
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(viewHolder.ivItem);
        // Every item shares one click listener, so the listener reads this tag to learn which
        // position was clicked.
        viewHolder.ivItem.setTag(R.id.tag_position, position);
        viewHolder.ivItem.setOnClickListener(clickListener);
        if(mWidth != 0) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(mWidth, mHeight);
            viewHolder.ivItem.setLayoutParams(layoutParams);
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivItem;

        private BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.iv_item);
        }
    }
}
