/*
 * Binds news entries into recycled list rows. createViewHolder inflates the row layout, and
 * NewsHolder caches its image, title, time and divider views. bind then fills those views for one
 * NewsEntity. The binder itself is the click listener of every row: bind stores the adapter
 * position in the row's tag, and onClick reads it back and passes it to the listener set through
 * setOnListItemClickListener.
 */
package com.torderix.msx.uiwidget.components.news;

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
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

public class NewsViewWithTagBinder implements ItemViewBinder<NewsEntity, NewsViewWithTagBinder.NewsHolder>, View.OnClickListener {
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public NewsHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.uibiz_news_with_tag_item_content, parent, false);
        return new NewsViewWithTagBinder.NewsHolder(view);
    }

    @Override
    public void bind(NewsEntity newsEntity, NewsHolder holder, int position, int totalCount) {
        // The tag is rewritten on every bind because a recycled row may now stand for a different
        // position, and onClick reads it.
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);

        holder.tvTitle.setText(newsEntity.getTitle());
        holder.tvTime.setText(newsEntity.getUpdateTime());

        String img = "";
        // Only the first image of the entry is shown, and the guard avoids get(0) on a null or
        // empty list.
        if (newsEntity.getImgs() != null && newsEntity.getImgs().size() > 0) {
            img = newsEntity.getImgs().get(0);
        }
        // Glide is started from the image view's context, center-crops the image and then rounds
        // its corners by 2dp converted to pixels.
        Glide.with(holder.ivItem.getContext())
                .load(img)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(holder.ivItem.getContext(), 2f))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(holder.ivItem);

        // The last item hides its divider
        if (position == totalCount - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            // Both branches set visibility because a row that was last may be recycled into a
            // middle position; with totalCount 5, only position 4 hides its divider.
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null) {
            // The cast relies on bind having stored an Integer under tag_position for this row.
            int position = (int) v.getTag(R.id.tag_position);
            onListItemClickListener.onItemClick(position);
        }
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivItem;
        private TextView tvTitle;
        private TextView tvTime;
        private View divider;

        private NewsHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivItem = itemView.findViewById(R.id.uibiz_iv_content);
            tvTitle = itemView.findViewById(R.id.uibiz_tv_title);
            tvTime = itemView.findViewById(R.id.uibiz_tv_time);
            divider = itemView.findViewById(R.id.uibiz_view_divider);
        }
    }
}
