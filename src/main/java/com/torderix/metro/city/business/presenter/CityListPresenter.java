/*
 * Drives the city picker screen: it reads the opened and downloadable city lists from a local
 * cache, shows them, then refreshes both from the server and writes the filtered results back to
 * the cache. Alongside this it locates the device, retrying after a 5 s timeout or an empty city
 * name, and shows the located city. Cities marked hidden are collected during filtering, and once
 * a located city and that hidden list both exist, one dialog may offer to open or install another
 * app for the matching city. Picking a city updates CityManager and the HTTP client and posts a
 * CityChangedEvent. Each request kind passes its previous subscription to removeDisposable before
 * subscribing again.
 */
package com.torderix.metro.city.business.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.maplocation.LocationUtil;
import com.torderix.metro.R;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.city.api.CityApi;
import com.torderix.metro.city.business.CityListContract;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.city.utils.DataUtil;
import com.torderix.metro.city.utils.RetryWithDelay;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市列表
 */

public class CityListPresenter extends CityListContract.Presenter {

    private static final String TAG = "CityListPresenter";

    private Context mContext;
    /**
     * 定位超时时间
     */
    private final int mDelayTime = 5 * 1000;
    /**
     * 是否正在定位
     */
    private boolean mLocating = false;

    /**
     * 是否定位成功
     */
    private boolean mLocateSucc = false;

    /**
     * Name of the city from the last successful location; remindInstallCustomApp matches it
     * against hidden city names by substring.
     */
    private String mCurrCity;
    /**
     * Time of the last accepted startLocation call, used by the 2 s guard; locateFail sets it to 0
     * before retrying.
     */
    private long mLocatTime;
    /**
     * Counts automatic retries after a failed location while GPS is on; retries stop once it
     * reaches 3.
     */
    private int mLocationFailCount;


    /**
     * 定位超时订阅
     */
    private Disposable mLocationDisposable;

    private static final int mLocalCacheTime = 5 * 60 * 1000; //本地缓存时间300s

    /**
     * Cities with isShow() == 0, added by every filterDataList call; they are left out of the
     * shown list but checked for the install-app reminder.
     */
    private List<SupportCityInfo> mHiddenList = new ArrayList<SupportCityInfo>();

    /**
     * Set before the hidden list is searched, so the reminder runs once even when no hidden city
     * matches.
     */
    private boolean mRemindInstallCustomApp;
    /**
     * Created lazily by getUploadCityListView and then reused, so the cache path and the server
     * path pass the same view to showUploadCityList.
     */
    private RecyclerView downloadCityListView;

    //已开通城市缓存
    private Disposable mCityCacheDisposable;

    //城市请求
    private Disposable mCityReqDisposable;

    //requested city list
    private List<SupportCityInfo> mCityList;

    //可下载城市缓存
    private Disposable mDownloadCityCacheDisposable;

    /**
     * Downloadable cities last shown; replaced only when a non-empty list arrives, so an empty
     * server answer keeps the cached list on screen.
     */
    private List<SupportCityInfo> mUploadList = new ArrayList<SupportCityInfo>();


