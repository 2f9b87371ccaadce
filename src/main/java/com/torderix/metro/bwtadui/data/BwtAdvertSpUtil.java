/*
 * Caches adverts, default images and display bookkeeping in named preference stores through
 * SPUtil, storing objects as Gson JSON and id sets as comma-joined strings. Per-city data lives in
 * a store named cityId + "_bwtadvert_sp", holding one JSON AdvertInfoResult per ad space plus
 * cache times, the splash interval, a default image per space and the closed-space list. Pop-up
 * bookkeeping lives in a shared store whose keys carry the city: once-only shown ids, daily page
 * records and daily ad records whose key embeds today's date. Readers deserialize fresh copies, so
 * getSplash, getPopUpAdvert and getEffectBannerAdvertInfo filter or trim the returned object
 * without changing what is stored.
 */
package com.torderix.metro.bwtadui.data;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResult;
import com.torderix.metro.bwtadui.api.entity.TodayPopUp;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告缓存到本地SharePre
 * 这里注意：每个广告位的AdevertInfoResult使用SharePre存储缓存
 */
public class BwtAdvertSpUtil {

    /**
     * Shared pop-up store; it is not city-prefixed because every key written to it already
     * contains the city id.
     */
    private static final String AD_SP_FILENAME_POPUP_SHOW_LIST = "bwtad_popup_show_list";
    /**
     * Key in the per-city store whose value is a comma-joined list of closed space codes.
     */
    private static final String AD_SP_KEY_SPACE_CLOSE_LIST = "bwtad_space_close_list";
    /**
     * Separate store whose only key used here is "cachetime", holding a long.
     */
    private static final String AD_SP_FILENAME_UPDATELOGS_CACHETIME = "bwtad_update_adlogs_cachetime";


    /**
     * 1、保存广告数据
     */
    private static final String AD_SP_FILENAME = "bwtadvert_sp";
    /**
     * Joined with "_" + spaceId to give each space its own entry; for example, city "10" and space
     * "3" map to store "10_bwtadvert_sp", key "bwtad_advert_3".
     */
    private static final String AD_SP_KEY_ADVERT = "bwtad_advert";// 广告缓存
    /**
     * Serializes the whole result and overwrites that space's entry; returns false without writing
     * when info is null, otherwise the result of SPUtil.put.
     */
    public static boolean saveAdvertByCityAndSpaceId(Context context, String cityId, String spaceId, AdvertInfoResult info) {
        if (info == null) {
            return false;
        }
        Gson gson = new Gson();
        String json = gson.toJson(info);
        return put(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_ADVERT + "_" + spaceId, json);
    }

    /**
     * Writes an empty string instead of removing the key; getAdvertByCityAndSpaceId treats empty
     * as absent and returns null.
     */
    public static void clearAdvertByCityAndSpaceId(Context context, String cityId, String spaceId){
        put(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_ADVERT + "_" + spaceId, "");
    }

    /**
     * 默认显示图片
     */
    public static boolean saveAdvertDefaultByCityAndSpaceId(Context context, String cityId, String spaceId,
                                                            String imageBase64) {
        // An empty or null image is refused so an existing default image is never replaced with
        // nothing.
        if (TextUtils.isEmpty(imageBase64)) {
            return false;
        }
        // The key repeats the city even though the store is already per city; for example, space
        // "3" in city "10" uses key "default_3_10".
        return put(context, cityId + "_" + AD_SP_FILENAME, "default_" + spaceId + "_" + cityId, imageBase64);
    }
    /**
     * 默认显示图片
     */
    public static String getAdvertDefaultByCityAndSpaceId(Context context, String cityId, String spaceId) {
        return SPUtil.getString(context, cityId + "_" + AD_SP_FILENAME, "default_" + spaceId + "_" + cityId);
    }

