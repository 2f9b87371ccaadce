/*
 * Defines the MVP pairing for the main tab screen. The abstract Presenter, typed to MainTabView
 * through AbstractPresenter, lists the actions the screen triggers: URL and router navigation,
 * two-click exit, guides, city and permission checks, and module loading. MainTabView lists the
 * callbacks the presenter can make back into the screen, such as rebuilding tabs or showing
 * command and permission dialogs.
 */
package com.torderix.metro.tabindicator.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.tabindicator.widget.PageIndicator;
import com.torderix.metro.uikit.guide.GuideShowEvent;

public interface MainTabContract {

    abstract class Presenter extends AbstractPresenter<MainTabContract.MainTabView> {
        /**
         * 检测安装城市对应的APP
         *
         * @param desc
         */
        public abstract void remindInstallCustomApp(SupportCityDesc desc);

        /**
         * 进入到下一级界面
         *
         * @param url
         */
        public abstract void toNextPage(String url);

        /**
         * Navigates by router name rather than by URL. The main tab activity passes its router
         * extra here on create and on each new intent.
         */
        public abstract void toNextPageRouter(String router);

        /**
         * 连续点击两次退出App
         */
        public abstract void exitBy2Click();

        /**
         * 展示引导页
         */
        public abstract void showNCGuide(GuideShowEvent event, PageIndicator mPageIndicator);

        /**
         * 处理定位到的城市
         *
         * @param cityName
         */
        public abstract void receLocationCity(String cityName);

        /**
         * 检查指令链接
         */
        public abstract void checkCommandUrl();

        public abstract void checkCityChoose();

        public abstract void refreshMsg();

        public abstract void checkPermission();

        public abstract void showDaLianGuide();

        public abstract void getModule();

        public abstract void showSwitchCityAlert(SupportCityInfo currCity);

        public abstract void checkScreenShotPermission();
    }

    /**
     * Implemented by the main tab activity, where refreshTab rebuilds every tab and fragment.
     */
    interface MainTabView extends BaseView {
        void showOrHideDot(boolean show, int tabKey);

        void refreshTab();


        void showCommandTextDialog(String title, String text, String url);

        void showLackPermission(String msg);
    }

}
