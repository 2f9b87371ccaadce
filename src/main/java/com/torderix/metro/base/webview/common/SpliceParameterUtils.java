/*
 * Appends CityManager's current city id to a URL only when the URL ends exactly with "cityId=";
 * null, empty and all other URLs are returned unchanged.
 */
package com.torderix.metro.base.webview.common;

import android.text.TextUtils;

import com.torderix.metro.sharedata.CityManager;

public class SpliceParameterUtils {
    private static final String KEY_OF_CITY_ID = "cityId=";

    public static String autoSpliceCityId(String url){
        if(!TextUtils.isEmpty(url)){
            if(url.endsWith(KEY_OF_CITY_ID)){
                url +=  CityManager.getCurrCityId();
            }
        }
        return url;
    }
}
