/*
 * Drives the ride-code page. It loads the "BWTQRCodePage" module groups, spreads them over a
 * three-slot dynamic menu, a bottom menu and a change-city entry, and handles clicks by routing or
 * by calling the open-ride-code API. EventBus delivers to it from construction until detachView.
 * Module data arrives asynchronously as ModuleGroupUpdateEvent, a login success reloads the
 * modules, and logout, token-expiry and user-info events re-run the change-city check. A
 * successful open posts UserInfoRefreshEvent, which this presenter also receives, so the
 * change-city entry refreshes without a direct call.
 */
package com.torderix.metro.ridecodebysdk.business.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.event.ModuleGroupUpdateEvent;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.ridecodebysdk.RideCodeManager;
import com.torderix.metro.ridecodebysdk.YiSdkManager;
import com.torderix.metro.ridecodebysdk.api.RideCodeApi;
import com.torderix.metro.ridecodebysdk.business.RideCodeFragmentContract;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.TokenOverdueEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 乘车码Fragment的Presenter
 */
public class RideCodeFragmentPresenter extends RideCodeFragmentContract.Presenter {

    private Context mContext;
    private List<ModuleItemV3> mChangeCityModuleList = new ArrayList<>();
    private List<ModuleItemV3> mMenuModuleList = new ArrayList<>();
    private List<ModuleItemV3> mBottomMenuModuleList = new ArrayList<>();

    /**
     * EventBus keeps this presenter subscribed until detachView unregisters it, and every handler
     * calls getView() while subscribed.
     */
    public RideCodeFragmentPresenter(Context context) {
        mContext = context;
        //注册订阅者
        EventBus.getDefault().register(this);
        Logger.d("Ride", getClass().getName(), "RideCodeFragmentPresenter", "ride process pid = " + android.os.Process.myPid());
    }

    @Override
    public void detachView() {
        super.detachView();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPageModule() {
        // Nothing is returned here. The groups come back through onModuleGroupRefresh, which
        // accepts them only when the event's pageUrl equals this same page id.
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, "BWTQRCodePage", true);
    }

