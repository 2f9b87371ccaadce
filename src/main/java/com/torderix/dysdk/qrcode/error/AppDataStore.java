/*
 * Persists the SDK's per-user auth results, counters, ids, secrets and device data as string
 * key-value pairs. initStorage must run first: it picks mode 0 (SecureStorage) or mode 1 (the
 * "TRIP2.6.0bwt_ridecode" preferences file). Until then commonSave, getStoredValue and commonClear
 * throw. Each key written through commonSave is also appended to a comma-separated index under
 * ALL_KEYS, and clearAll walks that index to delete them. Terminal, device, location and
 * upload-date values bypass the mode and use the preferences file directly, while H5 data lives in
 * its own file that only clearH5Flag empties.
 */
package com.torderix.dysdk.qrcode.error;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torderix.dysdk.qrcode.auth.AuthManager;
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

/**
 *   本类包含 二个KEY-VALUE 存储模式:
 *     1. SecureStorage 模式  为主模式 默认模式
 *     2. SharedPreference 为备用模式 主模式失败时使用
 *   主备模式的切换，就是简单的IF,无sync操作
 *
 */
public class AppDataStore {


    /**
     * -1 means not initialized. initStorage sets it to 0 or 1, and each commonSave, getStoredValue
     * and commonClear checks it.
     */
    private static int storageMode = -1;

    private static final String SAVE_KEY_INIT = "TRIP2.6.0INIT";
    private static final String SAVE_KEY_ALL_KEYS = "TRIP2.6.0ALL_KEYS";
    private static final String SAVE_KEY_CITYID = "TRIP2.6.0CITYID";
    private static final String SAVE_KEY_USERID = "TRIP2.6.0USERID";
    private static final String SAVE_KEY_SERVICESCOPE = "TRIP2.6.0SERVICESCOPE";
    private static final String SAVE_KEY_PLATPUBLICKEY = "TRIP2.6.0PLATPUBLICKEY";

    /**
     * 不记录到 ALL_KEYS 中的保留 key
     */
    private static final List<String> reservedKeys = Arrays.asList(new String[]{
            SAVE_KEY_ALL_KEYS,
            SAVE_KEY_PLATPUBLICKEY});

    /**
     * Only clearAll assigns this, resetting it to 0.
     */
    public static int clearInProgress = 0;

    /**
     * @param userId
     * @return 存储用户二维码鉴权信息
     */
    public static void saveQrCodeAuth(String userId, QrCodeAuthResult authResult) {
        // A null result is stored as "", which getQrCodeAuth treats as absent and turns back into
        // null.
        String saveKey = "TRIP2.6.0QRCODEAUTH" + userId;
        String authResultJsonValue = "";

        if (authResult != null) {

            authResultJsonValue = JsonUtil2.toJson(authResult);
        }
        commonSave(saveKey, authResultJsonValue);
    }

    /**
     * @param userId
     * @return 获取二维码鉴权信息
     */
    public static QrCodeAuthResult getQrCodeAuth(String userId) {
        String saveKey = "TRIP2.6.0QRCODEAUTH" + userId;
        String authResultJson = getStoredValue(saveKey);

        if (TextUtils.isEmpty(authResultJson)) {
            return null;
        }

        return JsonUtil2.fromJson(authResultJson, QrCodeAuthResult.class);
    }


    /**
     * @param userId
     * @param serviceCode
     * @return 获取二维码强制刷新时间
     */
    public static String getForceRefreshTime(String serviceCode, String userId) {
        // The key is the prefix followed directly by serviceCode and then userId, with no
        // separator.
        String saveKey = "TRIP2.6.0QRCODE_RULE_FORCE_REFRESH_TIME" + serviceCode + userId;
        return getStoredValue(saveKey);
    }

