package com.torderix.metro.city.business;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;

import java.util.List;

/**
 * MVP contract for the city list screen: the Presenter is an AbstractPresenter bound to this View
 * and drives it.
 */
public interface CityListContract {

    interface View extends BaseView {

        void showGpsSettingHint(int locateStatus);

        void showLocateCity(String cityName);

        void showOpenedCityList(List<SupportCityInfo> list);

        void showUploadCityList(RecyclerView cityName, List<SupportCityInfo> header);

        void showLoadingLayout(int magnetic);

        void showLoadFailLayout(int netError);

        void hideBackIcon();
    }

    abstract class Presenter extends AbstractPresenter<View> {

        public abstract void loadOpenedCityList();

        /**
         * Takes a SupportCityDesc, unlike the list methods, which use SupportCityInfo.
         */
        public abstract void showInstallCustomAppDialog(SupportCityDesc info);

        public abstract TextView getOpenCityListHeadView();

        public abstract TextView getDownLoadCityHeadView();

        public abstract void onResume();

        public abstract void onCitySelected(int distributiondesc, String name, String value);

        public abstract void onClickBackKey();

        public abstract void init();

        public abstract void startLocation(long interval);

    }
}
