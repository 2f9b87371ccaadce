/*
 * Shows a titled list of news items with an optional "more" link. setData replaces the list and
 * hides the whole view when there is no news. It also sets the title and subtitle from the group
 * and picks the route for the "more" link from the group's remark. A "more" click navigates to
 * that route through the router. Clicks on news rows go to a listener handed to the row binder.
 */
package com.torderix.msx.uiwidget.components.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.logger.Logger;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.entity.NewsMoreEntity;
import com.torderix.router.Router;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewsView extends FrameLayout implements View.OnClickListener{
    private static final String TAG = "NewsView";
    private Context mContext;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvMore;

    /**
     * The list is final and only cleared and refilled in place, so the list given to the adapter
     * in init stays the one that setData updates.
     */
    private final List<NewsEntity> data = new ArrayList<>();
    private BinderAdapter mAdapter;
    private NewsViewBinder mViewBinder;
    private Gson mGson;
    /** 更多页面的url */
    private String mMorePageUrl;

    public NewsView(@NonNull Context context) {
        this(context, null);
    }

    public NewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mGson = new Gson();
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_news_module, this);

        mRecyclerView = findViewById(R.id.uibiz_rv_news);
        mTvTitle = findViewById(R.id.uibiz_tv_news_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_news_subtitle);
        mTvMore = findViewById(R.id.uibiz_tv_more);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinder = new NewsViewBinder();
        mAdapter = new BinderAdapter(data, mViewBinder);
        mRecyclerView.setAdapter(mAdapter);

        mTvMore.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    public void setData(ModuleGroupV3 moduleGroupV3){
        data.clear();
        // The list is cleared before this check, so null or empty news leaves nothing to draw and
        // hides the view.
        if(moduleGroupV3 == null || moduleGroupV3.getBizNews() == null || moduleGroupV3.getBizNews().size() < 1){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        data.addAll(moduleGroupV3.getBizNews());
        //设置更多页面的url
        if(!TextUtils.isEmpty(moduleGroupV3.getRemark())){
            // If parsing throws, the error is logged and mMorePageUrl is cleared. It falls back
            // to the default only when that value is empty.
            try {
                NewsMoreEntity newsMoreEntity = mGson.fromJson(moduleGroupV3.getRemark(), NewsMoreEntity.class);
                // A remark that parses to null, such as the JSON text null, gives an empty route,
                // which then becomes the default.
                mMorePageUrl = newsMoreEntity == null ? "" : newsMoreEntity.getMorePageUrl();
            }catch (Exception e){
                Logger.d(TAG, "NewsView", "setData", "getMorePageUrl error!");
                mMorePageUrl = "";
            }

            if(TextUtils.isEmpty(mMorePageUrl)){
                mMorePageUrl = "BWTNewsMorePage";
            }
        }else {
            // With no remark at all, the fixed default route is used directly.
            mMorePageUrl = "BWTNewsMorePage";
        }
        //设置标题
        if(TextUtils.isEmpty(moduleGroupV3.getGroupName())){
            //隐藏
            mTvTitle.setText("");
            // With no group name, both title and subtitle are removed. With a name, the subtitle
            // is shown even if its own text is empty.
            mTvTitle.setVisibility(GONE);
            mTvSubTitle.setVisibility(GONE);
        }else {
            mTvTitle.setVisibility(VISIBLE);
            mTvSubTitle.setVisibility(VISIBLE);

            mTvTitle.setText(moduleGroupV3.getGroupName());
            mTvSubTitle.setText(moduleGroupV3.getSubGroupName());
        }

        // Title visibility is set again from the text the title now holds, so it is visible
        // exactly when a group name was set.
        if(TextUtils.isEmpty(mTvTitle.getText().toString())){
            mTvTitle.setVisibility(GONE);
        }else {
            mTvTitle.setVisibility(VISIBLE);
        }

        if(mAdapter != null){
            // The rows are redrawn only on this path, after the list and the title are both
            // updated.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置是否显示更多
     */
    public void setShowMore(boolean show){
        mTvMore.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Routes to the mMorePageUrl chosen by the last setData call that had news.
        if(v.getId() == R.id.uibiz_tv_more){
            //点击更多
            Router.getInstance().buildWithUrl(mMorePageUrl).navigation();
        }
    }

    /**
     * 设置更多监听
     */
    @Deprecated
    public void setOnMoreClicklistener(OnClickListener l){
        // Replaces this view as the click listener of the "more" text, so the route navigation in
        // onClick no longer runs for it.
        mTvMore.setOnClickListener(l);
    }

    public void setOnListItemClickListener(final OnListItemClickListener onListItemClickListener){
        // Item clicks are handled by the row binder, and this method only passes the listener on.
        if(mViewBinder != null){
            mViewBinder.setOnListItemClickListener(onListItemClickListener);
        }
    }
}