    @Override
    public void clickOpenRideCode() {
        // Results are observed on the main thread because both callbacks show toasts.
        RideCodeApi.openRideCode("01", RideCodeManager.getCardId()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse response) throws Exception {
                        // The cached user is marked as ride-code open before UserInfoRefreshEvent
                        // is posted, so onUserInfoRefresh already sees the new flag when it
                        // re-checks the change-city entry.
                        if (response.isSuccessfull()) {
                            BwtUserInfo bwtUserInfo = UserManager.getInstance(mContext).getUserInfo();
                            bwtUserInfo.setRideCodeOpen(true);
                            UserManager.getInstance(mContext).updateOrSaveUserInfo(bwtUserInfo);
                            //发送用户信息刷新事件
                            EventBus.getDefault().post(new UserInfoRefreshEvent());
                        } else {
                            ToastUtil.showMessage(mContext, "开通失败");
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String message = "开通失败";
                        // An ApiException shows its own message, and any other failure shows the
                        // generic failure text.
                        if (throwable instanceof ApiException) {
                            message = throwable.getMessage();
                        }
                        ToastUtil.showMessage(mContext, message);
                    }
                });
    }

    @Override
    public void clickRealName() {
        Router.getInstance().buildWithUrl(RouteConsts.URL_REAL_NAME).navigation(mContext);
    }

    @Override
    public void clickLogin() {
        Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN).navigation(mContext);
    }

    @Override
    public void clickModule(ModuleItemV3 moduleItem) {
        if (moduleItem != null) {
            RouterUtil.navigateByModuleItemV3(mContext, moduleItem);
        }
    }

    /**
     * The lists are cleared first, so each update replaces the previous content rather than
     * appending to it. Groups are routed by getAppAssociate(): 15 feeds change-city, 0 the menu
     * and 3 the bottom menu. Other values are dropped, and several groups of one kind are
     * concatenated in order. Null or empty moduleGroups leave all three lists empty, which hides
     * the menu and disables change-city.
     */
    private void showPageModule(List<ModuleGroupV3> moduleGroups) {
        Logger.d("Ride", getClass().getName(), "showPageModule", "show page module------------");
        //先清空
        if (mMenuModuleList != null) {
            mMenuModuleList.clear();
        }
        if (mChangeCityModuleList != null) {
            mChangeCityModuleList.clear();
        }
        if (mBottomMenuModuleList != null) {
            mBottomMenuModuleList.clear();
        }
        if (moduleGroups == null || moduleGroups.isEmpty()) {
            //没有模块组，列表保持为空
        } else {
            for (ModuleGroupV3 moduleGroupV3 : moduleGroups) {
                if (moduleGroupV3.getAppAssociate() == 15) {
                    if (moduleGroupV3.getItemList() != null && !moduleGroupV3.getItemList().isEmpty()) {
                        mChangeCityModuleList.addAll(moduleGroupV3.getItemList());
                    }
                } else if (moduleGroupV3.getAppAssociate() == 0 && moduleGroupV3.getItemList() != null) {
                    mMenuModuleList.addAll(moduleGroupV3.getItemList());
                } else if (moduleGroupV3.getAppAssociate() == 3 && moduleGroupV3.getItemList() != null) {
                    mBottomMenuModuleList.addAll(moduleGroupV3.getItemList());
                }
            }
        }

        //菜单项显示
        if (mMenuModuleList != null && !mMenuModuleList.isEmpty()) {
            // Slots fill left to right from the first three items, and unused slots get null. One
            // item fills left only, two fill left and middle, and five fill all three, leaving
            // items four and five unshown.
            getView().showDynamicLeftMenu(mMenuModuleList.get(0));
            if (mMenuModuleList.size() == 2) {
                getView().showDynamicMiddleMenu(mMenuModuleList.get(1));
                getView().showDynamicRightMenu(null);
            } else if (mMenuModuleList.size() > 2) {
                getView().showDynamicMiddleMenu(mMenuModuleList.get(1));
                getView().showDynamicRightMenu(mMenuModuleList.get(2));
            } else {
                getView().showDynamicMiddleMenu(null);
                getView().showDynamicRightMenu(null);
            }

            getView().showDynamicMenuLayout();
        } else {
            getView().dismissDynamicMenuLayout();
        }

        // This runs after the lists are rebuilt, because checkChangeCityEnable reads
        // mChangeCityModuleList.
        getView().enableChangeCity(checkChangeCityEnable());
        getView().setBottomMenu(mBottomMenuModuleList);
    }

    /**
     * Returns true only when change-city modules exist and the user is logged in, real-name
     * verified and has ride code open. Whenever such modules exist it also requests the city list,
     * even when the result is false. Every page update and every logout, token-expiry or user-info
     * event therefore triggers that request. Short-circuit evaluation reads getUserInfo() only
     * after isLogin() is true.
     */
    private boolean checkChangeCityEnable() {
        boolean hasCityList = false;
        //判断切换城市入口
        if (mChangeCityModuleList != null && !mChangeCityModuleList.isEmpty()) {
            hasCityList = true;
            //有切换城市模块时获取城市列表
            YiSdkManager.getInstance().getCityList(mContext, true);
        }

        //未登录、未实名或未开通乘车码时不可切换城市
        if (!UserManager.getInstance(mContext).isLogin()
                || !UserManager.getInstance(mContext).getUserInfo().isRealNameAuth()
                || !UserManager.getInstance(mContext).getUserInfo().isRideCodeOpen()) {
            return false;
        }

        return hasCityList;
    }


    /**
     * EventBus发布事件，模块组事件更新处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleGroupRefresh(ModuleGroupUpdateEvent event) {
        // Module updates for any other page id are ignored.
        if (TextUtils.equals("BWTQRCodePage", event.pageUrl)) {
            showPageModule(event.moduleGroups);
        }
    }

    /**
     * EventBus发布事件，登出通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        //刷新切换城市入口状态
        getView().enableChangeCity(checkChangeCityEnable());
    }

    /**
     * EventBus发布事件，Token过期通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(TokenOverdueEvent event) {
        //刷新切换城市入口状态
        getView().enableChangeCity(checkChangeCityEnable());
    }

    /**
     * 登录成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSucc(LoginSuccEvent event) {
        //登录成功，获取模块列表
        getPageModule();
    }

    /**
     * 用户信息更新成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(UserInfoRefreshEvent event) {
        // This fires after clickOpenRideCode succeeds and for refreshes posted elsewhere, and it
        // re-reads the stored user flags each time.
        getView().enableChangeCity(checkChangeCityEnable());
    }
}
