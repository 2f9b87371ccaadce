/*
 * Shows a news section with a row of selectable tags above a list of news items. setTags loads the
 * tags and keeps the earlier selection by tag id, or falls back to the first tag. A tag click
 * marks that tag as current, informs the outside listener and redraws the tags. Callers read the
 * current tag with getCurTagId, load the matching news with setNewsData, and set the title and
 * "more" route with setMenuData. The selection is held in mCurTag and in each tag's selected flag,
 * which the tag binder reads when drawing.
 */
package com.torderix.msx.uiwidget.components.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.logger.Logger;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.entity.NewsMoreEntity;
import com.torderix.router.Router;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewsViewWithTag extends FrameLayout implements View.OnClickListener{
    private static final String TAG = "NewsViewWithType";
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvMore;
    private RelativeLayout mRlTitle;
    private RecyclerView mRvTag;

    /** 标签 **/
    private final List<NewsTagEntity> tags = new ArrayList<>();
    /** 当前 Tag **/
    private NewsTagEntity mCurTag;
    /** 资讯 **/
    private final List<NewsEntity> news = new ArrayList<>();
    private BinderAdapter mTagAdapter;
    private BinderAdapter mContentAdapter;
    private NewsTagBinder mTagBinder;
    private NewsViewWithTagBinder mNewsBinder;
    /**
     * The outside listener for tag clicks. It is called after the selection has changed, so
     * getCurTagId already returns the clicked tag's id.
     */
    private OnListItemClickListener mTagClickListener;
    private Gson mGson = new Gson();
    private String mMorePageUrl;

    public NewsViewWithTag(@NonNull Context context) {
        this(context, null);
    }

    public NewsViewWithTag(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NewsViewWithTag(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.uibiz_news_with_tag_module, this);
        mRlTitle = findViewById(R.id.uibiz_rl_title);
        mTvTitle = findViewById(R.id.uibiz_tv_news_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_news_subtitle);
        mTvMore = findViewById(R.id.uibiz_tv_more);
        mRvTag = findViewById(R.id.uibiz_rv_tag);
        mRecyclerView = findViewById(R.id.uibiz_rv_news);

        //tag
        mRvTag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mTagBinder = new NewsTagBinder();
        mTagBinder.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selects the clicked tag and clears all others. For example, a click at position
                // 2 of three tags clears tags 0 and 1 and makes tag 2 current.
                for(int i = 0; i < tags.size(); i++){
                    NewsTagEntity item = tags.get(i);
                    if(position == i){
                        item.setSelected(true);
                        mCurTag = item;
                    }else {
                        item.setSelected(false);
                    }
                }

                if(mTagClickListener != null){
                    mTagClickListener.onItemClick(position);
                }

                // Redraws so the binder recolors each tag from its new flag.
                mTagAdapter.notifyDataSetChanged();
            }
        });
        mTagAdapter = new BinderAdapter(tags, mTagBinder);
        mRvTag.setAdapter(mTagAdapter);
        //资讯
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mNewsBinder = new NewsViewWithTagBinder();
        mContentAdapter = new BinderAdapter(news, mNewsBinder);
        mRecyclerView.setAdapter(mContentAdapter);

        mTvMore.setOnClickListener(this);
    }

    /**
     * 是否显示 Tag
     * @param show true 显示，false 隐藏
     */
    public void setTagShow(boolean show){
        // Only hides the tag row; the current tag and getCurTagId are unchanged.
        mRvTag.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置标签数据
     */
    public void setTags(List<NewsTagEntity> tags){
        // Refills the field list the tag adapter was built on. Null or empty input leaves it
        // empty.
        this.tags.clear();
        if(tags != null && !tags.isEmpty()){
            this.tags.addAll(tags);
        }

        // Restores the selection before the redraw, so the tags are drawn with their final flags.
        restoreCurTag();
        mTagAdapter.notifyDataSetChanged();
    }

    /**
     * Matches the earlier current tag by id because the new list holds different objects. For
     * example, old id 2 with new ids 1, 2 and 3 keeps tag 2 and clears the others. New ids 1 and 3
     * clear both and then select tag 1.
     */
    private void restoreCurTag(){
        //如果标签为空，则不选中任何标签
        if(tags.isEmpty()){
            mCurTag = null;
            return;
        }

        boolean tagHasSelected = false;
        // With no earlier tag this loop is skipped, so flags already set on the incoming tags stay
        // as they are, and the first tag is also selected below.
        if(mCurTag != null){
            //如果新的标签中存在老的标签，就重新赋值
            for(int i = 0; i < tags.size(); i++){
                NewsTagEntity tag = tags.get(i);
                if(TextUtils.equals(mCurTag.getTagId(), tag.getTagId())){
                    mCurTag = tag;
                    tag.setSelected(true);
                    tagHasSelected = true;
                }else {
                    tag.setSelected(false);
                }
            }
        }

        if(!tagHasSelected){
            //默认选择第一个tag
            mCurTag = tags.get(0);
            mCurTag.setSelected(true);
        }
    }

    /**
     * 设置菜单数据
     */
    public void setMenuData(ModuleGroupV3 moduleGroupV3){
        // The news list is emptied here and redrawn by the next setNewsData, which notifies the
        // content adapter.
        news.clear();
        // A null group leaves visibility, title and route unchanged.
        if(moduleGroupV3 == null){
            return;
        }

        //设置更多页面的url
        if(!TextUtils.isEmpty(moduleGroupV3.getRemark())){
            // Same fallback as NewsView: a parse error clears the route, and an empty result
            // becomes the default route.
            try {
                NewsMoreEntity newsMoreEntity = mGson.fromJson(moduleGroupV3.getRemark(), NewsMoreEntity.class);
                mMorePageUrl = newsMoreEntity == null ? "" : newsMoreEntity.getMorePageUrl();
            }catch (Exception e){
                Logger.d(TAG, "NewsViewWithType", "setData", "getMorePageUrl error!");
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
            // With no group name, title and subtitle are removed. A name shows both, the subtitle
            // even when its text is empty.
            mTvTitle.setVisibility(GONE);
            mTvSubTitle.setVisibility(GONE);
        }else {
            mTvTitle.setVisibility(VISIBLE);
            mTvSubTitle.setVisibility(VISIBLE);

            mTvTitle.setText(moduleGroupV3.getGroupName());
            mTvSubTitle.setText(moduleGroupV3.getSubGroupName());
        }

        // Title visibility is then taken from its text, so it is visible exactly when a group name
        // was set.
        if(TextUtils.isEmpty(mTvTitle.getText().toString())){
            mTvTitle.setVisibility(GONE);
        }else {
            mTvTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置资讯数据
     */
    public void setNewsData(List<NewsEntity> news) {
        this.news.clear();
        if(news != null && !news.isEmpty()){
            this.news.addAll(news);
        }

        // Notifies even when the list ends up empty, so old news rows are removed.
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * 获取当前tagId
     */
    public String getCurTagId(){
        // An empty string stands for no current tag, which happens before any tags are loaded or
        // after an empty tag list.
        return mCurTag == null ? "" : mCurTag.getTagId();
    }

    /**
     * 是否显示“更多”
     */
    public void setShowMore(boolean show){
        mTvMore.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Uses the route chosen by the last setMenuData call with a non-null group.
        if(v.getId() == R.id.uibiz_tv_more){
            //点击更多
            Router.getInstance().buildWithUrl(mMorePageUrl).navigation();
        }
    }

    /**
     * 设置tag item 点击监听
     */
    public void setNewsTagItemClickListener(final OnListItemClickListener listener){
        // The listener is stored, not passed to the tag binder. The binder keeps the internal
        // listener from init, which updates the selection and then calls this one.
        this.mTagClickListener = listener;
    }

    /**
     * 设置资讯 item 点击监听
     */
    public void setNewsItemClickListener(final OnListItemClickListener listener){
        if(mNewsBinder != null){
            // News row clicks are handled by the row binder, and this method only passes the
            // listener on.
            mNewsBinder.setOnListItemClickListener(listener);
        }
    }
}
