/*
 * Shows the home feed as a RecyclerView inside a SmartRefreshLayout, with a toolbar menu above it.
 * onCreateView binds the views, builds the adapter and its empty placeholder, then creates and
 * attaches the presenter, which starts loading right away. Releasing the pull-down header removes
 * the end-of-list footer and asks the presenter for a forced refresh. A load-more gesture asks it
 * for the next page. The presenter then calls back through the contract methods to fill the list,
 * toggle load-more and end the refresh animations.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.msx.uiwidget.components.toolbar.BwtToolBarWithMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页。
 */
public class HomePageFragment extends BaseFragment implements HomePageContract.View, OnMultiListener {

    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.hp_toolbar)
    BwtToolBarWithMenu mToolBar;

    private LinearLayoutManager mLayoutManager;
    private ContainerAdapter mAdapter;
    private HomePagePresenter mPresenter;
    private ImageView mIvCenter;
    private TextView mTvCenter;
    private View emptyView;
    /**
     * This list is handed to the adapter at construction. Later data arrives through the adapter's
     * own addData, setNewData and notify calls.
     */
    private List<HomeModuleTy> groups = new ArrayList<>();
    private View mFooterLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hp_home_newui_container_taiyuan, container, false);
        // Binding must come before initView, because initView uses mRecyclerView and
        // mRefreshLayout, which stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        mPresenter = new HomePagePresenter(getContext());
        // attachView immediately fetches data and may call showNoNetStyle or clearHomeList, so the
        // adapter and the placeholder views must already exist.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views. This is why refreshFinish and showLoadMore check
        // mRefreshLayout for null before a late presenter callback uses it.
        unbinder.unbind();
        mPresenter.detachView();
    }

    private void initView(View view) {
        mLayoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ContainerAdapter(groups);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnMultiListener(this);
        // The adapter shows this placeholder when it has no items. showNoNetStyle and
        // showHomeComponents switch its icon and text between the no-network and no-data states.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.hp_tj_view_nonetwork, null);
        mIvCenter = emptyView.findViewById(R.id.hp_center_image);
        mTvCenter = emptyView.findViewById(R.id.hp_center_text);
        mAdapter.setEmptyView(emptyView);
        mRefreshLayout.setEnableNestedScroll(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }


    @Override
    public void showNoNetStyle() {
        mIvCenter.setImageResource(R.mipmap.home_ic_nonetwork);
        mTvCenter.setText(getString(R.string.hp_tj_no_network));
    }

    @Override
    public void refreshFinish() {
        if (mRefreshLayout != null) {
            // Ends the pull-down refresh animation with a 500 ms delay.
            mRefreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void showHomeComponents(List<HomeModuleTy> components) {
        // The placeholder is reset to no-data first, so an empty result that follows an offline
        // state shows the right message.
        mIvCenter.setImageResource(R.mipmap.home_ic_nodata);
        mTvCenter.setText(getString(R.string.hp_tj_no_data));
        mAdapter.addData(components);
    }

    @Override
    public void refreshListView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMore(boolean hasMore) {
        if (mRefreshLayout == null) {
            return;
        }
        if (!hasMore) {
            // With no more pages, load-more is turned off and a footer layout is inflated and set
            // on the adapter to mark the end of the list. onHeaderReleased removes it on the next
            // pull-down.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
            mFooterLayout = LayoutInflater.from(getContext()).inflate(R.layout.hp_home_newui_container_footer, null);
            mAdapter.setFooterView(mFooterLayout);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void clearHomeList() {
        if (mAdapter != null) {
            // Passing null empties the adapter, so the placeholder appears until new components
            // arrive.
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void showModuleInfo(List<ModuleGroupV3> modules) {
        mToolBar.setMenuData(modules);
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        // The end-of-list footer is cleared before refreshing, because a new first page may have
        // more pages. showLoadMore(false) sets a fresh footer if it does not.
        mAdapter.removeAllFooterView();
        mPresenter.refreshHome(true);
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * Left empty on purpose, because refreshing is started from onHeaderReleased instead.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter increments its page before fetching. Its response ends the load-more state
        // through showLoadMore.
        mPresenter.loadMoreHomeData();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
