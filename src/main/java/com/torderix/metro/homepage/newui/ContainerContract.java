/*
 * Defines both sides of the new home page screen. The View renders module groups, ads, news tags,
 * news, notices, a red dot, the fail state, the tab placeholder and the Wi-Fi button. The
 * Presenter is bound to that View through AbstractHomePagePresenter and receives refresh, tag,
 * trip, city and Wi-Fi requests from it.
 */
package com.torderix.metro.homepage.newui;

import android.app.Activity;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.homepage.common.base.AbstractHomePagePresenter;
import com.torderix.metro.homepage.common.base.BaseHomePageView;

import java.util.List;

public interface ContainerContract {

    interface View extends BaseHomePageView {

        void showHomeComponents(List<ModuleGroupV3> groups);

        void refreshFinish();

        void showAds();

        void showNewsTag(List<NewsTagEntity> tags);

        void showNews(List<NewsEntity> news);

        void showNotices(List<NoticeEntity> notices);

        void setReddotShow(boolean isShow);

        Activity getCurActivity();

        void showFailView();

        void setTabPlaceHolderShow(boolean show);

        void showWifiLocation(boolean left, int topDp);

        void showWifiStatus(boolean show, String remark);
    }

    public abstract class Presenter extends AbstractHomePagePresenter<ContainerContract.View> {
        /**
         * These abstract methods are package-private, so only a subclass in this package can
         * implement them.
         */
        abstract void refreshHome(boolean clearCache);

        abstract void onNewsTagClick(String tagId);

        abstract void checkUserTrip(boolean isLaunch);

        abstract void checkLocationCity();

        abstract void initWifiBtnLocation();
    }
}
