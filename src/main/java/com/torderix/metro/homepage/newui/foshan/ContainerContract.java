/*
 * Pairs the home container screen's presenter with the view that renders it. The presenter
 * refreshes the home data, reacts to news-tag selection, and checks the user's trip, location city
 * and Wi-Fi button placement. The view receives the results as module groups, ads, news, notices,
 * tags, Wi-Fi status and the red-dot flag, or a failure view.
 */
package com.torderix.metro.homepage.newui.foshan;

import android.app.Activity;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.homepage.common.base.AbstractHomePagePresenter;
import com.torderix.metro.homepage.common.base.BaseHomePageView;

import java.util.List;

public interface ContainerContract {

    /**
     * Its abstract methods have package-private access, so only presenters in this package can
     * implement or call them.
     */
    abstract class Presenter extends AbstractHomePagePresenter<View> {

        abstract void refreshHome(boolean isFromUser);

        abstract void onNewsTagClick(String tagId);

        abstract void checkUserTrip(boolean doPopup);

        abstract void checkLocationCity();

        abstract void initWifiBtnLocation();

    }

    interface View extends BaseHomePageView {
        // 加载完成
        void refreshFinish();

        // 获取当前Activity
        Activity getCurActivity();

        void showHomeComponents(List<ModuleGroupV3> data);

        void showAds();

        void setTabPlaceHolderShow(boolean isTabPlaceHolderShow);

        void showNews(List<NewsEntity> newsList);

        void showNotices(List<NoticeEntity> noticeEntityList);

        void showNewsTag(final List<NewsTagEntity> tagList);

        void showFailView();

        void showWifiStatus(boolean getUserTripSuccess, final String city);

        /**
         * The Wi-Fi entry button's state arrives as an availability flag plus an integer entry
         * type.
         */
        void showWifiLocation(boolean hasWifiFunction, final int enterWifiType);

        void setReddotShow(boolean isHasNewVersion);
    }
}
