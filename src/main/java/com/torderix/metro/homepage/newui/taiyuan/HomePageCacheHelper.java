/*
 * Saves and restores one home-page snapshot (HomeModuleTyResult) per page id as a JSON string in a
 * dedicated SPUtil preferences file, using a single shared Gson instance. The key is built at call
 * time from the current city id, the page id and the current user id, so each city and each
 * account gets its own snapshot. Saving returns false for an empty page id or null entity. Reading
 * returns null for an empty page id or when nothing is stored.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;

/**
 * 太原首页缓存辅助。
 */
public class HomePageCacheHelper {
    /**
     * 缓存文件名称
     */
    private static final String CACHE_FILE_NAME = "bwt_home_module_info_ty_cache";
    private static final String CACHE_KEY_PREFIX = "home_ty_cache_prefix_";
    private static final Gson sGson = new Gson();

    public static boolean saveCacheByPageId(Context context, String pageId, HomeModuleTyResult entity) {
        if (TextUtils.isEmpty(pageId) || entity == null) {
            return false;
        }

        String cacheData = sGson.toJson(entity);
        return SPUtil.put(context, CACHE_FILE_NAME, generateCacheKey(context, pageId), cacheData);
    }

    /**
     * 生成缓存的Key， 格式 "prefix + cityId_pageId_userId"
     */
    private static String generateCacheKey(Context context, String pageId) {
        // The city and user are read at each call, so a read after the city or the user changes
        // misses a snapshot saved before the change. Example: city 1, page TY_INDEX, user 42 gives
        // home_ty_cache_prefix_1_TY_INDEX_42.
        String userId = UserManager.getInstance(context).getUserInfo().getUserId();
        return CACHE_KEY_PREFIX + CityManager.getCurrCityId() + "_" + pageId + "_" + userId;
    }

    /**
     * 从缓存文件里面读取保存好的首页数据
     */
    public static HomeModuleTyResult getCacheByPageId(Context context, String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return null;
        }
        String json = SPUtil.getString(context, CACHE_FILE_NAME, generateCacheKey(context, pageId));
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        // The stored string is whatever saveCacheByPageId wrote, so it deserializes back into the
        // same result type.
        return sGson.fromJson(json, HomeModuleTyResult.class);
    }
}
