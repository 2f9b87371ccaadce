/*
 * Caches ad data at two levels: server responses are stored as JSON in a SharedPreferences file
 * under a key hashed from the current city and the requested adspace ids, and converted AdvertInfo
 * lists are held in a static map by adspace code. The adspace id list is persisted in the same
 * file and kept in a static list after the first read, with sDefaultIds as fallback.
 */
package com.torderix.metro.bwtadui.api.cache;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjy.encryption.Hash;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheHelper {
    private static final Gson sGson = new Gson();
    private static final String AD_CACHE_FILE_NAME = "bwt_ad_v3_cache";
    private static final String AD_CACHE_KEY_PREFIX = "ad_v3_cache_prefix_";
    private static final String AD_CACHE_KEY_SPACE_ID = "ad_v3_cache_space_ids";

    private static final List<String> sAdSpaceIds = new ArrayList<>();
    /**
     * Returned by getAdSpaceIds whenever no ids are stored; setDefaultIds replaces the array.
     */
    private static String[] sDefaultIds = new String[]{"MSX_BN_00001", "MSX_BN_00002"};
    private static final Map<String, List<AdvertInfo>> sCacheAdMap = new HashMap<>();

    public static boolean saveAdCacheBySpaceId(Context context, String[] spaceIds, List<AdvertInfoResponse> data) {
        if (spaceIds == null) {
            return false;
        }
        // Gson writes a null list as the text null, which getAdCacheBySpaceId reads back as null.
        String content = sGson.toJson(data);
        return SPUtil.put(context, AD_CACHE_FILE_NAME, generateAdCacheKey(spaceIds), content);
    }

    public static List<AdvertInfoResponse> getAdCacheBySpaceId(Context context, String[] spaceIds) {
        if (spaceIds == null) {
            return null;
        }
        String content = SPUtil.getString(context, AD_CACHE_FILE_NAME, generateAdCacheKey(spaceIds));
        // An empty stored string and null ids both come back as null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return sGson.fromJson(content, new TypeToken<List<AdvertInfoResponse>>() {
        }.getType());
    }

    public static void setDefaultIds(String[] spaceIds) {
        sDefaultIds = spaceIds;
    }

    /**
     * The key depends on the current city and on the order of the ids. For city 100 and
     * {"MSX_BN_00001"}, it is the hex MD5 of ad_v3_cache_prefix_100_["MSX_BN_00001"]. Reordering the
     * ids gives a different key.
     */
    private static String generateAdCacheKey(String[] spaceIds) {
        // BigInteger with signum 1 treats the digest as positive, and toString(16) drops leading
        // zeros, so a digest starting with byte 0x0f gives a 31-character key instead of 32.
        String key = sGson.toJson(spaceIds);
        // getMD5 gives the digest bytes; the key is their hexadecimal text.
        return new BigInteger(1, Hash.getMD5(AD_CACHE_KEY_PREFIX + CityManager.getCurrCityId() + "_" + key)).toString(16);
    }

    public static List<AdvertInfo> getAdListFromMap(String adspaceCode) {
        return sCacheAdMap.get(adspaceCode);
    }

    public static void saveAdToMap(List<AdvertInfoResponse> advertinfoList) {
        // Clearing first drops codes missing from the new list, so a null list leaves the map
        // empty; with duplicate codes the later entry wins.
        sCacheAdMap.clear();
        if (advertinfoList == null) {
            return;
        }
        for (AdvertInfoResponse advertInfoResponse : advertinfoList) {
            List<AdvertInfo> list = BwtAdvertDataHelper.convert(advertInfoResponse);
            sCacheAdMap.put(advertInfoResponse.getAdspaceCode(), list);
        }
    }

    public static void saveDefaultBanner(String adspaceId, List<AdvertInfo> list) {
        // Adds or overwrites one entry without clearing, so it lasts only until the next
        // saveAdToMap.
        if (TextUtils.isEmpty(adspaceId) || list == null || list.isEmpty()) {
            return;
        }
        sCacheAdMap.put(adspaceId, list);
    }

    public static String[] getAdSpaceIds(Context context) {
        // Preferences are read only while the in-memory list is empty; if the stored list is empty
        // too, every call reads again.
        if (sAdSpaceIds.size() < 1) {
            String content = SPUtil.getString(context, AD_CACHE_FILE_NAME, AD_CACHE_KEY_SPACE_ID);
            List<String> list = sGson.fromJson(content, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                sAdSpaceIds.addAll(list);
            }
        }
        if (sAdSpaceIds.size() == 0) {
            return sDefaultIds;
        } else {
            return sAdSpaceIds.toArray(new String[]{});
        }
    }

    public static boolean setAdSpaceIds(Context context, List<String> spaceIds) {
        // The in-memory list is cleared even for null, which leaves the stored ids in place, so
        // the next getAdSpaceIds reloads them from preferences.
        sAdSpaceIds.clear();
        if (spaceIds == null) {
            return false;
        }
        sAdSpaceIds.addAll(spaceIds);
        return SPUtil.put(context, AD_CACHE_FILE_NAME, AD_CACHE_KEY_SPACE_ID, sGson.toJson(spaceIds));
    }
}