    /**
     * 存储二维码强制刷新时间
     *
     * @param serviceCode
     * @param userId
     * @param refreshTime
     */
    public static void saveForceRefreshTime(String serviceCode, String userId, String refreshTime) {
        String saveKey = "TRIP2.6.0QRCODE_RULE_FORCE_REFRESH_TIME" + serviceCode + userId;
        commonSave(saveKey, refreshTime);
    }

    /**
     * @param userId
     * @return 存储用户SDK鉴权信息
     */
    public static void saveSessionAuth(String userId, SessionAuthResult sdkAuthResult) {
        String saveKey = "TRIP2.6.0SDKAUTH" + userId;
        String sdkAuthResultJsonValue = "";

        if (sdkAuthResult != null) {

            sdkAuthResultJsonValue = JsonUtil2.toJson(sdkAuthResult);
        }

        commonSave(saveKey, sdkAuthResultJsonValue);
    }

    /**
     * @param userId
     * @return 获取用户SDK鉴权信息
     */
    public static SessionAuthResult getSessionAuth(String userId) {
        String saveKey = "TRIP2.6.0SDKAUTH" + userId;
        String sdkAuthResultJson = getStoredValue(saveKey);

        if (TextUtils.isEmpty(sdkAuthResultJson)) {
            return null;
        }
        return JsonUtil2.fromJson(sdkAuthResultJson, SessionAuthResult.class);
    }

    /**
     * 清除所有记录过的存储数据
     */
    public static void clearAll() {

        clearInProgress =0;

        // Writes the init marker into SecureStorage whatever the current mode is, before any keys
        // are removed.
        SecureStorage.putValue(getContext(), SAVE_KEY_INIT, SAVE_KEY_INIT);

        // Nothing is removed when the index is empty or absent, since every deletion below depends
        // on it.
        String saveKeys = getAllKeys();
        if (!TextUtils.isEmpty(saveKeys)) {

            // Each recorded key is followed by a comma, so the init key becomes the final entry.
            // For example, "A,B," becomes "A,B,TRIP2.6.0INIT", which splits into three keys.
            saveKeys += SAVE_KEY_INIT;

            log("clearAll## " + saveKeys);

            String[] keys = saveKeys.split(",");
            int count = keys.length;
            for (int i = 0; i < count; i++) {
                commonClear(keys[i]);
            }

            // The index is dropped last, after the loop has used it. Keys that are not recorded,
            // such as the platform public key, are left in place.
            commonClear(SAVE_KEY_ALL_KEYS);
        }

    }

    /**
     * 保存场景码生成时间
     *
     * @param userId
     * @param clockTime
     */
    public static void saveClockTime(String userId, String clockTime) {
        String saveKey = "TRIP2.6.0CLOCKTIME" + userId;
        commonSave(saveKey, clockTime);
    }

    /**
     * 返回该用户的场景码总使用次数
     *
     * @param userId
     * @return
     */
    public static synchronized int getQrCodeGenCount(String userId, String cityId) {
        // The key is userId followed directly by cityId. An absent, empty or non-numeric stored
        // value counts as 0.
        String saveKey = "TRIP2.6.0QRCODEGENCOUNT" + userId + cityId;
        String count = getStoredValue(saveKey);
        if (TextUtils.isEmpty(count)) {
            return 0;
        }
        int r = 0;
        try {
            r = Integer.parseInt(count);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            r = 0;
        }

        return r;
    }

    /**
     * 该用户的场景码使用次数加一
     *
     * @param userId
     */
    public static synchronized void increaseQrCodeGenCount(String userId, String cityId) {
        String saveKey = "TRIP2.6.0QRCODEGENCOUNT" + userId + cityId;
        // Holds the class lock for the whole read, add and write, so calls to these synchronized
        // counter methods cannot interleave and lose a count. For example, a stored "4" becomes
        // "5".
        int count = getQrCodeGenCount(userId, cityId);
        count++;
        commonSave(saveKey, count + "");
    }

