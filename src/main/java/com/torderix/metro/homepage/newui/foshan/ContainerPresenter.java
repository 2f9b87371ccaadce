/*
 * Drives the home page: once a view attaches it registers on the event bus and, for a current city
 * id above 86, starts the module, advert and notice requests and sets the unread-message dot.
 * Module data comes back asynchronously as a ModuleGroupUpdateEvent, where unsupported groups are
 * pruned, the tab style and advert space ids are derived, and news-tag or news requests are fired
 * before the view renders the groups. Each request keeps its Disposable in a field, so a repeated
 * call hands the previous one to removeDisposable before adding the new one. Side flows handle the
 * daily trip check, first-launch city selection from the located city, permission prompts and the
 * WiFi button's position.
 */
package com.torderix.metro.homepage.newui.foshan;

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
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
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

/**
 * Presenter bound to one ContainerContract.View; mContext is used for preferences, resources,
 * dialogs, routing and starting activities.
 */
public class ContainerPresenter extends ContainerContract.Presenter {

    private Context mContext ;
    /**
     * One Disposable per request kind; each is passed to removeDisposable before it is replaced
     * and to addDisposable after, so at most one subscription per kind is tracked.
     */
    private Disposable mNoticesDisposable ;
    private Disposable mUserTripDisposable ;
    private Disposable mNewsDisposable ;
    private Disposable mNewsTagDisposable ;
    private Disposable mAdDisposable ;
    /**
     * Page id sent with every module request and compared with ModuleGroupUpdateEvent.pageUrl, so
     * module events for other pages are ignored.
     */
    private final String PAGE_URL = "BWTHomePage";

    public ContainerPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(ContainerContract.View view) {
        super.attachView(view);
        // Registration happens before the city check so login, logout, permission and
        // message-count events are still received when the early return skips loading.
        EventBus.getDefault().register(this);
        // A current city id of 86 or less, including 0 when no city is chosen, skips the initial
        // loads and the red-dot refresh.
        if (CityManager.getCurrCityId() <= 86){
            return;
        }
        // Passes false as isCallbackData, while the login and logout handlers pass true; nothing
        // is returned, the modules arrive later through onModuleGroupRefresh.
        getHomeData(false);
        getAdInfo();
        getNotices();
        refreshRedDot();
    }

    @Override
    public void detachView() {
        // Unregistering before the base detach stops bus handlers, which call getView() directly,
        // from receiving events once the view is released.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    void onNewsTagClick(String tag) {
        // A null tag does nothing; an empty string is passed through as it is, the same value
        // checkTargetItem uses.
        if (tag!=null){
            //请求新闻列表
            getNews(tag);
        }
    }

    @Override
    void refreshHome(boolean isCallBackData) {
        getHomeData(isCallBackData);
        getAdInfo();
        getNotices();
    }

    private void refreshRedDot(){
        // Seeds the dot from the stored read status; onMsgCountChange later overrides it from the
        // unread count.
        getView().setReddotShow(SharePreference.getInstance().getMsgReadStatus());
    }

    /**
     * 判断是否需要检查出行码,如果需要请求接口
     * @param refresh  当前是否刷新
     */
    @Override
    void checkUserTrip(boolean refresh) {
        // Logged-out users never get a trip check.
        if (UserManager.getInstance(mContext).isLogin()){
            // The key has the form yyyy-MM-dd-<userId>, so non-refresh calls check at most once
            // per user per day, and again when a different user logs in that day.
            String date = TimeUtil.getDateFormat(new Date(), "yyyy-MM-dd") + "-" +
                    UserManager.getInstance(mContext).getUserInfo().getUserId();
            // A refresh always checks and stores the key, so a later non-refresh call on the same
            // day is skipped.
            if (refresh){//下拉刷新
                getUserTrip();
                BwtHomePageSpUtil.setAppOpenDate(mContext,date);
            }else {
                // The key is stored before the request, so a failed request is not repeated until
                // the next day or a refresh.
                if (!date.equals(BwtHomePageSpUtil.getAppOpenDate(mContext))){
                    //记录打开app日期 ,用于首页是否检查出行码;
                    BwtHomePageSpUtil.setAppOpenDate(mContext,date);
                    getUserTrip();
                }

            }
        }
    }

