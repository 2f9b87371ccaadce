package com.torderix.metro.mine.common.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.mine.common.business.views.IMenuView;

import java.util.List;

/**
 * Contract of the "Mine" tab: MineFragment implements View, MinePresenter extends Presenter.
 */
public interface MineContract {

    interface View extends BaseView {

        void setRefreshing(boolean refreshing);

        /**
         * @param visibleFlag View.VISIBLE, INVISIBLE or GONE for the login button
         */
        void showUserLogoffLayout(int visibleFlag);

        /**
         * @param visibleFlag View.VISIBLE, INVISIBLE or GONE for the user info block
         */
        void showUserLoginLayout(int visibleFlag);

        void displayUserAvatar(String avatar);

        void displayUserMobile(String mobile);

        void displayUserStatus(String status);

        void showMenu(List<IMenuView> menus);

        void invalidateMenuList();

        void showAccountLayout(boolean isShow);

        void showMoneyBalance(String balance, String title);

        void showMeterBalance(String balance, String title);

        void showCouponNum(String num, String title);

        void displayMoney();

        void displayMeter();

        void displayCoupon();

        void dissmissMoney();

        void dissmissMeter();

        void dissmissCoupon();
    }

    abstract class Presenter extends AbstractPresenter<View> {

        public abstract void onResume();

        public abstract void getUserStatus();

        /**
         * @param isNetResource true asks the server, false shows the saved menu
         */
        public abstract void getPageModule(boolean isNetResource);

        public abstract void clickLogin();

        public abstract void clickUserInfo();

        public abstract void clickMenuItem(IMenuView menuView);

        public abstract void clickMoney();

        public abstract void clickMeter();

        public abstract void clickTicker();
    }
}
