/*
 * Loads the paged home feed from HomePageApi, converts each item into a HomeModuleTy and passes it
 * to the view. It keeps the first page in HomePageCacheHelper as a fallback when a request fails.
 * attachView registers with EventBus and immediately requests both the feed and the toolbar module
 * menu. The menu reaches the view only through onModuleGroupRefresh. page, offset and recommend
 * are shared paging state across requests. refreshHome resets them, and an offset of "-1" returned
 * by the server ends paging.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.event.ModuleGroupUpdateEvent;
import com.torderix.metro.bwtadui.api.cache.CacheHelper;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.homepage.common.api.bas.HomePageApi;
import com.torderix.metro.homepage.common.api.entity.bas.HomePageAdListData;
import com.torderix.metro.homepage.common.api.entity.bas.HomePageEntity;
import com.torderix.metro.homepage.common.api.entity.bas.HomePagePostsInfo;
import com.torderix.metro.sharedata.event.BackToForegroundEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.NetUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Presenter
 */

public class HomePagePresenter extends HomePageContract.Presenter {
    private static final String TAG = "HomePagePresenter";
    private String CACHE_KEY = "TY_INDEX";//首页缓存
    private String PAGE_URL = "BWTHomePage";//首页模块页面标识
    private Context mContext;
    private Disposable mHomeDisposable;
    /**
     * Paging state sent with each request. page counts from 1, offset and recommend are copied
     * from the last successful response, and an empty offset means start from the top.
     */
    private int page = 1;
    private int pagesize = 10;
    private boolean recommend = true;
    private String offset = "";
    /**
     * Accumulates every converted page and is replaced with a new list on refresh.
     */
    private List<HomeModuleTy> mHomeModuleTyList = new ArrayList<>();

