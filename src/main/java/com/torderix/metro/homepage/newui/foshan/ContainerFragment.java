/*
 * Hosts a home page made of a toolbar, a pull-to-refresh list of module groups with an animated
 * footer, a load-fail view, a tab placeholder and a floating wifi view. onCreateView inflates the
 * layout, and init wires the views, builds the adapter over the shared groups list, then creates a
 * ContainerPresenter and attaches this fragment to it. The presenter sends data back through the
 * ContainerContract.View methods, such as showHomeComponents, showNewsTag, showNews and
 * showWifiStatus. Releasing the pull header and tapping reload both call refreshHome(true). Each
 * resume asks the presenter to check the city and the user trip, and onDestroyView detaches the
 * presenter.
 */
package com.torderix.metro.homepage.newui.foshan;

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
import com.torderix.metro.homepage.newui.TorderixRefreshFooter;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.msx.uiwidget.WidgetConstants;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.toolbar.BwtToolBarForFoShan;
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

/**
 * 首页RecyclerView的父容器,内部包含ActionBar,RV，以及tab占位
 */
public class ContainerFragment extends BaseFragment implements ContainerContract.View, OnMultiListener {
    /**
     * Backing list given to the adapter when it is built; setGroups changes it in place, and the
     * scroll listener compares the last visible position to its size.
     */
    private List<ModuleGroupV3> groups = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ContainerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private SmartRefreshLayout mRefreshLayout;
    private BwtToolBarForFoShan mToolBar;
    private View mTabPlaceHolder;
    private View mFooterLayout;
    private ImageView mIvPlaceholder;
    private TextView mTvReload;
    private View mFailView;
    //与之关联的presenter
    private ContainerPresenter mPresenter;
    private WifiView mHpWifiView;

