/*
 * A single shared instance that finds the station nearest the device and its congestion level, and
 * reports both to one listener. startLocating registers for a location fix when fine-location
 * permission is granted. The first fix that carries a city unregisters, records the user's point
 * and requests nearby stations. The first station becomes the navigation end point and a
 * NearbyStationEntity, which is reported, and it then triggers a congestion request whose result
 * is written into the same entity and reported again. Each request's Disposable doubles as a
 * pending flag, so repeat calls are ignored until that request completes or fails, or until stop
 * clears it.
 */
package com.torderix.msx.uiwidget.components.station;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.api.bas.CommonBizApi;
import com.torderix.metro.basebiz.api.entity.bas.StationCongestionEntity;
import com.torderix.metro.basebiz.api.entity.bas.StationEntity;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.msx.uiwidget.entity.NavPointEntity;
import com.torderix.msx.uiwidget.entity.NearbyStationEntity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BwtStationHelper implements LocationCallBack {
    private Gson mGson;
    private double latitude;
    private double longitude;
    /**
     * Non-null only while a request is in flight. It is cleared in both callbacks and in stop, and
     * getStation and getStationCongestion return early while it is set.
     */
    private Disposable mStationDisposable;
    private Disposable mCongestionDisposable;
    /**
     * The same object is passed to onStationResult and later, once congestion fields are filled
     * in, to onStationCongestionResult.
     */
    private NearbyStationEntity mStationEntity;
    /**
     * Serialized to JSON by getStartPoint and getEndPoint for route navigation.
     */
    private NavPointEntity mCurPoint;
    private NavPointEntity mStationPoint;
    private OnStationDataResultListener mResultListener;
    /**
     * Sent with every congestion request. setOpId replaces it, and serviceId never changes.
     */
    private String opId = "C500120190100001";
    private String serviceId = "01";

    /**
     * Only reachable through getInstance. The holder class creates the instance on first use, and
     * JVM class initialization makes that creation happen once.
     */
    private BwtStationHelper() {
        mGson = new Gson();
    }

    private static class BwtStationHelperHolder {
        private final static BwtStationHelper sInstance = new BwtStationHelper();
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    public void setResultListener(OnStationDataResultListener resultListener) {
        this.mResultListener = resultListener;
    }

    public void removeResultListener() {
        this.mResultListener = null;
    }

    /**
     * Returns "{}" until a usable location fix has arrived.
     */
    public String getStartPoint() {
        if (mCurPoint != null) {
            return mGson.toJson(mCurPoint);
        }
        return "{}";
    }

    public String getEndPoint() {
        if (mStationPoint != null) {
            return mGson.toJson(mStationPoint);
        }
        return "{}";
    }

    /**
     * Without the permission nothing starts and the listener gets no callback at all.
     */
    public void startLocating(Context context) {
        if (hasLocationPermission(context)) {
            TorderixLocation.getInstance(context).registerLocationCallBack(this).startLocation();
        }
    }

    @Override
    public void onReceiveLocation(TorderixLatLng torderixLatLng) {
        // A fix that is null or has no city counts as a failure and reports LOCATION_ERROR. The
        // callback then stays registered.
        if (torderixLatLng != null && !TextUtils.isEmpty(torderixLatLng.city)) {
            latitude = torderixLatLng.latitude;
            longitude = torderixLatLng.longitude;
            // The doubles are turned into strings by concatenation, e.g. 29.5 becomes "29.5".
            getStation(latitude + "", longitude + "");
            TorderixLocation.getInstance(null).unRegisterLocationCallBack(this);

            mCurPoint = new NavPointEntity("我的位置", latitude, longitude);
        } else {
            if (mResultListener != null) {
                mResultListener.onStationResult(OnStationDataResultListener.LOCATION_ERROR, null);
            }
        }
    }

    /**
     * Cancels pending requests so no further result is delivered through them; a cancelled one no
     * longer counts as pending, so the next view's requests run.
     */
    public void stop() {
        if (mStationDisposable != null) {
            mStationDisposable.dispose();
            mStationDisposable = null;
        }
        if (mCongestionDisposable != null) {
            mCongestionDisposable.dispose();
            mCongestionDisposable = null;
        }
    }

    public void getStation(String curLatitude, String curLongitude) {
        // A lookup already in flight wins: this call is dropped rather than queued.
        if (mStationDisposable != null) {
            return;
        }
        mStationDisposable = CommonBizApi.getNearbyStation(curLatitude, curLongitude)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<StationEntity>>>() {
                            @Override
                            protected void handleResult(BaseResponse<List<StationEntity>> result) throws Exception {
                                // The flag is cleared before the result is handled, so a lookup
                                // started from the listener is not dropped.
                                mStationDisposable = null;
                                // Only the first station in the list is used. An unsuccessful
                                // response or an empty list reports NO_STATION_ERROR.
                                if (result.isSuccessfull() && !result.getResult().isEmpty()) {
                                    handleStationResult(result.getResult().get(0));
                                } else {
                                    handleStationResult(null);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mStationDisposable = null;
                                handleStationResult(null);
                            }
                        }
                );
    }

    public void getStationCongestion(String lineNo, String stationNo) {
        // As with stations, a congestion request already pending makes this call a no-op.
        if (mCongestionDisposable != null) {
            return;
        }

        mCongestionDisposable = CommonBizApi.getStationCongestion(opId, serviceId, lineNo, stationNo)
                .subscribe(new BaseApiResultConsumer<BaseResponse<StationCongestionEntity>>() {
                               @Override
                               protected void handleResult(BaseResponse<StationCongestionEntity> result) throws Exception {
                                   // Cleared first so a refresh can start again as soon as this
                                   // result is handled.
                                   mCongestionDisposable = null;
                                   if (result.isSuccessfull()) {
                                       handleCongestionResult(result.getResult());
                                   } else {
                                       handleCongestionResult(null);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mCongestionDisposable = null;
                                   handleCongestionResult(null);
                               }
                           }
                );
    }

    /**
     * Line id and number come only from the first line, if any. Update time and congestion start
     * as empty strings until a congestion result fills them.
     */
    private NearbyStationEntity generateNearbyStation(StationEntity stationEntity) {
        NearbyStationEntity entity = new NearbyStationEntity();
        entity.setStationId(stationEntity.getStationId());
        entity.setStationNo(stationEntity.getNumber());
        if (stationEntity.getLines() != null && !stationEntity.getLines().isEmpty()) {
            entity.setLineId(stationEntity.getLines().get(0).getLineId());
            entity.setLineNo(stationEntity.getLines().get(0).getLineNumber());
        }
        entity.setStationName(stationEntity.getStationName());
        entity.setStationDistance(stationEntity.getDistance());
        entity.setUpdateTime("");
        entity.setCongestion("");

        return entity;
    }

    private void handleStationResult(StationEntity stationEntity) {
        if (stationEntity == null) {
            if (mResultListener != null) {
                mResultListener.onStationResult(OnStationDataResultListener.NO_STATION_ERROR, null);
            }
            return;
        }

        // mapY is placed in the latitude position and mapX in the longitude position, matching how
        // the user's point is built. A value that fails to parse stays 0: mapY "29.56" with mapX
        // "abc" gives (29.56, 0).
        double y = 0, x = 0;
        try {
            y = Double.parseDouble(stationEntity.getMapY());
            x = Double.parseDouble(stationEntity.getMapX());
        } catch (NumberFormatException e) {
        }
        mStationPoint = new NavPointEntity(stationEntity.getStationName(), y, x);
        mStationEntity = generateNearbyStation(stationEntity);
        if (mResultListener != null) {
            mResultListener.onStationResult(OnStationDataResultListener.SUCCESS, mStationEntity);
        }

        // A congestion request is made only when the station has at least one line. Otherwise no
        // congestion callback follows the station result.
        if (stationEntity.getLines() != null && !stationEntity.getLines().isEmpty()) {
            getStationCongestion(stationEntity.getLines().get(0).getLineNumber(), stationEntity.getNumber());
        }
    }

    private void handleCongestionResult(StationCongestionEntity stationCongestionEntity) {
        // A missing response, no station yet, or an empty line or station list all report
        // CONGESTION_ERROR with a null entity.
        if (stationCongestionEntity == null || mStationEntity == null
                || stationCongestionEntity.getLines() == null || stationCongestionEntity.getLines().isEmpty()
                || stationCongestionEntity.getLines().get(0).getStations() == null
                || stationCongestionEntity.getLines().get(0).getStations().isEmpty()) {
            if (mResultListener != null) {
                mResultListener.onStationCongestionResult(OnStationDataResultListener.CONGESTION_ERROR, null);
            }
            return;
        }

        // Only the first station of the first line is read.
        StationCongestionEntity.StationsBean stationsBean = stationCongestionEntity.getLines().get(0).getStations().get(0);
        // The time is prefixed with a label, e.g. "10:30" becomes the label followed by "10:30".
        mStationEntity.setUpdateTime(String.format("更新时间：%1$s", stationCongestionEntity.getUpdateTime()));
        mStationEntity.setCongestion(stationsBean.getCongestionLevel());
        if (mResultListener != null) {
            mResultListener.onStationCongestionResult(OnStationDataResultListener.SUCCESS, mStationEntity);
        }
    }

    public boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static BwtStationHelper getInstance() {
        return BwtStationHelperHolder.sInstance;
    }
}
