/*
 * Binds the home-page news section to a RecyclerView item. The constructor finds the news list
 * view and the title, and picks the title text from the current city id. setNewsDatas hides the
 * title when the list is empty and hands the list to the news view. The margin methods replace the
 * title's layout params.
 */
package com.torderix.metro.homepage;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.homepage.common.api.entity.NewsInfo;
import com.torderix.metro.homepage.common.homepage.xbnews.XBNewsModuleView;
import com.torderix.metro.sharedata.CityManager;

import java.util.List;

public class NewsModuleHolder extends RecyclerView.ViewHolder {
    private XBNewsModuleView mNewsView;
    private TextView mTvTitle;

    public NewsModuleHolder(View itemView) {
        super(itemView);
        mNewsView = itemView.findViewById(R.id.hp_news_recyclerview);
        mTvTitle = itemView.findViewById(R.id.hp_news_title);
        // The title is only rewritten for city ids 3201 and 5111. For any other id it keeps the
        // text from the layout. The coloured font tag needs Html.fromHtml.
        if (CityManager.getCurrCityId()==3201){
            mTvTitle.setText(Html.fromHtml("<b>- "+" "+"地铁" + "<font color='#D83727'>资讯</font>"+" "+" -</b>"));
        }else if (CityManager.getCurrCityId()==5111){
            mTvTitle.setText(Html.fromHtml("<b>- "+" "+"公交" + "<font color='#D83727'>资讯</font>"+" "+" -</b>"));
        }

    }

    public void setLayoutParam(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        setLayoutParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, marginLeft, marginTop, marginRight, marginBottom);
    }

    /**
     * The new LinearLayout params replace any the title had. That is why every margin has to be
     * passed, and why width and height are set again.
     */
    public void setLayoutParam(int paramWidth, int paramHeigh, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        if (mTvTitle == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(paramWidth, paramHeigh);
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        mTvTitle.setLayoutParams(layoutParams);
    }

    /**
     * A null list leaves the title's visibility as it was, yet is still passed on to
     * showNewsDatas. An empty list hides the title.
     */
    public void setNewsDatas(List<NewsInfo> list) {
        if (mNewsView == null) {
            return;
        }
        if (list != null) {
            mTvTitle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        }
        mNewsView.showNewsDatas(list);
    }

    /**
     * This gives the same result as the four-argument setLayoutParam: full width, wrap-content
     * height and the given margins.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        if (mTvTitle == null) {
            return;
        }
        LinearLayout.LayoutParams paramsMarginTop = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsMarginTop.setMargins(left, top, right, bottom);
        mTvTitle.setLayoutParams(paramsMarginTop);
    }
}
