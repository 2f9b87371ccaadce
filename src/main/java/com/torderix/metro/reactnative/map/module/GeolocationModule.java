package com.torderix.metro.reactnative.map.module;

import android.text.TextUtils;

import com.torderix.maplocation.LocationCallBack;
import com.torderix.maplocation.LocationUtil;
import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * React Native module that gives JavaScript the device's position, with its city and address.
 */
public class GeolocationModule extends BaseModule {

    /**
     * Calls waiting for a fix; the next fix answers all of them at once.
     */
    private final List<Promise> mPositionPromises = new ArrayList<>();

    /**
     * Held here because the location service keeps its callbacks only weakly.
     */
    private final LocationCallBack mLocationCallBack = new LocationCallBack() {
        @Override
        public void onReceiveLocation(TorderixLatLng latLng) {
            List<Promise> promises;
            synchronized (mPositionPromises) {
                promises = new ArrayList<>(mPositionPromises);
                mPositionPromises.clear();
            }
            for (Promise promise : promises) {
                if (latLng == null || TextUtils.isEmpty(latLng.city)) {
                    promise.reject("9999", "定位失败");
                } else {
                    WritableMap map = Arguments.createMap();
                    map.putDouble("latitude", latLng.latitude);
                    map.putDouble("longitude", latLng.longitude);
                    map.putString("province", latLng.province);
                    map.putString("city", latLng.city);
                    map.putString("address", latLng.address);
                    promise.resolve(map);
                }
            }
        }
    };

    public GeolocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks this module up under this name.
        return "BaiduGeolocationModule";
    }

    /**
     * Resolves with {latitude, longitude, province, city, address}. Rejects with code "9999"
     * without a current activity or location permission, or when the fix has no city.
     */
    @ReactMethod
    public void getCurrentPosition(Promise promise) {
        if (getCurrentActivity() == null || !LocationUtil.checkLocationPermission(getCurrentActivity())) {
            promise.reject("9999", "没有定位权限");
            return;
        }
        synchronized (mPositionPromises) {
            mPositionPromises.add(promise);
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TorderixLocation.getInstance(getReactApplicationContext())
                        .registerLocationCallBack(mLocationCallBack)
                        .startLocation();
            }
        });
    }
}