    /**
     * 重置该用户的场景码使用次数
     *
     * @param userId
     */
    public static synchronized void resetQrCodeGenCount(String userId, String cityId) {
        String saveKey = "TRIP2.6.0QRCODEGENCOUNT" + userId + cityId;
        // Stores "0" instead of removing the key, so the key stays in the index and
        // getQrCodeGenCount reads 0.
        commonSave(saveKey, "0");
    }

    /**
     * 存储接入方AccessAppId
     *
     * @param accessAppId
     */
    public static void saveAccessAppId(String clientId, String accessAppId) {
        String saveKey = "TRIP2.6.0ACCESSAPPID" + clientId;
        // Nothing is written unless both clientId and accessAppId are non-empty.
        if (!TextUtils.isEmpty(accessAppId) && !TextUtils.isEmpty(clientId)) {
            commonSave(saveKey, accessAppId);
        }
    }

    /**
     * 获取accessAppId
     *
     * @return
     */
    public static String getAccessAppId(String clientId) {
        // Returns "" for an empty clientId without touching storage, whereas the secret getters
        // below return null in the same case.
        if (TextUtils.isEmpty(clientId)) {
            return "";
        }
        String saveKey = "TRIP2.6.0ACCESSAPPID" + clientId;
        return getStoredValue(saveKey);
    }

    /**
     * 存储服务别名
     *
     * @param serviceScope businessType
     */
    public static void saveServiceScope(String serviceScope) {
        if (!TextUtils.isEmpty(serviceScope)) {
            commonSave(SAVE_KEY_SERVICESCOPE, serviceScope);
        }
    }

    /**
     * 获取当前服务的别名
     *
     *
     * @return
     */
    public static String getServiceScope() {
        return getStoredValue(SAVE_KEY_SERVICESCOPE);
    }

    /**
     * 存储城市id
     *
     * @param cityId
     */
    public static void saveCityId(String cityId) {
        if (!TextUtils.isEmpty(cityId)) {
            commonSave(SAVE_KEY_CITYID, cityId);
        }
    }

    /**
     * 返回存储的城市id
     *
     * @return
     */
    public static String getCityId() {
        return AppDataStore.getStoredValue(SAVE_KEY_CITYID);
    }

