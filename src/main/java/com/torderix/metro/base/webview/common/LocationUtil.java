/*
 * Gets the device location for a callback. Each request first checks that both location
 * permissions are granted. It then replaces the single shared listener held in a static field,
 * reports a cached last-known fix if a usable one exists, and subscribes to ongoing updates from
 * an enabled provider. The callback gets null when no LocationManager, no enabled provider or no
 * permission is available. Otherwise it can fire several times: once for the cached fix and again
 * for each update.
 */
package com.torderix.metro.base.webview.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import java.util.List;

public class LocationUtil {
    private static LocationUtil mInstance;
    /**
     * Static, so only one listener is registered across all calls; each getLocation replaces it,
     * and the previous one stops receiving updates.
     */
    private static SDKLocationLintener mLocationListener;

    public static LocationUtil getInstance() {
        if (mInstance == null) {
            mInstance = new LocationUtil();
        }
        return mInstance;
    }

    /**
     * A null callback makes this do nothing. Without both permissions the callback gets null at
     * once, and no listener is touched.
     */
    public void getLocation(final Context context, final LocationCallBack locationCallBack) {
        if (locationCallBack != null) {
            if (checkSelfLocationPermission(context)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Unregisters the previous request's listener before creating a new one,
                        // so an earlier callback no longer receives fixes once a newer request
                        // starts.
                        if (mLocationListener != null) {
                            LocationManager oldManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                            if (oldManager != null) {
                                oldManager.removeUpdates(mLocationListener);
                            }
                            mLocationListener = null;
                        }
                        // The listener must exist before beginLocatioon runs, because it is passed
                        // to requestLocationUpdates there.
                        mLocationListener = new SDKLocationLintener(locationCallBack);
                        beginLocatioon(context, locationCallBack);
                    }
                }).run();
            } else {
                locationCallBack.locationCallBack(null);
            }
        }
    }

    /**
     * Reports null on each failure path. On success it may report a cached fix right away, and it
     * always registers for updates, so the callback can run again later.
     */
    private void beginLocatioon(Context context, LocationCallBack locationCallBack) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            locationCallBack.locationCallBack(null);
            return;
        }
        // An empty or null provider means neither the network nor the GPS provider is enabled.
        String provider = judgeProvider(locationManager);
        if (!TextUtils.isEmpty(provider)) {
            if (checkSelfLocationPermission(context)) {
                // The cached fix is read from GPS first and from network second, whichever
                // provider judgeProvider chose. A fix with latitude or longitude exactly 0.0
                // counts as missing. If both are missing, nothing is reported until an update
                // arrives.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    locationCallBack.locationCallBack(location);
                } else {
                    Location location1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location1 != null && location1.getLatitude() != 0.0 && location1.getLongitude() != 0.0) {
                        locationCallBack.locationCallBack(location1);
                    }
                }

                // Updates come from the chosen provider only, at most every 2000 ms and only after
                // about 100 m of movement, and go to the shared listener.
                locationManager.requestLocationUpdates(provider, 2000, 100, mLocationListener);
            } else {
                locationCallBack.locationCallBack(null);
            }
        } else {
            locationCallBack.locationCallBack(null);
        }
    }

    /**
     * Only enabled providers are listed. Network is preferred over GPS, and null is returned when
     * neither is enabled, even if other providers are.
     */
    private String judgeProvider(LocationManager locationManager) {
        List<String> prodiverlist = locationManager.getProviders(true);
        if (prodiverlist.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (prodiverlist.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else {
            return null;
        }
    }

    public interface LocationCallBack {
        void locationCallBack(Location location);
    }

    /**
     * Forwards each new fix to the callback it was built with. Status and enable or disable events
     * are ignored.
     */
    class SDKLocationLintener implements LocationListener {

        LocationCallBack callBack;

        SDKLocationLintener(LocationCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (callBack != null) {
                callBack.locationCallBack(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Both fine and coarse permissions must be granted. On API 23 and later the Context check is
     * used, and on older versions PermissionChecker is used.
     */
    public boolean checkSelfLocationPermission(Context context) {
        boolean hasLocationPerm = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                hasLocationPerm = true;
            }
        }else{
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                hasLocationPerm = true;
            }
        }
        return hasLocationPerm;
    }
}
