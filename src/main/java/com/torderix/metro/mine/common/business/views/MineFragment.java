/*
 * Fragment for the user's personal page: a profile header, a pull-to-refresh menu list and, when
 * the presenter asks for it, an account header with money, meter and coupon figures. onCreateView
 * builds a MinePresenter, attaches this fragment as its view and may start the first load. From
 * then on the presenter drives the screen through the MineContract.View callbacks below, and taps,
 * menu picks and pulls go back to it. mFirstLoad is shared by onCreateView and setUserVisibleHint
 * so the initial page and user-status load runs once. The presenter stays attached from
 * onCreateView until onDestroy.
 */
package com.torderix.metro.mine.common.business.views;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.mine.common.Util.VerticalSwipeRefreshLayout;
import com.torderix.metro.mine.common.business.MineContract;
import com.torderix.metro.mine.common.business.presenter.MinePresenter;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements MineContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created once in onCreateView and null before it; detached in onDestroy.
     */
    private MineContract.Presenter mPresenter;
    SimpleDraweeView mSdv;
    LinearLayout mLlInfo;
    TextView mTvLogin;
    TextView mTvPhone;
    TextView mTvMetro;
    RecyclerView mRecyclerView;
    VerticalSwipeRefreshLayout mRefreshLayout;

    /**
     * Inflated once and reused: a later onCreateView returns this same view without rebuilding
     * views, listeners or the presenter.
     */
    private View mContentView;
    private List<IMenuView> mMenuList;
    /**
     * True until the first page load starts; see setUserVisibleHint.
     */
    private boolean mFirstLoad = true;
    private MineModuleMenuAdapter mMenuAdapter;

    /**
     * The account header and the nine views below are null until showAccountLayout(true) first
     * inflates them.
     */
    private View mAccountHeadView;
    private TextView mTvMoney;
    private LinearLayout mLlMoney;
    private TextView mTvMeter;
    private LinearLayout mLlMeter;
    private TextView mTvTicker;
    private LinearLayout mLlTicker;
    private TextView mTvMoneyTitle;
    private TextView mTvMeterTitle;
    private TextView mTvTickerTitle;


    public MineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the background of the whole host activity window, not just this fragment's area.
        getActivity().getWindow().setBackgroundDrawable(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached view is handed back, so initViews and
        // the presenter setup below run only once per fragment instance.
        if (mContentView != null) {
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.mine_fragment_index, container, false);
        initViews(mContentView);

        mPresenter = new MinePresenter(getActivity());
        mPresenter.attachView(this);
        // Loads now only if the fragment is already visible and online; otherwise
        // setUserVisibleHint starts it later. Both calls run together and the flag is cleared so
        // neither path repeats them.
        if (mFirstLoad && getUserVisibleHint() && NetUtil.isConnected(getContext())) {
            mPresenter.getPageModule(true);
            mPresenter.getUserStatus();
            mFirstLoad = false;
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }


    @Override
    public void onDestroyView() {
        // Leaves the presenter attached, since mContentView is kept and may be shown again;
        // detaching waits for onDestroy.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    /**
     * This can fire before onCreateView, while mPresenter is still null. Offline calls also skip
     * loading. In both cases mFirstLoad stays true, so the first visible call (or onCreateView when
     * already visible) that has a presenter and a network connection loads the page. Later reloads
     * come only from onRefresh and the presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && NetUtil.isConnected(getContext())) {
            if (mFirstLoad && null != mPresenter) {
                mPresenter.getPageModule(true);
                mPresenter.getUserStatus();

                mFirstLoad = false;
            }

        }
    }

    @Override
    public void onClick(View view) {
        // The avatar and the user-info row lead to the same presenter action. The money, meter and
        // ticker ids get this listener only in showAccountLayout(true), so those branches fire
        // only after the account header exists.
        if (view.getId() == R.id.tv_login) {
            mPresenter.clickLogin();
        } else if (view.getId() == R.id.sdv || view.getId() == R.id.ll_userinfo) {
            mPresenter.clickUserInfo();
        } else if (view.getId() == R.id.mine_ll_money) {
            mPresenter.clickMoney();
        } else if (view.getId() == R.id.mine_ll_meter) {
            mPresenter.clickMeter();
        } else if (view.getId() == R.id.mine_ll_ticker) {
            mPresenter.clickTicker();
        }
    }

    private void initViews(View view) {
        // Starts the adapter with an empty list; showMenu later hands it the presenter's menu
        // list.
        mMenuList = new ArrayList<>();
        mSdv = view.findViewById(R.id.sdv);
        mTvLogin = view.findViewById(R.id.tv_login);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvMetro = view.findViewById(R.id.tv_metro);
        mLlInfo = view.findViewById(R.id.ll_info);
        mRefreshLayout = view.findViewById(R.id.mine_swipe_refreshlayout);
        mRecyclerView = view.findViewById(R.id.recycler_mine);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRefreshLayout.setOnRefreshListener(this);
        mTvLogin.setOnClickListener(this);
        view.findViewById(R.id.sdv).setOnClickListener(this);
        view.findViewById(R.id.ll_userinfo).setOnClickListener(this);

        mMenuAdapter = new MineModuleMenuAdapter(mMenuList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's current data, so it matches the last list
                // passed to showMenu.
                mPresenter.clickMenuItem((IMenuView) adapter.getData().get(position));
            }
        });
    }


    @Override
    public void setStatusBarColor(int color) {

    }

    @Override
    public void showMenu(List<IMenuView> menus) {
        Logger.d("Mine", "MineFragment", "showMenu", "显示菜单：size = " + (menus != null ? menus.size() : 0));
        // A null list is logged as size 0 and still passed to the adapter.
        mMenuAdapter.setNewData(menus);
    }

    @Override
    public void displayUserAvatar(String avatar) {
        Logger.d("Mine", "MineFragment", "showMenu", "设置头像，avatar = " + avatar);
        mSdv.setImageURI(Uri.parse(avatar));
    }

    @Override
    public void displayUserMobile(String mobile) {
        mTvPhone.setText(mobile);
    }

    @Override
    public void displayUserStatus(String status) {
        mTvMetro.setText(status);
    }

    @Override
    public void showUserLogoffLayout(int visibleFlag) {
        mTvLogin.setVisibility(visibleFlag);
    }

    @Override
    public void showUserLoginLayout(int visibleFlag) {
        mLlInfo.setVisibility(visibleFlag);
    }

    @Override
    public void invalidateMenuList() {
        // Redraws every row without replacing the list, for when items change in place.
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAccountLayout(boolean isShow) {
        if (isShow) {
            // Only the account header is ever added here, so an existing header means it is
            // already shown; repeat calls neither stack headers nor re-register listeners.
            if (mMenuAdapter.getHeaderLayoutCount() > 0) {
                return;
            }
            mAccountHeadView = LayoutInflater.from(getContext()).inflate(R.layout.mine_headview_account, null);
            mLlMoney = mAccountHeadView.findViewById(R.id.mine_ll_money);
            mTvMoney = mAccountHeadView.findViewById(R.id.mine_tv_money);
            mTvMoneyTitle = mAccountHeadView.findViewById(R.id.mine_tv_money_title);
            mLlMeter = mAccountHeadView.findViewById(R.id.mine_ll_meter);
            mTvMeter = mAccountHeadView.findViewById(R.id.mine_tv_meter);
            mTvMeterTitle = mAccountHeadView.findViewById(R.id.mine_tv_meter_title);
            mLlTicker = mAccountHeadView.findViewById(R.id.mine_ll_ticker);
            mTvTicker = mAccountHeadView.findViewById(R.id.mine_tv_ticker);
            mTvTickerTitle = mAccountHeadView.findViewById(R.id.mine_tv_ticker_title);
            mLlMoney.setOnClickListener(this);
            mLlMeter.setOnClickListener(this);
            mLlTicker.setOnClickListener(this);
            mMenuAdapter.addHeaderView(mAccountHeadView);
        } else {
            // Removes every header. The account fields keep pointing at the detached views until
            // the next showAccountLayout(true) inflates a fresh header.
            mMenuAdapter.removeAllHeaderView();
        }

    }

    @Override
    public void showMoneyBalance(String balance, String title) {
        // An empty title keeps the previous label, while the balance is always written, even if
        // empty. Needs the account header to exist.
        if (!StringUtil.isEmpty(title)) {
            mTvMoneyTitle.setText(title);
        }
        mTvMoney.setText(balance);
    }

    @Override
    public void showMeterBalance(String balance, String title) {
        if (!StringUtil.isEmpty(title)) {
            mTvMeterTitle.setText(title);
        }
        mTvMeter.setText(balance);
    }

    @Override
    public void showCouponNum(String num, String title) {
        if (!StringUtil.isEmpty(title)) {
            mTvTickerTitle.setText(title);
        }
        // Unlike the balances, an empty count leaves the old number on screen, yet it is still
        // forwarded to the menu adapter.
        if (!StringUtil.isEmpty(num)) {
            mTvTicker.setText(num);
        }
        mMenuAdapter.setCouponNum(num);
    }

    @Override
    public void displayMoney() {
        // These show or hide one block inside the account header and need the header created by
        // showAccountLayout(true).
        mLlMoney.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayMeter() {
        mLlMeter.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayCoupon() {
        mLlTicker.setVisibility(View.VISIBLE);
    }

    @Override
    public void dissmissMoney() {
        mLlMoney.setVisibility(View.GONE);
    }

    @Override
    public void dissmissMeter() {
        mLlMeter.setVisibility(View.GONE);
    }

    @Override
    public void dissmissCoupon() {
        mLlTicker.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Before initViews has run the layout is null, so the call is ignored.
        if (null == mRefreshLayout) {
            return;
        }
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onRefresh() {
        // A pull reloads the page modules only, not the user status. The spinner keeps turning
        // until setRefreshing(false) is called.
        mPresenter.getPageModule(true);
    }
}
