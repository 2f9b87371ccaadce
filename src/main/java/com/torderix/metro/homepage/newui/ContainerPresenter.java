/*
 * Drives the home page container: it loads module layout, ads, news, news tags and notices for the
 * current city, and hands each result to the attached view. Loading starts from attachView or
 * refreshHome; module and notice data come back asynchronously as EventBus events, while ads,
 * news, tags and the user's trip check are RxJava subscriptions kept in fields and passed to the
 * base presenter's removeDisposable and addDisposable. Module groups arriving in
 * onModuleGroupRefresh are filtered, then drive the banner placeholder, the news requests and the
 * ad space ids that the next ad request reads. It also decides, when no city is chosen, whether to
 * offer a city switch, another app, or the city list.
 */
package com.torderix.metro.homepage.newui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.torderix.metro.R;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.basebiz.event.ModuleGroupUpdateEvent;
import com.torderix.metro.basebiz.event.NoticeUpdateEvent;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.bwtadui.api.BannerApi;
import com.torderix.metro.bwtadui.api.cache.CacheHelper;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.homepage.HomePageManager;
import com.torderix.metro.homepage.common.api.bas.HomePageApi;
import com.torderix.metro.homepage.common.api.data.BwtHomePageSpUtil;
import com.torderix.metro.homepage.common.api.entity.TripResult;
import com.torderix.metro.homepage.common.api.entity.bas.UnilateralCount;
import com.torderix.metro.homepage.common.util.permission.PermissionEventV3;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContainerPresenter extends ContainerContract.Presenter {

    /**
     * Used to build every dialog, read resources and start navigation, so it must be a context
     * able to show dialogs and start activities.
     */
    private Context mContext;

    /**
     * Each Disposable field holds the latest subscription of one request kind, so a new request of
     * that kind can remove the previous one before subscribing again.
     */
    private Disposable mNoticesDisposable;

    private Disposable mNewsTagDisposable;
    private Disposable mNewsDisposable;

    private Disposable mAdDisposable;

    private Disposable mUserTripDisposable;

    /**
     * Page id sent with module requests and compared against ModuleGroupUpdateEvent.pageUrl, so
     * module updates for other pages are ignored here.
     */
    private final String PAGE_URL = "BWTHomePage";

    public ContainerPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(ContainerContract.View view) {
        super.attachView(view);

        // Registration happens before the city check, so events are received even when the initial
        // loads are skipped; detachView must unregister, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);

        // With a current city id of 86 or lower nothing is loaded and the red dot is not
        // refreshed.
        if (CityManager.getCurrCityId() <= 86) {
            return;
        }

        getHomeData(false);
        getAdInfo();
        getNews("");
        getNotices();
        refreshRedDot();
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    void onNewsTagClick(String keyword) {
        // A null keyword is ignored; an empty string loads the same unfiltered list as the initial
        // load.
        if (keyword != null) {
            getNews(keyword);
        }
    }

    @Override
    void refreshHome(boolean retry) {
        // Unlike attachView, no city id check is made and the red dot is left as it is; retry is
        // passed on as the force flag of the module request.
        getHomeData(retry);
        getAdInfo();
        getNews("");
        getNotices();
    }

    private void refreshRedDot() {
        // The stored read status is passed straight to the view as the red dot flag.
        getView().setReddotShow(SharePreference.getInstance().getMsgReadStatus());
    }

    @Override
    void checkUserTrip(boolean fromLogin) {
        if (UserManager.getInstance(mContext).isLogin()) {
            // The tag joins today's date and the user id, so it changes once per day and whenever
            // another user logs in.
            String tag = TimeUtil.getDateFormat(new Date(), "yyyy-MM-dd") + "-" + UserManager.getInstance(mContext).getUserInfo().getUserId();
            if (fromLogin) {
                // After a login the trip check always runs, and the tag is stored so a later call
                // with fromLogin false on the same day for the same user does nothing.
                getUserTrip();
                BwtHomePageSpUtil.setAppOpenDate(mContext, tag);
            } else {
                // Outside login the check runs only when the stored tag differs, which limits the
                // trip dialog to the first call per user per day.
                if (!tag.equals(BwtHomePageSpUtil.getAppOpenDate(mContext))) {
                    BwtHomePageSpUtil.setAppOpenDate(mContext, tag);
                    getUserTrip();
                }
            }
        }
    }


    private void getHomeData(boolean force) {
        // Results are not returned here; they arrive later through ModuleGroupUpdateEvent in
        // onModuleGroupRefresh.
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, force);
    }

    private void getNotices() {
        if (MainTabManager.isEnableGetNotice()) {
            // Only requested when MainTabManager allows it; the result arrives through
            // NoticeUpdateEvent in onNotices.
            CommBizManager.getInstance().getNotice("2", "0");
        }
    }

    private void getNewsTag() {
        removeDisposable(mNewsTagDisposable);
        // The city id is sent as a string; on success the tag list is shown, on error the view
        // receives null so it can handle a failed load.
        mNewsTagDisposable = BannerApi.getNewsTagList("" + CityManager.getCurrCityId())
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<NewsTagEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<NewsTagEntity>> response) throws Exception {
                        // The view may have been detached before the response arrives, so each
                        // callback checks it first.
                        if (getView() != null) {
                            getView().showNewsTag(response.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (getView() != null) {
                            getView().showNewsTag(null);
                        }
                    }
                });
        addDisposable(mNewsTagDisposable);
    }

    /**
     * 获取新闻
     *
     * @param tagId
     */
    private void getNews(String tagId) {
        removeDisposable(mNewsDisposable);
        // The "INDEX" position plus the current city id and tag select the list; a failure passes
        // null to showNews in the same way as for tags.
        mNewsDisposable = BannerApi.getHomeList("INDEX", "" + CityManager.getCurrCityId(), tagId)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<NewsEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<NewsEntity>> response) throws Exception {
                        if (getView() != null) {
                            getView().showNews(response.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (getView() != null) {
                            getView().showNews(null);
                        }
                    }
                });
        addDisposable(mNewsDisposable);
    }

    private void getAdInfo() {
        removeDisposable(mAdDisposable);
        // The ids are read once and captured, so the success and error paths save and read the
        // cache under the same ids even if saveAdIds changes the stored list meanwhile.
        final String[] ids = CacheHelper.getAdSpaceIds(mContext);
        mAdDisposable = BannerApi.getAdvertInfo(ids)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<AdvertInfoResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<AdvertInfoResponse>> response) throws Exception {
                        // A successful response is written to the per-space cache for later
                        // failures and loaded into the in-memory map before showAds, which takes
                        // no arguments and so relies on that map.
                        CacheHelper.saveAdCacheBySpaceId(mContext, ids, response.getResult());
                        CacheHelper.saveAdToMap(response.getResult());
                        if (getView() != null) {
                            getView().showAds();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the last cached response for the same ids is used; if none is
                        // cached the view is not told to show ads.
                        List<AdvertInfoResponse> result = CacheHelper.getAdCacheBySpaceId(mContext, ids);

                        if (result != null) {
                            CacheHelper.saveAdToMap(result);
                            if (getView() != null) {
                                getView().showAds();
                            }
                        }
                    }
                });
        addDisposable(mAdDisposable);
    }

    private void saveAdIds(List<ModuleGroupV3> moduleGroupList) {
        // A null or empty list keeps the previously stored ad space ids instead of clearing them.
        if (moduleGroupList == null || moduleGroupList.size() < 1) {
            return;
        }

        List<String> adIds = new ArrayList<>();
        for (ModuleGroupV3 moduleGroupV3 : moduleGroupList) {
            //Banner_Type -- ads
            if (TextUtils.equals("sy_gg", moduleGroupV3.getSource())
                    || TextUtils.equals("2", moduleGroupV3.getSource())) {
                adIds.add(moduleGroupV3.getAdsId());
            }
        }
        CacheHelper.setAdSpaceIds(mContext, adIds);
    }

    /**
     * 获取用户乘车信息
     */
    private void getUserTrip() {
        removeDisposable(mUserTripDisposable);

        // HomePageManager.isNewApi chooses between the count-based trip endpoint and the older
        // endpoint that reports through error codes.
        if (HomePageManager.isNewApi()) {
            mUserTripDisposable = HomePageApi.getUserTrip("01").subscribe(new Consumer<BaseResponse<UnilateralCount>>() {
                @Override
                public void accept(BaseResponse<UnilateralCount> tripResultBaseResponse) throws Exception {
                    // A count of 0 or less shows nothing; a positive count is formatted into the
                    // warning message.
                    int count = tripResultBaseResponse.getResult().getCount();
                    if (count > 0) {
                        new BwtAlertDialog.Builder(mContext).setTitle(mContext.getResources().getString(R.string.hp_dialog_title))
                                .setMessage(mContext.getString(R.string.hp_newui_trip_warning, count))
                                .setButtons(mContext.getResources().getStringArray(R.array.hp_common_button), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Index 1 is the second button of hp_common_button; it
                                        // opens the trip page, and any other button just closes
                                        // the dialog.
                                        if (1 == which) {
                                            Router.getInstance().buildWithUrl(RouteConsts.URL_MY_TRIP).navigation(mContext);
                                        }
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }, new Consumer<Throwable>() {
                // Errors are consumed so a failed trip check shows nothing and does not reach
                // RxJava's global error handler.
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else {
            mUserTripDisposable = com.torderix.metro.homepage.common.api.HomePageApi.getUserTrip(UserManager.getInstance(mContext).getUserInfo().getUserId())
                    .subscribe(new Consumer<BaseResponse<TripResult>>() {
                        @Override
                        public void accept(BaseResponse<TripResult> tripResultBaseResponse) throws Exception {

                            // Only errcode "1103" or "1104" leads to a dialog, and its text is the
                            // server's errmsg; any other response shows nothing.
                            if ("1103".equals(tripResultBaseResponse.getErrcode())
                                    || "1104".equals(tripResultBaseResponse.getErrcode())) {

                                tripResultBaseResponse.getResult().getTripNo();
                                new BwtAlertDialog.Builder(mContext).setTitle(mContext.getResources().getString(R.string.hp_dialog_title))
                                        .setMessage(tripResultBaseResponse.getErrmsg())
                                        .setButtons(mContext.getResources().getStringArray(R.array.hp_common_button), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (1 == which) {
                                                    Router.getInstance().buildWithUrl(RouteConsts.URL_MY_TRIP).navigation(mContext);
                                                }
                                            }
                                        })
                                        .create()
                                        .show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
        addDisposable(mUserTripDisposable);
    }

    @Override
    public void checkLocationCity() {
        // Everything here runs only while no city is chosen, that is while the current city id is
        // 0.
        if (CityManager.getCurrCityId() == 0) {
            String locationCityName = CityManager.getLocationCityName();

            if (!TextUtils.isEmpty(locationCityName)) {
                // Without a location name or a cached list of supported cities there is nothing to
                // match, so the user is sent to the city list.
                List<SupportCityInfo> supportCities = BwtHomePageSpUtil.getCachedCityList(mContext);
                if (supportCities != null && !supportCities.isEmpty()) {

                    SupportCityInfo locationCityInfo = null;

                    for (SupportCityInfo supportCityInfo : supportCities) {
                        // A name matches exactly, or, when the location ends with "市", when it
                        // equals the supported name plus "市"; for example a location "X市" matches
                        // a supported entry "X". The loop does not stop, so the last matching
                        // entry wins.
                        if (!TextUtils.isEmpty(locationCityName) && (locationCityName.equals(supportCityInfo.getCityName()) || (locationCityName.endsWith("市") && locationCityName.equals(supportCityInfo.getCityName() + "市")))) {
                            locationCityInfo = supportCityInfo;
                        }
                    }

                    remindInstallCustomApp(locationCityName, locationCityInfo);
                } else {
                    toCityListPage();
                }
            } else {
                toCityListPage();
            }
        }
    }


    /**
     * Chooses one of three outcomes: the city list, a dialog for a separate app when isShow is 0,
     * or a switch dialog when the city is shown and its beta status is not 0.
     */
    private void remindInstallCustomApp(String locationCityName, SupportCityInfo locationCityInfo) {
        if (locationCityInfo == null) {//当前位置不在已发布城市内
            // The current city is read again here, so the city list opens only if no city was
            // chosen meanwhile.
            if (CityManager.getCurrCityId() == 0) {
                toCityListPage();
            }
        } else { //当前位置在已发布城市内
            if (locationCityInfo.isShow() == 0) { // 当前城市未开通
                // If the city description cannot be parsed there is no app to offer, so the city
                // list is shown instead.
                SupportCityDesc desc = SupportCityDesc.parseJson(locationCityInfo.getCityDesc());
                if (desc != null) {
                    showInstallCustomAppDialog(desc);
                } else {
                    toCityListPage();
                }
            } else {
                if (locationCityInfo.getBetaStatus() == 0) {//当前城市未上线
                    toCityListPage();
                } else {
                    //当前城市已上线
                    showSwitchCityDialog(locationCityInfo);
                }
            }
        }
    }

    private void showInstallCustomAppDialog(SupportCityDesc descInfo) {
        final String packageName = descInfo.getAndroidBundelID();
        // Whether the app is installed is checked once, before the dialog is built, and picks both
        // the button labels and what button 1 does.
        final boolean appExisted = CommonUtil.isAppInstalled(mContext, packageName);

        new BwtAlertDialog.Builder(mContext).setButtons(
                appExisted ? mContext.getResources().getStringArray(R.array.startup_open_custom_app_dialog_buttons)
                        : mContext.getResources().getStringArray(R.array.startup_install_custom_app_dialog_buttons)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 1 is the second button: it launches the installed app when the
                        // package manager gives a launch intent, or opens the app's download url
                        // in a browser; if no launch intent exists nothing happens.
                        if (which == 1) {
                            if (appExisted) {
                                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(descInfo.getAndroidBundelID());
                                if (intent != null) {
                                    mContext.startActivity(intent);
                                }
                            } else {
                                CommonUtil.launchBrowser(mContext, descInfo.getAndroidUrl());
                            }
                        } else {
                            // Dismissing with the other button still leads to the city list while
                            // no city is chosen.
                            if (CityManager.getCurrCityId() == 0) {
                                toCityListPage();
                            }
                        }
                    }
                }).setMessage(descInfo.getAppDesc()).create().show();
    }

    private void showSwitchCityDialog(SupportCityInfo locationCityInfo) {
        String time = TimeUtil.getCurrDate("yyyy-MM-dd");
        // Today's date is stored before the user answers, so it is recorded whichever button is
        // pressed.
        SharePreference.getInstance().setLastShowSwitchCityDialogTime(time);

        String middleText1 = "系统检测到您当前所在城市为“";
        String higtText = locationCityInfo.getCityName();
        String middleText2 = "”,\n";
        String endText = "是否前往？";

        String msg = middleText1 + higtText + middleText2 + endText;

        SpannableString ss = new SpannableString(msg);
        // The span covers exactly the city name: it starts after the first text part, which is 14
        // characters long, so a two-character name is coloured from index 14 up to 16.
        ss.setSpan(new ForegroundColorSpan(0xFF489EFF), middleText1.length(), middleText1.length() + higtText.length(), 0);

        new BwtAlertDialog.Builder(mContext).setMessage(ss).setButtons(new CharSequence[]{"取消", "前往"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    // The city is stored in CityManager and in the request manager before the
                    // event is posted, so event handlers that read the current city or send
                    // requests already use the new id.
                    CityManager.setCurrentCity(locationCityInfo.getCityId(), locationCityInfo.getCityName());
                    HttpReqManager.getInstance().setCityId("" + locationCityInfo.getCityId());
                    EventBus.getDefault().post(new CityChangedEvent(locationCityInfo.getCityId(), locationCityInfo.getCityName(), locationCityInfo.getRouteUrl()));
                } else {
                    if (CityManager.getCurrCityId() == 0) {
                        toCityListPage();
                    }
                }
            }
        }).create().show();
    }

    private void toCityListPage() {
        Router.getInstance().buildWithName("BWTSelectCityPage").navigation(mContext);
    }

    /**
     * Runs on the main thread; the view is used without a null check, so this relies on detachView
     * unregistering before the view goes away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotices(NoticeUpdateEvent event) {
        getView().showNotices(event.noticeEntities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleGroupRefresh(ModuleGroupUpdateEvent event) {
        // Module updates for other page ids are skipped entirely, including refreshFinish.
        if (TextUtils.equals(PAGE_URL, event.pageUrl)) {
            if (event.moduleGroups == null || event.moduleGroups.size() < 1) {
                getView().showFailView();
            } else {
                // Order matters: check drops unsupported groups first, so the banner placeholder,
                // news requests, ad ids and displayed components all see the same filtered list.
                List<ModuleGroupV3> moduleGroups = check(event.moduleGroups);
                checkBannerType(moduleGroups);
                checkTargetItem(moduleGroups);
                saveAdIds(moduleGroups);
                getView().showHomeComponents(moduleGroups);
            }
            // Called on both the empty and the filled path so a pull-to-refresh indicator always
            // stops.
            getView().refreshFinish();
        }
    }

    private void checkTargetItem(List<ModuleGroupV3> modules) {
        for (ModuleGroupV3 module : modules) {
            // One request is started for each matching group; several matching groups start
            // repeated requests, each replacing the previous subscription.
            if (module.getItemType() == ModuleGroupV3.TYPE_NEWS_WITH_TAG) {
                getNewsTag();
            } else if (module.getItemType() == ModuleGroupV3.TYPE_NEWS_WITHOUT_TAG || module.getItemType() == ModuleGroupV3.TYPE_NEWS) {
                getNews("");
            }
        }
    }

    /**
     * Filters the given list in place through its iterator and returns that same list, so the
     * caller's event list is changed as well.
     */
    private List<ModuleGroupV3> check(List<ModuleGroupV3> modules) {
        ListIterator<ModuleGroupV3> iterator = modules.listIterator();
        while (iterator.hasNext()) {
            ModuleGroupV3 module = iterator.next();
            // Groups with appAssociate 22 report ride status before the type filter, so they
            // update the view even if they are then removed; status is true when the group has
            // items, and the first item's remark is passed along.
            if (module.getAppAssociate() == 22) {
                boolean rideStatus = !module.getItemList().isEmpty();
                if (CityManager.getCurrCityId() == 3202) {
                    getView().showWifiStatus(rideStatus, rideStatus ? module.getItemList().get(0).getRemark() : null);
                }
            }

            // Kept item types are 1 to 10, 14, 16, 17, 23, 24 and 25; for example type 12 or 0 is
            // removed and type 16 stays.
            if (!(module.getItemType() >= 1
                    && (module.getItemType() <= 10 || module.getItemType() == 14
                    || module.getItemType() == 16 || module.getItemType() == 17
                    || module.getItemType() == 23 || module.getItemType() == 24 || module.getItemType() == 25))) {
                iterator.remove();
            }
        }
        return modules;
    }

    private void checkBannerType(List<ModuleGroupV3> modules) {
        // The placeholder is hidden only when the first remaining group has appAssociate 1; an
        // empty or null list shows it.
        if (modules == null || modules.isEmpty() || modules.get(0).getAppAssociate() != 1) {
            getView().setTabPlaceHolderShow(true);
        } else {
            getView().setTabPlaceHolderShow(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccEvent event) {
        // Login state is checked again before acting; the trip check uses fromLogin false, so it
        // shows at most once per user per day, and the module reload is forced.
        if(UserManager.getInstance(mContext).isLogin()){
            checkUserTrip(false);
            CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, true);
        }
    }

    /**
     * Runs on a background thread and forces the module reload so the page reflects the logged-out
     * state.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogoutEvent(LogoutEvent event) {
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEventV3 event) {
        if (event.key.equals("permission")) {
            String permission = event.content.getRemark();
            String defaultMsg = mContext.getString(R.string.permission_none);
            // A remark of the form "permission;message" is split at the first semicolon: the part
            // before is the permission requested and everything after, later semicolons included,
            // replaces the default message shown when the permission is always denied.
            if (permission.contains(";")) {
                permission = permission.substring(0, event.content.getRemark().indexOf(";"));
                defaultMsg = event.content.getRemark().substring(event.content.getRemark().indexOf(";") + 1);
            }
            // Copied into an effectively final local so the callback below can use it.
            String finalPermissionMsg = defaultMsg;
            BwtPermissionUtil.requestPermission(getView().getCurActivity(), new BwtPermissionUtil.IPermissionWithStatusCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    RouterUtil.navigateByModuleItemV3(mContext, event.content);
                }

                @Override
                public void onDenied(List<String> permissions) {
                }

                @Override
                public void onAlwaysDenied(List<String> permissions) {
                    new BwtAlertDialog.Builder(mContext).setMessage(finalPermissionMsg)
                            .setButtons(mContext.getResources().getStringArray(R.array.hp_setting_button), (dialog, which) -> {
                                if (which == 1) {
                                    CommonUtil.openSetting(mContext);
                                }
                            }).create().show();
                }
            }, System.currentTimeMillis(), permission);
        } else if (event.key.equals("scan")) {
            // The "scan" key always asks for the camera permission and, on denial, shows a toast
            // instead of a dialog.
            BwtPermissionUtil.requestPermission(getView().getCurActivity(), new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    RouterUtil.navigateByModuleItemV3(mContext, event.content);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.showToast(mContext, "使用该功能需去设置页开启相关权限～");
                }
            }, "android.permission.CAMERA");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChange(CommBizEvent event) {
        // Only the unread message count key is handled; content that is not a number leaves count
        // at 0, which hides the red dot.
        if (TextUtils.equals("BWTUnreadMsgCount", event.key)) {
            int count = 0;
            try {
                count = Integer.parseInt(event.content);
            } catch (NumberFormatException e) {
            }
            getView().setReddotShow(count > 0 ? true : false);
        }
    }

    @Override
    public void initWifiBtnLocation() {
        boolean wifiLocation = BwtHomePageSpUtil.getHpWifiLocation(mContext);
        int wifiY = BwtHomePageSpUtil.getHpWifiY(mContext);
        // The stored y is clamped before being shown: for example 50 becomes 100, and with a
        // screen height of 2000 a stored 2100 becomes 1900 while 1950 stays as it is.
        if (100 > wifiY) {
            wifiY = 100;
        } else if (ScreenUtil.getScreenHeight(mContext) < wifiY) {
            wifiY = ScreenUtil.getScreenHeight(mContext) - 100;
        }

        getView().showWifiLocation(wifiLocation, wifiY);
    }
}