    /**
     * Nothing is returned here; home modules reach the presenter only through
     * onModuleGroupRefresh, which filters events by PAGE_URL.
     */
    private void getHomeData(boolean isCallbackData) {
        //获取首页数据
       CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext,PAGE_URL,isCallbackData);
    }

    //获取状态消息
    private void getNotices() {
        // Skipped when MainTabManager disables notice fetching; notice data reaches the view only
        // through onNotices.
        if (MainTabManager.isEnableGetNotice()){
            CommBizManager.getInstance().getNotice("2", "0");
        }
    }
    //获取信息小助手标签列表
    private void getNewsTag(){
        // The previous tag subscription goes to removeDisposable before the new one is stored, so
        // repeated calls from checkTargetItem keep one tracked subscription.
        removeDisposable(mNewsTagDisposable);
        mNewsTagDisposable = BannerApi.getNewsTagList(CityManager.getCurrCityId()+"").subscribe(new BaseApiResultConsumer<BaseResponse<List<NewsTagEntity>>>() {
            @Override
            public void accept(BaseResponse<List<NewsTagEntity>> listBaseResponse) throws Exception {
                // The view may have detached before the response arrives, hence the null check
                // before showing the tags.
                if (getView()!=null){
                    getView().showNewsTag(listBaseResponse.getResult());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure passes null to showNewsTag instead of leaving old tags untouched.
                if (getView()!=null){
                    getView().showNewsTag(null);
                }
            }
        });
        addDisposable(mNewsTagDisposable);
    }


    //获取信息小助手列表
    private void getNews(String tagId){
        removeDisposable(mNewsDisposable);
        // Requests the news list for the current city under the fixed "INDEX" key with the given
        // tag id.
        mNewsDisposable = BannerApi.getHomeList("INDEX",CityManager.getCurrCityId()+"",tagId).subscribe(new BaseApiResultConsumer<BaseResponse<List<NewsEntity>>>() {
            @Override
            public void accept(BaseResponse<List<NewsEntity>> listBaseResponse) throws Exception {
                if (getView()!=null){
                    getView().showNews(listBaseResponse.getResult());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView()!=null){
                    // On error the view gets null rather than a previous list.
                    getView().showNews(null);
                }
            }
        });
        addDisposable(mNewsDisposable);
    }
    //bwt广告库请求广告数据
    private void getAdInfo() {
        removeDisposable(mAdDisposable);
        // The ids read here are those saveAdIds stored from an earlier module response; attachView
        // and refreshHome start the module request just before this, so its new ids are not used
        // until the next call.
        String[] ids = CacheHelper.getAdSpaceIds(mContext);
        mAdDisposable = BannerApi.getAdvertInfo(ids).subscribe(new BaseApiResultConsumer<BaseResponse<List<AdvertInfoResponse>>>() {
            @Override
            public void accept(BaseResponse<List<AdvertInfoResponse>> listBaseResponse) throws Exception {
                // Success caches the result per space id for later fallback, then feeds the same
                // list to saveAdToMap before the view is told to show adverts.
                CacheHelper.saveAdCacheBySpaceId(mContext, ids, listBaseResponse.getResult());
                CacheHelper.saveAdToMap(listBaseResponse.getResult());
                if (getView() != null){
                    getView().showAds();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the cached list for the same ids is reused; with no cached list
                // nothing is shown or changed.
                List<AdvertInfoResponse> list = CacheHelper.getAdCacheBySpaceId(mContext, ids);
                if (list != null){
                    CacheHelper.saveAdToMap(list);
                    if (getView() != null){
                        getView().showAds();
                    }
                }
            }
        });
        addDisposable(mAdDisposable);
    }

    private void saveAdIds(List<ModuleGroupV3> moduleGroups){
        // Null or empty input leaves the stored ids untouched rather than clearing them.
        if (moduleGroups == null || moduleGroups.size() < 1){
            return;
        }
        List<String> ids = new ArrayList<>();
        for (ModuleGroupV3 moduleGroupV3 : moduleGroups) {
            // Only groups whose source is "sy_gg" or "2" contribute ids, in list order; this runs
            // after check, so removed groups never contribute.
            if (TextUtils.equals("sy_gg",moduleGroupV3.getSource()) || TextUtils.equals("2",moduleGroupV3.getSource())){
                //从bwt后台接口或广告管理平台获取广告数据
                ids.add(moduleGroupV3.getAdsId());
            }

        }
        // Overwrites the stored ids, so a response with no advert groups stores an empty list.
        CacheHelper.setAdSpaceIds(mContext,ids);
    }

    //检查附近出行出行码
    private void getUserTrip(){
        removeDisposable(mUserTripDisposable);
        // Two backends: the new API returns a count and the message is built from a string
        // resource, the old one signals through error codes and supplies its own message.
        if (HomePageManager.isNewApi()){
            mUserTripDisposable = HomePageApi.getUserTrip("01").subscribe(new Consumer<BaseResponse<UnilateralCount>>() {
                @Override
                public void accept(BaseResponse<UnilateralCount> tripPointResp) throws Exception {
                    // A count of 0 or less shows nothing; a count of 3 formats
                    // hp_newui_trip_warning with 3.
                    int count = tripPointResp.getResult().getCount();
                    if (count>0){
                        new BwtAlertDialog.Builder(mContext)
                                .setTitle(mContext.getResources()
                                        .getString(R.string.hp_dialog_title))
                                .setMessage(mContext.getString(R.string.hp_newui_trip_warning,count))
                                .setButtons(mContext.getResources().getStringArray(R.array.hp_common_button),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Button index 1 of hp_common_button opens the trip
                                                // page; any other index does nothing here.
                                                if (1==which){
                                                    Router.getInstance().buildWithUrl(RouteConsts.URL_MY_TRIP).navigation(mContext);
                                                }
                                            }
                                        }).create().show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

        }else {
            // The old API is keyed by user id, which is only reached after checkUserTrip's login
            // check.
            mUserTripDisposable = com.torderix.metro.homepage.common.api.HomePageApi.getUserTrip(UserManager.getInstance(mContext)
                    .getUserInfo().getUserId()).subscribe(new Consumer<BaseResponse<TripResult>>() {
                @Override
                public void accept(BaseResponse<TripResult> tripPointResp) throws Exception {
                    // Only error codes "1103" and "1104" show the dialog, using the server's
                    // errmsg; any other code shows nothing.
                    if ("1103".equals(tripPointResp.getErrcode()) || "1104".equals(tripPointResp.getErrcode())){
                        final String tripCode = tripPointResp.getResult().getTripNo();
                        new BwtAlertDialog.Builder(mContext)
                                .setTitle(mContext.getResources()
                                        .getString(R.string.hp_dialog_title))
                                .setMessage(tripPointResp.getErrmsg())
                                .setButtons(mContext.getResources().getStringArray(R.array.hp_common_button),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (1==which){
                                                    Router.getInstance().buildWithUrl(RouteConsts.URL_MY_TRIP).navigation(mContext);
                                                }
                                            }
                                        }).create().show();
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

    /**
     * 检测当前所在城市信息，进行切城逻辑处理
     */
    @Override
    public void checkLocationCity() {
        // Runs only when no city has been chosen (id 0); otherwise it does nothing.
        if (CityManager.getCurrCityId() ==0){
            String locationCityName = CityManager.getLocationCityName();
            // An empty located name goes straight to the city list.
            if (!TextUtils.isEmpty(locationCityName)){
                // 城市列表读取白名单城市列表  和当前返回结果进行比较
                List<SupportCityInfo> supportCityInfoList = BwtHomePageSpUtil.getCachedCityList(mContext);
                // A missing or empty cached city list also falls back to the city list.
                if (supportCityInfoList != null && !supportCityInfoList.isEmpty()){
                    SupportCityInfo locationCityInfo = null;
                    for(SupportCityInfo city : supportCityInfoList){
                        // Matches the exact name, or a located name ending in 市 equal to the
                        // cached name plus 市, so located "X市" matches cached "X"; the loop does
                        // not break, so with several matches the last one wins.
                        if (!TextUtils.isEmpty(locationCityName)
                                && (locationCityName.equals(city.getCityName())
                                || (locationCityName.endsWith("市") && (locationCityName.equals(city.getCityName()+"市"))))){
                            //包含该城市名称
                            locationCityInfo = city;
                        }
                    }
                    //根据匹配结果提示安装自定义app、切换城市或跳转城市列表
                    remindInstallCustomApp(locationCityName,locationCityInfo);
                }else {
                    //支持城市获取失败,跳转城市列表
                    toCityListPage();
                }

            }else {
                //没有获取到定位城市,跳转城市列表
                toCityListPage();
            }
        }
    }

    /**
     * 检查是否存在自定义app,如果存在提示跳转,否则跳转城市列表
     */
    private void remindInstallCustomApp(String locationCityName,SupportCityInfo supportCityInfo) {
        // With no match the city list opens only while no city is selected.
        if (supportCityInfo == null){
            if (CityManager.getCurrCityId() ==0){//城市尚未选择
                toCityListPage();
            }
        }else {
            if (supportCityInfo.isShow() == 0){ //    "isShow": 0 存在自定义App,定位跳转
                // cityDesc is JSON parsed by SupportCityDesc.parseJson; a null result sends the
                // user to the city list instead of showing a dialog.
                SupportCityDesc cityDesc = SupportCityDesc.parseJson(supportCityInfo.getCityDesc());
                if (cityDesc != null){
                    showInstallCustomAppDialog(cityDesc);
                }else {
                    //该城市自定义app没有下载地址,跳转城市列表页
                    toCityListPage();
                }
            }else {
                //该城市没有自定义app,提示切换到该城市
                if (supportCityInfo.getBetaStatus() == 0) {
                    //测试状态为关,跳转城市列表
                    toCityListPage();
                    return;
                }
                // Reached only when isShow and betaStatus are both non-zero; betaStatus 0 returns
                // right after the city-list jump.
                showSwitchCityDialog(supportCityInfo);
            }
        }
    }

    /**
     * 下载自定义app  Dialog
     */
    private void showInstallCustomAppDialog(final SupportCityDesc descInfo){
        final String androidBundelID = descInfo.getAndroidBundelID();

        // Installed state is computed once when the dialog is built and decides both the button
        // labels and what button 1 does.
        final boolean isAppInstalled = CommonUtil.isAppInstalled(mContext, androidBundelID);
        new BwtAlertDialog.Builder(mContext)
                .setButtons(isAppInstalled ?
                        mContext.getResources().getStringArray(R.array.startup_open_custom_app_dialog_buttons):
                        mContext.getResources().getStringArray(R.array.startup_install_custom_app_dialog_buttons),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Button 1 launches the installed package or opens androidUrl in a
                                // browser; a null launch intent does nothing.
                                if (which == 1){
                                    if (isAppInstalled) {//App已安装,打开APP
                                        Intent intent = mContext.getPackageManager()
                                                .getLaunchIntentForPackage(descInfo.getAndroidBundelID());
                                        if (intent!=null) {
                                            mContext.startActivity(intent);
                                        }
                                    }else{//App未安装,跳转浏览器下载
                                        // 下载自定义APP
                                        CommonUtil.launchBrowser(mContext, descInfo.getAndroidUrl());
                                    }
                                }else {
                                    //跳转城市列表页
                                    if (CityManager.getCurrCityId() == 0){
                                        // Other buttons fall back to the city list only while no
                                        // city is chosen.
                                        toCityListPage();
                                    }
                                }
                            }
                        })
                .setMessage(descInfo.getAppDesc())
                .create()
                .show();
    }

    /**
     * 切换城市Dialog
     * @param locationCityInfo 定位城市信息
     */
    private void  showSwitchCityDialog(final SupportCityInfo locationCityInfo){
        String currDate = TimeUtil.getCurrDate("yyyy-MM-dd");
        // Records today's date as the last time the switch dialog was shown, before the dialog is
        // built.
        SharePreference.getInstance().setLastShowSwitchCityDialogTime(currDate);
        String msg = "系统检测到您当前所在城市为“" + locationCityInfo.getCityName() + "”,\n是否前往？";
        SpannableString spannableString = new SpannableString(msg);
        // Thirteen characters precede the opening quote, so start is 14 and a 2-character city
        // name is coloured from 14 to 16.
        int start = msg.indexOf("“") + 1;
        spannableString.setSpan(new ForegroundColorSpan(0xff489eff),start,start + locationCityInfo.getCityName().length(),0);
        //切换弹框
        new BwtAlertDialog.Builder(mContext)
                .setMessage(spannableString)
                .setButtons(new CharSequence[] {"取消", "前往"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            // CityManager and the HTTP city id are updated before CityChangedEvent
                            // is posted, so subscribers already see the new city in both places.
                            CityManager.setCurrentCity(locationCityInfo.getCityId(), locationCityInfo.getCityName());
                            HttpReqManager.getInstance().setCityId(locationCityInfo.getCityId() + "");
                            EventBus.getDefault().post(new CityChangedEvent(locationCityInfo.getCityId(), locationCityInfo.getCityName(),locationCityInfo.getRouteUrl()));
                        }else {
                            if (CityManager.getCurrCityId() == 0){
                                toCityListPage();
                            }
                        }
                    }
                })
                .create().show();
    }

    private void toCityListPage(){
        //跳转城市列表页
        Router.getInstance().buildWithName("BWTSelectCityPage").navigation(mContext);
    }

    /**
     * 接收通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotices(NoticeUpdateEvent event){
        // Runs on the main thread and passes the notice list to the view unchanged.
        getView().showNotices(event.noticeEntities);
    }

    // 接收首页信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleGroupRefresh(ModuleGroupUpdateEvent event){
        // Events for other pages are ignored entirely, including the refreshFinish call.
        if (TextUtils.equals(PAGE_URL,event.pageUrl)){//接收到首页数据
            if (event.moduleGroups==null||event.moduleGroups.size()<1){
                //展示异常页面
                getView().showFailView();
            }else {
                // Order matters: check prunes the event's list in place first, so the banner test
                // looks at the first supported group, news requests and advert ids come only from
                // kept groups, and the view gets the pruned list.
                List<ModuleGroupV3> moduleGroups = check(event.moduleGroups);
                checkBannerType(moduleGroups);
                checkTargetItem(moduleGroups);
                saveAdIds(moduleGroups);
                //布局控件并刷新
                getView().showHomeComponents(moduleGroups);

            }
            // Called after both the fail and the success branch.
            getView().refreshFinish();
        }
    }

    //遍历寻找是否有信息小助手组件
    private void checkTargetItem(List<ModuleGroupV3> component){
        // Each matching group fires its own request, so two type-24 groups call getNewsTag twice;
        // types 25 and 10 request news with an empty tag.
        for (ModuleGroupV3 moduleGroupV3 : component) {
            if (moduleGroupV3.getItemType() == 24){//信息小助手组件
                getNewsTag();
            }else if (moduleGroupV3.getItemType() == 25 || moduleGroupV3.getItemType() == 10){
                getNews("");
            }
        }
    }

    //剔除不支持的组件
    private List<ModuleGroupV3> check(List<ModuleGroupV3> moduleGroups){
        // Removes through the ListIterator, so the event's own list is modified and then returned.
        ListIterator<ModuleGroupV3> iterator = moduleGroups.listIterator();
        while(iterator.hasNext()){
            ModuleGroupV3 moduleGroupV3 = iterator.next();
            // appAssociate 22 groups report to showWifiStatus only in city 3202, open when the
            // group has items and with the first item's remark; such a group still goes through
            // the type filter below.
            if (moduleGroupV3.getAppAssociate() == 22){
                boolean isOpen ;
                if (moduleGroupV3.getItemList().isEmpty()){
                    isOpen = false;
                    //如果组件没有子元素,隐藏
                }else {
                    isOpen = true;
                }
                if (CityManager.getCurrCityId() == 3202){
                    getView().showWifiStatus(isOpen, isOpen ? ((ModuleItemV3) moduleGroupV3.getItemList().get(0)).getRemark() : "");
                }
            }
            // Kept types are 1 to 10 plus 14, 16, 17, 23, 24 and 25; anything below 1 or any other
            // value above 10 is removed, so 7 is kept and 12 dropped.
            if (moduleGroupV3.getItemType() < 1 || ((moduleGroupV3.getItemType() > 10) &&
                    moduleGroupV3.getItemType() != 14 && moduleGroupV3.getItemType() != 16 && moduleGroupV3.getItemType() !=17 && moduleGroupV3.getItemType() !=23 && moduleGroupV3.getItemType() !=24 && moduleGroupV3.getItemType() !=25)){//移除不支持的组件
                iterator.remove();
            }
        }
        return moduleGroups;
    }

    /**
     * 检测是否有BannerTab,如果没有Banner ,Tab变为深色
     * @param moduleGroups 首页组件
     */
    private void checkBannerType(List<ModuleGroupV3> moduleGroups){
        // The caller passes a list that was non-empty before pruning, so this branch covers check
        // removing every group.
        if (moduleGroups == null || moduleGroups.isEmpty()){
            getView().setTabPlaceHolderShow(true);
            return;
        }
        ModuleGroupV3 moduleGroupV3 = moduleGroups.get(0);
        // Only the first group decides: appAssociate 1 hides the placeholder, any other value
        // shows it.
        if (moduleGroupV3.getAppAssociate() == 1){//第一个为banner ,tab为浅色
            getView().setTabPlaceHolderShow(false);
            return;
        }
        getView().setTabPlaceHolderShow(true);
    }

    /**
     * 登录成功后，进入行程检查
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccEvent loginSuccEvent){
        // Login state is checked again rather than assumed from the event; the trip check follows
        // the once-per-day rule and modules reload with isCallbackData true.
        if(UserManager.getInstance(mContext).isLogin()) {
            checkUserTrip(false);
            CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, true);

        }
    }


    /**
     * 退出时更新一次首页模块
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogoutEvent(LogoutEvent logoutEvent){
        // Runs on a background thread, unlike the other handlers, and only starts the module
        // reload.
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext,PAGE_URL,true);
    }
    /**
     * @param event 内容
     * 权限取舍弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEventV3 event){
        // Only the "permission" and "scan" keys are handled; any other key is ignored.
        if (event.key.equals("permission")) {
            // The remark has the form permission;description: text after the first semicolon
            // becomes the always-denied message, otherwise permission_none is used, so "P;text"
            // requests P and shows text.
            String permission = event.content.getRemark();
            String desc = mContext.getString(R.string.permission_none);
            if (permission.contains(";")) {
                permission = event.content.getRemark().substring(0, event.content.getRemark().indexOf(";"));
                desc = event.content.getRemark().substring(event.content.getRemark().indexOf(";") + 1);
            }
            // Effectively final copy so the anonymous callback can read it.
            String finalDesc = desc;
            // Granting navigates to the clicked item, a plain denial does nothing, and a permanent
            // denial shows a dialog whose button 1 opens settings.
            BwtPermissionUtil.requestPermission(getView().getCurActivity(), new BwtPermissionUtil.IPermissionWithStatusCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    RouterUtil.navigateByModuleItemV3(mContext,event.content);
                }

                @Override
                public void onDenied(List<String> permissionsDenied) {

                }

                @Override
                public void onAlwaysDenied(List<String> permissionsDeniedForever) {
                    new BwtAlertDialog.Builder(mContext).setMessage(finalDesc).setButtons(mContext.getResources().getStringArray(R.array.hp_setting_button), (dialog, which) -> {
                        if (which==1){
                            CommonUtil.openSetting(mContext);
                        }
                    }).create().show();
                }
            }, System.currentTimeMillis(), permission);
        } else if (event.key.equals("scan")) {
            // The scan key always requests the camera permission and shows a toast on denial.
            BwtPermissionUtil.requestPermission(getView().getCurActivity(), new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    RouterUtil.navigateByModuleItemV3(mContext,event.content);
                }

                @Override
                public void onDenied(List<String> permissionsDenied) {
                    ToastUtil.showToast(mContext,"使用该功能需去设置页开启相关权限～");
                }
            }, "android.permission.CAMERA");
        }
    }

    /**
     * 消息小红点监听,是否存在消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChange(CommBizEvent event){
        if (TextUtils.equals("BWTUnreadMsgCount",event.key)){
            // Non-numeric content leaves the count at 0, which hides the dot.
            int unreadMsgCount =0;
            try {
                unreadMsgCount = Integer.parseInt(event.content);
            }catch (NumberFormatException e){

            }
            getView().setReddotShow(unreadMsgCount>0?true:false);
        }
    }

    /**
     * 初始化WIFI按钮展示位置
     */
    @Override
    public void initWifiBtnLocation() {
        // The stored y is clamped: below 100 becomes 100 and above the screen height becomes
        // height minus 100, so a 1920 screen and stored 2000 give 1820; in-range values pass
        // unchanged.
        boolean wifiLocation = BwtHomePageSpUtil.getHpWifiLocation(mContext);
        int y = BwtHomePageSpUtil.getHpWifiY(mContext);
        if (100 > y){
            y = 100;
        }else if (ScreenUtil.getScreenHeight(mContext) < y){
            y = ScreenUtil.getScreenHeight(mContext) - 100;
        }

        getView().showWifiLocation(wifiLocation, y);
    }
}
