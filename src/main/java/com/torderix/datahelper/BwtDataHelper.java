/*
 * Persists the ride-code SDK's state as string key/value pairs, with objects stored as JSON. That
 * state covers the user, the city, auth records, secrets, QR generation counters, device and
 * terminal info, and location. Generic data goes through saveData, loadData and clearData, which
 * send it either to PrefsStore or to the "YI1.6.0bwt_ridecode" namespace of RideCodeStore,
 * depending on storageMode. detectStorageMode must therefore run first, or those three throw
 * IllegalStateException. Every generic write also records its key in a comma-separated index,
 * which clearAll later walks to delete keys. Device, terminal, location, log-date and H5 entries
 * skip that path and go straight to RideCodeStore.
 */
package com.torderix.datahelper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torderix.ridecode.sdk.core.SdkContext;
import com.torderix.ridecode.sdk.entity.DeviceInfo2;
import com.torderix.ridecode.sdk.entity.QrCodeAuthInfo;
import com.torderix.ridecode.sdk.entity.SdkAuthInfo;
import com.torderix.ridecode.sdk.entity.TerminalInfo2;
import com.torderix.json.util.DeviceUtils;
import com.torderix.json.util.JsonUtils;
import com.torderix.ridecode.sdk.util.json.JsonCodec;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BwtDataHelper {

    /**
     * Set once by detectStorageMode. saveData, loadData and clearData throw while it is still -1,
     * but the direct RideCodeStore helpers ignore it.
     */
    private static int storageMode = -1;//-1:not initialized 0:PrefsStore 1:RideCodeStore
    /**
     * Keys never added to the ALL_KEYS index, so clearAll leaves them stored. Listing ALL_KEYS
     * here also ends recursion: saving the index goes back through saveData, which calls recordKey
     * again, and that call returns at once.
     */
    private static final List<String> protectedKeys = Arrays.asList(
            "YI1.6.0ALL_KEYS",
            "YI1.6.0PLATPUBLICKEY"
    );
    /**
     * Reset to 0 by clearAll and not otherwise read or written in this class.
     */
    public static int clearFlag = 0;


    public static void saveDeviceInfo(DeviceInfo2 deviceInfo) {
        storeRideCode("YI1.6.0device_info", JsonUtils.toJson(deviceInfo));
    }

    /**
     * Returns null when nothing has been saved or when no Context is available, since readRideCode
     * then yields null.
     */
    public static DeviceInfo2 getDeviceInfo() {
        String json = readRideCode("YI1.6.0device_info");
        if (TextUtils.isEmpty(json)) return null;
        return JsonUtils.fromJson(json, DeviceInfo2.class);
    }

    public static void saveTerminalInfo(TerminalInfo2 terminalInfo) {
        storeRideCode("YI1.6.0terminal_info", JsonUtils.toJson(terminalInfo));
    }

    /**
     * With no stored JSON, every field is taken from the current device; otherwise the stored
     * object is loaded and only its empty fields are filled. Longitude and latitude are always
     * overwritten from the stored location. The result is written back, so each call also persists
     * it. DeviceUtils.getDeviceId supplies deviceId, androidId and serialNo alike.
     */
    public static TerminalInfo2 getTerminalInfo() {
        TerminalInfo2 terminalInfo = new TerminalInfo2();
        String terminalInfoJson = readRideCode("YI1.6.0terminal_info");
        if (TextUtils.isEmpty(terminalInfoJson)) {
            terminalInfo.setDeviceId(DeviceUtils.getDeviceId(getContext()));
            terminalInfo.setOsType("Android");
            terminalInfo.setAndroidId(DeviceUtils.getDeviceId(getContext()));
            terminalInfo.setMacAddress(DeviceUtils.getMacAddress(getContext()));
            terminalInfo.setSerialNo(DeviceUtils.getDeviceId(getContext()));
            terminalInfo.setIpAddress(DeviceUtils.getIpAddress());
            terminalInfo.setOsVersion(android.os.Build.VERSION.RELEASE);
            terminalInfo.setBrand(Build.BRAND);
            terminalInfo.setNetworkType(DeviceUtils.getNetworkType(getContext()));
            terminalInfo.setResolution(DeviceUtils.getResolution());
            terminalInfo.setAppVersion(DeviceUtils.getAppVersion());
        } else {
            //加载已有数据
            terminalInfo = new JsonCodec().fromJson(terminalInfoJson, TerminalInfo2.class);
            //拼接
            if (TextUtils.isEmpty(terminalInfo.getDeviceId()))
                terminalInfo.setDeviceId(DeviceUtils.getDeviceId(getContext()));
            if (TextUtils.isEmpty(terminalInfo.getOsType()))
                terminalInfo.setOsType("Android");
            if (TextUtils.isEmpty(terminalInfo.getAndroidId()))
                terminalInfo.setAndroidId(DeviceUtils.getDeviceId(getContext()));
            if (TextUtils.isEmpty(terminalInfo.getMacAddress()))
                terminalInfo.setMacAddress(DeviceUtils.getMacAddress(getContext()));
            if (TextUtils.isEmpty(terminalInfo.getSerialNo()))
                terminalInfo.setSerialNo(DeviceUtils.getDeviceId(getContext()));
            if (TextUtils.isEmpty(terminalInfo.getIpAddress()))
                terminalInfo.setIpAddress(DeviceUtils.getIpAddress());
            if (TextUtils.isEmpty(terminalInfo.getOsVersion()))
                terminalInfo.setOsVersion(android.os.Build.VERSION.RELEASE);
            if (TextUtils.isEmpty(terminalInfo.getBrand()))
                terminalInfo.setBrand(Build.BRAND);
            if (TextUtils.isEmpty(terminalInfo.getNetworkType()))
                terminalInfo.setNetworkType(DeviceUtils.getNetworkType(getContext()));
            if (TextUtils.isEmpty(terminalInfo.getResolution()))
                terminalInfo.setResolution(DeviceUtils.getResolution());
            if (TextUtils.isEmpty(terminalInfo.getAppVersion()))
                terminalInfo.setAppVersion(DeviceUtils.getAppVersion());
        }
        // getLocation returns {longitude, latitude}, so index 0 is the longitude. Either value can
        // be null before any saveLocation call, or "" after clearLocation.
        String[] locations = getLocation();
        terminalInfo.setLongitude(locations[0]);
        terminalInfo.setLatitude(locations[1]);
        saveTerminalInfo(terminalInfo);
        return terminalInfo;
    }

    /**
     * Writes empty strings rather than removing the keys, so readers then get "" instead of null.
     */
    public static synchronized void clearLocation() {
        storeRideCode("YI1.6.0LOCATION_LAT", "");
        storeRideCode("YI1.6.0LOCATION_LNG", "");
    }

    public static synchronized void saveLocation(String latitude, String longitude) {

        // A call with either coordinate empty changes nothing and keeps the previous pair, so this
        // method never leaves one coordinate from an older call.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }

        storeRideCode("YI1.6.0LOCATION_LAT", latitude);
        storeRideCode("YI1.6.0LOCATION_LNG", longitude);

    }

    public static String[] getLocation() {
        String latitude = readRideCode("YI1.6.0LOCATION_LAT");
        String longitude = readRideCode("YI1.6.0LOCATION_LNG");
        return new String[]{longitude, latitude};
    }

    /**
     * The counter key is the prefix followed by userId and then cityId. A missing value gives 0,
     * and a non-numeric value prints the exception and also gives 0.
     */
    public static synchronized int getQrCodeGenCount(String userId, String cityId) {
        String value = loadData("YI1.6.0QRCODEGENCOUNT" + userId + cityId);
        if (TextUtils.isEmpty(value)) return 0;
        int intValue = 0;
        try {
            intValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return intValue;
    }

    /**
     * The read, add and write all run under the class lock. getQrCodeGenCount is static
     * synchronized on the same monitor, so the reentrant call keeps the lock through the write.
     * Example: a stored "4" becomes "5", and an unparseable value restarts at "1".
     */
    public static synchronized void incrementQrCodeGenCount(String userId, String cityId) {
        int count = getQrCodeGenCount(userId, cityId) + 1;
        saveData("YI1.6.0QRCODEGENCOUNT" + userId + cityId, "" + count);
    }

    /**
     * Stores "0" instead of removing the key, so the key stays listed in the ALL_KEYS index.
     */
    public synchronized static void resetQrCodeGenCount(String userId, String cityId) {
        saveData("YI1.6.0QRCODEGENCOUNT" + userId + cityId, "0");
    }

    public static void saveUserIdTransformMap(String userIdTransformMap) {
        saveData("YI1.6.0USERID_TRANSFORM_MAP", userIdTransformMap);
    }

    public static void saveValue(String key, String value) {
        saveData(key, value);
    }

    public static String getValue(String key) {
        return loadData(key);
    }

    /**
     * Deletes every key listed in the ALL_KEYS index, then the index itself. The INIT marker is
     * first written straight to PrefsStore, which does not index it, so it is appended to the list
     * to be removed with the rest. With an empty index the method returns after writing the marker
     * and clears nothing. Example: index "A,B," becomes "A,B,YI1.6.0INIT" and splits into A, B and
     * the marker.
     */
    public static void clearAll() {

        clearFlag = 0;
        PrefsStore.save(getContext(), "YI1.6.0INIT", "YI1.6.0INIT");
        String allKeys = getAllKeys();
        if (TextUtils.isEmpty(allKeys)) return;
        allKeys += "YI1.6.0INIT";
        log("clearAll## " + allKeys);
        String[] array = allKeys.split(",");
        for (String key : array) {
            clearData(key);
        }
        clearData("YI1.6.0ALL_KEYS");
    }

    public static void saveUserId(String userId) {
        // Empty ids are ignored, so the last non-empty id stays stored.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        saveData("YI1.6.0USERID", userId);
    }

    public static String getUserId() {
        return loadData("YI1.6.0USERID");
    }

    public static void saveSdkAuthTime(String cityId) {
        // Stores the current epoch milliseconds as decimal text, one entry per city.
        saveData("YI1.6.0SDKAUTHTIME" + cityId, "" + System.currentTimeMillis());
    }

    public static SdkAuthInfo getSdkAuth(String cityId) {
        String sdkAuthJson = loadData("YI1.6.0SDKAUTH" + cityId);
        if (TextUtils.isEmpty(sdkAuthJson)) return null;
        return JsonUtils.fromJson(sdkAuthJson, SdkAuthInfo.class);
    }

    public static void saveSdkAuth(String cityId, SdkAuthInfo sdkAuthInfo) {
        // A null record is stored as "", which getSdkAuth turns back into null.
        saveData("YI1.6.0SDKAUTH" + cityId, null == sdkAuthInfo ? "" : JsonUtils.toJson(sdkAuthInfo));
    }

    public static void saveQrCodeAuth(String imeiAndCity, QrCodeAuthInfo qrCodeAuthInfo) {
        // As with saveSdkAuth, null is stored as "" and read back by getQrCodeAuth as null.
        saveData("YI1.6.0QRCODEAUTH" + imeiAndCity, null == qrCodeAuthInfo ? "" : JsonUtils.toJson(qrCodeAuthInfo));

    }

    public static QrCodeAuthInfo getQrCodeAuth(String imeiAndCity) {
        String qrCodeAuthJson = loadData("YI1.6.0QRCODEAUTH" + imeiAndCity);
        if (TextUtils.isEmpty(qrCodeAuthJson)) return null;
        return JsonUtils.fromJson(qrCodeAuthJson, QrCodeAuthInfo.class);
    }

    public static String getQrCodeForceRefreshTime(String city, String userId) {
        return loadData("YI1.6.0QRCODE_RULE_FORCE_REFRESH_TIME" + city + userId);
    }

    public static void saveAccessAppId(String userId, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId)) return;
        saveData("YI1.6.0ACCESSAPPID" + userId, appId);
    }

    public static String getAccessAppId(String userId) {
        // Returns "" for an empty userId, whereas the secret getters below return null for an
        // empty appId.
        return TextUtils.isEmpty(userId) ? "" : loadData("YI1.6.0ACCESSAPPID" + userId);
    }

    public static void saveAccessPublicSecret(String appId, String publicSecret) {
        // Empty secrets are skipped, so this method cannot overwrite a stored secret with "". The
        // appId is not checked, so an empty one still forms a key.
        if (TextUtils.isEmpty(publicSecret)) return;
        saveData("YI1.6.0ACCESSPUBLIC_SECRET" + appId, publicSecret);
    }

    public static String getAccessPublicSecret(String appId) {
        return TextUtils.isEmpty(appId) ? null : loadData("YI1.6.0ACCESSPUBLIC_SECRET" + appId);
    }

    public static void saveAccessPrivateSecret(String appId, String privateSecret) {
        if (TextUtils.isEmpty(privateSecret)) return;
        saveData("YI1.6.0ACCESSPRIVATESECRET" + appId, privateSecret);
    }

    public static String getAccessPrivateSecret(String appId) {
        return TextUtils.isEmpty(appId) ? null : loadData("YI1.6.0ACCESSPRIVATESECRET" + appId);
    }

    public static void saveQrCodeForceRefreshTime(String city, String userId, String time) {
        saveData("YI1.6.0QRCODE_RULE_FORCE_REFRESH_TIME" + city + userId, time);
    }

    public static void saveClockTime(String cityId, String clockTime) {
        saveData("YI1.6.0CLOCKTIME" + cityId, clockTime);
    }

    public static String getServiceScope() {
        return loadData("YI1.6.0SERVICESCOPE");
    }

    public static void saveServiceScope(String serviceScope) {
        if (TextUtils.isEmpty(serviceScope)) return;
        saveData("YI1.6.0SERVICESCOPE", serviceScope);
    }

    public static String getAllKeys() {
        // The index lists keys, each followed by a comma, as in "A,B,". recordKey maintains it.
        return loadData("YI1.6.0ALL_KEYS");//keySeparator=","
    }


    public static String getCityId() {
        return loadData("YI1.6.0CITYID");
    }

    public static void saveCityId(String cityId) {
        if (TextUtils.isEmpty(cityId)) return;
        saveData("YI1.6.0CITYID", cityId);
    }

    public static void savePlatPublicKey(String publicKey) {
        // This key is protected: it is never indexed, so it survives clearAll.
        if (TextUtils.isEmpty(publicKey)) return;
        saveData("YI1.6.0PLATPUBLICKEY", publicKey);
    }

    public static void saveRideCodeH5(String key, String value) {
        // H5 values skip storageMode and the key index, and only clearRideCodeH5 removes them.
        storeRideCodeH5(key, value);
    }

    public static String getRideCodeH5(String key) {
        return readRideCodeH5(key);
    }

    public  static void saveUploadLogDate(){
        // The date text uses the device's default time zone; isLogUploadedToday formats today the
        // same way to compare.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        storeRideCode("YI1.6.0bwt_upload_log_date", date);
    }

    public static boolean isLogUploadedToday(){
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String savedDate = readRideCode("YI1.6.0bwt_upload_log_date");
        // A missing saved date gives false, because equals(null) is false.
        if (date.equals(savedDate)){
            return true;
        }
        return false;
    }

    public static String getUserIdTransformMap() {
        return loadData("YI1.6.0USERID_TRANSFORM_MAP");
    }



    /**
     * Must run before any saveData, loadData or clearData call. A trial write of the INIT marker
     * to PrefsStore picks the mode: a result of 0 selects PrefsStore, and any other result selects
     * RideCodeStore. The marker is written either way and is not indexed.
     */
    public synchronized static void detectStorageMode() {
        //判断用哪个存储数据
        int saveResult = PrefsStore.save(getContext(), "YI1.6.0INIT", "YI1.6.0INIT");
        boolean prefsMode = (saveResult == 0);
        if (prefsMode) {
            storageMode = 0;
        } else {
            storageMode = 1;
        }

    }


    /** save */
    private static void saveData(String key, String value) {
        if (-1 == storageMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        log(String.format("commonSave      [key:%s , value:%s ] ", key, value));
        // The mode check comes before this empty-key check, so an empty key still throws before
        // initialization. After it, an empty key is dropped without being indexed or stored.
        if (TextUtils.isEmpty(key)) return;
        //Check,Record
        recordKey(key);
        //存储
        if (storageMode == 0) {
            // Mode 1 shares the "YI1.6.0bwt_ridecode" namespace with the device, terminal and
            // location entries that storeRideCode writes.
            PrefsStore.save(getContext(), key, value);
        } else {
            storeRideCode(key, value);
        }
        log(String.format("commonSave done [key:%s , value:%s ] ", key, loadData(key)));
        log(String.format("commonSave done [key:%s , value:%s ] ", "YI1.6.0ALL_KEYS", getAllKeys()));
    }

    /**
     * Adds a key to the ALL_KEYS index only if it is not already there. saveData calls this before
     * storing the value.
     */
    private static synchronized void recordKey(String key) {
        if (TextUtils.isEmpty(key)) return;
        //不记录受保护的Key
        if (protectedKeys.contains(key)) return;
        //已经记录则不用添加
        String allKeys = getAllKeys();
        allKeys = (allKeys == null ? "":allKeys);
        // The leading comma makes the search match whole entries only. Example: with index "AB,"
        // and key "A", ",AB," lacks ",A,", so the index becomes "AB,A,". With index "A,B," and key
        // "B", ",A,B," contains ",B," and nothing changes.
        if (!("," + allKeys).contains("," + key + ",")) {
            allKeys += key + ",";
            saveData("YI1.6.0ALL_KEYS", allKeys);
            allKeys = getAllKeys();
        }
    }

    /** clear */
    private static void clearData(String key) {
        if (-1 == storageMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        // As in saveData, the mode check runs before an empty key is ignored.
        if (TextUtils.isEmpty(key)) return;
        log(String.format("commonClear before [key:%s , value:%s ] ", key, loadData(key)));
        if (storageMode == 0) {
            PrefsStore.remove(getContext(), key);
        } else {
            // This is the namespace storeRideCode writes to, but device, terminal and location
            // entries are never indexed, so clearAll does not remove them.
            RideCodeStore.remove(getContext(), "YI1.6.0bwt_ridecode", key);
        }
        log(String.format("commonClear done   [key:%s , value:%s ] ", key, loadData(key)));
        log(String.format("commonClear done   [key:%s , value:%s ] ", "YI1.6.0PLATPUBLICKEY", loadData("YI1.6.0PLATPUBLICKEY")));

    }

    private static void storeRideCode(String key, String value) {
        // With no application Context, the write is skipped and nothing is reported.
        if(getContext() == null) return;
        RideCodeStore.put(getContext(), "YI1.6.0bwt_ridecode", key, value);
    }

    private static void storeRideCodeH5(String key, String value) {
        if(getContext() == null) return;
        RideCodeStore.put(getContext(), "YI1.6.0bwt_ridecode_h5", key, value);
    }

    private static String readRideCode(String key) {
        // Returns null, not "", when there is no Context.
        if(getContext() == null) return null;
        return RideCodeStore.get(getContext(), "YI1.6.0bwt_ridecode", key);
    }

    private static String readRideCodeH5(String key) {
        if(getContext() == null) return null;
        return RideCodeStore.get(getContext(), "YI1.6.0bwt_ridecode_h5", key);
    }

    /** load */
    private static String loadData(String key) {
        if (-1 == storageMode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        // An empty key yields "", while an absent value yields whatever the chosen store returns.
        if (TextUtils.isEmpty(key)) return "";
        if (storageMode == 0) {
            return PrefsStore.load(getContext(), key);
        } else {
            return readRideCode(key);
        }
    }

    // logging is disabled
    private static void log(String msg) {
    }

    private static Context getContext() {
        // Each storage call fetches the context again from SdkContext.
        return SdkContext.getAppContext();
    }

    public static void clearRideCodeH5() {
        // Clears only the H5 namespace; clearAll never touches it.
        if(getContext() == null) return;
        RideCodeStore.clear(getContext(), "YI1.6.0bwt_ridecode_h5");
    }
}
