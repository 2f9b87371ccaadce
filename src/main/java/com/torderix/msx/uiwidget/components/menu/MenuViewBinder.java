/*
 * Binds module items to menu cells, each showing an icon with a placeholder, a corner badge image
 * and a name, with the images loaded through Glide. createViewHolder can force each cell to a
 * fifth of the parent's width. bind stores the adapter position in a view tag, and onClick reads
 * that tag back to report the position to the listener. Null items become blank, unclickable
 * cells.
 */
package com.torderix.msx.uiwidget.components.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

public class MenuViewBinder implements ItemViewBinder<ModuleItemV3, MenuViewBinder.MenuViewHolder>,
        View.OnClickListener {

    private final int mLayoutId;
    /**
     * When true, cells are sized from the parent's measured width instead of the item layout's own
     * width.
     */
    private final boolean isNeedReLayout;
    private final OnListItemClickListener onListItemClickListener;

    public MenuViewBinder(int layoutId, boolean needResize, OnListItemClickListener onListItemClickListener) {
        mLayoutId = layoutId;
        isNeedReLayout = needResize;
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public MenuViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(mLayoutId, parent, false);
        if (isNeedReLayout) {
            //在ViewTree已经绘制，设置每个item的宽度为ViewGroup宽度的五分之一
            int parentWidth = parent.getMeasuredWidth();
            view.setLayoutParams(new RecyclerView.LayoutParams(parentWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new MenuViewHolder(view);
    }

    @Override
    public void bind(ModuleItemV3 item, @NonNull MenuViewHolder holder, int position, int itemCount) {

        if (item == null) {
            // Clearing the listener and tag on a recycled holder keeps a blank cell from reporting
            // a stale position.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setTag(R.id.tag_position, null);
            holder.ivMenu.setVisibility(View.INVISIBLE);
            holder.tvMenu.setVisibility(View.INVISIBLE);
            holder.ivSub.setVisibility(View.INVISIBLE);
            return;
        }

        // Set on every bind, so a recycled holder always carries its current position for onClick.
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);

        holder.ivMenu.setVisibility(View.VISIBLE);
        holder.tvMenu.setVisibility(View.VISIBLE);
        holder.ivSub.setVisibility(View.VISIBLE);

        Glide.with(holder.ivMenu.getContext()).load(item.getItemIcon()).apply(RequestOptions.placeholderOf(R.drawable.uibiz_default_placeholder)).into(holder.ivMenu);
        // Loaded with no placeholder, unlike the icon above.
        Glide.with(holder.ivMenu.getContext()).load(item.getCornerMarkUrl()).into(holder.ivSub);
        holder.tvMenu.setText(item.getItemName());
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null) {
            // The tag is null only for null items, whose cells have no listener, so this cast
            // always sees the Integer stored by bind.
            onListItemClickListener.onItemClick((Integer) v.getTag(R.id.tag_position));
        }
    }


    static class MenuViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivMenu;
        private TextView tvMenu;
        private ImageView ivSub;

        private MenuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivMenu = itemView.findViewById(R.id.iv_menu);
            tvMenu = itemView.findViewById(R.id.tv_menu);
            ivSub = itemView.findViewById(R.id.iv_sub);
        }
    }
}