    /**
     * Deserializes a new object on each call, so callers can change its list freely until they
     * save it back.
     */
    private static AdvertInfoResult getAdvertByCityAndSpaceId(Context context, String cityId, String spaceId) {
        String json = SPUtil.getString(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_ADVERT + "_" + spaceId);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, AdvertInfoResult.class);
        }
        return null;
    }

    /**
     * One timestamp per city, shared by all spaces, set to the current time when saved.
     */
    private static final String AD_SP_KEY_ALL_CACHE_TIME = "all_cache_time";
    // 存储广告缓存时间
    public static boolean saveCacheAllBannerTime(Context context, String cityId) {
        long currTimeMillis = System.currentTimeMillis();
        return put(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_ALL_CACHE_TIME, currTimeMillis);
    }
    public static long getCacheAllBannerTime(Context context, String cityId) {
        return SPUtil.getLong(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_ALL_CACHE_TIME);
    }
    // 存储闪页缓存时间
    private static final String AD_SP_KEY_SPLASH_CACHE_TIME = "splash_cache_time";
    /**
     * Kept apart from the all-banner time so splash cache age can be judged on its own.
     */
    public static boolean saveCacheSplashBannerTime(Context context, String cityId) {
        long currTimeMillis = System.currentTimeMillis();
        return put(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPLASH_CACHE_TIME, currTimeMillis);
    }
    public static long getCacheSplashBannerTime(Context context, String cityId) {
        return SPUtil.getLong(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPLASH_CACHE_TIME);
    }
    // 存储闪页间隔时间
    private static final String AD_SP_KEY_SPLASH_INTERVAL_TIME = "splash_interval_time";
    /**
     * The interval is stored as given; no unit is applied here.
     */
    public static boolean saveIntervalSplashBannerTime(Context context, String cityId, int interval) {
        return put(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPLASH_INTERVAL_TIME, interval);
    }
    public static int getIntervalSplashBannerTime(Context context, String cityId) {
        return SPUtil.getInt(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPLASH_INTERVAL_TIME);
    }

    /**
     * 添加闪页
     */
    public static boolean addSplash(Context context, String cityId, String spaceId, AdvertInfo advertInfo) {
        // An id is required because de-duplication below compares advertisement ids.
        if (advertInfo == null || TextUtils.isEmpty(advertInfo.getAdvertisementId())) {
            return false;
        }
        AdvertInfoResult result = getAdvertByCityAndSpaceId(context, cityId, spaceId);
        // With nothing usable stored, a new single-item result with a fresh cache time is saved.
        if (result == null || result.getAdvertInfos() == null || result.getAdvertInfos().isEmpty()) {
            result = new AdvertInfoResult();
            result.setCacheTime(System.currentTimeMillis());
            List<AdvertInfo> advertInfos = new ArrayList<>();
            advertInfos.add(advertInfo);
            result.setAdvertInfos(advertInfos);
            return saveAdvertByCityAndSpaceId(context, cityId, spaceId, result);
        }
        // 遍历，更新
        int index = -1;
        // The loop does not stop at a match, so index ends at the last matching position.
        int i = 0;
        for (AdvertInfo info : result.getAdvertInfos()) {
            //取出集合里面的数据对比广告id是否一样
            if (advertInfo.getAdvertisementId().equals(info.getAdvertisementId())) {
                index = i;
            }
            i++;
        }
        // 删除旧的数据，把最新的放到顶端
        if (index > -1) {
            // remove(int) removes by position, not by object.
            result.getAdvertInfos().remove(index);
        }
        // The newest advert goes to position 0, and getSplash returns the first usable one, so
        // newer splashes win.
        result.getAdvertInfos().add(0, advertInfo);
        // 最多保留5个
        if (result.getAdvertInfos().size() > 5) {
            result.getAdvertInfos().remove(5);
        }
        result.setCacheTime(System.currentTimeMillis());
        return saveAdvertByCityAndSpaceId(context, cityId, spaceId, result);
    }

    public static AdvertInfoResult getSplash(Context context, int cityId, String spaceId) {
        // The int city id becomes a string by concatenation so it matches keys written by the
        // String-based savers.
        AdvertInfoResult result = getAdvertByCityAndSpaceId(context, cityId + "", spaceId);
        if (result == null || result.getAdvertInfos() == null || result.getAdvertInfos().isEmpty()) {
            return null;
        }
        // 获取第一条可用的数据
        AdvertInfo info = getEffectSplashAdvertInfo(result.getAdvertInfos());
        if (info == null) {
            return null;
        }
        // Trims the returned copy to the chosen advert only; nothing is saved, so the stored list
        // keeps all items.
        result.getAdvertInfos().clear();
        result.getAdvertInfos().add(info);
        return result;
    }

    /**
     * Returns null only when nothing is stored for the space; otherwise the returned list is
     * replaced by the single selection.
     */
    public static AdvertInfoResult getPopUpAdvert(Context context, int cityId, String spaceId) {
        AdvertInfoResult result = getAdvertByCityAndSpaceId(context, cityId + "", spaceId);
        if (result != null) {
            // 获取第一条可用的数据
            AdvertInfo info = getEffectPopUpAdvertInfo(context, result.getAdvertInfos());
            // Checked after selection, which itself returns null for a null list.
            if (result.getAdvertInfos() == null) {
                result.setAdvertInfos(new ArrayList<>());
            }
            result.getAdvertInfos().clear();
            result.getAdvertInfos().add(info);
        }
        return result;
    }

    // 获取可用的轮播图,生效时间 && 不能过期
    public static AdvertInfoResult getEffectBannerAdvertInfo(Context context, int cityId, String spaceId) {
        // Unlike getSplash, a missing or empty stored list is returned as-is (possibly null)
        // rather than turned into null.
        AdvertInfoResult result = getAdvertByCityAndSpaceId(context, cityId + "", spaceId);
        // 筛选出可以显示的数据，
        if (result == null || result.getAdvertInfos() == null || result.getAdvertInfos().isEmpty()) {
            return result;
        }
        List<AdvertInfo> advertInfos = new ArrayList<>();
        for (AdvertInfo info : result.getAdvertInfos()) {
            // Keeps every advert that is in effect and not expired, in stored order.
            if (info.isEffect() && !info.ixExpiry()){
                advertInfos.add(info);
            }
        }
        result.setAdvertInfos(advertInfos);
        return result;
    }

    private static AdvertInfo getEffectSplashAdvertInfo(List<AdvertInfo> advertInfos) {
        // Returns the first qualifying advert in list order, or null if none qualify.
        for (AdvertInfo info : advertInfos) {
            boolean isEffect = info.isEffect();
            boolean isExpiry = info.ixExpiry();
            if (isEffect && !isExpiry) {
                return info;
            }
        }
        return null;
    }

    /**
     * Walks the list in order and returns the first advert that is in effect, not expired and not
     * yet shown under its mode. Once-only adverts are not recorded here; the list they are checked
     * against is written by addPopupShow.
     */
    public static AdvertInfo getEffectPopUpAdvertInfo(Context context, List<AdvertInfo> advertInfos) {
        if (advertInfos == null || advertInfos.isEmpty()) {
            return null;
        }
        AdvertInfo result = null;
        for (AdvertInfo info : advertInfos) {
            // 是否显示，生效数据，同时模式选择 每天提示和仅提示一次
            if (!info.isEffect() || info.ixExpiry()) {
                continue;
            }

            // True selects the once-per-day mode; false selects the once-ever mode.
            if (info.getDisplayType()) {
                //每天仅弹出一次 true
                boolean isShow = isPopUpShowTodayForce(context, info.getCityId(), info.getAdspaceId(), info.getAdvertisementId());
                if (!isShow) {
                    //1.添加弹出数据标识
                    addPopUpShowPageForce(context, info.getCityId(), info.getAdspaceId(), info.getAdvertisementId());
                } else {
                    continue;
                }
            } else {
                //仅弹出一次， false
                boolean isOnceAndShow = isPopUpShow(context, info.getCityId(), info.getAdspaceCode(), info.getAdvertisementId());
                if (isOnceAndShow) {
                    continue;
                }
            }
            result = info;
            break;
        }
        return result;
    }

    /**
     * 1、记录已经显示过的广告，已经显示过后就不再显示，保存到SharePre中。
     */
    public static void addPopupShow(Context context, String cityId, String spaceCode, String advertId) {
        // Keeps a comma-joined id list per city and space code: adding "7" to empty gives "7",
        // then "12" gives "7,12", and adding "7" again leaves it unchanged.
        if (TextUtils.isEmpty(advertId)) {
            return;
        }
        String content = SPUtil.getString(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + "_" + spaceCode);
        if (TextUtils.isEmpty(content)) {
            content = String.valueOf(advertId);
        } else {
            if (!containsId(content, String.valueOf(advertId))) {
                content = content + "," + advertId;
            }
        }
        put(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + "_" + spaceCode, content);
    }

    /**
     * 2、当前页面广告，当天仅显示一次
     */
    public static boolean addPopUpShowPage(Context context, String cityId, String pageName) {
        // One list per city covering all dates, appended without de-duplication; isTodayShowPopup
        // filters by page name and date when reading.
        String date = TimeUtil.getCurrDate("yyyy-MM-dd");
        TodayPopUp popUp = new TodayPopUp(date, pageName);
        List<TodayPopUp> list = getTodayPopUp(context, cityId);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(popUp);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return put(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + "_todayshow", json);
    }

    /**
     * 2、记录广告当天已弹出
     */
    public static boolean addPopUpShowPageForce(Context context, String cityId, String spaceId, String adId) {
        // The key embeds today's date, so each day starts with an empty list and earlier days'
        // keys are not read again.
        String date = TimeUtil.getCurrDate("yyyy-MM-dd");
        // The class name is left empty; only the ad id is compared by isPopUpShowTodayForce.
        TodayPopUp popUp = new TodayPopUp(date, "", adId);
        // Note the argument order: spaceId comes before cityId.
        List<TodayPopUp> list = getTodayPopUpForce(context, spaceId, cityId);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(popUp);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return put(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + date + spaceId + "_todayshow", json);
    }

    public static List<TodayPopUp> getTodayPopUp(Context context, String cityId) {
        String content = SPUtil.getString(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + "_todayshow");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The TypeToken carries the generic List type, which Gson cannot get from a plain class at
        // runtime.
        return new Gson().fromJson(content, new TypeToken<List<TodayPopUp>>() {
        }.getType());
    }

    public static List<TodayPopUp> getTodayPopUpForce(Context context, String spaceId, String cityId) {
        // The date must match the one used when writing, so a record written before midnight is
        // not found after it.
        String date = TimeUtil.getCurrDate("yyyy-MM-dd");
        String content = SPUtil.getString(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + date + spaceId + "_todayshow");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return new Gson().fromJson(content, new TypeToken<List<TodayPopUp>>() {
        }.getType());
    }

    public static boolean isTodayShowPopup(Context context, String cityId, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            // An empty page name is reported as already shown.
            return true;
        }
        List<TodayPopUp> list = getTodayPopUp(context, cityId);
        if (list == null) {
            return false;
        }
        String date = TimeUtil.getCurrDate("yyyy-MM-dd");
        for (TodayPopUp popUp : list) {
            if (pageName.equals(popUp.getClassName()) && date.equals(popUp.getDate())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPopUpShowTodayForce(Context context, String cityId, String spaceId, String advertId) {
        // 当天是否已弹出过
        List<TodayPopUp> list = getTodayPopUpForce(context, spaceId, cityId);
        if (list == null) {
            return false;
        }
        for (TodayPopUp order : list) {
            // advertId is the receiver of equals, so it must not be null.
            if (advertId.equals(order.getAdid())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPopUpShow(Context context, String cityId, String spaceCode, String advertId) {
        // Looks up by space code, matching the key that addPopupShow writes.
        String content = SPUtil.getString(context, AD_SP_FILENAME_POPUP_SHOW_LIST, cityId + "_" + spaceCode);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // The comma-joined string is split and each stored id is compared whole.
        return containsId(content, advertId);
    }

    /**
     * 3、记录哪些banner是否关闭，以下次打开后，不在显示
     */
    public static void addCloseSpaceCode(Context context, int cityId, String spaceCode) {
        if (TextUtils.isEmpty(spaceCode)) {
            return;
        }
        // 记录哪个banner位已经关闭过,再次打开后就不显示了
        String closeStr = SPUtil.getString(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPACE_CLOSE_LIST);
        if (TextUtils.isEmpty(closeStr)) {
            closeStr = String.valueOf(spaceCode);
        } else {
            if (!containsId(closeStr, String.valueOf(spaceCode))) {
                closeStr = closeStr + "," + spaceCode;
            }
        }
        put(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPACE_CLOSE_LIST, closeStr);
    }

    public static boolean isSpaceIdClose(Context context, int cityId, String spaceId) {
        // The parameter is named spaceId, but it is compared against the stored space codes.
        String spaceCode = SPUtil.getString(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPACE_CLOSE_LIST);
        if (TextUtils.isEmpty(spaceCode)) {
            return false;
        }
        return containsId(spaceCode, spaceId);
    }

    /**
     * Deletes the whole list, so every space in the city counts as open again.
     */
    public static boolean clearSpaceIdClose(Context context, int cityId) {
        return SPUtil.remove(context, cityId + "_" + AD_SP_FILENAME, AD_SP_KEY_SPACE_CLOSE_LIST);
    }

    /**
     * The caller supplies the time, unlike the saveCache*Time methods, which use the current time.
     */
    public static boolean saveUpdateAdvertsCacheTime(Context context, long cacheTime) {
        return put(context, AD_SP_FILENAME_UPDATELOGS_CACHETIME, "cachetime", cacheTime);
    }

    public static long getUploadCacheTime(Context context) {
        return SPUtil.getLong(context, AD_SP_FILENAME_UPDATELOGS_CACHETIME, "cachetime");
    }

    /**
     * Every write goes through this method, and its result is SPUtil.put's result.
     */
    private static boolean put(Context context, String filename, String key, Object value) {
        return SPUtil.put(context, filename, key, value);
    }

    /**
     * Matches whole tokens only: "1,12" contains "12" but not "2"; split drops trailing empty
     * tokens.
     */
    private static boolean containsId(String joined, String id) {
        for (String item : joined.split(",")) {
            if (item.equals(id)) {
                return true;
            }
        }
        return false;
    }
}