    public HomePagePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(HomePageContract.View view) {
        super.attachView(view);
        // Registration happens before getModuleInfo, so the menu update handled by
        // onModuleGroupRefresh can reach this presenter.
        EventBus.getDefault().register(this);
        getHomeData();
        getModuleInfo(true);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    public void refreshHome(boolean isRefresh) {
        // Resetting to page 1 makes the next successful response clear the list and overwrite the
        // cached snapshot.
        page = 1;
        offset = "";
        recommend = true;
        mHomeModuleTyList = new ArrayList<>();
        getHomeData();
        getModuleInfo(isRefresh);
    }

    @Override
    public void loadMoreHomeData() {
        page++;
        getHomeData();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSucc(LoginSuccEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnreadMsgCount(CommBizEvent event) {
        if (TextUtils.equals("BWTUnreadMsgCount", event.key) ||
                TextUtils.equals("BWTRefreshUnreadMsgCount", event.key)) {
            try {
                int count = Integer.valueOf(event.content);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventReturnToForeground(BackToForegroundEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleGroupRefresh(ModuleGroupUpdateEvent event) {
        if (TextUtils.equals(PAGE_URL, event.pageUrl)) {
            // Only menu updates for this page's PAGE_URL are shown. Updates for other pages are
            // ignored.
            getView().showModuleInfo(event.moduleGroups);
        }
    }

    private void notifyUnreadMsgCount(int count) {
        // 更新小红点 发出通知
        SharePreference.getInstance().setMsgReadStatus(count > 0);
        CommBizEvent event = new CommBizEvent("BWTUnreadMsgCount", "" + count);
        EventBus.getDefault().post(event);

    }

    /**
     * 获取各个模块信息
     */
    private void getModuleInfo(boolean isRefresh) {
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, isRefresh);
    }


    /**
     * 获取首页数据
     */
    private void getHomeData() {
        // When offline, the list is cleared and the refresh animation ended without touching
        // paging state, so the empty placeholder shows the no-network style.
        if (!NetUtil.isConnected(mContext)) {
            getView().showNoNetStyle();
            getView().clearHomeList();
            getView().refreshFinish();
            return;
        }
        getHomeDataFromServer(page);
    }

    private void getHomeDataFromServer(int page) {
        // The previous in-flight request is disposed, so only the latest request can update the
        // view.
        removeDisposable(mHomeDisposable);
        if ("-1".equals(offset)) {
            // With offset "-1" no request is made, and this always reports no more pages, which
            // disables load-more.
            getView().showLoadMore(!"-1".equals(offset));
            return;
        }
        mHomeDisposable = HomePageApi.getHomePageData(offset, page, pagesize, recommend)
                .subscribe(response -> {
                    if (response.isSuccessfull()) {
                        // The list is cleared only for the first page, because showHomeComponents
                        // appends.
                        if (1 == page) {
                            getView().clearHomeList();
                        }
                        HomePageEntity result = response.getResult();
                        // The server offset is stored as a string. For example, 20 becomes "20"
                        // and is sent with the next page, while -1 becomes "-1" and stops further
                        // requests.
                        offset = "" + result.getOffset();
                        recommend = result.isRecommend();
                        List<HomeModuleTy> moduleGroups = exchangeDataToTyStyle(result.getAdPostInfoVoList());
                        mHomeModuleTyList.addAll(moduleGroups);
                        getView().showHomeComponents(moduleGroups);
                        getView().showLoadMore(!"-1".equals(offset));
                        if (1 == page) {
                            // Only page 1 is cached, with the current time and the offset, and it
                            // overwrites the previous snapshot for CACHE_KEY.
                            HomeModuleTyResult cacheResult = new HomeModuleTyResult(System.currentTimeMillis(), offset, moduleGroups);
                            HomePageCacheHelper.saveCacheByPageId(mContext, CACHE_KEY, cacheResult);
                        }
                    } else {
                        if (1 == page) {
                            getView().clearHomeList();
                        }
                        readCacheData();
                        // Load-more stays enabled so the user can retry.
                        getView().showLoadMore(true);
                    }
                    getView().refreshFinish();
                }, e -> {
                    // The list is cleared only when page is 1, and cached content is restored then.
                    if (1 == page) {
                        getView().clearHomeList();
                    }
                    readCacheData();
                    getView().showLoadMore(true);
                    getView().refreshFinish();
                });
        addDisposable(mHomeDisposable);
    }

    /**
     * 读取缓存数据
     */
    private void readCacheData() {
        // The cached snapshot is used only for page 1. Its offset is restored so that load-more
        // continues after the cached items. With no cache, an empty list is shown and the
        // placeholder reads no-data.
        if (1 == page) {
            HomeModuleTyResult cacheResult = HomePageCacheHelper.getCacheByPageId(mContext, CACHE_KEY);
            if (cacheResult != null) {
                offset = cacheResult.getOffset();
            }
            List<HomeModuleTy> homeModuleTys = cacheResult == null ? new ArrayList<>() : cacheResult.getEntity();
            getView().showHomeComponents(homeModuleTys);
        }
    }

    /**
     * 将数据转换成太原样式
     */
    private List<HomeModuleTy> exchangeDataToTyStyle(List<HomePageAdListData> result) {
        List<HomeModuleTy> groups = new ArrayList<>();
        List<String> sapceIds = new ArrayList<>();
        List<AdvertInfoResponse> adList = new ArrayList<>();
        // contentType 2 with ad info becomes an ad entry, and contentType 1 with post info becomes
        // a tweet entry. Any other item is still added as an empty HomeModuleTy, which keeps one
        // output per input.
        for (HomePageAdListData homeEntity : result) {
            HomeModuleTy group = new HomeModuleTy();
            AdvertInfoResponse advertInfoResponse = homeEntity.getAdInfo();
            HomePagePostsInfo postsInfo = homeEntity.getPostsInfo();
            if (advertInfoResponse != null && 2 == homeEntity.getContentType()) {
                sapceIds.add("" + advertInfoResponse.getAdspaceId());
                adList.add(advertInfoResponse);
                group.setAdsId(advertInfoResponse.getAdspaceCode());
                // tweetsType is passed as 0 because exchangeContentType ignores it for contentType
                // 2.
                group.setAppAssociate(exchangeContentType(homeEntity.getContentType(), 0));
                group.setAdHeight(advertInfoResponse.getAdspaceHigh());
                group.setAdWidth(advertInfoResponse.getAdspaceWide());
            }
            if (postsInfo != null && 1 == homeEntity.getContentType()) {
                group.setAppAssociate(exchangeContentType(homeEntity.getContentType(), postsInfo.getTweetsType()));
                group.setItemName(postsInfo.getTitle());
                group.setItemIcon(postsInfo.getImg());
                group.setItemUrl(postsInfo.getUrl());
            }
            groups.add(group);
        }
        if (!sapceIds.isEmpty()) {
            // The ad space ids from this page are stored first. The ad cache below is then saved
            // under the ids read back from CacheHelper.
            CacheHelper.setAdSpaceIds(mContext, sapceIds);
        }

        if (!adList.isEmpty()) {
            CacheHelper.saveAdCacheBySpaceId(mContext, CacheHelper.getAdSpaceIds(mContext), adList);
            CacheHelper.saveAdToMap(adList);
        }
        return groups;
    }

    /**
     * Maps feed types to view styles. For example, contentType 1 with tweetsType 2 gives
     * TYPE_TWEET_MV, contentType 1 with tweetsType 5 falls through to TYPE_TWEET_NORMAL, and
     * contentType 2 gives TYPE_AD regardless of tweetsType.
     */
    private int exchangeContentType(int contentType, int tweetsType) {
        if (1 == contentType) {
            // 推文按类型映射为对应样式
            if (tweetsType == 0) {
                return HomeModuleTy.TYPE_TWEET_NORMAL;
            } else if (1 == tweetsType) {
                return HomeModuleTy.TYPE_TWEET_LINK;
            } else if (2 == tweetsType) {
                return HomeModuleTy.TYPE_TWEET_MV;
            } else if (3 == tweetsType) {
                return HomeModuleTy.TYPE_TWEET_VOICE;
            }
        }
        if (2 == contentType) {
            return HomeModuleTy.TYPE_AD;
        }
        return HomeModuleTy.TYPE_TWEET_NORMAL;
    }
}
