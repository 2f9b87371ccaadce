package com.torderix.metro.sharedata;

import com.torderix.metro.sharedata.sp.SharePreference;

/**
 * The city the app works for (kept in SharePreference, so it survives a restart) and the city the
 * last location fix was in. Id 0 means no city has been chosen yet.
 */
public class CityManager {

    private CityManager() {
    }

    public static int getCurrCityId() {
        return SharePreference.getInstance().getCurrCityId();
    }

    public static String getCurrCityName() {
        return SharePreference.getInstance().getCurrCityName();
    }

    /**
     * Only stores the city; callers set the request city and post CityChangedEvent themselves.
     */
    public static void setCurrentCity(int cityId, String cityName) {
        SharePreference.getInstance().setCurrCity(cityId, cityName);
    }

    public static String getLocationCityName() {
        return SharePreference.getInstance().getLocationCityName();
    }

    public static void setLocationCityName(String cityName) {
        SharePreference.getInstance().setLocationCityName(cityName);
    }
}
