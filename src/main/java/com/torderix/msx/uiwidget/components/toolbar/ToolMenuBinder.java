/*
 * Binds each menu item to an icon-only row for the horizontal toolbar menu and turns row taps into
 * position callbacks. The binder itself is the click listener of every row: bind stores the
 * adapter position in the row's tag, and onClick reads it back and passes it to the
 * OnListItemClickListener.
 */
package com.torderix.msx.uiwidget.components.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

/**
 * description: toolbar菜单项
 */
public class ToolMenuBinder implements ItemViewBinder<ModuleItemV3, ToolMenuBinder.MenuHolder>, View.OnClickListener {
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public MenuHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MenuHolder(inflater.inflate(R.layout.uibiz_tools_menu_item, parent, false));
    }

    @Override
    public void bind(ModuleItemV3 data, MenuHolder holder, int adapterPosition, int listItemCount) {
        Glide.with(holder.ivItem.getContext()).load(data.getItemIcon()).placeholder(R.drawable.uibiz_default_placeholder).into(holder.ivItem);
        // The tag holds the position from the latest bind, and onClick relies on it being set
        // before any tap.
        holder.itemView.setTag(R.id.tag_position, adapterPosition);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Without a listener, taps are ignored.
        if (onListItemClickListener != null) {
            onListItemClickListener.onItemClick((Integer) v.getTag(R.id.tag_position));
        }
    }

    /**
     * 菜单项
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        private ImageView ivItem;
        private View itemView;

        public MenuHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.ivItem = itemView.findViewById(R.id.iv_item);
        }
    }
}
