/*
 * Binds one module item's name and icon into a cell of the horizontal row, spaces cells with right
 * margins, and reports clicks by position. bind tags each cell with its position and sets this
 * binder as its click handler. onClick reads the tag and calls the listener from
 * setOnListItemClickListener when one is set.
 */
package com.torderix.msx.uiwidget.components.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

public class SlideViewBinder implements ItemViewBinder<ModuleItemV3, SlideViewBinder.SlideHolder>,
        View.OnClickListener{

    /**
     * Caches the cell root, image and label, found once per inflated cell.
     */
    static class SlideHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivItem;
        private TextView tvItem;

        private SlideHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivItem = itemView.findViewById(R.id.uibiz_iv_slide);
            tvItem = itemView.findViewById(R.id.uibiz_tv_slide);
        }
    }

    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public SlideHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SlideHolder(inflater.inflate(R.layout.uibiz_slide_item, parent, false));
    }

    @Override
    public void bind(ModuleItemV3 moduleItemV3, SlideHolder holder, int position, int totalCount) {
        Context context = holder.itemView.getContext();
        // One handler serves every cell, so the position travels on the view; rebinding a recycled
        // cell overwrites it.
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);
        holder.tvItem.setText(moduleItemV3.getItemName());

        // Applies a center crop and then rounded corners with a radius from
        // DensityUtil.dp2px(context, 4); the placeholder shows until the icon loads.
        Glide.with(holder.ivItem.getContext())
                .load(moduleItemV3.getItemIcon())
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 4))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(holder.ivItem);

        // The last cell gets a wider right margin. For five items, totalCount is 5, so position 4
        // gets the margin from dp2px(…, 10) and positions 0 to 3 get the one from dp2px(…, 5).
        if (position == totalCount - 1){
            // Fresh params are set in both branches, so a recycled cell that was last loses its
            // wider margin when rebound elsewhere. These params also make the cell wrap its
            // content in both directions.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin =  DensityUtil.dp2px(holder.itemView.getContext(), 10);
            holder.itemView.setLayoutParams(layoutParams);
        }else {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin =  DensityUtil.dp2px(holder.itemView.getContext(), 5);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null){
             // The cast unboxes the Integer stored in bind.
             onListItemClickListener.onItemClick((int)v.getTag(R.id.tag_position));
        }
    }
}
