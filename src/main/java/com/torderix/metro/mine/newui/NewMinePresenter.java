/*
 * Loads and reshapes the mine page's module groups, and keeps the View's login, real-name and
 * message-dot state in step with app events. attachView registers with EventBus, pushes user info,
 * requests the modules, applies login status and sets the dot from a stored flag. The modules
 * arrive later as a ModuleGroupUpdateEvent. check filters them, filterTopItem routes the top and
 * header groups to their own View methods, and the rest go to setMenuData. Login, logout, token
 * and user-info events recompute the user status, and login and logout also force a new module
 * request.
 */
package com.torderix.metro.mine.newui;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.event.CleanCacheEvent;
import com.torderix.metro.basebiz.event.ModuleGroupUpdateEvent;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.TokenOverdueEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMinePresenter extends NewMineContract.Presenter {

    private Context mContext;
    /**
     * Page id sent with every module request and matched against incoming update events.
     */
    private static final String PAGE_URL = "BWTMinePage";

    public NewMinePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(NewMineContract.View mvpView) {
        super.attachView(mvpView);
        // Registration comes before the first request, so a reply posted at once is still
        // received.
        EventBus.getDefault().register(this);

        getView().setUserInfo(UserManager.getInstance(mContext).getUserInfo());
        refreshMine(false);
        getUserStatus();
        refreshRedDot();
    }

    private void refreshRedDot() {
        if (SharePreference.getInstance().getMsgReadStatus()) {
            getView().showMsgReddot();
        } else {
            getView().hideMsgReddot();
        }
    }

    @Override
    public void detachView() {
        // Unregistering first keeps the event handlers, which all call getView(), from running
        // after the view is detached.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    void refreshMine(boolean isNewReq) {
        // No value comes back from this call; the groups arrive as a ModuleGroupUpdateEvent for
        // PAGE_URL.
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, isNewReq);
    }

    private List<ModuleGroupV3> filterTopItem(List<ModuleGroupV3> data) {
        // Groups with appAssociate 13 go to setTopData, and those with 21 go to addHeaderAdapter
        // and get content for each item. Both kinds are removed from the list that was passed in,
        // after the loop, because removing inside a for-each would throw
        // ConcurrentModificationException.
        List<ModuleGroupV3> topGroup = new ArrayList<>();
        for (ModuleGroupV3 group : data) {
            if (group.getAppAssociate() == 13) {
                topGroup.add(group);
                getView().setTopData(group);
            } else if (group.getAppAssociate() == 21) {
                topGroup.add(group);
                getView().addHeaderAdapter(group);

                if (group.getItemList() != null && !group.getItemList().isEmpty()) {
                    UserManager userManager = UserManager.getInstance(mContext);
                    BwtUserInfo userInfo = userManager.getUserInfo();
                    // Each known item code gets its text: the coupon count, the balance in
                    // hundredths with two decimals (userMoney 1234 shows 12.34, 5 shows 0.05, 0
                    // goes straight to 0.00), or the mileage value as it is.
                    for (ModuleItemV3 moduleItemV3 : group.getItemList()) {
                        //更新头部模组展示内容
                        //优惠券
                        if ("30000000008".equals(moduleItemV3.getItemCode())) {
                            getView().refreshHeaderModule(userInfo.getCouponNum() + "", moduleItemV3);
                        } else if ("30000000000".equals(moduleItemV3.getItemCode())) {
                            //余额
                            getView().refreshHeaderModule(
                                    0 == userInfo.getUserMoney() ? "0.00" : keepTwo(userInfo.getUserMoney() / 100.00f)
                                    , moduleItemV3);
                        } else if ("30000000001".equals(moduleItemV3.getItemCode())) {
                            //里程
                            getView().refreshHeaderModule(userInfo.getUserMeter() + "", moduleItemV3);
                        }
                    }
                }
            }
        }

        for (ModuleGroupV3 group : topGroup) {
            data.remove(group);
        }

        return data;
    }

    /**
     * 保留两位小数
     */
    private String keepTwo(float data) {
        // #0.00 keeps at least one integer digit and exactly two decimals, so 0.5f becomes 0.50.
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(data);
    }

    private void getUserStatus() {
        boolean isLogin = UserManager.getInstance(mContext).isLogin();
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        // Logged-out status goes through userLogout, which also removes the module strip.
        if (isLogin) {
            getView().setUserInfo(userInfo);
        } else {
            getView().userLogout();
        }
        //判断展示实名认证提示View
        if (isLogin && !userInfo.isRealNameAuth()) {
            getView().showAuthidView();
            //把实名认证条目放在顶部
        } else {
            getView().hideAuthidView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSucc(LoginSuccEvent event) {
        getUserStatus();
        // After a login the module request is forced to be new rather than cached.
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(LogoutEvent event) {
        getUserStatus();
        CommBizManager.getInstance().getModuleInfoByPageIdV3(mContext, PAGE_URL, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTokenOverdue(TokenOverdueEvent event) {
        // A token overdue event only updates the status and does not reload the modules.
        getUserStatus();
    }

    /**
     * 用户个人信息刷新事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefershEvent(UserInfoRefreshEvent event) {
        getUserStatus();
    }

    /**
     * 城市变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCityChanged(CityChangedEvent event) {
        Logger.d("Mine", this.getClass().getName()
                , "onEventCityChanged"
                , "city changed : id = " + event.cityId + ", name = "
                        + event.cityName);

        refreshMine(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleGroupRefresh(ModuleGroupUpdateEvent event) {
        // Events for other pages, or with null groups, are ignored and do not end the refresh.
        if (TextUtils.equals(PAGE_URL, event.pageUrl) && event.moduleGroups != null) {
            // check and filterTopItem both edit the event's own list in place.
            List<ModuleGroupV3> groupList = check(event.moduleGroups);
            getView().setMenuData(filterTopItem(groupList));
            getView().refreshFinish();
        }
    }

    private List<ModuleGroupV3> check(List<ModuleGroupV3> data) {
        // Keeps a group only if its itemType is 11 to 13 inclusive or its appAssociate is 21. For
        // example, itemType 5 with appAssociate 13 is removed, so a top group survives only with
        // itemType 11 to 13. The iterator's remove avoids ConcurrentModificationException.
        ListIterator<ModuleGroupV3> iterator = data.listIterator();
        while (iterator.hasNext()) {
            ModuleGroupV3 group = iterator.next();
            //只保留类型为11~13或关联类型为21的模组，其余移除
            if ((group.getItemType() < 11
                    || group.getItemType() > 13)
                    && group.getAppAssociate() != 21) {
                iterator.remove();
            }
        }
        return data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChange(CommBizEvent event) {
        if (TextUtils.equals("BWTUnreadMsgCount", event.key)) {
            int msgCount = 0;
            // Content that is not a number falls back to 0 and hides the dot; a negative count
            // hides it too.
            try {
                msgCount = Integer.parseInt(event.content);
            } catch (NumberFormatException e) {
                //ignore
            }

            if (msgCount > 0) {
                getView().showMsgReddot();
            } else {
                getView().hideMsgReddot();
            }
        }
    }

    /**
     * ASYNC mode runs this off the main thread, which Glide's clearDiskCache requires.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void clearPicCache(CleanCacheEvent cleanCacheEvent) {
        Glide.get(mContext).clearDiskCache();
        Fresco.getImagePipeline().clearCaches();
    }

}
