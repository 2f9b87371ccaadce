/*
 * Fills the rows of the plain news list. bind tags each row with its position, makes this binder
 * the row's click listener, shows the title and update time, loads the first image with a small
 * rounded crop and shows the divider on every row but the last. onClick reads the tag and passes
 * the index to the registered listener. The holder class at the end caches the four views that
 * bind writes to.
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

/**
 * Binds one row of the plain news list: first image, title, time and a divider that the last row
 * hides. The binder is the one click listener of every row.
 */
public class NewsViewBinder implements ItemViewBinder<NewsEntity, NewsViewBinder.NewsHolder>, View.OnClickListener {
    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnListItemClickListener onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public NewsHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.uibiz_news_item, parent, false));
    }

    @Override
    public void bind(NewsEntity newsEntity, NewsHolder holder, int position, int totalCount) {
        holder.itemView.setTag(R.id.tag_position, position);
        holder.itemView.setOnClickListener(this);

        holder.tvTitle.setText(newsEntity.getTitle());
        holder.tvTime.setText(newsEntity.getUpdateTime());

        // Only the first entry of imgs is shown. With a null or empty list an empty string is
        // loaded instead, so a load is still started and it replaces the recycled row's earlier
        // request.
        String img = "";
        if (newsEntity.getImgs() != null && newsEntity.getImgs().size() > 0) {
            img = newsEntity.getImgs().get(0);
        }
        // The image is cropped first and then given 2 dp corners, e.g. 6 px on a 3x screen.
        Glide.with(holder.ivItem.getContext())
                .load(img)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(holder.ivItem.getContext(), 2f))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(holder.ivItem);

        // For five rows only position 4 hides its divider; INVISIBLE keeps the divider's space in
        // the layout, unlike GONE.
        holder.divider.setVisibility(position == totalCount - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (onListItemClickListener != null) {
            onListItemClickListener.onItemClick((int) v.getTag(R.id.tag_position));
        }
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivItem;
        private TextView tvTitle;
        private TextView tvTime;
        private View divider;

        /**
         * Views are looked up once per inflated row, not on each bind.
         */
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