    //最大偏移量
    private int mMaxOffset = 300;
    private int mToolbarColor = 0;
    //标志位判断toolbar是否需要变化
    private boolean isToolbarNeedChange = false;
    /**
     * Drawable of the footer image, cast in init and started when the footer scrolls into view.
     */
    private AnimationDrawable mAnimationDrawable;
    //标志是否首次进入页面，传给checkUserTrip使用
    private boolean mFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hp_home_newui_container_foshan, container, false);
        init(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // mPresenter is created in init during onCreateView, so it is set by the time the view is
        // destroyed.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAdapter!=null){
            mAdapter.onResume();
        }
        if(mPresenter!=null){
            mPresenter.checkLocationCity();
            // mFirst is true only on the first resume and is cleared right after, so later resumes
            // pass false.
            mPresenter.checkUserTrip(mFirst);
            mFirst = false;
        }

        // isShown is true only when the view and all its ancestors are visible, so the wifi status
        // is fetched again only while the wifi view is on screen.
        if(mHpWifiView.isShown()){
            //当wifiView 是显示的且处于wifi网络时就重新获取下wifi信息
            if(NetUtil.isWifi(getActivity())){
                mHpWifiView.getWifiStatus();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mAdapter!=null){
            mAdapter.onPause();
        }
    }

    /**
     * 初始化相关属性
     */
    private void init(View rootView) {
        // For example, at a density of 3, 200dp becomes 600 pixels.
        mMaxOffset = DensityUtil.dp2px(getContext(), 200);
        mIvPlaceholder = rootView.findViewById(R.id.hp_iv_placeholder);
        mFailView = rootView.findViewById(R.id.hp_ll_load_fail);
        mTvReload = rootView.findViewById(R.id.hp_newui_tv_reload);
        mHpWifiView = rootView.findViewById(R.id.hp_wifiview);
        mTvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful reload hides the fail view again through showHomeComponents.
                mPresenter.refreshHome(true);
            }
        });


        mTabPlaceHolder = rootView.findViewById(R.id.tab_placeholder);

        //初始化toolbar
        mToolbarColor = ContextCompat.getColor(getContext(), R.color.hp_toolbar_bg_color);
        mToolBar = rootView.findViewById(R.id.hp_toolbar);
        mToolBar.setBackgroundColor(mToolbarColor);

        //初始化RefreshLayout,RecyclerView,adapter
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.rv_content);
        mLayoutManager = new LinearLayoutManager(rootView.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given the groups list itself, so later changes through setGroups reach
        // it.
        mAdapter = new ContainerAdapter(groups);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnMultiListener(this);
        //绑定toolbar的点击事件
        mToolBar.setClickListener(new OnElementClickListener() {
            @Override
            public void onClick(int id) {
                // Toolbar id 0 opens city selection, and id 1 opens messages, or the login page
                // first when no user is logged in; other ids do nothing.
                switch (id) {
                    case 0:
                        //跳转到选择城市页面
                        Router.getInstance().buildWithName("BWTSelectCityPage").navigation(getContext());
                        break;
                    case 1:
                        if (!UserManager.getInstance(getContext()).isLogin()) {
                            //未登录先登录
                            Router.getInstance().buildWithUrl(WidgetConstants.URL_LOGIN).navigation(getContext());
                        } else {
                            //消息
                            Router.getInstance().buildWithName("BWTMessageTypePage").navigation(getContext());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more is turned off, and the footer text is set to the no-data string; the cast
        // needs the layout's footer to be a TorderixRefreshFooter, or a ClassCastException is
        // thrown.
        mRefreshLayout.setEnableLoadMore(false);
        ((TorderixRefreshFooter) mRefreshLayout.getRefreshFooter()).setFootViewText(getString(R.string.hp_footer_nodata));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                recyclerView.computeVerticalScrollOffset();
                //滑到底部footer可见时启动footer动画
                if(mLayoutManager.findLastVisibleItemPosition()==groups.size()){
                    if(mAnimationDrawable!=null){
                        mAnimationDrawable.start();
                    }
                }
            }
        });

        // Inflated with no parent, so the root's layout_ attributes in the XML are not applied
        // here.
        mFooterLayout= LayoutInflater.from(getContext()).inflate(R.layout.hp_home_newui_container_footer,null);
        ImageView ivFooter = mFooterLayout.findViewById(R.id.hp_iv_footer);
        mAnimationDrawable = (AnimationDrawable) ivFooter.getDrawable();
        mAdapter.setFooterView(mFooterLayout);
        // The presenter is created last; the reload button and the refresh header call into it,
        // and they can only fire after init has returned.
        mPresenter = new ContainerPresenter(getContext());
        mPresenter.attachView(this);

        mAdapter.setOnNewsTagClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's tag list, and the chosen tag's id is passed
                // on so the presenter loads news for that tag.
                NewsTagEntity newsTagEntity = (NewsTagEntity) mAdapter.getTags().get(position);
                mPresenter.onNewsTagClick(newsTagEntity.getTagId());
            }
        });
    }

    /**
     * 当前应用是否允许切换城市，仅指定包名的应用允许
     */
    private boolean isSwitchCityEnable() {
        return TextUtils.equals(getPageName(), "cn.com.thit.wxmetro");
    }


    /**
     * 更新数据
     */
    public void setGroups(List<ModuleGroupV3> newGroups) {
        // The list is cleared first, so null leaves it empty; in that case the adapter is not
        // told.
        groups.clear();
        if (newGroups == null) {
            return;
        }
        groups.addAll(newGroups);
        if (mAdapter != null) {
            mAdapter.setNewData(groups);
        }
    }

    @Override
    protected String getPageName() {
        return CommonUtil.getBundleId(getContext());
    }

    @Override
    public void showHomeComponents(List<ModuleGroupV3> groups) {
        mIvPlaceholder.setVisibility(View.GONE);
        mFailView.setVisibility(View.GONE);
        mAdapter.setNewData(groups);
    }

    @Override
    public void refreshFinish() {
        if (mRefreshLayout != null) {
            // The refresh header closes after a 500 ms delay.
            mRefreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void showAds() {
        if(mAdapter!=null){
            // Rebinds every row, so any ad rows pick up the new data.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNewsTag(List<NewsTagEntity> newsTags) {
        if(mAdapter!=null){
            mAdapter.setNewsTags(newsTags);
            // Once the tags are set, news for the adapter's current tag is requested right away,
            // so the news area is filled without a tap.
            mPresenter.onNewsTagClick(mAdapter.getCurNewsTag());
        }
    }

    @Override
    public void showNews(List<NewsEntity> news) {
        if(mAdapter!=null){
            mAdapter.setNews(news);
        }
    }

    @Override
    public void showNotices(List<NoticeEntity> noticeEntities) {
        if(mAdapter!=null){
            mAdapter.setNotices(noticeEntities);
        }
    }

    @Override
    public void setReddotShow(boolean show) {
        if(mToolBar!=null){
            mToolBar.setReddotIsShow(show);
        }
    }

    @Override
    public Activity getCurActivity() {
        return getActivity();
    }

    @Override
    public void showFailView() {
        mIvPlaceholder.setVisibility(View.GONE);
        mFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTabPlaceHolderShow(boolean show) {
        // Showing the placeholder clears the flag, and hiding it sets the flag.
        isToolbarNeedChange = !show;
        mTabPlaceHolder.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
        // Refreshing starts when the pull header is released; onRefresh stays empty, so this is
        // the only refresh trigger on the refresh layout.
        mPresenter.refreshHome(true);
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
        if(mRefreshLayout!=null){
            // Closes the footer after a 500 ms delay.
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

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
    public void showWifiLocation(boolean isleft, int top) {
        // New params are built on each call, so they replace the ones from the layout XML.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is pinned to the left or right edge of its RelativeLayout parent, and top is
        // used as a pixel margin from the top.
        layoutParams.addRule(isleft?RelativeLayout.ALIGN_PARENT_LEFT:
                RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.topMargin = top;
        mHpWifiView.setLayoutParams(layoutParams);
    }

    @Override
    public void showWifiStatus(boolean isShow,String tips) {
        // The presenter positions the wifi button before it is shown or hidden; the tips text is
        // only applied when the view is shown.
        mPresenter.initWifiBtnLocation();
        if (isShow) {
            mHpWifiView.setVisibility(View.VISIBLE);
            mHpWifiView.setModuleRemark(tips);
            mHpWifiView.show();
        } else {
            mHpWifiView.hide();
        }

    }
}
