package com.torderix.metro.homepage.common.api.data;

import android.content.Context;

import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.city.utils.DataUtil;
import com.torderix.metro.tools.SPUtil;

import java.util.List;

/**
 * Home page preferences: the day of the last trip check and where the Wi-Fi button was dropped.
 */
public class BwtHomePageSpUtil {
    private static final String HP_SP_FILENAME = "bwt_hp_sp";
    private static final String KEY_APP_OPEN_DATE = "hp_app_open_date";
    private static final String KEY_WIFI_LOCATION_LEFT = "hp_wifi_location_left";
    private static final String KEY_WIFI_Y = "hp_wifi_y";

    /**
     * @param tag "yyyy-MM-dd-userId" of the last trip check
     */
    public static void setAppOpenDate(Context context, String tag) {
        SPUtil.put(context, HP_SP_FILENAME, KEY_APP_OPEN_DATE, tag);
    }

    public static String getAppOpenDate(Context context) {
        return SPUtil.getString(context, HP_SP_FILENAME, KEY_APP_OPEN_DATE, "");
    }

    /**
     * The supported cities the city list saved, or null when none are saved.
     */
    public static List<SupportCityInfo> getCachedCityList(Context context) {
        return DataUtil.getCachedCityList(context);
    }

    /**
     * @param left true when the Wi-Fi button sits at the left edge
     */
    public static void setHpWifiLocation(Context context, boolean left) {
        SPUtil.put(context, HP_SP_FILENAME, KEY_WIFI_LOCATION_LEFT, left);
    }

    /**
     * The button starts at the right edge until it is dragged.
     */
    public static boolean getHpWifiLocation(Context context) {
        return SPUtil.getBoolean(context, HP_SP_FILENAME, KEY_WIFI_LOCATION_LEFT, false);
    }

    /**
     * @param y the button's top in pixels
     */
    public static void setHpWifiY(Context context, int y) {
        SPUtil.put(context, HP_SP_FILENAME, KEY_WIFI_Y, y);
    }

    public static int getHpWifiY(Context context) {
        return SPUtil.getInt(context, HP_SP_FILENAME, KEY_WIFI_Y);
    }
}
