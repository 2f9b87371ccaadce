/*
 * MVP contract for the city list screen. The View shows the GPS hint, the located city, the opened
 * and uploaded city lists, and the loading or failure layouts. The Presenter is bound to that View
 * through AbstractPresenter; it loads opened cities, handles selection, the back key and location,
 * and supplies header TextViews for the lists.
 */
package com.torderix.metro.city.business;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;

import java.util.List;

public interface CityListContract {

    interface View extends BaseView {

        void showGpsSettingHint(int visibility);

        void showLocateCity(String cityName);

        void showOpenedCityList(List<SupportCityInfo> list);

        /**
         * Unlike showOpenedCityList, this method takes the RecyclerView to fill from the caller.
         */
        void showUploadCityList(RecyclerView recycleView, List<SupportCityInfo> list);

        void showLoadingLayout(int visibility);

        void showLoadFailLayout(int visibility);

        void hideBackIcon();
    }

    abstract class Presenter extends AbstractPresenter<View> {

        public abstract void loadOpenedCityList();

        public abstract void showInstallCustomAppDialog(SupportCityDesc info);

        public abstract TextView getOpenCityListHeadView();

        public abstract TextView getDownLoadCityHeadView();

        public abstract void onResume();

        public abstract void onCitySelected(int cityId, String cityName, String cityCode);

        public abstract void onClickBackKey();

        public abstract void init();

        public abstract void startLocation(long interval);

    }
}
