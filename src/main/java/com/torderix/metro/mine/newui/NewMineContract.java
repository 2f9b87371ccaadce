/*
 * Declares the MVP contract for the mine page. One View renders the menu groups, the module strip
 * header, the top banner, user info, the real-name prompt and the message dot. Two presenters
 * drive that same View: Presenter reloads the page's modules, and HeadPresenter receives
 * individual header items that the View hands over while it builds the strip.
 */
package com.torderix.metro.mine.newui;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.sharedata.model.BwtUserInfo;

import java.util.List;

public interface NewMineContract {
    interface View extends BaseView{
        void setMenuData(List<ModuleGroupV3> groups);
        void addHeaderAdapter(ModuleGroupV3 group);
        void refreshHeaderModule(String value,ModuleItemV3 moduleItem);
        void refreshHeaderModuleRedhot(boolean show, ModuleItemV3 moduleItem);
        void setTopData(ModuleGroupV3 group);
        void setUserInfo(BwtUserInfo userInfo);
        void userLogout();
        void showAuthidView();
        void hideAuthidView();
        void showMsgReddot();
        void hideMsgReddot();
        void refreshFinish();
    }

    abstract class Presenter extends AbstractPresenter<NewMineContract.View> {

        /**
         * The argument is passed on as the new-request flag. The fragment passes true when a
         * pull-to-refresh is released, and the presenter passes false on attach and on a city
         * change.
         */
        abstract void refreshMine(boolean isRefresh);
    }

    abstract class HeadPresenter extends AbstractPresenter<NewMineContract.View> {
        abstract void refreshHeaderModuleRedhot(ModuleItemV3 moduleItemCoupon);
        abstract void refreshAccountBalanceInfo(ModuleItemV3 moduleItemBalance);
        abstract void setAccountModule(List<ModuleItemV3> moduleItems);
        abstract void refreshCounponModule(ModuleItemV3 moduleItemCoupon);
    }
}
