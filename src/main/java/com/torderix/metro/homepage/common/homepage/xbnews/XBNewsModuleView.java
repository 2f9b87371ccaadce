package com.torderix.metro.homepage.common.homepage.xbnews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.homepage.common.api.entity.NewsInfo;
import com.torderix.metro.homepage.common.util.HomePageUtil;
import com.torderix.router.Router;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * News list of the old home page: one row per NewsInfo with picture, title and time. A tap opens
 * the news link.
 */
public class XBNewsModuleView extends RecyclerView {

    private final List<NewsInfo> mNews = new ArrayList<>();
    private final NewsAdapter mAdapter = new NewsAdapter();

    public XBNewsModuleView(@NonNull Context context) {
        this(context, null);
    }

    public XBNewsModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBNewsModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
    }

    /**
     * Replaces the rows; null shows none.
     */
    public void showNewsDatas(List<NewsInfo> news) {
        mNews.clear();
        if (news != null) {
            mNews.addAll(news);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {

        @NonNull
        @Override
        public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hp_item_xb_news, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
            final NewsInfo info = mNews.get(position);
            holder.tvTitle.setText(info.getTitle());
            holder.tvTime.setText(TextUtils.isEmpty(info.getPublishTime()) ? "" : HomePageUtil.dateToRule(info.getPublishTime()));
            holder.sdvImage.setImageURI(info.getImgUrl());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(info.getLinkUrl())) {
                        Router.getInstance().buildWithUrl(info.getLinkUrl()).navigation(v.getContext());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mNews.size();
        }
    }

    private static class NewsHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView sdvImage;
        private final TextView tvTitle;
        private final TextView tvTime;

        NewsHolder(View itemView) {
            super(itemView);
            sdvImage = itemView.findViewById(R.id.hp_sdv_news_image);
            tvTitle = itemView.findViewById(R.id.hp_tv_news_title);
            tvTime = itemView.findViewById(R.id.hp_tv_news_time);
        }
    }
}
