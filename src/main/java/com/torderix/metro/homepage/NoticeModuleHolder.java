/*
 * Binds the home-page notice bar to a RecyclerView item. The constructor sizes the item and its
 * top and bottom spacer strips from per-city tables built by initPreValue. Unknown cities fall
 * back to the key-0 entries. setNoticeModuleData shows the arrow and the unread dot, starts the
 * carousel and sets a click handler. The handler sends users who are not logged in to the login
 * page, and everyone else to the announcement message list.
 */
package com.torderix.metro.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.homepage.common.api.entity.AnnouncementInfo;
import com.torderix.metro.homepage.common.homepage.notice.CarouselView;
import com.torderix.metro.homepage.common.widget.MarginValue;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.router.Router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeModuleHolder extends RecyclerView.ViewHolder {
    /**
     * This value is passed to the carousel's setLoopTime on every data load.
     */
    private final int NOTICE_LOOP_TIME = 10000; // 公告轮询间隔时间
    public CarouselView carouselView;
    private Context mContext;
    private View mViewTop;
    private View mViewBottom;
    private RelativeLayout mRlNotice;
    private ImageView mIvRedDot;
    private ImageView mIvRight;


    /**
     * The tables are keyed by city id, and key 0 holds the default. Each MarginValue is a width
     * and a height in pixels or a LayoutParams constant.
     */
    private Map<Integer, MarginValue> contentViewMarginValueMap = new HashMap<>();
    private Map<Integer, MarginValue> bottomMarginValueMap = new HashMap<>();
    private Map<Integer, MarginValue> topMarginValueMap = new HashMap<>();

    public NoticeModuleHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        mViewTop = itemView.findViewById(R.id.viewTop);
        carouselView = itemView.findViewById(R.id.hp_nmv);
        mRlNotice = itemView.findViewById(R.id.rl_notice);
        mIvRedDot = itemView.findViewById(R.id.hp_iv_red_dot);
        mIvRight = itemView.findViewById(R.id.iv_right);
        mViewBottom = itemView.findViewById(R.id.viewBottom);
        // This must run after mContext is set, because dp2px converts with it, and before the
        // lookups below, which would otherwise all return null.
        initPreValue();
        MarginValue marginValue = contentViewMarginValueMap.get(CityManager.getCurrCityId());
        MarginValue bottomValue = bottomMarginValueMap.get(CityManager.getCurrCityId());
        MarginValue topValue = topMarginValueMap.get(CityManager.getCurrCityId());
        // For example, city 3201 has no entry, so it gets the key-0 values: a 76dp item with 5dp
        // strips.
        if (marginValue == null) {
            marginValue = contentViewMarginValueMap.get(0);
        }
        if (bottomValue == null) {
            bottomValue = bottomMarginValueMap.get(0);
        }
        if (topValue == null) {
            topValue = topMarginValueMap.get(0);
        }
        if (marginValue != null) {
            // Only width and height are set here, so the item view loses any margins from its
            // layout file.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(marginValue.paramWidth, marginValue.paramHeigh);
            itemView.setLayoutParams(layoutParams);
        }
        if (bottomValue != null) {
            RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(bottomValue.paramWidth, bottomValue.paramHeigh);
            // The bottom strip is pinned to the parent's bottom edge. The top strip gets no rule,
            // so RelativeLayout puts it at the top.
            layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mViewBottom.setLayoutParams(layoutParamsBottom);
        }
        if (topValue != null) {
            ViewGroup.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(topValue.paramWidth, topValue.paramHeigh);
            mViewTop.setLayoutParams(layoutParamsTop);
        }
    }

    private void initPreValue() {
        // The maps are fresh for each holder, so these guards always pass once and fill them. City
        // 3501 gets a shorter 64dp item with a 3dp bottom strip and a zero-height top strip.
        if (contentViewMarginValueMap.size() == 0) {
            contentViewMarginValueMap.put(0, new MarginValue(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 76f)));
            contentViewMarginValueMap.put(3202, new MarginValue(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 76f)));
            contentViewMarginValueMap.put(3501, new MarginValue(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 64f)));

        }
        if (bottomMarginValueMap.size() == 0) {
            bottomMarginValueMap.put(0, new MarginValue(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 5f)));
            bottomMarginValueMap.put(3202, new MarginValue(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 5f)));
            bottomMarginValueMap.put(3501, new MarginValue(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 3f)));
        }
        if (topMarginValueMap.size() == 0) {
            topMarginValueMap.put(0, new MarginValue(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 5f)));
            topMarginValueMap.put(3202, new MarginValue(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 5f)));
            topMarginValueMap.put(3501, new MarginValue(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 0f)));
        }
    }


    /**
     * 加载公告数据
     */
    public void setNoticeModuleData(List<AnnouncementInfo> data) {
        if (null == carouselView) {
            return;
        }
        // Only the first announcement's read status drives the dot: 0 shows it, and any other
        // value hides it.
        if (data.size() > 0) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRedDot.setVisibility(data.get(0).getReadStatus() == 0 ? View.VISIBLE : View.GONE);
        } else {
            mIvRight.setVisibility(View.GONE);
            mIvRedDot.setVisibility(View.GONE);
        }
        carouselView.setLoopTime(NOTICE_LOOP_TIME);
        carouselView.showNotice(data);
        // Each call replaces the listener. The lambda keeps the list passed in this call, so
        // clicks use the latest data.
        mRlNotice.setOnClickListener(view -> {
            if (null == data) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            // A single entry equal to the default notice string is a placeholder and opens
            // nothing.
            if (data.size() == 1 && data.get(0).getMsgContent().equals(mContext.getResources().getString(R.string.hp_notice_default))) {
                return;
            }
            if (!UserManager.getInstance(mContext).isLogin()) {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/code").navigation(mContext);
            } else {
                // The dot is hidden right away on the client, before the list page opens.
                mIvRedDot.setVisibility(View.GONE);
                Router.getInstance().buildWithName("BWTMessageListPage")
                        .withString("msgtype", "2")
                        .withString("titlestr", "公告消息")
                        .navigation(mContext);
            }
        });
    }
}
