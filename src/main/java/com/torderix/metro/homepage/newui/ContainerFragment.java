/*
 * Hosts the new home page: a pull-to-refresh RecyclerView of module groups ending in an animated
 * footer, a toolbar restyled by scrolling, a fail view with reload, and a Wi-Fi button. init
 * builds the views and adapter, then creates a ContainerPresenter and attaches this fragment as
 * its View. The presenter pushes data back through the ContainerContract.View methods, and most of
 * them forward it to the adapter. Pull-to-refresh, the reload link and onResume call into the
 * presenter, and onDestroyView detaches it. setTabPlaceHolderShow sets isToolbarNeedChange, which
 * decides whether scrolling and header dragging restyle the toolbar; mMaxOffset, set in init,
 * decides how far scrolling must go to complete the change.
 */
package com.torderix.metro.homepage.newui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.homepage.common.homepage.wifiview.WifiView;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.msx.uiwidget.WidgetConstants;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.toolbar.BwtToolBar;
import com.torderix.msx.uiwidget.components.toolbar.OnElementClickListener;
import com.torderix.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import java.util.ArrayList;
import java.util.List;

public class ContainerFragment extends BaseFragment implements ContainerContract.View, OnMultiListener {

    private ContainerPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private BwtToolBar mToolBar;
    private SmartRefreshLayout mRefreshLayout;

    private ContainerAdapter mAdapter;
    /**
     * Backing list handed to the adapter in init; setGroups refills it in place, and the scroll
     * listener reads its size to find the footer row.
     */
    private List<ModuleGroupV3> groups = new ArrayList<>();
    private View mFooterLayout;
    private LinearLayoutManager mLayoutManager;

    private ImageView mIvPlaceholder;
    private View mFailView;
    private TextView mTvReload;

