/*
 * Fills the cells of the icon grid. bind sets the name and icon, shows or hides the corner mark
 * and stores the position as a view tag. onClick reads that tag back and forwards the index to the
 * listener set through setOnListItemClickListener. Every cell shares this one binder and that
 * listener.
 */
package com.torderix.msx.uiwidget.components.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

/**
 * Binds icon, name and corner mark of one grid cell and reports clicks by position.
 */
public class GridViewBinder implements ItemViewBinder<ModuleItemV3, GridViewBinder.GridHolder>,
        View.OnClickListener {

    static class GridHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivIcon;
        private ImageView ivMark;
        private TextView tvName;

        private GridHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivIcon = itemView.findViewById(R.id.uibiz_iv_grid_icon);
            ivMark = itemView.findViewById(R.id.uibiz_iv_grid_mark);
            tvName = itemView.findViewById(R.id.uibiz_tv_grid_name);
        }
    }

    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public GridHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GridHolder(inflater.inflate(R.layout.uibiz_grid_item, parent, false));
    }

    @Override
    public void bind(ModuleItemV3 item, GridHolder holder, int position, int totalCount) {
        holder.itemView.setTag(R.id.tag_position, position);
        // The same binder instance listens on every cell, so clicks differ only by the tag set
        // above.
        holder.itemView.setOnClickListener(this);
        holder.tvName.setText(item.getItemName());
        Glide.with(holder.ivIcon.getContext()).load(item.getItemIcon())
                .placeholder(R.drawable.uibiz_default_placeholder).into(holder.ivIcon);
        // The corner mark is optional; without one the badge stays hidden.
        if (item.getCornerMarkUrl() == null || item.getCornerMarkUrl().isEmpty()) {
            // GONE also frees the badge's space, and it hides again a mark that a recycled cell
            // showed for an earlier item.
            holder.ivMark.setVisibility(View.GONE);
        } else {
            holder.ivMark.setVisibility(View.VISIBLE);
            // Set back to visible because the view may come from a cell whose mark was hidden.
            Glide.with(holder.ivMark.getContext()).load(item.getCornerMarkUrl()).into(holder.ivMark);
        }
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null) {
            // The tag holds the position of the item last bound to this cell, so the index matches
            // what the user sees.
            onListItemClickListener.onItemClick((int) v.getTag(R.id.tag_position));
        }
    }
}
