/*
 * Keeps small pieces of state in SPUtil preference files: the tab list for each city, a ride-code
 * guide flag and a six-character progress string for the NC guide. Tab lists are stored as Gson
 * JSON under a key built from the city id and the app version code, so a list saved by one version
 * is not read back by another. The NC guide string keeps one character per guide key, "0" for
 * pending and "1" for marked. The save and get methods share the fixed key-to-position mapping,
 * and setNcGuideShowed and isShowNCGuide act on the whole string.
 */
package com.torderix.metro.tabindicator.util;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.tabindicator.TabBean;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DataUtil {

    private static final String SP_FILE_NAME = "city_module";
    public static final String KEY_ROOT_STATUS = "bwt_root_warn";

    private static final String SP_FILE_NAME_TAB = "main_tab_module";
    private static final String KEY_TAB_BEANS = "tab_beans_";
    private static final String KEY_TAB_GUIDE_SHOW_RIDECODE = "tab_guide_ridecode";

    private static final String SP_FILE_NAME_NC_GUIDE = "sp_nanchang_guide";
    private static final String KEY_NC_GUIDE = "key_nanchang_guide";
    public static final String KEY_NC_GUIDE_STATION = "guide_nc_station";
    public static final String KEY_NC_GUIDE_TIME = "guide_nc_time";
    public static final String KEY_NC_GUIDE_LIVE = "guide_nc_live";
    public static final String KEY_NC_GUIDE_MINE = "guide_nc_mine";
    public static final String KEY_NC_GUIDE_USERINFO = "guide_nc_userinfo";
    private static final String KEY_NC_GUIDE_BANKCARD = "guide_nc_bankcard";

    /**
     * A null or empty list stores an empty string, which getTabBeans later parses to null.
     */
    public static void saveTabBeans(Context context, List<TabBean> beans, int cityId) {
        String beanJson = "";
        if (beans != null && !beans.isEmpty()) {
            Gson gson = new Gson();
            beanJson = gson.toJson(beans);
        }
        // For example, city 3 with version code 120 uses the key "tab_beans_3_120".
        SPUtil.put(context, SP_FILE_NAME_TAB, KEY_TAB_BEANS + cityId + "_" + CommonUtil.getVersionCode(context), beanJson);
    }

    public static List<TabBean> getTabBeans(Context context, int cityId) {
        // A missing entry gives a null default, and Gson returns null for it, so callers must
        // handle a null list.
        String beanJson = SPUtil.getString(context, SP_FILE_NAME_TAB, KEY_TAB_BEANS + cityId + "_" + CommonUtil.getVersionCode(context), null);
        Gson gson = new Gson();
        return gson.fromJson(beanJson, new TypeToken<List<TabBean>>() {
        }.getType());
    }

    public static void saveGuideShow(Context context) {
        SPUtil.put(context, SP_FILE_NAME_TAB, KEY_TAB_GUIDE_SHOW_RIDECODE, "show");
    }

    /**
     * Returns true only after saveGuideShow has stored "show"; before that the stored value is
     * empty.
     */
    public static boolean isShowGuide(Context context) {
        String guideStatus = SPUtil.getString(context, SP_FILE_NAME_TAB, KEY_TAB_GUIDE_SHOW_RIDECODE, "");
        return !TextUtils.isEmpty(guideStatus);
    }

    /**
     * Positions 0 to 5 belong to STATION, TIME, LIVE, MINE, USERINFO and BANKCARD in that order.
     * For example, "000000" with TIME becomes "010000".
     */
    public static void saveNCGuideStatus(Context context, String guidekey) {
        String statusStr = SPUtil.getString(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "000000");
        StringBuilder statusBuilder = new StringBuilder(statusStr);
        // A stored string that is not exactly six characters is left untouched and nothing is
        // written.
        if (statusBuilder.length() != 6) {
            return;
        }
        if (guidekey.equals(KEY_NC_GUIDE_STATION)) {
            statusBuilder = statusBuilder.replace(0, 1, "1");
        }
        if (guidekey.equals(KEY_NC_GUIDE_TIME)) {
            statusBuilder = statusBuilder.replace(1, 2, "1");
        }
        if (guidekey.equals(KEY_NC_GUIDE_LIVE)) {
            statusBuilder = statusBuilder.replace(2, 3, "1");
        }
        if (guidekey.equals(KEY_NC_GUIDE_MINE)) {
            statusBuilder = statusBuilder.replace(3, 4, "1");
        }
        if (guidekey.equals(KEY_NC_GUIDE_USERINFO)) {
            statusBuilder = statusBuilder.replace(4, 5, "1");
        }
        if (guidekey.equals(KEY_NC_GUIDE_BANKCARD)) {
            statusBuilder = statusBuilder.replace(5, 6, "1");
        }
        // An unknown key writes the string back unchanged.
        SPUtil.put(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, statusBuilder.toString());
    }

    /**
     * Returns true while the key's character is still "0", so "010000" with TIME gives false and
     * with LIVE gives true.
     */
    public static boolean getNCGuideStatus(Context context, String guidekey) {
        String statusStr = SPUtil.getString(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "000000");
        if (statusStr.length() != 6) {
            // A malformed stored string counts as pending for every key.
            return true;
        }
        if (guidekey.equals(KEY_NC_GUIDE_STATION)) {
            return statusStr.substring(0, 1).equals("0");
        }
        if (guidekey.equals(KEY_NC_GUIDE_TIME)) {
            return statusStr.substring(1, 2).equals("0");
        }
        if (guidekey.equals(KEY_NC_GUIDE_LIVE)) {
            return statusStr.substring(2, 3).equals("0");
        }
        if (guidekey.equals(KEY_NC_GUIDE_MINE)) {
            return statusStr.substring(3, 4).equals("0");
        }
        if (guidekey.equals(KEY_NC_GUIDE_USERINFO)) {
            return statusStr.substring(4, 5).equals("0");
        }
        if (guidekey.equals(KEY_NC_GUIDE_BANKCARD)) {
            return statusStr.substring(5, 6).equals("0");
        }
        // Keys outside the six known ones report false.
        return false;
    }

    /**
     * Marks all six positions at once, so isShowNCGuide returns false afterwards.
     */
    public static void setNcGuideShowed(Context context) {
        SPUtil.put(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "111111");
    }

    public static boolean isShowNCGuide(Context context) {
        String statusStr = SPUtil.getString(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "000000");
        return statusStr.contains("0");
    }

    /**
     * Maps a guide index to the key of the next guide: 0 gives TIME and 3 gives USERINFO. Any
     * other index, including negatives and values above 3, gives BANKCARD, and STATION is never
     * returned.
     */
    public static String getNCNextGuideName(int index) {
        String nexGuideName = "";
        switch (index) {
            case 0:
                nexGuideName = KEY_NC_GUIDE_TIME;
                break;
            case 1:
                nexGuideName = KEY_NC_GUIDE_LIVE;
                break;
            case 2:
                nexGuideName = KEY_NC_GUIDE_MINE;
                break;
            case 3:
                nexGuideName = KEY_NC_GUIDE_USERINFO;
                break;
            default:
                nexGuideName = KEY_NC_GUIDE_BANKCARD;
                break;
        }
        return nexGuideName;
    }
}
