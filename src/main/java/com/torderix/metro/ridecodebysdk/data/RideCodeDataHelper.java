/*
 * Caches ride code key results, trip validate results and key errors as JSON strings in one file
 * through SPUtil. Each entry is stored under a fixed key prefix plus a city or ride code suffix.
 * Saving either kind of result also refreshes one shared save time, and getValidate treats every
 * key result as expired once that time is missing or more than 24 hours old. Per-code timestamps,
 * the stored app version and clear let callers decide when to refetch or wipe the file.
 */
package com.torderix.metro.ridecodebysdk.data;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.ridecodebysdk.entity.TripValidateResult;
import com.torderix.metro.ridecodebysdk.entity.ValidateResult;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;

public class RideCodeDataHelper {
    private static final String SP_FILE_NAME_RIDECODE = "ride_code_file";
    private static final String SP_KEY_VALIDATE = "validate";
    private static final String SP_KEY_TRIP_VALIDATE = "tripvalidate";
    private static final String SP_KEY_VALIDATE_TIME = "validate_time";
    private static final String SP_KEY_TRIP_VALIDATE_TIME = "tripvalidate_time";
    private static final String SP_KEY_VALIDATE_ERR = "validate_err";
    private static final String SP_KEY_CACHE_DATE = "cache_time";//缓存密钥接口返回时间，用于清缓存

    private static final String SP_KEY_VERSION = "sdk_version";//缓存的App版本号

    /**
     * 保存密钥结果
     */
    public static void saveValidate(Context context, ValidateResult validateResult, String city, boolean isMetro) {
        Gson gson = new Gson();
        String json = gson.toJson(validateResult);

        // The shared cache time is refreshed on every save, whatever the city, so one recent save
        // keeps getValidate returning results for all cities.
        saveCacheTime(context);
        SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_VALIDATE + city, json);
        // Only metro results get a per-city timestamp; for other saves, getValidateTime keeps
        // returning whatever was stored before, or 0.
        if (isMetro) {
            //设置时间
            SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_VALIDATE_TIME + city, System.currentTimeMillis());
        }
    }

    /**
     * 保存密钥接口结果异常，最后一个参数用于区分缓存哪个
     */
    public static void saveValidateErr(Context context, ApiException apiException, String ride) {
        String json = "";
        // A null exception stores an empty string, which getValidateErr reads back as null, so
        // passing null clears the cached error.
        if (apiException != null) {
            Gson gson = new Gson();
            json = gson.toJson(apiException);
        }
        SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_VALIDATE_ERR + ride, json);
    }

    /**
     * 获取密钥接口结果异常缓存
     */
    public static ApiException getValidateErr(Context context, String ride) {
        ApiException apiException = null;
        String json = SPUtil.getString(context, SP_FILE_NAME_RIDECODE, SP_KEY_VALIDATE_ERR + ride, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            apiException = gson.fromJson(json, ApiException.class);
        }
        return apiException;
    }

    /**
     * 保存密钥TripValidate结果
     */
    public static void saveTripValidate(Context context, TripValidateResult validateResult, String ridecode) {
        Gson gson = new Gson();
        String json = gson.toJson(validateResult);

        // Trip results also refresh the shared cache time, which extends how long getValidate
        // returns stored key results.
        saveCacheTime(context);
        SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_TRIP_VALIDATE + ridecode, json);

        //设置时间
        SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_TRIP_VALIDATE_TIME + ridecode, System.currentTimeMillis());
    }

    /**
     * 清除缓存
     */
    public static void clear(Context context) {
        SPUtil.clear(context, SP_FILE_NAME_RIDECODE);
    }

    /**
     * 获取密钥结果缓存
     */
    public static ValidateResult getValidate(Context context, String ride) {
        //超过24h直接判为过期
        if (isCacheOverOneDay(context)) {
            return null;
        }
        ValidateResult ret = null;
        String json = SPUtil.getString(context, SP_FILE_NAME_RIDECODE, SP_KEY_VALIDATE + ride, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ret = gson.fromJson(json, ValidateResult.class);
        }
        return ret;
    }

    /**
     * 读取tripvalidate缓存
     */
    public static TripValidateResult getTripValidate(Context context, String ridecode) {

        // Unlike getValidate, this makes no age check; getTripValidateTime gives the save time for
        // judging freshness.
        TripValidateResult ret = null;
        String json = SPUtil.getString(context, SP_FILE_NAME_RIDECODE, SP_KEY_TRIP_VALIDATE + ridecode, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ret = gson.fromJson(json, TripValidateResult.class);
        }
        return ret;
    }

    /**
     * 读取时间戳缓存
     */
    public static long getValidateTime(Context context, String ridecode) {
        // Returns 0 when no time was stored for that code, including after clear.
        return SPUtil.getLong(context, SP_FILE_NAME_RIDECODE, SP_KEY_VALIDATE_TIME + ridecode, 0);
    }

    /**
     * 读取tripvalidate时间戳缓存
     */
    public static long getTripValidateTime(Context context, String ridecode) {
        return SPUtil.getLong(context, SP_FILE_NAME_RIDECODE, SP_KEY_TRIP_VALIDATE_TIME + ridecode, 0);

    }


    /**
     * 保存App的版本号
     */
    public static void saveAppVersion(Context context) {
        SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_VERSION, CommonUtil.getVersionCode(context));
    }

    /**
     * App是否有版本更新
     */
    public static boolean isAppUpdate(Context context) {
        //当前的版本号
        int currentVersion = CommonUtil.getVersionCode(context);
        int preVersion = 0;
        // A current version of 0 is taken as unknown, so no update is reported.
        if (currentVersion == 0) {
            return false;
        } else if (preVersion == (preVersion = SPUtil.getInt(context, SP_FILE_NAME_RIDECODE, SP_KEY_VERSION))) {//未保存过版本号
            return false;
        } else {
            //不相等表示版本变了
            return currentVersion != preVersion;
        }
    }

    /**
     * 缓存密钥接口返回时间，用于清缓存
     */
    private static void saveCacheTime(Context context) {
        SPUtil.put(context, SP_FILE_NAME_RIDECODE, SP_KEY_CACHE_DATE, System.currentTimeMillis());
    }

    /**
     * 缓存是否超过1天
     */
    private static boolean isCacheOverOneDay(Context context) {
        long savedTime = SPUtil.getLong(context, SP_FILE_NAME_RIDECODE, SP_KEY_CACHE_DATE, 0);

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, within int range; a save time of 0 counts as
        // expired, so getValidate returns null before any save and after clear.
        return savedTime == 0 || System.currentTimeMillis() - savedTime > 24 * 60 * 60 * 1000;
    }

}
