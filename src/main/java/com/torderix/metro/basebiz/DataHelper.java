/*
 * Persists the app's shared business data in several SharedPreferences files: app-update status
 * and check times, token refresh time, per-city and per-user module caches, device info, location
 * and cache-version flags. Every method is static and keeps no state of its own; all state lives
 * in the preference files. Keys for module data append the current user id, read from UserManager
 * at call time, so a read finds only what the same user saved. Objects are stored as Gson JSON
 * strings and parsed back on read. Saving a module writes three places in order: the file-name
 * registry, the cache timestamp, then the JSON itself.
 */
package com.torderix.metro.basebiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.api.entity.ModuleResult;
import com.torderix.metro.basebiz.api.entity.RefreshUserResultInfo;
import com.torderix.metro.basebiz.api.entity.UserDeviceInfo;
import com.torderix.metro.basebiz.api.entity.bas.UpgradeInfo;
import com.torderix.metro.basebiz.api.entity.bas.UserInfo;
import com.torderix.metro.basebiz.api.entity.bas.VersionUpdateEntity;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.StringUtil;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class DataHelper {
    /**
     * Main preference file, holding the token refresh time, caller-keyed update times, device info
     * and the registry of per-city module file names; clear() wipes all of these together.
     */
    private static final String SP_FILE_NAME = "comm_biz";
    private static final String SP_FILE_NAME_CACHE_DATE = "comm_biz_module_cache";
    private static final String SP_FILE_NAME_MODULE = "comm_biz_module";
    /**
     * The update file holds the last shown date, the last server check time and one JSON entry per
     * app version code, all removed together by clearVersionUpdateStatus.
     */
    private static final String SP_FILE_NAME_UPDATE = "comm_biz_update_cache";
    private static final String SP_FILE_IS_CLEAR_CACHE = "comm_biz_cache_version";
    private static final String SP_KEY_CURRENT_CACHE_VERSION = "current_cache_version";
    private static final String SP_KEY_NAME_MODULE = "module_filename";
    private static final String SP_KEY_NAME_DEVICEINFO = "device_info";
    private static final String KEY_APP_UPDATE_DATE = "app_update_date";
    private static final String KEY_CHECK_VERSION_TIME = "key_check_version_time";
    private static final String KEY_UPDATE_VERSION = "version_update_code_";

    public static void setUpdateDate(Context context, String date) {
        SPUtil.put(context, SP_FILE_NAME_UPDATE, KEY_APP_UPDATE_DATE, date);
    }

    public static String getUpdateDate(Context context) {
        return SPUtil.getString(context, SP_FILE_NAME_UPDATE, KEY_APP_UPDATE_DATE);
    }

    public static void saveCheckVersionTime(Context context, long time) {
        SPUtil.put(context, SP_FILE_NAME_UPDATE, KEY_CHECK_VERSION_TIME, time);
    }

    public static long getCheckVersionTime(Context context) {
        return SPUtil.getLong(context, SP_FILE_NAME_UPDATE, KEY_CHECK_VERSION_TIME, 0L);
    }

    private static String generateVersionCacheKey(Context context) {
        // Example: version code 42 gives the key "version_update_code_42".
        return KEY_UPDATE_VERSION + CommonUtil.getVersionCode(context);
    }

    public static VersionUpdateEntity getVersionUpdateStatus(Context context) {
        // Entries saved under an older version code are not read after an upgrade, because the key
        // includes the current version code. With nothing stored, Gson parses the default "" to
        // null, so callers get null rather than an empty entity.
        String json = SPUtil.getString(context, SP_FILE_NAME_UPDATE, generateVersionCacheKey(context), "");
        Gson gson = new Gson();
        return gson.fromJson(json, VersionUpdateEntity.class);
    }

    public static boolean getAppUpdateStatus(Context context) {
        VersionUpdateEntity updateStatus = getVersionUpdateStatus(context);
        if (updateStatus == null) {
            return false;
        }
        UpgradeInfo info = updateStatus.getUpgradeInfo();
        if (info == null) {
            return false;
        }
        // A non-empty download URL is what marks an available update here; no expiry or URL-format
        // check is made.
        return !StringUtil.isEmpty(info.getDownloadUrl());
    }

    public static void saveVersionUpdateStatus(Context context, VersionUpdateEntity entity) {
        // A null entity is saved as an empty one, so a stale update record for this version is
        // overwritten rather than kept.
        if (entity == null) {
            entity = new VersionUpdateEntity();
        }
        SPUtil.put(context, SP_FILE_NAME_UPDATE, generateVersionCacheKey(context), new Gson().toJson(entity));
    }

    public static void clearVersionUpdateStatus(Context context) {
        // Clears the whole update file, including the last shown date and the last check time, not
        // only the status for this version.
        SPUtil.clear(context, SP_FILE_NAME_UPDATE);
    }

    private static String getModuleFileName(int cityID) {
        // Example: city 10 gives the file name "comm_biz_module_10".
        return DataHelper.SP_FILE_NAME_MODULE + "_" + cityID;
    }

    /**
     * 更新用户数据
     *
     * @param context
     * @param response
     * @return
     */
    public static boolean updateUserInfo(Context context, RefreshUserResultInfo response) {
        RefreshUserResultInfo.UserInfo responseInfo = response.getUser();
        // Both the user id and the mobile number are required; without either, nothing is saved
        // and false is returned.
        if (TextUtils.isEmpty(responseInfo.getUser_id()) || TextUtils.isEmpty(responseInfo.getMobile_phone())) {
            return false;
        }
        BwtUserInfo bwtUserInfo = new BwtUserInfo();
        bwtUserInfo.setUserId(responseInfo.getUser_id());
        bwtUserInfo.setRegDate(responseInfo.getReg_date());
        bwtUserInfo.setMobile(responseInfo.getMobile_phone());

        bwtUserInfo.setIdType(responseInfo.getId_type());
        bwtUserInfo.setIdNo(responseInfo.getId_no());
        bwtUserInfo.setSex(responseInfo.getSex());
        bwtUserInfo.setBirthday(responseInfo.getBirthday());
        bwtUserInfo.setUserName(responseInfo.getUser_name());
        bwtUserInfo.setImagePath(responseInfo.getUser_image_path());
        bwtUserInfo.setProfession(responseInfo.getProfession());

        bwtUserInfo.setCityId(responseInfo.getCity_id());
        bwtUserInfo.setCityName(responseInfo.getCity());
        bwtUserInfo.setNickname(responseInfo.getNickname());
        // Server flags are integers; only the value 1 becomes true, any other value becomes false.
        bwtUserInfo.setRealNameAuth(responseInfo.getReal_name_auth() == 1);
        bwtUserInfo.setRealNameChk(responseInfo.getReal_name_chk() == 1);
        bwtUserInfo.setRealNameOpen(responseInfo.getReal_name_open() == 1);
        bwtUserInfo.setRealNameReg(responseInfo.getReal_name_reg() == 1);
        bwtUserInfo.setFace_risk_open(responseInfo.getFace_risk_open());
        // Step figures are copied only when the response carries step info; otherwise they keep
        // the new object's defaults.
        if (null != response.getStep_info()) {
            bwtUserInfo.setSubwayMeter(response.getStep_info().getSubway_meter());
            bwtUserInfo.setSumDistance(response.getStep_info().getSum_distance());
            bwtUserInfo.setStepNumber(response.getStep_info().getStep_number());
            bwtUserInfo.setSumDistanceHistory(response.getStep_info().getSum_distance_history());
        }
        bwtUserInfo.setShareId(response.getShareId());
        bwtUserInfo.setCouponNum(response.getCoupon_num());
        bwtUserInfo.setUserMeter(response.getRemain_card());
        bwtUserInfo.setUserMoney(response.getRemain_charge());
        // Only pay type 2 marks the intelligent-fee option.
        bwtUserInfo.setIntelligentFee(response.getPay_type() == 2);
        return UserManager.getInstance(context).updateOrSaveUserInfo(bwtUserInfo);
    }

    public static boolean updateUserInfoV1(Context context, UserInfo userinfo) {
        if (TextUtils.isEmpty(userinfo.getUserId()) || TextUtils.isEmpty(userinfo.getMobilePhone())) {
            return false;
        }
        BwtUserInfo bwtUserInfo = new BwtUserInfo();
        bwtUserInfo.setUserId(userinfo.getUserId());
        // The mobile number comes from the user already stored in UserManager, not from the
        // incoming object, whose mobile is only checked for being non-empty.
        bwtUserInfo.setMobile(UserManager.getInstance(context).getUserInfo().getMobile());
        bwtUserInfo.setSex(userinfo.getGender());
        bwtUserInfo.setBirthday(userinfo.getBirthday());
        bwtUserInfo.setImagePath(userinfo.getUserImagePath());
        bwtUserInfo.setProfession(userinfo.getProfession());
        bwtUserInfo.setNickname(userinfo.getNickName());
        bwtUserInfo.setFace_risk_open(userinfo.getFaceRiskOpen());
        // One auth status drives three flags: the value 1 sets auth, check and registration all to
        // true.
        bwtUserInfo.setRealNameAuth(userinfo.getAuthStatus() == 1);
        bwtUserInfo.setRealNameChk(userinfo.getAuthStatus() == 1);
        bwtUserInfo.setRealNameReg(userinfo.getAuthStatus() == 1);
        bwtUserInfo.setRideCodeOpen(userinfo.getObtainCodeStatus() == 1);
        return UserManager.getInstance(context).updateOrSaveUserInfo(bwtUserInfo);
    }

    /**
     * 保存token刷新时间戳
     *
     * @param context
     * @return
     */
    public static boolean saveRefreshTokenTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously and returns whether the write succeeded, which is passed
        // back to the caller.
        return preferences.edit().putLong("token_refresh", System.currentTimeMillis()).commit();
    }

    /**
     * 是否需要刷新token
     *
     * @param context
     * @return 距离上次刷新已经超过3天返回true
     */
    public static boolean needRefreshToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // With no saved value, the default 0 makes the difference equal to the current time, so
        // the first call returns true.
        long lastRefreshTimestamp = preferences.getLong("token_refresh", 0);
        long nowTimetamp = System.currentTimeMillis();
        // Math.abs also counts a saved time in the future by its distance from now; 259200000 ms
        // is 3 × 24 × 60 × 60 × 1000.
        long minus = Math.abs(lastRefreshTimestamp - nowTimetamp);
        // 3天
        return minus >= 259200000L;
    }

    /**
     * Stores a caller-chosen timestamp in the main file, and getUpdateTime reads it back with 0
     * when absent. The same file holds "token_refresh", so that key would share the token time.
     */
    public static boolean saveUpdateTime(Context context, String key, long time) {
        return context.getSharedPreferences(DataHelper.SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putLong(key, time).commit();
    }

    public static long getUpdateTime(Context context, String key) {
        return context.getSharedPreferences(DataHelper.SP_FILE_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static boolean clear(Context context) {
        // Clears the whole main file: token refresh time, update times, device info and the module
        // file registry. The per-city module files themselves are left as they are.
        return context.getSharedPreferences(DataHelper.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .clear().commit();
    }

    public static void clearModuleCache(Context context) {
        // Only the timestamps are dropped, asynchronously via apply; the module JSON stays, so
        // later reads get a cache time of 0.
        context.getSharedPreferences(SP_FILE_NAME_CACHE_DATE, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    public static void clearBicycleToken(Context context) {
        // Empties the "bicycle_sp" file asynchronously.
        context.getSharedPreferences("bicycle_sp", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    /**
     * 根据城市id和页面url区别存储模块数据
     *
     * @return 保存是否成功
     */
    public static boolean saveModuleByCityAndPageUrl(Context context, int cityID, String pageUrl, ModuleResult moduleResult) {
        // Example: city 10, page "home" and user "u1" store the JSON in file comm_biz_module_10
        // under key "home_u1", and the time in comm_biz_module_cache under "10_home_u1". Only the
        // last put's result is returned; the registry and time writes are not checked.
        String json = new Gson().toJson(moduleResult);
        saveModuleFileName(context, cityID);
        saveModuleCacheDate(context, cityID, pageUrl);
        return DataHelper.put(context, getModuleFileName(cityID), pageUrl + "_" + UserManager.getInstance(context).getUserInfo().getUserId(), json);
    }

    /**
     * 保存一条缓存数据
     *
     * @param context
     * @param cityID
     * @param pageUrl
     * @return
     */
    public static boolean saveModuleCacheDate(Context context, int cityID, String pageUrl) {
        // The key order here is city, page, user. The module key leaves out the city because the
        // city is already in its file name.
        return DataHelper.put(context, SP_FILE_NAME_CACHE_DATE, cityID + "_" + pageUrl + "_" + UserManager.getInstance(context).getUserInfo().getUserId(), System.currentTimeMillis());
    }

    public static long getModuleCacheDate(Context context, int cityID, String pageUrl) {
        return context.getSharedPreferences(SP_FILE_NAME_CACHE_DATE, Context.MODE_PRIVATE).getLong(cityID + "_" + pageUrl + "_" + UserManager.getInstance(context).getUserInfo().getUserId(), 0);
    }

    private static void saveModuleFileName(Context context, int cityID) {
        SharedPreferences preferences = getSp(context, SP_FILE_NAME);
        SharedPreferences.Editor edit = preferences.edit();
        // The set returned by getStringSet must not be modified, so it is copied before adding.
        // The registry lists every city module file written, and a name already present causes no
        // write.
        Set<String> moduleFileNames = new HashSet<>(preferences.getStringSet(SP_KEY_NAME_MODULE, new HashSet<String>()));
        if (!moduleFileNames.contains(getModuleFileName(cityID))) {
            moduleFileNames.add(getModuleFileName(cityID));
            edit.putStringSet(SP_KEY_NAME_MODULE, moduleFileNames).apply();
        }
    }

    /**
     * 根据城市id和页面url获取模块数据
     *
     * @param context
     * @param cityID
     * @param pageUrl
     * @return
     */
    public static ModuleResult getModuleByCityAndPageUrl(Context context, int cityID, String pageUrl) {
        if (context == null) {
            // A null context yields an empty result rather than an exception.
            return new ModuleResult();
        }
        SharedPreferences preferences = context.getSharedPreferences(getModuleFileName(cityID), Context.MODE_PRIVATE);
        String json = preferences.getString(pageUrl + "_" + UserManager.getInstance(context).getUserInfo().getUserId(), "");
        if (!TextUtils.isEmpty(json)) {
            ModuleResult moduleResult = new Gson().fromJson(json, ModuleResult.class);
            // Gson can return null for some JSON input, so an empty result is used instead.
            if (moduleResult == null) {
                moduleResult = new ModuleResult();
            }
            // The cache time is read from the separate timestamp file; 0 means no time was
            // recorded for this city, page and user.
            moduleResult.setCacheTime(getModuleCacheDate(context, cityID, pageUrl));
            return moduleResult;
        }
        return new ModuleResult();
    }

    /**
     * 根据城市id、页面url和模块code获取模块数据
     *
     * @param cityID
     * @param pageUrl
     * @param moduleCode
     * @return
     */
    public static ModuleInfo getModuleByCity(Context context, int cityID, String pageUrl, String moduleCode) {
        SharedPreferences preferences = context.getSharedPreferences(getModuleFileName(cityID), Context.MODE_PRIVATE);
        ModuleInfo moduleInfo = new ModuleInfo();
        String json = preferences.getString(pageUrl + "_" + UserManager.getInstance(context).getUserInfo().getUserId(), "");
        // When nothing is cached, an empty ModuleInfo is returned, never null.
        if (TextUtils.isEmpty(json)) {
            return moduleInfo;
        }
        ModuleResult moduleResult = new Gson().fromJson(json, ModuleResult.class);

        if (moduleResult != null && moduleResult.getModuleInfos() != null) {
            for (ModuleInfo info : moduleResult.getModuleInfos()) {
                // The first module whose code equals moduleCode wins, and later duplicates are
                // ignored. moduleCode must be non-null whenever modules exist.
                if (moduleCode.equals(info.getModule_code())) {
                    moduleInfo = info;
                    break;
                }
            }
        }
        return moduleInfo;
    }

    /**
     * 保存设备信息
     *
     * @param context
     * @param userDeviceInfo
     */
    public static void saveDeviceInfo(Context context, UserDeviceInfo userDeviceInfo) {
        DataHelper.put(context, DataHelper.SP_FILE_NAME, SP_KEY_NAME_DEVICEINFO, new Gson().toJson(userDeviceInfo));
    }

    public static UserDeviceInfo getDeviceInfo(Context context) {
        SharedPreferences preferences = DataHelper.getSp(context, SP_FILE_NAME);
        String json = preferences.getString(SP_KEY_NAME_DEVICEINFO, "");
        if (TextUtils.isEmpty(json)) {
            // Unlike the module readers, which return empty objects, a missing device info returns
            // null.
            return null;
        } else {
            return new Gson().fromJson(json, UserDeviceInfo.class);
        }
    }

    public static String[] getLocation(Context context) {
        // Index 0 is longitude and index 1 latitude, each "" when not stored.
        String[] xys = new String[2];

        xys[0] = DataHelper.getSp(context, "torderix_location").getString("lng", "");
        xys[1] = DataHelper.getSp(context, "torderix_location").getString("lat", "");

        return xys;
    }

    public static void saveIsCache(Context context, int currentApiVersion) {
        // Example: version 5 sets the boolean key "5" to true and current_cache_version to 5;
        // isClearCache(context, "5") then returns true.
        DataHelper.put(context, SP_FILE_IS_CLEAR_CACHE, "" + currentApiVersion, true);
        DataHelper.put(context, SP_FILE_IS_CLEAR_CACHE, SP_KEY_CURRENT_CACHE_VERSION, currentApiVersion);
    }

    public static boolean isClearCache(Context context, String key) {
        return DataHelper.getSp(context, SP_FILE_IS_CLEAR_CACHE).getBoolean(key, false);
    }

    public static int getLastCurrentVersion(Context context) {
        return DataHelper.getSp(context, SP_FILE_IS_CLEAR_CACHE).getInt(SP_KEY_CURRENT_CACHE_VERSION, 0);
    }

    /**
     * @param context
     * @param fileName
     * @param key
     * @param value
     */
    public static boolean put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor edit = getSp(context, fileName).edit();
        // In SharedPreferences, putString with null removes the key, so a null value deletes the
        // entry.
        if (value == null) {
            edit.putString(key, (String) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            // A value of any other type, such as Double, matches no branch and nothing is put, yet
            // commit still runs and its result is returned.
            edit.putLong(key, (long) value);
        }
        // commit is synchronous and its boolean result is returned; several callers pass it on.
        return edit.commit();
    }

    private static SharedPreferences getSp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

}
