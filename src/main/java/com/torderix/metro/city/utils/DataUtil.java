/*
 * Stores two city lists as JSON strings in the "city_module" preferences file through SPUtil,
 * reads them back, and loads a default list from the asset "open_cities.json". Saving a null or
 * empty list writes an empty string, and each reader returns null for empty text. Only
 * getCachedCityList catches parse errors; the other two readers let Gson exceptions reach the
 * caller.
 */
package com.torderix.metro.city.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.tools.AssetUtil;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * Both keys below live in this one preferences file, so they must stay distinct.
     */
    private static final String SP_FILE_NAME = "city_module";
    private static final String KEY_CITY_LIST = "city_list";
    private static final String KEY_CITY_LIST_DOWNLOAD = "download_city_list";

    /**
     * 保存城市列表
     */
    public static void saveCityList(final Context context, List<SupportCityInfo> supportCityInfo) {

        // An empty string is kept for a null or empty list, so a save clears any earlier cache
        // instead of leaving it.
        String json = "";
        if (supportCityInfo != null && supportCityInfo.size() > 0) {
            json = new Gson().toJson(supportCityInfo);
        }

        SPUtil.put(context, SP_FILE_NAME, KEY_CITY_LIST, json);
    }

    /**
     * 保存可下载APP的城市列表
     */
    public static void saveDownLoadCityList(final Context context, List<SupportCityInfo> downloadCityInfos) {

        String json = "";
        if (downloadCityInfos != null && downloadCityInfos.size() > 0) {
            json = new Gson().toJson(downloadCityInfos);
        }

        SPUtil.put(context, SP_FILE_NAME, KEY_CITY_LIST_DOWNLOAD, json);
    }

    /**
     * 读取缓存的城市列表
     */
    public static List<SupportCityInfo> getCachedCityList(final Context context) {
        // A key that was never saved gives null here, and TextUtils.isEmpty maps both that and a
        // cleared value to a null return.
        String json = SPUtil.getString(context, SP_FILE_NAME, KEY_CITY_LIST, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // This initial list is always replaced, by either the parsed result or the catch branch.
        List<SupportCityInfo> list = new ArrayList<>();
        try {
            list = gson.fromJson(json, new TypeToken<List<SupportCityInfo>>() {
            }.getType());
        } catch (Exception e) {
            // Corrupt cached JSON gives an empty list rather than null, unlike the missing-cache
            // case.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 读取缓存的可以下载APP的城市列表
     */
    public static List<SupportCityInfo> getCachedDownLoadCityList(final Context context) {
        String json = SPUtil.getString(context, SP_FILE_NAME, KEY_CITY_LIST_DOWNLOAD, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // There is no try/catch here, so malformed cached JSON throws to the caller.
        return gson.fromJson(json, new TypeToken<List<SupportCityInfo>>() {
        }.getType());
    }

    /**
     * 从asset文件中读取城市列表信息
     */
    public static List<SupportCityInfo> readDefaultCityListFromAssets(Context context) {
        // The default list ships inside the app, and an empty or missing file text gives null.
        String json = AssetUtil.readTextFromAssetFile(context, "open_cities.json");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<SupportCityInfo>>() {
        }.getType());
    }
}
