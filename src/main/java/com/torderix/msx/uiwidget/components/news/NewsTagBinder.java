/*
 * Binds one news tag to a row that shows the tag's name and an underline, both drawn from the
 * tag's selected flag. Each row stores its adapter position as a view tag. The binder is the click
 * listener for every row and passes that position to the one listener set on it.
 */
package com.torderix.msx.uiwidget.components.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

public class NewsTagBinder implements ItemViewBinder<NewsTagEntity, NewsTagBinder.NewsTypeHolder>, View.OnClickListener{
    private OnListItemClickListener onListItemClickListener;

    @Override
    public NewsTypeHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NewsTypeHolder(inflater.inflate(R.layout.uibiz_news_with_tag_item_tag, parent, false));
    }

    @Override
    public void bind(NewsTagEntity data, NewsTypeHolder holder, int position, int itemCount) {
        // onClick reads this stored value back, so a click reports the position from the row's
        // latest bind.
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);

        holder.tvTitle.setText(data.getTagName());
        holder.tvTitle.setTextColor(holder.tvTitle.getResources().getColor(data.isSelected() ? R.color.uibiz_news_tag_select_color : R.color.uibiz_news_tag_unselect_color));
        // INVISIBLE keeps the underline's space for unselected tags.
        holder.divider.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    static class NewsTypeHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvTitle;
        private View divider;

        private NewsTypeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tvTitle = itemView.findViewById(R.id.uibiz_tv_title);
            divider = itemView.findViewById(R.id.uibiz_view_divider);
        }
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if(onListItemClickListener != null){
            // With no listener set, clicks are ignored. The cast expects the Integer stored in
            // bind.
            onListItemClickListener.onItemClick((Integer)v.getTag(R.id.tag_position));
        }
    }
}