    private View mTabPlaceHolder;
    private WifiView mHpWifiView;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Scroll distance in pixels that maps to a toolbar transition fraction of 1; the 300 default
     * is replaced in init by 200 dp converted to pixels.
     */
    private int mMaxOffset = 300;
    private int mToolbarColor = 0;
    /**
     * False until setTabPlaceHolderShow(false) runs; while false, neither scrolling nor header
     * dragging restyles the toolbar.
     */
    private boolean isToolbarNeedChange = false;
    /**
     * Lets checkUserTrip tell the first resume from later ones; cleared right after that call.
     */
    private boolean mFirst = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hp_home_newui_container, container, false);
        init(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in init, which runs on every onCreateView, so each view's
        // presenter is detached when that view is torn down.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.onResume();
        }
        if (mPresenter != null) {
            mPresenter.checkLocationCity();
            // Passes true only on the first resume of this fragment instance and false on every
            // later resume.
            mPresenter.checkUserTrip(mFirst);
            mFirst = false;
        }
        // Wi-Fi status is queried again only when the button is shown on screen and the device is
        // on Wi-Fi.
        if (mHpWifiView.isShown() && NetUtil.isWifi(getActivity())) {
            mHpWifiView.getWifiStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    private void init(View view) {

        mMaxOffset = DensityUtil.dp2px(getContext(), 200);

        mIvPlaceholder = view.findViewById(R.id.hp_iv_placeholder);
        mFailView = view.findViewById(R.id.hp_ll_load_fail);
        mTvReload = view.findViewById(R.id.hp_newui_tv_reload);
        mHpWifiView = view.findViewById(R.id.hp_wifiview);

        mTvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload from the fail view refreshes with clearCache true, the same request a
                // released pull-to-refresh sends.
                mPresenter.refreshHome(true);
            }
        });

        mTabPlaceHolder = view.findViewById(R.id.tab_placeholder);

        mToolbarColor = ContextCompat.getColor(getContext(), R.color.hp_toolbar_bg_color);

        mToolBar = view.findViewById(R.id.hp_toolbar);

        mToolBar.setBackgroundColor(mToolbarColor);
        // Weather taps are enabled only when the app's bundle id equals the value checked in
        // isSwitchCityEnable.
        mToolBar.setWeatherClickable(isSwitchCityEnable());

        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.rv_content);

        mLayoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ContainerAdapter(groups);
        mRecyclerView.setAdapter(mAdapter);

        // This fragment receives the header and footer events; only onHeaderMoving,
        // onHeaderReleased and onFooterFinish act on them.
        mRefreshLayout.setOnMultiListener(this);

        // Type 0 opens city selection, and type 1 opens messages for a logged-in user or the login
        // page otherwise; other types do nothing.
        mToolBar.setClickListener(new OnElementClickListener() {
            @Override
            public void onClick(int type) {
                if (type == 0) { //选择城市
                    Router.getInstance().buildWithName("BWTSelectCityPage").navigation(getContext());
                } else if (type == 1) {
                    if (UserManager.getInstance(getContext()).isLogin()) {
                        Router.getInstance().buildWithName("BWTMessageTypePage").navigation(getContext());
                    } else {
                        Router.getInstance().buildWithUrl(WidgetConstants.URL_LOGIN).navigation(getContext());
                    }
                }
            }
        });

        // 取消刷新footer
        mRefreshLayout.setEnableLoadMore(false);
        //        设置没有数据时的footer 注意不是系统的setNoMoreData
        ((TorderixRefreshFooter) mRefreshLayout.getRefreshFooter()).setFootViewText(getString(R.string.hp_footer_nodata));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the total vertical scroll in pixels, so the toolbar state follows the
                // list position rather than the size of the last scroll step.
                int offset = recyclerView.computeVerticalScrollOffset();
                if (isToolbarNeedChange) {
                    // Also runs past mMaxOffset until the toolbar reports its transform finished,
                    // so a fling that jumps beyond the range still gets a call with the clamped
                    // fraction.
                    if ((offset >= 0 && offset <= mMaxOffset) || !mToolBar.hastransformFinish()) {
                        // 相对于最大偏移量的百分比
                        float percent = offset > mMaxOffset ? mMaxOffset : offset;
                        // Example: with mMaxOffset at 600 px, an offset of 150 gives 0.25, and an
                        // offset of 900 is clamped to 600, giving 1.
                        float offsetPercent = percent / mMaxOffset;

                        // 没有纵向滚动时视为 0
                        if (dy == 0) {
                            offsetPercent = 0;
                        }
                        // 修改 ToolBar 的样式
                        mToolBar.onOffsetChangedToToolbar(offsetPercent,
                                ContextCompat.getColor(getContext(), R.color.uibiz_weather_text_color_white),
                                ContextCompat.getColor(getContext(), R.color.uibiz_weather_text_color_black),
                                ContextCompat.getColor(getContext(), R.color.uibiz_weather_text_color_white),
                                ContextCompat.getColor(getContext(), R.color.hp_toolbar_logo_color));
                        // The background alpha follows the same fraction and uses the color read
                        // from resources in init.
                        mToolBar.onOffsetChangedToolbarBgAlpha(offsetPercent, mToolbarColor);

                    }
                }

                // 刷新最底部的动画
                int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                // The footer animation starts when the row after the last group becomes visible;
                // this check takes that row to be position groups.size().
                if (lastVisiblePosition == groups.size() && mAnimationDrawable != null) {
                    mAnimationDrawable.start();
                }
            }
        });

        // footerview 设置 start
        mFooterLayout = LayoutInflater.from(getContext()).inflate(R.layout.hp_home_newui_container_footer, null);
        ImageView imageView = mFooterLayout.findViewById(R.id.hp_iv_footer);
        // Assumes the footer ImageView's drawable is an AnimationDrawable; any other drawable type
        // throws ClassCastException here.
        mAnimationDrawable = (AnimationDrawable)  imageView.getDrawable();
        mAdapter.setFooterView(mFooterLayout);
        // footerview 设置 end

        // setPresenter
        mPresenter = new ContainerPresenter(getContext());
        // From here on the presenter can call the View methods, which use the adapter and views
        // created above.
        mPresenter.attachView(this);

        mAdapter.setOnNewsTagClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's current tag list, and only the tag id is passed
                // on to the presenter.
                NewsTagEntity tag = mAdapter.getTags().get(position);
                mPresenter.onNewsTagClick(tag.getTagId());
            }
        });
    }

    private boolean isSwitchCityEnable() {
        return TextUtils.equals(getPageName(), "cn.com.thit.wxmetro");
    }

    /**
     * Copies into the existing list instead of replacing it, so the adapter and the scroll
     * listener keep the same reference; a null argument leaves the list empty and does not notify
     * the adapter.
     */
    public void setGroups(List<ModuleGroupV3> groups) {
        this.groups.clear();
        if (groups == null) {
            return;
        }

        this.groups.addAll(groups);
        if (mAdapter != null) {
            mAdapter.setNewData(this.groups);
        }
    }

    @Override
    protected String getPageName() {
        return CommonUtil.getBundleId(getContext());
    }

    @Override
    public void showHomeComponents(List<ModuleGroupV3> groups) {
        // Hides both the loading placeholder and any earlier fail view before the adapter gets the
        // new groups.
        mIvPlaceholder.setVisibility(View.GONE);
        mFailView.setVisibility(View.GONE);

        mAdapter.setNewData(groups);
    }

    @Override
    public void refreshFinish() {
        if (mRefreshLayout != null) {
            // The header closes after a 500 ms delay.
            mRefreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void showAds() {
        if (mAdapter != null) {
            // No ad data is passed in, so only a full rebind of the adapter is requested.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNewsTag(List<NewsTagEntity> tags) {
        if (mAdapter != null) {
            mAdapter.setNewsTags(tags);
            // 展示完标签主动调用获取当前标签下的新闻
            mPresenter.onNewsTagClick(mAdapter.getCurNewsTag());
        }
    }

    @Override
    public void showNews(List<NewsEntity> news) {
        if (mAdapter != null) {
            mAdapter.setNews(news);
        }
    }

    @Override
    public void showNotices(List<NoticeEntity> notices) {
        if (mAdapter != null) {
            mAdapter.setNotices(notices);
        }
    }

    @Override
    public void setReddotShow(boolean isShow) {
        if (mToolBar != null) {
            mToolBar.setReddotIsShow(isShow);
        }
    }

    @Override
    public Activity getCurActivity() {
        return getActivity();
    }

    @Override
    public void showFailView() {
        // Swaps the placeholder for the fail view and leaves the list content as it was.
        mIvPlaceholder.setVisibility(View.GONE);
        mFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTabPlaceHolderShow(boolean show) {
        // Showing the placeholder freezes the toolbar by stopping restyling and restoring style 0
        // and the solid background. Hiding it only re-enables restyling, which takes effect on the
        // next scroll or header drag.
        isToolbarNeedChange = !show;
        mTabPlaceHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mToolBar.changeToolbarStyle(0);
            mToolBar.setBackgroundColor(mToolbarColor);
        }
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if (offset >= 0 && isToolbarNeedChange) {
            // The drag fraction is capped at 1, so pulling past the header height keeps the end
            // colors; negative offsets are ignored.
            float offsetPercent = percent >= 1 ? 1 : percent;
            // 修改 ToolBar 的样式
            mToolBar.onOffsetChangedToToolbar(offsetPercent,
                    ContextCompat.getColor(getContext(), R.color.uibiz_weather_text_color_white),
                    ContextCompat.getColor(getContext(), android.R.color.transparent));

        }
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        // onRefresh is left empty, so a released header sends the cache-clearing refresh from
        // here; refreshFinish closes the header later.
        mPresenter.refreshHome(true);

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
        if (mRefreshLayout != null) {
            // Closes the footer after 500 ms, using the same delay as refreshFinish.
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }


    @Override
    public void showWifiLocation(boolean left, int topDp) {

        // New params are built on each call, so a left or right rule from an earlier call is never
        // carried over.
        RelativeLayout.LayoutParams wifiViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (left) {
            wifiViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            wifiViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        // topMargin takes topDp unchanged.
        wifiViewLayoutParams.topMargin = topDp;

        mHpWifiView.setLayoutParams(wifiViewLayoutParams);

    }


    @Override
    public void showWifiStatus(boolean show, String remark) {
        // The presenter is asked to position the button on every call, before the button is shown
        // or hidden.
        mPresenter.initWifiBtnLocation();
        if (show) {
            mHpWifiView.setVisibility(View.VISIBLE);
            mHpWifiView.setModuleRemark(remark);
            mHpWifiView.show();
        } else {
            // Hiding leaves the visibility change to WifiView.hide; only the show branch sets
            // VISIBLE here.
            mHpWifiView.hide();
        }
    }
}
