/*
 * Saves and loads one ModuleResultV3 per page. The object is stored as Gson JSON in one SPUtil
 * file, and its cached time is stored separately in a second file under the same key. Saving
 * splits the time out of the object, and loading reads the JSON back and restores the time from
 * the second file. Keys include the current city id, so each city keeps its own entries.
 */
package com.torderix.metro.basebiz;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.basebiz.api.entity.ModuleResultV3;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;

public class CacheHelper {
        private static final String CACHE_FILE_NAME = "bwt_home_module_info_v3_cache";
        private static final String CACHE_KEY_PREFIX = "home_v3_cache_prefix_";
        private static final String TIME_CACHE_FILE_NAME = "bwt_home_module_info_v3_cache_time";
        private static final Gson sGson = new Gson();

        private static boolean saveCacheTimeByPageId(Context context, String pageId, long cacheTime) {
            return SPUtil.put(context, TIME_CACHE_FILE_NAME, generateCacheKey(pageId), cacheTime);
        }

        private static long getCacheTimeByPageId(Context context, String pageId){
            return SPUtil.getLong(context, TIME_CACHE_FILE_NAME, generateCacheKey(pageId));
        }

        /**
         * Clears the stored times for every city and page, but the JSON entries stay in place.
         */
        public static boolean clearCacheTime(Context context){
            return SPUtil.clear(context, TIME_CACHE_FILE_NAME);
        }

        public static boolean saveCacheByPageId(Context context, String pageId, ModuleResultV3 cache) {
            // An empty page id or a null result writes nothing and returns false.
            if (TextUtils.isEmpty(pageId) || cache == null) {
                return false;
            }

            long cachedTime = cache.getCachedTime();
            // The boolean from the time write is ignored; only the JSON write decides the return
            // value.
            saveCacheTimeByPageId(context, pageId, cachedTime);
            // The caller's object is changed here: its cached time is 0 after the call, and the
            // JSON is stored with a 0 time.
            cache.setCachedTime(0);

            String json = sGson.toJson(cache);

            return SPUtil.put(context, CACHE_FILE_NAME, generateCacheKey(pageId), json);
        }

        public static ModuleResultV3 getCacheByPageId(Context context, String pageId) {
            if (TextUtils.isEmpty(pageId)) {
                return null;
            }

            String json = SPUtil.getString(context, CACHE_FILE_NAME, generateCacheKey(pageId));
            // An absent or empty entry yields null.
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            ModuleResultV3 moduleResultV3 = sGson.fromJson(json, ModuleResultV3.class);
            if (moduleResultV3 != null) {
                // The time read here replaces the 0 that was saved in the JSON.
                long cacheTime = getCacheTimeByPageId(context, pageId);
                moduleResultV3.setCachedTime(cacheTime);
            }

            return moduleResultV3;
        }

        private static String generateCacheKey(String pageId) {
            // The key uses whatever city is current at call time. For example, city 110 and page
            // "home" give "home_v3_cache_prefix_110_home", so switching city reads a different
            // entry.
            return CACHE_KEY_PREFIX + CityManager.getCurrCityId() + "_" + pageId;
        }
}