    public static void saveUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        commonSave(SAVE_KEY_USERID, userId);
    }

    /**
     * 返回存储的用户id
     *
     * @return
     */
    public static String getUserId() {
        return AppDataStore.getStoredValue(SAVE_KEY_USERID);
    }

    /**
     * 存储接入方鉴权时间
     */
    public static void saveSdkAuthTime(String clientId) {
        String saveKey = "TRIP2.6.0SDKAUTHTIME" + clientId;
        // Stored as epoch milliseconds in decimal text.
        commonSave(saveKey, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 保存接入方私钥
     */
    public static void saveAccessPrivateSecret(String clientId, String privateSecret) {
        // An empty secret is skipped, so it cannot overwrite a stored one.
        if (!TextUtils.isEmpty(privateSecret)) {
            String saveKey = "TRIP2.6.0ACCESSPRIVATESECRET" + clientId;
            commonSave(saveKey, privateSecret);
        }
    }

    /**
     * 获取接入方私钥
     */
    public static String getAccessPrivateSecret(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return null;
        }
        String saveKey = "TRIP2.6.0ACCESSPRIVATESECRET" + clientId;
        return getStoredValue(saveKey);
    }

    public static void saveAccessPublicSecret(String clientId, String publicSecret) {
        if (!TextUtils.isEmpty(publicSecret)) {
            String saveKey = "TRIP2.6.0ACCESSPUBLIC_SECRET" + clientId;
            commonSave(saveKey, publicSecret);
        }
    }

    public static String getAccessPublicSecret(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return null;
        }
        String saveKey = "TRIP2.6.0ACCESSPUBLIC_SECRET" + clientId;
        return getStoredValue(saveKey);
    }


    public static TerminalInfo getTerminalInfo() {
        TerminalInfo terminalInfo = new TerminalInfo();
        // Read straight from the preferences file, independent of storageMode.
        String t_i_json = readRideCodeValue("TRIP2.6.0terminal_info");

        // With no stored record, every field is filled from the device helpers and the Build
        // constants.
        if (TextUtils.isEmpty(t_i_json)) {


            terminalInfo.setDevice_token(AppInfoUtil.getDeviceId(getContext()));
            terminalInfo.setSystem("Android");
            terminalInfo.setImei(AppInfoUtil.getDeviceId(getContext()));
            terminalInfo.setImsi(AppInfoUtil.getImsi(getContext()));
            terminalInfo.setMeid(AppInfoUtil.getDeviceId(getContext()));
            terminalInfo.setMac_address(AppInfoUtil.getMacAddress());
            terminalInfo.setSystem_version(Build.VERSION.RELEASE);
            terminalInfo.setDevice_name(Build.BRAND);
            terminalInfo.setAndroid_id(AppInfoUtil.getAndroidId(getContext()));
            terminalInfo.setKernel_version(AppInfoUtil.getKernelVersion());
            terminalInfo.setRemote_ip(AppInfoUtil.getRemoteIp());

        }else{

            // With a stored record, only the fields that are empty are refilled, and stored values
            // win over fresh ones.
            Gson deserializer = new Gson();
            terminalInfo = deserializer.fromJson(t_i_json, TerminalInfo.class);

            if (TextUtils.isEmpty(terminalInfo.getDevice_token())) {
                terminalInfo.setDevice_token(AppInfoUtil.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getSystem())) {
                terminalInfo.setSystem("Android");
            }
            if (TextUtils.isEmpty(terminalInfo.getImei())) {
                terminalInfo.setImei(AppInfoUtil.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getImsi())) {
                terminalInfo.setImsi(AppInfoUtil.getImsi(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getMeid())) {
                terminalInfo.setMeid(AppInfoUtil.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getMac_address())) {
                terminalInfo.setMac_address(AppInfoUtil.getMacAddress());
            }
            if (TextUtils.isEmpty(terminalInfo.getSystem_version())) {
                terminalInfo.setSystem_version(Build.VERSION.RELEASE);
            }
            if (TextUtils.isEmpty(terminalInfo.getDevice_name())) {
                terminalInfo.setDevice_name(Build.BRAND);
            }
            if (TextUtils.isEmpty(terminalInfo.getAndroid_id())) {
                terminalInfo.setAndroid_id(AppInfoUtil.getAndroidId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getKernel_version())) {
                terminalInfo.setKernel_version(AppInfoUtil.getKernelVersion());
            }
            if (TextUtils.isEmpty(terminalInfo.getRemote_ip())) {
                terminalInfo.setRemote_ip(AppInfoUtil.getRemoteIp());
            }

        }
        // getLocation returns longitude first, so index 0 goes to longitude and index 1 to
        // latitude.
        String[] locations = getLocation();
        terminalInfo.setLongitude(locations[0]);
        terminalInfo.setLatitude(locations[1]);


        // The merged record is written back on each call. Fields filled now are reused next time,
        // and the saved location reflects the latest stored coordinates.
        saveTerminalInfo(terminalInfo);

        return terminalInfo;
    }

    public static void saveTerminalInfo(TerminalInfo info) {
        String terminalInfoJson = JsonUtil2.toJson(info);
        saveRideCodeValue("TRIP2.6.0terminal_info", terminalInfoJson);
    }

    public static synchronized void saveLocation(String lat, String lng) {
        // Both coordinates are required. If either is empty, the previously stored pair is left
        // unchanged.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        saveRideCodeValue("TRIP2.6.0LOCATION_LAT", lat);
        saveRideCodeValue("TRIP2.6.0LOCATION_LNG", lng);
    }

    public static String[] getLocation() {

        String lat = readRideCodeValue("TRIP2.6.0LOCATION_LAT");
        String lng = readRideCodeValue("TRIP2.6.0LOCATION_LNG");

        // The order is [lng, lat], the reverse of saveLocation's argument order.
        String[] loc = new String[2];
        loc[0] = lng;
        loc[1] = lat;

        return loc;

    }

    /**
     * 清除保存的位置信息
     */
    public static synchronized void clearLocation() {
        // Writes empty strings instead of removing the keys, so getLocation then returns ["", ""].
        saveRideCodeValue("TRIP2.6.0LOCATION_LAT", "");
        saveRideCodeValue("TRIP2.6.0LOCATION_LNG", "");
    }

    public static UserDeviceInfo getDeviceInfo() {
        String deviceInfoJson = readRideCodeValue("TRIP2.6.0device_info");

        if (TextUtils.isEmpty(deviceInfoJson)) {
            return null;
        }
        return JsonUtil2.fromJson(deviceInfoJson, UserDeviceInfo.class);
    }

    public static void saveUploadLogDate() {
        // The date uses the default time zone, so isUploadLogToday matches only on the same
        // calendar day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = simpleDateFormat.format(new Date());
        saveRideCodeValue("TRIP2.6.0bwt_upload_log_date", curDate);
    }

    public static boolean isUploadLogToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = simpleDateFormat.format(new Date());
        String storedDate = readRideCodeValue("TRIP2.6.0bwt_upload_log_date");

        // If no date has been stored, storedDate is null and equals returns false.
        if (curDate.equals(storedDate)) {
            return true;
        } else {
            return false;
        }
    }


    public static void saveDeviceInfo(UserDeviceInfo deviceInfo) {
        String deviceInfoJson = JsonUtil2.toJson(deviceInfo);
        saveRideCodeValue("TRIP2.6.0device_info", deviceInfoJson);
    }

    public static void savePlatPublicKey(String publicKey) {

        if (!TextUtils.isEmpty(publicKey)) {

            // This key is reserved, so recordKey does not add it to the index and clearAll leaves
            // it.
            commonSave(SAVE_KEY_PLATPUBLICKEY, publicKey);
        }
    }

    /**
     * 把 key 记录到 ALL_KEYS 中, 以便 clearAll 时清除
     */
    private static void recordKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // ALL_KEYS has to be reserved. Saving the index goes through commonSave, which calls
        // recordKey again, and this return ends that nesting.
        if (reservedKeys.contains(key)) {
            return;
        }
        String allKeys = getAllKeys();
        if(null == allKeys) {
            allKeys = "";
        }
        // The list is split on commas and the key must match one recorded entry exactly.
        if (Arrays.asList(allKeys.split(",")).contains(key)) {
            return;
        }
        // Appends the key plus a trailing comma. For example, "A," becomes "A,B,".
        StringBuilder tmp = new StringBuilder(allKeys);
        tmp.append(key);
        tmp.append(",");
        commonSave(SAVE_KEY_ALL_KEYS, tmp.toString());
        getAllKeys();

    }

    public static String getAllKeys() {
        return getStoredValue(SAVE_KEY_ALL_KEYS);
    }

    private static void commonClear(String saveKey) {
        if (-1 == storageMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }

        if (TextUtils.isEmpty(saveKey)) {
            return;
        }
        log(String.format("commonClear before [key:%s , value:%s ] ",saveKey, getStoredValue(saveKey)   )  );
        // Mode 1 removes the key from the same preferences file that commonSave writes to in that
        // mode.
        if (storageMode == 0) {
            SecureStorage.removeValue(getContext(), saveKey);

        } else {
            PrefsStore.removeKey(getContext(), "TRIP2.6.0bwt_ridecode", saveKey);
        }
        log(String.format("commonClear done   [key:%s , value:%s ] ",saveKey, getStoredValue(saveKey)   )  );
        log(String.format("commonClear done   [key:%s , value:%s ] ",SAVE_KEY_PLATPUBLICKEY, getStoredValue(SAVE_KEY_PLATPUBLICKEY)   )  );
    }

    public static synchronized void initStorage() {
        // A return of 0 from the SecureStorage write selects mode 0; any other value falls back to
        // the preferences file. The same write also stores the init marker.
        boolean should_switch = (0 == SecureStorage.putValue(getContext(), SAVE_KEY_INIT, SAVE_KEY_INIT));
        if (should_switch) {
            storageMode = 0;
        } else {
           storageMode = 1;
        }
    }

    private static void commonSave(String saveKey, String saveValue) {
        if (-1 == storageMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }

        log(String.format("commonSave      [key:%s , value:%s ] ",saveKey,saveValue   )  );

        // An empty key is logged and then ignored, with nothing recorded or stored.
        if (TextUtils.isEmpty(saveKey)) {
            return;
        }

        // The key is indexed before its value is written, so it appears in ALL_KEYS even if the
        // write itself has no effect.
        recordKey(saveKey);

        if (storageMode == 0) {
            SecureStorage.putValue(getContext(), saveKey, saveValue);

        } else {

            // In mode 1 the value goes through saveRideCodeValue, which silently skips the write
            // when no Context is available.
            saveRideCodeValue(saveKey, saveValue);
        }

        log(String.format("commonSave done [key:%s , value:%s ] ",saveKey,getStoredValue(saveKey)  )  );
        log(String.format("commonSave done [key:%s , value:%s ] ",SAVE_KEY_ALL_KEYS,getAllKeys() )  );

    }

    private static Context getContext() {
        return AuthManager.getContext();
    }


    private static void saveRideCodeValue(String saveKey, String saveValue) {
        // Without a Context, writes are skipped and reads return null, so callers must handle
        // null.
        if (getContext() == null) {
            return;
        }

        PrefsStore.putValue(getContext(), "TRIP2.6.0bwt_ridecode", saveKey,
                saveValue);
    }

    private static String readRideCodeValue(String saveKey) {
        if (getContext() == null) {
            return null;
        }
        return PrefsStore.getString2(getContext(), "TRIP2.6.0bwt_ridecode", saveKey);
    }

    /**
     * Sensitive values of the H5 pages, kept in the "_h5" preferences file that clearH5Flag empties.
     */
    public static void saveSecureH5Data(String key, String value) {
        // These keys are not indexed, so clearAll does not reach them. Only clearH5Flag removes
        // them, by emptying the whole file.
        if (getContext() == null || TextUtils.isEmpty(key)) {
            return;
        }
        PrefsStore.putValue(getContext(), "TRIP2.6.0bwt_ridecode_h5", key, value);
    }

    public static String getSecureH5Data(String key) {
        if (getContext() == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return PrefsStore.getString2(getContext(), "TRIP2.6.0bwt_ridecode_h5", key);
    }

    public static void clearH5Flag() {
        if (getContext() == null) {
            return;
        }
        PrefsStore.clearPrefs(getContext(), "TRIP2.6.0bwt_ridecode_h5");
    }


    public static void putValue(String key, String value) {
        // Goes through commonSave, so any key stored this way joins the index and is deleted by
        // clearAll.
        commonSave(key, value);
    }


    public static String getValue(String key) {
        return getStoredValue(key);
    }

    /**
     * 按当前存储模式读取 key 对应的值
     *
     * @param saveKey
     * @return
     */
    private static String getStoredValue(String saveKey) {

        if (-1 == storageMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }


        // An empty key returns "" before storage is consulted.
        if (TextUtils.isEmpty(saveKey)) {

            return "";
        }

        // Mode 0 reads from SecureStorage; otherwise the read comes from the preferences file and
        // may be null.
        if (storageMode == 0) {

            return SecureStorage.getValue(getContext(), saveKey);
        }

        return readRideCodeValue(saveKey);
    }

    /**
     * The body is empty, so the log calls above do nothing beyond building their messages and
     * running the store reads in their arguments.
     */
    private static void log(String msg) {

    }



}