    public CityListPresenter(Context context) {
        mContext = context;
        // When the app's version code is below 78, both cached lists are overwritten with empty
        // lists, so loadOpenedCityList falls through to the server request.
        if (CommonUtil.getVersionCode(mContext) < 78) {
            DataUtil.saveCityList(mContext, new ArrayList<SupportCityInfo>());
            DataUtil.saveDownLoadCityList(mContext, new ArrayList<SupportCityInfo>());
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // mCityList also tells loadCityListFromServer whether a fallback is needed; clearing it
        // here drops the cached data along with the view.
        if (mCityList != null) {
            mCityList.clear();
            mCityList = null;
        }
        // The location provider is a singleton that outlives this presenter, so the callback is
        // unregistered to stop results reaching a detached presenter.
        TorderixLocation.getInstance(mContext.getApplicationContext()).unRegisterLocationCallBack(mCallBack);
    }

    @Override
    public void init() {
        // With current city id 0, the back icon is hidden and onClickBackKey does nothing, so the
        // page is closed by picking a city.
        if (CityManager.getCurrCityId() == 0) {
            getView().hideBackIcon();
        }
        getView().showGpsSettingHint(View.GONE);
    }

    @Override
    public void onResume() {
        // Starts a new attempt only while no location has succeeded and GPS is on, so turning GPS
        // on away from the screen gives a fresh attempt on return.
        if (!mLocateSucc && LocationUtil.getGPSOpenStatus(mContext)) {
            getView().showGpsSettingHint(View.GONE);
            startLocation(0);
        }
    }

    /**
     * Success path of startLocation: it cancels the 5 s timeout, and an empty city name is treated
     * like a timeout and sent to locateFail.
     */
    private LocationCallBack mCallBack = new LocationCallBack() {
        @Override
        public void onReceiveLocation(TorderixLatLng torderixLatLng) {
            Logger.d("City", TAG, "onReceiveLocation", torderixLatLng.toString());
            // A late result after detachView is ignored, because getView() is null.
            if (getView() == null) {
                return;
            }
            mLocating = false;
            String city = torderixLatLng.city;
            // Cancels the pending timeout so it cannot call locateFail after this result has been
            // handled.
            removeDisposable(mLocationDisposable);
            if (TextUtils.isEmpty(city)) {
                locateFail();
            } else {
                mLocateSucc = true;
                mCurrCity = torderixLatLng.city;
                getView().showLocateCity(city);
                // Covers the case where the city lists loaded first; if they load later,
                // filterDataList makes the same call.
                remindInstallCustomApp();
            }
        }
    };

    @Override
    public void onClickBackKey() {
        if (CityManager.getCurrCityId() != 0) {
            getView().closeCurrPage();
        }
    }

    @Override
    public void startLocation(long timeInterval) {
        if (mLocating) {
            return;
        }
        boolean locatePermission = false;
        // Permission is checked only when the context is an Activity; any other context leaves it
        // false, and an empty location text is shown.
        if (mContext instanceof Activity) {
            locatePermission = LocationUtil.checkPermission((Activity) mContext, false);
        }
        if (!locatePermission) {
            getView().showLocateCity("");
            return;
        }
        // Starts less than 2 s apart are rejected with a toast. A retry from locateFail clears
        // mLocatTime first, so it is not dropped here.
        if (System.currentTimeMillis() - mLocatTime < 2 * 1000) {
            getView().toastMessage(mContext.getString(R.string.city_location_quick));
            return;
        }
        mLocatTime = System.currentTimeMillis();
        // Blocks re-entry until the callback or the timeout runs; locateFail clears the flag
        // before it retries.
        mLocating = true;
        getView().showLocateCity(mContext.getString(R.string.city_locating));
        getView().showGpsSettingHint(View.GONE);
        TorderixLocation.getInstance(mContext.getApplicationContext())
                .registerLocationCallBack(mCallBack)
                .startLocation(timeInterval);
        removeDisposable(mLocationDisposable);
        // Timeout: one item delayed by mDelayTime (5000 ms) and delivered on the main thread calls
        // locateFail unless the callback has disposed it first.
        mLocationDisposable = Observable.just(1).delay(mDelayTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    locateFail();
                });
        addDisposable(mLocationDisposable);
    }


    private void locateFail() {
        // Cleared first so the startLocation retry below passes its mLocating guard.
        mLocating = false;
        if (LocationUtil.getGPSOpenStatus(mContext)) {
            // Example: the first three failures with GPS on raise the count from 0 to 3 and retry
            // at once; the fourth failure shows the fail text.
            if (mLocationFailCount < 3) {
                // locateFail maybe called three times without a successful location
                mLocationFailCount++;
                mLocatTime = 0;
                startLocation(0);
            } else {
                getView().showLocateCity(mContext.getString(R.string.city_fail));
            }
        } else {
            // With GPS off, no retry is made; the GPS hint stays visible until onResume finds GPS
            // on again.
            getView().showLocateCity(mContext.getString(R.string.city_gps_not_open));
            getView().showGpsSettingHint(View.VISIBLE);
        }
    }

