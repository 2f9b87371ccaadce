/*
 * Fills the rows of the vertical list. For each item, bind records the position in a view tag,
 * makes this binder the click listener, sets name, icon and remark, and shows the divider on every
 * row but the last. onClick turns the tag back into an index for the registered listener. Rows are
 * recycled, so each view is set on every bind, the cleared cases included.
 */
package com.torderix.msx.uiwidget.components.linear;

import android.text.TextUtils;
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
 * Binds one row of the vertical list: icon, name, remark and a divider that the last row hides.
 */
public class LinearViewBinder implements ItemViewBinder<ModuleItemV3, LinearViewBinder.LinearHolder>,
        View.OnClickListener {

    static class LinearHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvRemark;
        private View divider;

        private LinearHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivIcon = itemView.findViewById(R.id.uibiz_iv_linear_icon);
            tvName = itemView.findViewById(R.id.uibiz_tv_linear_name);
            tvRemark = itemView.findViewById(R.id.uibiz_tv_linear_remark);
            divider = itemView.findViewById(R.id.uibiz_view_divider);
        }
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public LinearHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the list adds the
        // row itself.
        return new LinearHolder(inflater.inflate(R.layout.uibiz_linear_item, parent, false));
    }

    @Override
    public void bind(ModuleItemV3 item, LinearHolder holder, int position, int totalCount) {
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);
        holder.tvName.setText(item.getItemName());
        Glide.with(holder.ivIcon.getContext()).load(item.getItemIcon())
                .placeholder(R.drawable.uibiz_default_placeholder).into(holder.ivIcon);
        // Remarks that carry a permission name are instructions for the click handler, not text.
        String remark = item.getRemark();
        if (TextUtils.isEmpty(remark) || remark.startsWith("android.permission")) {
            // Set to empty rather than left alone, so a recycled row drops the previous item's
            // remark.
            holder.tvRemark.setText("");
        } else {
            holder.tvRemark.setText(remark);
        }
        // Rows are recycled, so the divider is set both ways.
        holder.divider.setVisibility(position == totalCount - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null) {
            // The cast unboxes the Integer stored by bind, which is the row's index in the data
            // list, e.g. 2 for the last of three rows.
            onListItemClickListener.onItemClick((int) v.getTag(R.id.tag_position));
        }
    }
}
