/*
 * Runs the settings screen and turns its menu into actions. init shows or hides the exit button by
 * login state and requests the menu for PAGE_URL. The menu arrives later as a ModuleParamsEvent on
 * the main thread, where a fingerprint entry may be appended before the list goes to the view.
 * clickMenuItem routes on the exact module code string to a page, a version check, a cache-clear
 * event or nothing. The constructor registers with EventBus, so detachView must be called to
 * unregister and release the context.
 */
package com.torderix.metro.mine.common.business.presenter;

import android.content.Context;

import com.torderix.metro.R;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.UpdateManager;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.event.CleanCacheEvent;
import com.torderix.metro.basebiz.event.FingerPrintDisableResult;
import com.torderix.metro.basebiz.event.FingerPrintEnableResult;
import com.torderix.metro.basebiz.event.ModuleParamsEvent;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.mine.common.business.SettingContract;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.tools.BwtFingerPrintManager;
import com.torderix.router.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPresenter extends SettingContract.Presenter {

    private static final String TAG = "SettingPresenter";
    /**
     * One value serves as the page name in the menu request and as the filter for incoming
     * ModuleParamsEvents, so the two must stay equal.
     */
    private static final String PAGE_URL = "BWTSettingPage";

    private Context mContext;

    public SettingPresenter(Context context) {
        mContext = context;
        // Paired with unregister in detachView. Until then, EventBus keeps a reference to this
        // presenter and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // The context is cleared only after unregistering, so no subscriber method can run
        // afterwards with a null context.
        mContext = null;
    }

    @Override
    public void init() {
        // Calls getView(), so a view must be attached before init.
        if (UserManager.getInstance(mContext).isLogin()) {
            getView().showExitBtn(android.view.View.VISIBLE);
        }else {
            getView().showExitBtn(android.view.View.GONE);
        }
        // The menu arrives asynchronously via ModuleParamsEvent
        CommBizManager.getInstance().getModuleInfoByPageName(mContext,PAGE_URL,0L);
    }

    @Override
    public void clickExit() {
        // The callback's which is the button index: 1 is the second button, so only that button
        // logs out.
        getView().showAlertDialog("提示", "您确定要退出吗？", new String[]{"取消", "确定"}, new BaseView.OnAlertDialogCallback() {
            @Override
            public void onClick(Context context, int which) {
                if (which == 1){
                    logout();
                }
            }
        });
    }

    @Override
    public void clickMenuItem(ModuleInfo moduleInfo) {
        // Statistics are recorded for every click before dispatch. getModule_code must not be
        // null, because every branch calls equals on it.
        Util.addStatistics(moduleInfo.getModule_code());
        if (moduleInfo.getModule_code().equals("30000000688")){
            TraceManager.getInstance().onEvent("setting_policy");
            Router.getInstance()
                    .buildWithUrl("BWTH5YHXY")
                    .withString("title",mContext.getString(R.string.user_agreement_title))
                    .navigation(mContext);
        }else  if (moduleInfo.getModule_code().equals("30000000699")){

            // The callbacks wrap the check in a loading dialog. They then either show the update
            // dialog or toast a message, depending on the reported status.
            UpdateManager.getInstance().checkVersion(mContext, true, new UpdateManager.UpdateCallback() {
                @Override
                public void checkPre() {
                    getView().showLoadingDialog(null,mContext.getString(R.string.hp_listview_loading));
                }

                @Override
                public void checkEnd() {
                    getView().dismissLoadingDialog();
                }

                @Override
                public void checkUpdateStatus(boolean status) {
                    if (status){
                        UpdateManager.getInstance().showUpdateDialog(mContext,true);
                    }else {
                        getView().toastMessage(mContext.getString(R.string.bwt_version_update));
                    }
                }
            });
        }else if (moduleInfo.getModule_code().equals("30000000630")){
            TraceManager.getInstance().onEvent("setting_about");
            RouterUtil.navigateByModuleInfo(mContext,moduleInfo);
        }else if (moduleInfo.getModule_code().equals("30000000610")) {
            RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
        }else if (moduleInfo.getModule_code().equals("30000000611")){
            RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
        }else if (moduleInfo.getModule_code().equals("30000000600")) {
            RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
        }else if (moduleInfo.getModule_code().equals("30000000620")) {
            RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
        }else if (moduleInfo.getModule_code().equals("30000000621")) {
            RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
        }else if (moduleInfo.getModule_code().equals("121201730")){
            // The fingerprint entry triggers no action here
        }else if (moduleInfo.getModule_code().equals("30000000013")){
            // Only shows the dialog and posts the event; nothing in this class dismisses it.
            getView().showLoadingDialog("",mContext.getString(R.string.mine_setting_clear));
            EventBus.getDefault().post(new CleanCacheEvent());
        } else {
            RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
        }
    }

    /**
     * Local state is cleared right away whatever the server call returns: user session, then token
     * and user id set to empty, then a LogoutEvent broadcast, and finally the page closes.
     */
    private void logout() {
        TraceManager.getInstance().onEvent("setting_logout");

        // the request only goes out once subscribed; its answer changes nothing here
        CommBizManager.getInstance().logout().subscribe(result -> { }, throwable -> { });
        UserManager.getInstance(mContext).logout();
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");
        EventBus.getDefault().post(new LogoutEvent());
        getView().closeCurrPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetModule(ModuleParamsEvent event) {
        Logger.d("MineSetting", TAG, "onEventGetModule", "从服务端获取最新的菜单信息结果返回....");
        if (!PAGE_URL.equals(event.pageUrl)) {
            return;
        }
        if (event.moduleResult == null || event.moduleResult.getModuleInfos() == null) {
            return;
        }

        // Appends to the event's own list, so the view receives the list with the extra entry.
        addFingerPrintModule(event.moduleResult.getModuleInfos());

        getView().showModuleInfo(event.moduleResult.getModuleInfos());

    }

    /**
     * Adds directly to the caller's list, so that list must be mutable. The entry's code 121201730
     * matches the branch in clickMenuItem that does nothing.
     */
    private void addFingerPrintModule(List<ModuleInfo> modules) {
        if (modules == null) {
            return;
        }
        if (!BwtFingerPrintManager.getInstence(mContext).isFingerPrintAvailable()) {
            return;
        }
        ModuleInfo fingerPrintModule = new ModuleInfo();
        fingerPrintModule.setModule_name(mContext.getResources().getString(R.string.mine_finger_print_enable));
        fingerPrintModule.setModule_code("121201730");
        modules.add(fingerPrintModule);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintEnabledEvent(FingerPrintEnableResult event) {
       // EventBus picks a handler by parameter type, so this method and the overload below each
       // receive their own event. Both make the view refresh its menu.
       getView().refreshModule();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintEnabledEvent(FingerPrintDisableResult event) {
       getView().refreshModule();
    }
}
