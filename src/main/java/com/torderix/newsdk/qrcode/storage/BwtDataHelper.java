/*
 * Persists the SDK's per-user authorization results, keys, counters and device data as strings, in
 * either SecurityStore-backed storage or a PrefsStore file named by TRAVEL_FILENAME.
 * refreshStoreMode must run first: it probes the secure store once and fixes storeMode, and until
 * then saveWithLog, readValue and clearKey throw IllegalStateException. Each non-reserved key
 * written through saveWithLog is also appended to a comma-separated index under ALL_KEYS, which
 * clearAll walks to erase them. Location, device, terminal and upload-date values bypass that path
 * and go straight to the file store, so clearAll leaves them in place.
 */
package com.torderix.newsdk.qrcode.storage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.PrefsStore;
import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.TerminalInfo;
import com.torderix.dysdk.qrcode.entity.UserDeviceInfo;
import com.torderix.dysdk.qrcode.log.AppInfoUtil;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BwtDataHelper {

    /**
     * Every storage call resolves the context anew from the TravelSdkFacade singleton. With a null
     * context the file-store helpers return early, and SecureStorage returns its invalid-argument
     * results.
     */
    private static Context getContext() {
        return TravelSdkFacade.getInstance().getContext();
    }

    /**
     * -1 未初始化
     * 0 使用安全存储
     * 1 使用文件存储
     */
    private static int storeMode = -1;

    /**
     * Probes the secure store by writing INIT_KEY with itself as the value. A result of 0 selects
     * mode 0 (SecureStorage); any other result selects mode 1 (file store), including -2 when no
     * context is available yet. Calling it again re-probes and may switch modes, after which
     * values held in the other store are no longer read.
     */
    public static synchronized void refreshStoreMode() {
        boolean isSupport = SecureStorage.writeValue(getContext(), "TRIP2.5.6INIT", "TRIP2.5.6INIT") == 0;
        if (isSupport) {
            storeMode = 0;
        } else {
            storeMode = 1;
        }
    }

    /**
     * Keys that take a userId, cityId or rideType are plain concatenations, so each user gets
     * separate entries: AUTH_SIGN_KEY + "42" and AUTH_SIGN_KEY + "7" are distinct keys. A null
     * userId becomes the literal suffix "null".
     */
    private static final String USER_ID = "TRIP2.5.6USERID";
    private static final String INIT_KEY = "TRIP2.5.6INIT";
    private static final String AUTH_SIGN_KEY = "TRIP2.5.6SDKAUTH";
    private static final String AUTH_SIGN_TIME_KEY = "TRIP2.5.6SDKAUTHTIME";//授权时间
    private static final String QR_CODE_AUTH_KEY = "TRIP2.5.6QRCODEAUTH";
    private static final String RULE_REFRESH_TIME_KEY = "TRIP2.5.6QRCODE_RULE_FORCE_REFRESH_TIME";
    private static final String SERVICE_SCOPE_KEY = "TRIP2.5.6SERVICESCOPE";
    private static final String CITYID = "TRIP2.5.6CITYID";
    private static final String CLOCK_TIME = "TRIP2.5.6CLOCKTIME";
    private static final String QR_CODE_GEN_COUNT = "TRIP2.5.6QRCODEGENCOUNT";
    private static final String ALL_KEYS = "TRIP2.5.6ALL_KEYS";
    private static final String ACCESSPUBLIC_SECRET = "TRIP2.5.6ACCESSPUBLIC_SECRET";
    private static final String ACCESSPRIVATESECRET = "TRIP2.5.6ACCESSPRIVATESECRET";
    private static final String ACCESS_APPID = "TRIP2.5.6ACCESSAPPID";
    private static final String PLATFORMPUBLICKEY = "TRIP2.5.6PLATPUBLICKEY";
    private static final String TRAVEL_FILENAME = "TRIP2.5.6bwt_ridecode";
    private static final String LOCATION_LAT = "TRIP2.5.6LOCATION_LAT";
    private static final String LOCATION_LNG = "TRIP2.5.6LOCATION_LNG";
    private static final String DEVICE_INFO = "TRIP2.5.6device_info";
    private static final String TERMINAL_INFO = "TRIP2.5.6terminal_info";
    private static final String UPLOAD_LOG_DATE = "TRIP2.5.6bwt_upload_log_date";

    //不记录到ALL_KEYS中的key
    private static final List<String> reservedKeys = Arrays.asList(ALL_KEYS, PLATFORMPUBLICKEY);

    public static int clearFlag = 0;
    /**
     * Removes every key listed in the ALL_KEYS index, then the index itself. Because the index
     * ends with a comma, appending INIT_KEY adds it as one more entry: "A,B," becomes "A,B," +
     * INIT_KEY and splits into three keys. PLATFORMPUBLICKEY is never indexed, so it survives.
     * With an empty index nothing is removed, but the INIT_KEY write above remains.
     */
    public static void clearAll() {
        clearFlag = 0;
        SecureStorage.writeValue(getContext(), INIT_KEY, INIT_KEY);
        String value = getAllKeys();
        if (!TextUtils.isEmpty(value)) {
            value += INIT_KEY;
            logDebug("clearAll## " + value);
            String[] keys = value.split(",");
            for (String key : keys) {
                clearKey(key);
            }
            clearKey(ALL_KEYS);
        }
    }

    /**
     * 保存二维码授权接口的返回值
     */
    public static void saveQrCodeAuth(String userId, QrCodeAuthResult qrCodeAuthResult) {
        // A null result is stored as an empty string, which getQrCodeAuth reports as null. Saving
        // null therefore clears the entry while the key stays indexed.
        String value = qrCodeAuthResult == null
                ? ""
                : JsonUtil2.toJson(qrCodeAuthResult);
        saveWithLog(QR_CODE_AUTH_KEY + userId, value);
    }

    /**
     * 获取二维码授权接口的返回值
     */
    public static QrCodeAuthResult getQrCodeAuth(String userId) {
        String value = readValue(QR_CODE_AUTH_KEY + userId);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JsonUtil2.fromJson(value, QrCodeAuthResult.class);
    }

    /**
     * 保存SDK授权返回值
     *
     * @param sessionResult 授权结果
     */
    public static void saveSessionAuth(String userId, SessionAuthResult sessionResult) {
        // Same empty-string convention as saveQrCodeAuth; getSessionAuth returns null for it.
        String value = sessionResult == null
                ? ""
                : JsonUtil2.toJson(sessionResult);
        saveWithLog(AUTH_SIGN_KEY + userId, value);
    }

    /**
     * 获取SDK授权返回值
     */
    public static SessionAuthResult getSessionAuth(String userId) {
        String value = readValue(AUTH_SIGN_KEY + userId);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JsonUtil2.fromJson(value, SessionAuthResult.class);
    }

    /**
     * 保存授权时间
     */
    public static void saveSdkAuthTime(String userId) {
        saveWithLog(AUTH_SIGN_TIME_KEY + userId, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 保存用户id
     */
    public static void saveUserId(String userId) {
        // Empty or null ids are ignored, so an existing stored id is never overwritten with a
        // blank one.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        saveWithLog(USER_ID, userId);
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        return readValue(USER_ID);
    }

    /**
     * 保存serviceScope值
     */
    public static void saveServiceScope(String serviceScope) {
        // Same blank guard as saveUserId.
        if (TextUtils.isEmpty(serviceScope)) {
            return;
        }
        saveWithLog(SERVICE_SCOPE_KEY, serviceScope);
    }

    /**
     * 获取serviceScope值
     */
    public static String getServiceScope() {
        return readValue(SERVICE_SCOPE_KEY);
    }

    /**
     * 保存cityId
     */
    public static void saveCityId(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        saveWithLog(CITYID, cityId);
    }

    /**
     * Keeps ALL_KEYS as a comma-terminated list of written keys, without duplicates. Index "A,"
     * plus key "B" is saved as "A,B,". Adding "A" again does nothing, because split drops the
     * trailing empty entry and still finds "A". The method is synchronized so that two concurrent
     * saves cannot both read the old index and lose a key.
     */
    private static synchronized void addKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Skipping ALL_KEYS also ends the recursion: the saveWithLog(ALL_KEYS, ...) below calls
        // addKey(ALL_KEYS) again, which must return here.
        if (reservedKeys.contains(key)) {
            //不用保存这些key了
            return;
        }
        String allKeys = getAllKeys();
        allKeys = allKeys == null ? "" : allKeys;
        if (Arrays.asList(allKeys.split(",")).contains(key)) {
            return;
        }
        StringBuilder sb = new StringBuilder(allKeys);
        sb.append(key);
        sb.append(",");
        saveWithLog(ALL_KEYS, sb.toString());

        getAllKeys();

    }

    public static String getAllKeys() {
        return readValue(ALL_KEYS);
    }

    /**
     * 获取cityId
     */
    public static String getCityId() {
        return readValue(CITYID);
    }

    /**
     * 保存二维码规则上次刷新时间
     */
    public static void saveQrCodeRuleRefreshTime(String userId, String rideType, String time) {
        saveWithLog(RULE_REFRESH_TIME_KEY + userId + rideType, time);
    }

    /**
     * 获取二维码规则上次刷新时间
     */
    public static String getQrCodeRuleRefreshTime(String userId, String rideType) {
        return readValue(RULE_REFRESH_TIME_KEY + userId + rideType);
    }

    /**
     * 存储公钥密钥
     */
    public static void saveAccessPublicSecret(String userId, String publicSecret) {
        if (!TextUtils.isEmpty(publicSecret)) {
            saveWithLog(ACCESSPUBLIC_SECRET + userId, publicSecret);
        }
    }

    /**
     * 获取公钥密钥
     */
    public static String getAccessPublicSecret(String userId) {
        // Without a userId the two secret getters return null, while getAccessAppId returns an
        // empty string.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return readValue(ACCESSPUBLIC_SECRET + userId);
    }

    /**
     * 存储私钥密钥
     */
    public static void saveAccessPrivateSecret(String userId, String privateSecret) {
        if (!TextUtils.isEmpty(privateSecret)) {
            saveWithLog(ACCESSPRIVATESECRET + userId, privateSecret);
        }
    }

    /**
     * 获取私钥密钥
     */
    public static String getAccessPrivateSecret(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return readValue(ACCESSPRIVATESECRET + userId);
    }

    /**
     * 存储APPID
     */
    public static void saveAccessAppId(String userId, String appId) {
        // Unlike the secret setters, this one also requires a non-empty userId.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(userId)) {
            saveWithLog(ACCESS_APPID + userId, appId);
        }
    }

    /**
     * 获取APPID
     */
    public static String getAccessAppId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return readValue(ACCESS_APPID + userId);
    }


    /**
     * 保存时钟时间
     */
    public static void saveClockTime(String userId, String value) {
        saveWithLog(CLOCK_TIME + userId, value);
    }

    /**
     * 二维码生成次数加一
     */
    public static synchronized void incrementQrCodeGenCount(String userId, String cityId) {
        // Read, increment and write run under the class lock shared with getQrCodeGenCount and
        // resetQrCodeGenCount, so concurrent callers lose no update. A stored "4" becomes "5"; a
        // missing or unparsable value counts as 0 and becomes "1".
        int count = getQrCodeGenCount(userId, cityId);
        count++;
        saveWithLog(QR_CODE_GEN_COUNT + userId + cityId, "" + count);
        // the certificate check (QrCodeUtils.checkQrAuth, through the joined QrCodeAuthHelper) reads
        // the count from AppDataStore: it is kept there too
        AppDataStore.increaseQrCodeGenCount(userId, cityId);
    }

    /**
     * 二维码重置生成次数为0
     */
    public static synchronized void resetQrCodeGenCount(String userId, String cityId) {
        // Resets both copies of the counter, matching the pair that incrementQrCodeGenCount
        // updates.
        saveWithLog(QR_CODE_GEN_COUNT + userId + cityId, "0");
        AppDataStore.resetQrCodeGenCount(userId, cityId);
    }

    /**
     * 二维码读取生成次数
     */
    public static synchronized int getQrCodeGenCount(String userId, String cityId) {
        int nRet = 0;
        String szRet = readValue(QR_CODE_GEN_COUNT + userId + cityId);

        if (TextUtils.isEmpty(szRet)) {
            return 0;
        }

        // A non-numeric stored value leaves nRet at 0, so the count restarts from zero instead of
        // throwing.
        try {
            nRet = Integer.parseInt(szRet);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return nRet;
    }

    /**
     * Both coordinates must be non-empty or neither is written, which keeps the pair consistent.
     */
    public static synchronized void saveLocation(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }

        writeRideStore(LOCATION_LAT, latitude);
        writeRideStore(LOCATION_LNG, longitude);
    }

    public static synchronized void clearLocation() {
        writeRideStore(LOCATION_LAT, "");
        writeRideStore(LOCATION_LNG, "");
    }

    /**
     * Returns longitude first and latitude second; getTerminalInfo relies on this order. Entries
     * are null when no context is available.
     */
    public static String[] getLocation() {
        String longitude = readRideStore(LOCATION_LNG);
        String latitude = readRideStore(LOCATION_LAT);
        return new String[]{longitude, latitude};
    }

    public static void saveUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
        writeRideStore(DEVICE_INFO, JsonUtil2.toJson(userDeviceInfo));
    }

    public static UserDeviceInfo getUserDeviceInfo() {
        String value = readRideStore(DEVICE_INFO);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JsonUtil2.fromJson(value, UserDeviceInfo.class);
    }

    public static void saveTerminalInfo(TerminalInfo terminalInfo) {
        writeRideStore(TERMINAL_INFO, JsonUtil2.toJson(terminalInfo));
    }

    /**
     * With nothing stored, every field is collected fresh from the device. Otherwise the stored
     * JSON is parsed and only its blank fields are filled. Location is then overwritten from
     * getLocation, and the merged object is written back when a context exists, so later calls
     * reuse it.
     */
    public static TerminalInfo getTerminalInfo() {
        TerminalInfo ret = new TerminalInfo();
        String value = readRideStore(TERMINAL_INFO);
        if (TextUtils.isEmpty(value)) {
            ret.setDevice_token(AppInfoUtil.getDeviceId(getContext()));
            ret.setSystem("Android");
            ret.setImei(AppInfoUtil.getDeviceId(getContext()));
            ret.setImsi(AppInfoUtil.getImsi(getContext()));
            ret.setMeid(AppInfoUtil.getDeviceId(getContext()));
            ret.setMac_address(AppInfoUtil.getMacAddress());
            ret.setSystem_version(Build.VERSION.RELEASE);
            ret.setDevice_name(Build.BRAND);
            ret.setAndroid_id(AppInfoUtil.getAndroidId(getContext()));
            ret.setKernel_version(AppInfoUtil.getKernelVersion());
            ret.setRemote_ip(AppInfoUtil.getRemoteIp());
        } else {
            Gson parser = new Gson();
            ret = parser.fromJson(value, TerminalInfo.class);
            if (TextUtils.isEmpty(ret.getDevice_token())) {
                ret.setDevice_token(AppInfoUtil.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(ret.getSystem())) {
                ret.setSystem("Android");
            }
            if (TextUtils.isEmpty(ret.getImei())) {
                ret.setImei(AppInfoUtil.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(ret.getImsi())) {
                ret.setImsi(AppInfoUtil.getImsi(getContext()));
            }
            if (TextUtils.isEmpty(ret.getMeid())) {
                ret.setMeid(AppInfoUtil.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(ret.getMac_address())) {
                ret.setMac_address(AppInfoUtil.getMacAddress());
            }
            if (TextUtils.isEmpty(ret.getSystem_version())) {
                ret.setSystem_version(Build.VERSION.RELEASE);
            }
            if (TextUtils.isEmpty(ret.getDevice_name())) {
                ret.setDevice_name(Build.BRAND);
            }
            if (TextUtils.isEmpty(ret.getAndroid_id())) {
                ret.setAndroid_id(AppInfoUtil.getAndroidId(getContext()));
            }
            if (TextUtils.isEmpty(ret.getKernel_version())) {
                ret.setKernel_version(AppInfoUtil.getKernelVersion());
            }
            if (TextUtils.isEmpty(ret.getRemote_ip())) {
                ret.setRemote_ip(AppInfoUtil.getRemoteIp());
            }
        }

        String[] location = getLocation();
        ret.setLongitude(location[0]);
        ret.setLatitude(location[1]);
        saveTerminalInfo(ret);
        return ret;
    }

    /**
     * Uses the yyyy-MM-dd pattern in the default time zone, so isUploadLogToday matches only
     * within the same local calendar day.
     */
    public static void saveUploadLogDate() {
        String strDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        writeRideStore(UPLOAD_LOG_DATE, strDate);
    }

    /**
     * Returns false when no date was saved, since a null value never equals today's string.
     */
    public static boolean isUploadLogToday() {
        String strDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String value = readRideStore(UPLOAD_LOG_DATE);
        if (strDate.equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 写入文件存储
     */
    private static void writeRideStore(String key, String value) {
        // Without a context the write is dropped silently.
        if (getContext() == null) {
            return;
        }
        PrefsStore.putValue(getContext(), TRAVEL_FILENAME, key, value);
    }

    private static String readRideStore(String key) {
        if (getContext() == null) {
            return null;
        }
        return PrefsStore.getString2(getContext(), TRAVEL_FILENAME, key);
    }

    /**
     * Clears a file distinct from TRAVEL_FILENAME, so nothing written by this class is affected.
     */
    public static void clearRideH5Cache() {
        if (getContext() == null) {
            return;
        }
        PrefsStore.clearPrefs(getContext(), "TRIP2.5.6bwt_ridecode_h5");
    }

    /**
     * 以下方法为通用
     */
    private static void saveWithLog(String key, String value) {
        // The key is indexed before the value is written, so clearAll can find it even if the
        // write fails. The log lines still evaluate their arguments, so each save performs two
        // extra reads even though logDebug discards the text.
        if (-1 == storeMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        logDebug(String.format("commonSave      [key:%s , value:%s ] ", key, value));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        addKey(key);
        if (storeMode == 0) {
            SecureStorage.writeValue(getContext(), key, value);
        } else {
            writeRideStore(key, value);
        }
        logDebug(String.format("commonSave done [key:%s , value:%s ] ", key, readValue(key)));
        logDebug(String.format("commonSave done [key:%s , value:%s ] ", ALL_KEYS, getAllKeys()));
    }

    /**
     * An empty key yields an empty string. Otherwise the value comes from the store matching
     * storeMode and may be null, for instance when the context is null.
     */
    private static String readValue(String key) {
        if (-1 == storeMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String value = "";
        if (storeMode == 0) {
            value = SecureStorage.readValue(getContext(), key);
        } else {
            value = readRideStore(key);
        }
        return value;
    }

    /**
     * Removes the key only from the store matching storeMode and leaves the ALL_KEYS index
     * untouched; clearAll removes the index as a whole afterwards.
     */
    private static void clearKey(String key) {
        if (-1 == storeMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        logDebug(String.format("commonClear before [key:%s , value:%s ] ", key, readValue(key)));
        if (storeMode == 0) {
            SecureStorage.removeValue(getContext(), key);
        } else {
            PrefsStore.removeKey(getContext(), TRAVEL_FILENAME, key);
        }
        logDebug(String.format("commonClear done   [key:%s , value:%s ] ", key, readValue(key)));
        logDebug(String.format("commonClear done   [key:%s , value:%s ] ", PLATFORMPUBLICKEY, readValue(PLATFORMPUBLICKEY)));
    }

    /**
     * Generic save: the key is indexed like any other, so clearAll erases it.
     */
    public static void saveKeyValue(String key, String value) {
        saveWithLog(key, value);
    }

    public static String getValue(String key) {
        return readValue(key);
    }

    /**
     * PLATFORMPUBLICKEY is reserved, so it is not indexed and survives clearAll. An empty value is
     * ignored.
     */
    public static void savePlatformPublicKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            saveWithLog(PLATFORMPUBLICKEY, key);
        }
    }

    // 日志输出已关闭
    private static void logDebug(String message) {
    }
}
