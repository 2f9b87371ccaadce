/*
 * Supplies the cells of the two-column picture block. The host list calls createViewHolder to
 * inflate a cell, then calls bind for each item: bind tags the cell with its position, makes this
 * binder its click listener and starts a Glide load of the item icon. A tap comes back through
 * onClick, which reads that tag and passes the index to the one registered listener, the only
 * state every cell shares.
 */
package com.torderix.msx.uiwidget.components.couple;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * Loads a module item's picture into one cell of the two-column block and reports clicks by
 * position.
 */
public class CoupleViewBinder implements ItemViewBinder<ModuleItemV3, CoupleViewBinder.CoupleHolder>,
        View.OnClickListener {

    /**
     * Keeps the image view found once at creation, so binding a recycled cell needs no view
     * lookup.
     */
    static class CoupleHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivItem;

        private CoupleHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivItem = itemView.findViewById(R.id.uibiz_iv_couple);
        }
    }

    /**
     * Null until set; taps are dropped while it is null.
     */
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public CoupleHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The parent is passed so the item layout's params apply, but the view is not attached,
        // since the list adds it itself.
        return new CoupleHolder(inflater.inflate(R.layout.uibiz_couple_item, parent, false));
    }

    @Override
    public void bind(ModuleItemV3 moduleItemV3, CoupleHolder holder, int position, int totalCount) {
        Context context = holder.ivItem.getContext();
        // One listener serves every cell, so the position travels in the view tag.
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);

        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture; 4
        // dp is 12 px on a 3x screen. Loading into the view replaces any earlier request for a
        // recycled cell.
        Glide.with(context)
                .load(moduleItemV3.getItemIcon())
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 4))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(holder.ivItem);
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null) {
            onListItemClickListener.onItemClick((int) v.getTag(R.id.tag_position));
        }
    }
}