    @Override
    public void loadOpenedCityList() {
        getView().showLoadingLayout(View.VISIBLE);
        getView().showLoadFailLayout(View.GONE);
        //read from local
        removeDisposable(mCityCacheDisposable);
        // A non-empty cache is shown at once and then refreshed from the server; an empty cache
        // leaves the loading layout up until the server request ends.
        mCityCacheDisposable =
                readCityListFromCache().subscribe(cityList -> {
                    // Stored even when empty, because loadCityListFromServer uses an empty or null
                    // mCityList to decide on the bundled default cities.
                    mCityList = cityList;
                    if (cityList != null && !cityList.isEmpty()) {
                        getView().showLoadingLayout(View.GONE);
                        getView().showOpenedCityList(filterDataList(cityList));
                        //begin read download city
                        loadDownloadCityList();
                        // request from service to update
                        loadCityListFromServer();
                    } else {
                        // request from service
                        loadCityListFromServer();
                    }
                }, err -> {
                    getView().showLoadingLayout(View.GONE);
                    getView().showLoadFailLayout(View.VISIBLE);
                });
        addDisposable(mCityCacheDisposable);
    }

    private void loadDownloadCityList() {
        removeDisposable(mDownloadCityCacheDisposable);
        mDownloadCityCacheDisposable =
                readDownloadCityListFromCache().subscribe(cityList -> {
                    if (cityList != null && !cityList.isEmpty()) {
                        mUploadList = cityList;
                        getView().showUploadCityList(getUploadCityListView(), mUploadList);
                    }
                }, err -> {
                    getView().showLoadingLayout(View.GONE);
                    getView().showLoadFailLayout(View.VISIBLE);
                });
        addDisposable(mDownloadCityCacheDisposable);

    }

    @Override
    public void onCitySelected(int cityId, String cityName, String cityCode) {
        // Choosing the current city again just closes the page, with no event and no state change.
        if (CityManager.getCurrCityId() == cityId) {
            getView().closeCurrPage();
            return;
        }
        CityManager.setCurrentCity(cityId, cityName);
        // The HTTP client gets the id as a decimal string, for example 12 becomes "12".
        HttpReqManager.getInstance().setCityId("" + cityId);
        EventBus.getDefault().post(new CityChangedEvent(cityId, cityName, cityCode));
        getView().closeCurrPage();
    }

    @Override
    public TextView getOpenCityListHeadView() {
        TextView cityTV = new TextView(mContext);
        cityTV.setText(mContext.getResources().getText(R.string.city_has_opened_city));
        // TextView.setTextSize with one argument uses sp, so this is 16sp; padding is 14dp on
        // three sides and 4dp at the bottom.
        cityTV.setTextSize(16);
        cityTV.setTextColor(mContext.getResources().getColor(R.color.hp_travel_module_title));
        int tvPadding = DensityUtil.dp2px(mContext, 14);
        cityTV.setPadding(tvPadding, tvPadding, tvPadding, DensityUtil.dp2px(mContext, 4));
        return cityTV;
    }

    @Override
    public TextView getDownLoadCityHeadView() {
        // Same styling as getOpenCityListHeadView; only the text differs.
        TextView cityTV = new TextView(mContext);
        cityTV.setText(mContext.getResources().getText(R.string.city_has_load_city));
        cityTV.setTextSize(16);
        cityTV.setTextColor(mContext.getResources().getColor(R.color.hp_travel_module_title));
        int tvPadding = DensityUtil.dp2px(mContext, 14);
        cityTV.setPadding(tvPadding, tvPadding, tvPadding, DensityUtil.dp2px(mContext, 4));
        return cityTV;
    }

