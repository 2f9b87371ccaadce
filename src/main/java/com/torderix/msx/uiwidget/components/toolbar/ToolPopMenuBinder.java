/*
 * Binds pop-menu items to rows that have an icon, a name and a bottom divider, and reports row
 * taps by position. As in the toolbar menu binder, one binder instance listens to all rows and
 * reads the position stored in each row's tag when bind ran.
 */
package com.torderix.msx.uiwidget.components.toolbar;

import android.content.Context;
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

public class ToolPopMenuBinder implements ItemViewBinder<ModuleItemV3, ToolPopMenuBinder.MenuHolder>, View.OnClickListener {
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public MenuHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MenuHolder(inflater.inflate(R.layout.uibiz_tools_pop_menu_item, parent, false));
    }

    @Override
    public void bind(ModuleItemV3 data, MenuHolder holder, int adapterPosition, int listItemCount) {
        Context context = holder.itemView.getContext();
        // The tag carries the position that onClick reads back.
        holder.itemView.setTag(R.id.tag_position, adapterPosition);
        holder.itemView.setOnClickListener(this);
        holder.tvItem.setText(data.getItemName());
        Glide.with(context).load(data.getItemIcon()).placeholder(R.drawable.uibiz_default_placeholder).into(holder.ivItem);
        // The divider is hidden on the last row only: with 3 items, position 2 gets INVISIBLE
        // while positions 0 and 1 stay VISIBLE, and INVISIBLE keeps that row the same height as
        // the others.
        holder.bottomLine.setVisibility(adapterPosition == listItemCount - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        // Taps that come before a listener is set are dropped.
        if (onListItemClickListener != null) {
            onListItemClickListener.onItemClick((Integer) v.getTag(R.id.tag_position));
        }
    }

    /**
     * 菜单项
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        private ImageView ivItem;
        private TextView tvItem;
        private View itemView;
        private View bottomLine;

        /**
         * Private, yet still reachable from createViewHolder because the holder is nested in the
         * same top-level class.
         */
        private MenuHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.ivItem = itemView.findViewById(R.id.iv_item);
            this.tvItem = itemView.findViewById(R.id.tv_item);
            this.bottomLine = itemView.findViewById(R.id.bottom_line);

        }
    }
}
