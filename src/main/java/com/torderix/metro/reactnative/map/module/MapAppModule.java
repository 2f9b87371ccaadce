/*
 * Exposes Baidu map searches and device location to React Native under the name BaiduMapAppModule.
 * Keyword and transit route searches each store the caller's promise in a field and start an
 * asynchronous search. A shared listener then settles that promise and clears the field. Each new
 * search replaces and destroys the previous search instance, and a later call replaces any stored
 * promise, so only the latest caller of each kind is settled. Location requests queue JS callbacks
 * in a synchronized list, which the location listener drains when a fix with a city arrives.
 */
package com.torderix.metro.reactnative.map.module;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.maplocation.LocationUtil;
import com.torderix.rnbase.entity.JsCallbacks;
import com.torderix.metro.reactnative.map.R;
import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.util.TransitRouteLineUtil;
import com.torderix.metro.tools.JumpPermissionUtil;
import com.torderix.metro.tools.ToastUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MapAppModule extends BaseModule {

    public MapAppModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Kept for the toasts and string lookups in getLocation and in the location listener.
        context = reactContext;
    }

    @Override
    public String getName() {
        return "BaiduMapAppModule";
    }

    /**
     * Promise of the pending keyword search. keywordSearch sets it, and the listener nulls it
     * after resolving or rejecting, so a late second result cannot settle it twice.
     */
    private Promise keywordSearchResultPromise;

    @ReactMethod
    public void keywordSearch(String query, String city, Promise promise) {
        this.keywordSearchResultPromise = promise;
        tryKeywordSearch(query, city);
    }

    private OnGetPoiSearchResultListener keywordSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or any error code rejects with code "9999". The message comes from
            // getSearchErrorInfo when there is an error code, or is fixed text when the result
            // itself is null.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                String info = poiResult == null ? "关键词检索失败" : getSearchErrorInfo(poiResult.error);
                if (keywordSearchResultPromise != null) {
                    keywordSearchResultPromise.reject("9999", info);
                    keywordSearchResultPromise = null;
                }
                return;
            }
            List<PoiInfo> poiList = poiResult.getAllPoi();
            // A successful search that returns no POIs is rejected as a failure rather than
            // resolved with an empty array.
            if (poiList == null || poiList.size() == 0) {
                if (keywordSearchResultPromise != null) {
                    keywordSearchResultPromise.reject("9999", "关键词检索失败");
                    keywordSearchResultPromise = null;
                }
                return;
            }
            WritableArray items = Arguments.createArray();
            for (PoiInfo poiInfo : poiList) {
                // Entries with a null or empty name are skipped, so the resolved array can be
                // shorter than poiList and may even be empty.
                if (poiInfo.getName() != null && poiInfo.getName().length() != 0) {
                    WritableMap map = Arguments.createMap();
                    String strName = poiInfo.name;
                    // Marks stations: a name "X" whose address contains "地铁" becomes "X - 地铁站". A
                    // name that already contains "轨道交通" or "地铁" is kept as it is.
                    if ((poiInfo.address.contains("轨道交通") || poiInfo.address.contains("地铁"))
                            && !(strName.contains("轨道交通") || strName.contains("地铁"))) {
                        strName = strName + " - 地铁站";
                    }

                    map.putString("text", strName);
                    // The "point" key is present only when the POI has a location, so some items
                    // may carry only "text".
                    if (poiInfo.location != null) {
                        map.putMap("point", LatLngUtil.convertToWritableMap(poiInfo.location));
                    }
                    items.pushMap(map);
                }
            }
            if (keywordSearchResultPromise != null) {
                keywordSearchResultPromise.resolve(items);
                keywordSearchResultPromise = null;
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
        }
    };

    /**
     * Created on the first search with city limit, scope 2 and tag fixed. Later calls overwrite
     * only the city and keyword on this same object.
     */
    PoiCitySearchOption poiCitySearchOption;

    /**
     * The search instance of the latest keyword search, kept until a newer search replaces it.
     */
    private PoiSearch mKeywordPoiSearch;

    private void tryKeywordSearch(String query, String city) {
        // A fresh search instance is made per call, but all of them share keywordSearchListener.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(keywordSearchListener);
        if (poiCitySearchOption == null) {
            poiCitySearchOption = new PoiCitySearchOption();
            poiCitySearchOption.cityLimit(true);
            poiCitySearchOption.scope(2);
            poiCitySearchOption.tag("地铁");
        }
        poiCitySearchOption.city(city);
        poiCitySearchOption.keyword(query);
        poiSearch.searchInCity(poiCitySearchOption);
        // The previous instance is destroyed only after the new search has started, so only the
        // newest instance stays alive.
        if (mKeywordPoiSearch != null) {
            mKeywordPoiSearch.destroy();
        }
        mKeywordPoiSearch = poiSearch;
    }

    private TransitRoutePlanOption mTransitRoutePlanOption;

    /**
     * The search instance of the latest route search, kept until a newer search replaces it.
     */
    private RoutePlanSearch mRouteSearch;

    /**
     * Promise of the pending transit search, with the same set-then-null lifecycle as
     * keywordSearchResultPromise.
     */
    private Promise transitRouteResultPromise;

    @ReactMethod
    public void transitRouteSearch(ReadableMap startPoint, ReadableMap endPoint, String city, Promise promise) {
        this.transitRouteResultPromise = promise;
        tryRouteSearch(startPoint, endPoint, city);
    }

    private void tryRouteSearch(ReadableMap startPoint, ReadableMap endPoint, String city) {
        // Each endpoint is built from "location" (a lat/lng map) first, falling back to a place
        // "name" resolved within city. When both keys are present, location wins.
        PlanNode startPlanNode;
        if (startPoint.hasKey("location")) {
            LatLng startLocation = LatLngUtil.fromReadableMap(startPoint.getMap("location"));
            startPlanNode = PlanNode.withLocation(startLocation);
        } else if (startPoint.hasKey("name")) {
            startPlanNode = PlanNode.withCityNameAndPlaceName(city, startPoint.getString("name"));
        } else {
            // With neither key present, the method returns before any search is created, and
            // mRouteSearch is left unchanged.
            return;
        }


        PlanNode endPlanNode;
        if (endPoint.hasKey("location")) {
            LatLng endLocation = LatLngUtil.fromReadableMap(endPoint.getMap("location"));
            endPlanNode = PlanNode.withLocation(endLocation);
        } else if (endPoint.hasKey("name")) {
            endPlanNode = PlanNode.withCityNameAndPlaceName(city, endPoint.getString("name"));
        } else {
            return;
        }

        RoutePlanSearch routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routePlanResultListener);
        // The option object is reused, and from, city and to are overwritten on every call.
        if (mTransitRoutePlanOption == null) {
            mTransitRoutePlanOption = new TransitRoutePlanOption();
        }
        mTransitRoutePlanOption.from(startPlanNode).city(city).to(endPlanNode);
        routeSearch.transitSearch(mTransitRoutePlanOption);
        if (mRouteSearch != null) {
            mRouteSearch.destroy();
        }
        mRouteSearch = routeSearch;
    }

    private OnGetRoutePlanResultListener routePlanResultListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            String info = null;

            // Ambiguous addresses and not-found results get fixed messages. A null result counts
            // as not found, so info is already set and result.error below is read only for a
            // non-null result.
            if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                info = "起终点或途经点地址有岐义";
            }

            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                info = "抱歉，未找到结果";
            }

            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                WritableArray routeLineList = TransitRouteLineUtil.convertToWritableArray(result.getRouteLines());
                if (transitRouteResultPromise != null) {
                    transitRouteResultPromise.resolve(routeLineList);
                    transitRouteResultPromise = null;
                }
            } else {
                // Any other error code falls back to getSearchErrorInfo for its message.
                if (info == null) {
                    info = getSearchErrorInfo(result.error);
                }
                if (transitRouteResultPromise != null) {
                    transitRouteResultPromise.reject("9999", info);
                    transitRouteResultPromise = null;
                }
            }
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        }
    };

    /**
     * Synchronized because getLocation adds entries while the location listener iterates and
     * clears. The listener also locks the list explicitly around the iteration.
     */
    private final List<JsCallbacks> mJsLocCallbacks = Collections.synchronizedList(new ArrayList<JsCallbacks>());

    @ReactMethod
    public void nativeLocationEnable(Callback callback) {
        // A null callback is ignored. The callback receives true only when the location permission
        // is granted and GPS is on.
        if (null == callback) {
            return;
        }
        if (!LocationUtil.checkLocationPermission(getCurrentActivity())) {
            callback.invoke(false);
            return;
        }

        if (!LocationUtil.getGPSOpenStatus(getReactApplicationContext())) {
            callback.invoke(false);
            return;
        }

        callback.invoke(true);
    }

    @ReactMethod
    public void nativeLocationSetting() {
        // Without the permission, this opens the app settings and stops. Otherwise it opens the
        // GPS settings only when GPS is off, and does nothing when both are on.
        if (!LocationUtil.checkLocationPermission(getCurrentActivity())) {
            JumpPermissionUtil.goToSetting(getCurrentActivity());
            return;
        }

        if (!LocationUtil.getGPSOpenStatus(getReactApplicationContext())) {
            LocationUtil.openGpsSetting(getCurrentActivity());
        }
    }

    @ReactMethod
    public void getLocation(Callback callback) {
        if (null == callback) {
            return;
        }
        // Without a current activity or the permission, a toast is shown and the callback is
        // neither queued nor invoked.
        if (getCurrentActivity() != null &&
                LocationUtil.checkLocationPermission(getCurrentActivity())) {//定位权限
            // The same callback is passed for both arguments, and the listener invokes only
            // getSuccCallback.
            mJsLocCallbacks.add(new JsCallbacks(callback, callback));
            // Registration and startLocation run on the UI thread, and every call registers and
            // starts location again.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TorderixLocation.getInstance(getReactApplicationContext()).registerLocationCallBack(mLocationCallBack)
                            .startLocation();
                }
            });
        } else {
            ToastUtil.showMessage(context, context.getString(R.string.netutil_pelease_open_location_permission));
        }
    }

    private Context context;
    /**
     * When the fix has a non-empty city, its coordinates become one map that is passed to every
     * queued callback. The queue is then cleared, so each callback fires once. An empty city only
     * shows a toast and keeps the queue for the next fix.
     */
    private LocationCallBack mLocationCallBack = new LocationCallBack() {
        @Override
        public void onReceiveLocation(TorderixLatLng torderixLatLng) {
            if (!TextUtils.isEmpty(torderixLatLng.city)) {
                WritableMap params = LatLngUtil.convertToWritableMap(new LatLng(torderixLatLng.latitude, torderixLatLng.longitude));
                synchronized (mJsLocCallbacks) {
                    if (mJsLocCallbacks.size() > 0) {
                        Iterator<JsCallbacks> iter = mJsLocCallbacks.iterator();
                        while (iter.hasNext()) {
                            JsCallbacks entry = iter.next();
                            entry.getSuccCallback().invoke(params);
                        }
                        mJsLocCallbacks.clear();
                    }
                }
            } else {
                ToastUtil.showMessage(context, "定位失败");
            }
        }
    };
}
