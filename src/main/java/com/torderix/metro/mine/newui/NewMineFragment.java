/*
 * Hosts the mine page as a pull-to-refresh list. The adapter shows module groups as rows, with
 * optional header views (a real-name prompt at header index 0 and a MineTopView module strip) and
 * a footer with an animation. init builds the views and then attaches NewMinePresenter and
 * MineHeadPresenter to this same fragment as their View, and both push data back through the
 * contract callbacks. Releasing the refresh header calls refreshMine(true), and refreshFinish
 * closes the refresh when new groups arrive. onDestroyView detaches both presenters, and onResume
 * asks the head presenter to refresh the coupon dot and the balance.
 */
package com.torderix.metro.mine.newui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.msx.uiwidget.components.minetopview.MineTopView;
import com.torderix.msx.uiwidget.components.top.TopView;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的首页
 */

public class NewMineFragment extends BaseFragment implements NewMineContract.View, OnMultiListener {

    /**
     * Taken from the footer image's drawable and started while the footer is on screen; nothing in
     * this class stops it.
     */
    private AnimationDrawable mAnimationDrawable;
    private TopView mTopView;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mBottomPlaceHolder;
    /**
     * Its activated flag records whether it is currently added to the adapter, so show and hide
     * never add or remove it twice.
     */
    private View mAuthidLayout;
    private View mFooterLayout;
    private NewMineAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Given to the adapter at construction and again through setNewData after each refill in
     * setMenuData.
     */
    private List<ModuleGroupV3> groups = new ArrayList<>();
    private NewMinePresenter mPresenter;
    /**
     * Created on the first logged-in call to addHeaderAdapter and reused after that; null means no
     * strip was ever built.
     */
    private MineTopView mMineTopView;
    private MineHeadPresenter mHeadPresenter;
    /**
     * Balance and mileage items from the latest header group, rebuilt on each addHeaderAdapter and
     * passed to the head presenter.
     */
    private List<ModuleItemV3> mAccountModules = new ArrayList<>();
    /**
     * The last coupon item seen, kept so that onResume can ask for its red dot again; null until a
     * header group with the coupon code arrives.
     */
    private ModuleItemV3 mCounponModule;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_newui_fragment, container, false);
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both presenters are detached before the views are torn down; NewMinePresenter also
        // unregisters from EventBus here.
        mPresenter.detachView();
        mHeadPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mHeadPresenter){
            // mCounponModule can still be null here if no header group has arrived yet.
            mHeadPresenter.refreshHeaderModuleRedhot(mCounponModule);
            mHeadPresenter.refreshAccountBalanceInfo(null);
        }

    }

    private void init(View view) {
        mTopView = view.findViewById(R.id.mine_top_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mine_rv_content);
        mBottomPlaceHolder = view.findViewById(R.id.bottom_placeholder);
        mLayoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new NewMineAdapter(groups);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Treats the last adapter position as the footer, whatever the number of header
                // views before the groups.
                if (mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    if (mAnimationDrawable != null) {
                        mAnimationDrawable.start();
                    }
                }
            }
        });

        mRefreshLayout.setOnMultiListener(this);
        // Load-more is off, so only the header callbacks below do anything.
        mRefreshLayout.setEnableLoadMore(false);

        // Inflated without a parent because the adapter adds it as a header later, and only when
        // showAuthidView runs.
        mAuthidLayout = LayoutInflater.from(getContext()).inflate(R.layout.mine_newui_authid_item, null);
        mAuthidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().buildWithUrl(RouteConsts.URL_REAL_NAME).navigation(getContext());
            }
        });
        // Starts deactivated, which means it is not yet in the adapter.
        mAuthidLayout.setActivated(false);

        mFooterLayout = LayoutInflater.from(getContext()).inflate(R.layout.hp_home_newui_container_footer, null);
        ImageView imageView = mFooterLayout.findViewById(R.id.hp_iv_footer);
        mAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
        mAdapter.setFooterView(mFooterLayout);
        // The footer is attached to the adapter but kept GONE in this class.
        mFooterLayout.setVisibility(View.GONE);
        // The bottom placeholder is shown only when MainTabManager reports a custom tab.
        if (MainTabManager.isCustomTab()) {
            mBottomPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            mBottomPlaceHolder.setVisibility(View.GONE);
        }
        // The presenters are created last because attachView calls straight back into setUserInfo,
        // userLogout or the auth header methods, and the red-dot methods, all of which need the
        // views above.
        mPresenter = new NewMinePresenter(getContext());
        mPresenter.attachView(this);

        mHeadPresenter = new MineHeadPresenter(getContext());
        mHeadPresenter.attachView(this);
    }

    @Override
    public void setMenuData(List<ModuleGroupV3> groups) {
        // The list is cleared first, so a null argument leaves it empty and returns without
        // calling setNewData.
        this.groups.clear();
        if (null == groups) {
            return;
        }
        this.groups.addAll(groups);
        if (null != mAdapter) {
            mAdapter.setNewData(this.groups);
        }
    }

    @Override
    public void addHeaderAdapter(ModuleGroupV3 moduleGroup) {
        // A null group, a null item list or an empty item list removes the strip if one was built,
        // and skips the account and coupon scan.
        if (null == moduleGroup || moduleGroup.getItemList() == null || moduleGroup.getItemList().isEmpty()) {
            //如果模组为空，移除原head展示。
            if (null != mMineTopView) {
                mAdapter.removeHeaderView(mMineTopView);
            }
            return;
        }
        UserManager manager = UserManager.getInstance(getContext());
        // The strip is built or re-added only for a logged-in user; the item scan below runs in
        // both cases.
        if (manager.isLogin()) {
            //登录状态刷新五大金刚
            if (null != mMineTopView) {
                //移除原head达到刷新效果。
                mAdapter.removeHeaderView(mMineTopView);
            } else {
                //先添加默认View
                mMineTopView = new MineTopView(getContext());
            }
            // Removing and then re-adding the same view makes the adapter redraw the strip with
            // the new items.
            mMineTopView.setDatas(moduleGroup.getItemList());
            mAdapter.addHeaderView(mMineTopView);
        }
        // Example: items with the balance, mileage and coupon codes leave mAccountModules as
        // [balance, mileage], set mCounponModule to the coupon item and accountItem to the balance
        // item; setAccountModule is called once for each account item, with the growing list.
        ModuleItemV3 accountItem = null;
        mAccountModules.clear();
        for (ModuleItemV3 moduleItem : moduleGroup.getItemList()) {
            //1、我的余额
            if ("30000000000".equals(moduleItem.getItemCode())) {
                mAccountModules.add(moduleItem);
                mHeadPresenter.setAccountModule(mAccountModules);
                accountItem = moduleItem;
            }
            //2、我的里程
            if ("30000000001".equals(moduleItem.getItemCode())) {
                mAccountModules.add(moduleItem);
                mHeadPresenter.setAccountModule(mAccountModules);
            }
            //3、我的优惠券
            if ("30000000008".equals(moduleItem.getItemCode())) {
                mCounponModule = moduleItem;
                mHeadPresenter.refreshCounponModule(moduleItem);
            }
        }
        // accountItem is null when the group has no balance item.
        mHeadPresenter.refreshAccountBalanceInfo(accountItem);
    }

    @Override
    public void refreshHeaderModule(String content, ModuleItemV3 moduleItem) {
        // Ignored until the strip exists, for example while the user is logged out.
        if (null != mMineTopView) {
            mMineTopView.refreshContent(content, moduleItem);
        }
    }

    @Override
    public void refreshHeaderModuleRedhot(boolean show, ModuleItemV3 moduleItem) {
        if (null != mMineTopView) {
            mMineTopView.showCouponDot(show, moduleItem);
        }
    }

    @Override
    public void setTopData(ModuleGroupV3 moduleGroup) {
        mTopView.showTopImage(moduleGroup);
    }

    @Override
    public void setUserInfo(BwtUserInfo userInfo) {
        mTopView.showUserInfo(userInfo);
    }

    @Override
    public void userLogout() {
        // Null clears the user area of the top view.
        mTopView.showUserInfo(null);

        //当前已登录状态则刷新模组
        if (null != mMineTopView) {
            // The strip object is kept, so a later login reuses it; the whole list is redrawn 200
            // ms after the removal.
            mAdapter.removeHeaderView(mMineTopView);
            mMineTopView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            }, 200);
        }
    }

    @Override
    public void showAuthidView() {

        if (!mAuthidLayout.isActivated()) {
            mAuthidLayout.setActivated(true);
            // Inserted at header index 0 so it sits above the module strip; the list scrolls to
            // the top even when the prompt was already shown.
            mAdapter.addHeaderView(mAuthidLayout, 0);
        }
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void hideAuthidView() {

        if (mAuthidLayout.isActivated()) {
            mAuthidLayout.setActivated(false);
            mAdapter.removeHeaderView(mAuthidLayout);
        }
    }

    @Override
    public void showMsgReddot() {
        if (null != mTopView) {
            mTopView.setReddotShow(true);
        }
    }

    @Override
    public void hideMsgReddot() {
        if (null != mTopView) {
            mTopView.setReddotShow(false);
        }
    }

    @Override
    public void refreshFinish() {
        if (null != mRefreshLayout) {
            // The refresh header closes 500 ms after this call.
            mRefreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
            int maxDragHeight) {
    }

    /**
     * The reload starts on release, not in onRefresh, which is left empty; results come back
     * through setMenuData and refreshFinish.
     */
    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        //刷新mine
        mPresenter.refreshMine(true);
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight,
            int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