    /************************************************ private method *******************************************************/
    private Observable<List<SupportCityInfo>> readCityListFromCache() {
        // Reads on the io scheduler and delivers on the main thread; a null cache becomes an empty
        // list, and one value is emitted with no onComplete.
        return Observable.create((ObservableOnSubscribe<List<SupportCityInfo>>) emitter -> {
            Logger.d("City", TAG, "readCityListFromCache", "read cache city list...");
            List<SupportCityInfo> cachedCityList = DataUtil.getCachedCityList(mContext);
            if (cachedCityList == null) {
                cachedCityList = new ArrayList<SupportCityInfo>();
            }

            Logger.d("City", TAG, "readCityListFromCache", "cached city list size : " + cachedCityList.size());
            emitter.onNext(cachedCityList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<SupportCityInfo>> readDownloadCityListFromCache() {
        // Same pattern as readCityListFromCache, for the downloadable city cache.
        return Observable.create((ObservableOnSubscribe<List<SupportCityInfo>>) emitter -> {
            Logger.d("City", TAG, "readDownloadCityListFromCache", "read cache download city list...");
            List<SupportCityInfo> cachedDownLoadCityList = DataUtil.getCachedDownLoadCityList(mContext);
            if (cachedDownLoadCityList == null) {
                cachedDownLoadCityList = new ArrayList<SupportCityInfo>();
            }

            Logger.d("City", TAG, "readDownloadCityListFromCache", "cached download city list size : " + cachedDownLoadCityList.size());
            emitter.onNext(cachedDownLoadCityList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void loadCityListFromServer() {

        Logger.d(TAG, "CityListPresenter", "loadCityListFromServer", "start to load cities from server");
        removeDisposable(mCityReqDisposable);
        // The response is mapped on the request's own scheduler; only the result handling below is
        // moved to the main thread.
        mCityReqDisposable =
                CityApi.getSupportCitiesByBas()
                        .retryWhen(new RetryWithDelay(1, 1000)) // 失败后重试1次
                        .map(resp -> {
                            // A successful response with a result is passed through unchanged.
                            if (resp.isSuccessfull() && resp.getResult() != null) {
                                return resp.getResult();
                            }
                            // when fail to load from server, read default cities
                            if ((mCityList == null || mCityList.isEmpty())) {
                                List<SupportCityInfo> defaultCity = DataUtil.readDefaultCityListFromAssets(mContext);
                                resp.getResult().setSupportCityInfos(defaultCity);
                                return resp.getResult();
                            }
                            // On failure with a cached list already on screen, no result is
                            // produced and the cached display stays.
                            return null;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            getView().showLoadingLayout(View.GONE);
                            if (result == null) {
                                return;
                            }

                            List<SupportCityInfo> supportCityInfos = result.getSupportCityInfos();
                            List<SupportCityInfo> downloadCityInfos = result.getDownloadCityInfos();

                            // Both lists are filtered before saving, so the cache holds only shown
                            // cities, with beta cities last in the supported list.
                            List<SupportCityInfo> cityList = filterDataList(supportCityInfos);
                            List<SupportCityInfo> uploadCityList = filterDownloadDataList(downloadCityInfos);
                            DataUtil.saveCityList(mContext, cityList);
                            DataUtil.saveDownLoadCityList(mContext, uploadCityList);
                            // The supported list is redrawn only when the raw server list is
                            // non-empty, but the filtered list is saved either way.
                            if (result.getSupportCityInfos() != null && !result.getSupportCityInfos().isEmpty()) {
                                getView().showOpenedCityList(cityList);
                            }
                            if (uploadCityList != null && !uploadCityList.isEmpty()) {
                                mUploadList = uploadCityList;
                                if (mUploadList.size() > 0) {
                                    getView().showUploadCityList(getUploadCityListView(), mUploadList);
                                }
                            }
                        }, err -> {
                            getView().showLoadingLayout(View.GONE);
                            // Request error: bundled default cities are shown only when nothing
                            // came from the cache; they are not saved.
                            if (mCityList == null || mCityList.isEmpty()) {
                                List<SupportCityInfo> defaultCity = DataUtil.readDefaultCityListFromAssets(mContext);
                                if (defaultCity != null && !defaultCity.isEmpty()) {
                                    getView().showOpenedCityList(filterDataList(defaultCity));
                                }
                            }
                        });
        addDisposable(mCityReqDisposable);
    }


    private RecyclerView getUploadCityListView() {
        if (downloadCityListView != null) {
            return downloadCityListView;
        }
        downloadCityListView = new RecyclerView(mContext);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        downloadCityListView.setLayoutParams(layoutParams);
        // Three-column grid, full width and wrap-content height.
        downloadCityListView.setLayoutManager(new GridLayoutManager(mContext, 3));

        return downloadCityListView;
    }

    /**
     * 过滤列表
     */
    private List<SupportCityInfo> filterDataList(List<SupportCityInfo> source) {
        // Example: source [A(show 1, beta 0), B(show 0), C(show 1, beta 1), D(show 1, beta 0)]
        // returns [A, D, C], and B is added to mHiddenList.
        List<SupportCityInfo> cityList = new ArrayList<SupportCityInfo>();
        List<SupportCityInfo> betaCity = new ArrayList<SupportCityInfo>();
        if (source != null) {
            for (SupportCityInfo cityInfo : source) {
                if (cityInfo.isShow() == 0) {
                    mHiddenList.add(cityInfo);
                } else {
                    if (cityInfo.getBetaStatus() == 1) {
                        betaCity.add(cityInfo);
                    } else {
                        cityList.add(cityInfo);
                    }
                }
            }
        }
        // Covers the case where the location arrived first; with newly collected hidden cities,
        // the reminder can now find a match.
        remindInstallCustomApp();
        cityList.addAll(betaCity);
        return cityList;
    }

    /**
     * 过滤列表
     */
    private List<SupportCityInfo> filterDownloadDataList(List<SupportCityInfo> source) {
        List<SupportCityInfo> cityList = new ArrayList<SupportCityInfo>();
        if (source != null) {
            for (SupportCityInfo cityInfo : source) {
                // Hidden entries are dropped here without being added to mHiddenList, and the
                // order is kept with no beta split.
                if (cityInfo.isShow() == 0) {
                    continue;
                } else {
                    cityList.add(cityInfo);
                }
            }
        }
        return cityList;
    }

    /**
     * 只提醒一次
     */
    private void remindInstallCustomApp() {
        // Needs both a located city and at least one hidden city; it is called from the location
        // callback and from filterDataList, so whichever finishes second triggers it.
        if (TextUtils.isEmpty(mCurrCity)) {
            return;
        }
        if (mHiddenList == null || mHiddenList.isEmpty()) {
            return;
        }
        if (mRemindInstallCustomApp) {
            return;
        }
        mRemindInstallCustomApp = true;
        for (SupportCityInfo cityInfo : mHiddenList) {
            // Substring match: a located name "Foo City" matches a hidden city named "Foo". Only
            // the first match is used, and its description JSON must parse.
            if (mCurrCity.contains(cityInfo.getCityName())) {
                //弹出框
                SupportCityDesc cityDesc = SupportCityDesc.parseJson(cityInfo.getCityDesc());
                if (cityDesc != null) {
                    showInstallCustomAppDialog(cityDesc);
                }
                break;
            }
        }
    }

    @Override
    public void showInstallCustomAppDialog(final SupportCityDesc cityDesc) {
        final String androidBundleId = cityDesc.getAndroidBundelID();
        // Whether the target package is installed picks both the button labels and what the button
        // at position 1 does.
        final boolean isInstalled = CommonUtil.isAppInstalled(mContext, androidBundleId);
        BwtAlertDialog.Builder builder = new BwtAlertDialog.Builder(mContext);
        builder.setButtons(isInstalled ? mContext.getResources().getStringArray(R.array.city_open_custom_app_dialog_buttons) : mContext.getResources().getStringArray(R.array.city_install_custom_app_dialog_buttons), (dialogInterface, position) -> {
            // Only the button at position 1 acts; any other position just closes the dialog.
            if (position == 1) {
                if (isInstalled) {
                    // 打开已安装app
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(cityDesc.getAndroidBundelID());
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                } else {
                    // Not installed: a trace event is logged, then the browser opens the
                    // description's Android URL.
                    TraceManager.getInstance().onEvent(mContext.getResources().getString(R.string.city_trace_manager));
                    CommonUtil.launchBrowser(mContext, cityDesc.getAndroidUrl());
                }
            }
        });
        builder.setMessage(cityDesc.getAppDesc());
        builder.create().show();
    }

}
