package com.torderix.json.util;

import android.net.Uri;
import android.util.Log;

import com.torderix.dysdk.qrcode.bwtinterface.BaseSdkAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.newsdk.qrcode.auth.SessionAuth;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.ride.sdk.ListenerRegistry;
import com.torderix.ride.sdk.common.UserInfoManager;
import com.torderix.ridecode.sdk.callback.CityCallback;
import com.torderix.yisdk.DredgeManager;

/**
 * Log and address helpers shared by the ride-code SDK code (yisdk, qrcode, datahelper).
 */
public class Logger2 {

    private static final String TAG = "BwtRideSdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * The H5 host of a test environment given by its address: "10.0.0.5:8080" gives
     * "http://10.0.0.5:8080/"; an address with a scheme keeps it.
     */
    public static String getH5Host(String ip) {
        return baseUrl(ip);
    }

    /**
     * The API url of module on a test environment: ("10.0.0.5:8080", "travel") gives
     * "http://10.0.0.5:8080/travel/".
     */
    public static String getApiUrl(String ip, String module) {
        return baseUrl(ip) + module + "/";
    }

    private static String baseUrl(String ip) {
        String url = ip == null ? "" : ip.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The yisdk H5 page (DredgeManager.getH5Url) with the user's parameters in its query.
     */
    public static String buildWebUrl(String tenantId, String appId, String memberId, String userId,
                                     String phone, String cityCode, String type, String sign) {
        return Uri.parse(DredgeManager.getH5Url()).buildUpon()
                .appendQueryParameter("tenantId", tenantId)
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("memberId", memberId)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("cityCode", cityCode)
                .appendQueryParameter("type", type)
                .appendQueryParameter("sign", sign)
                .build().toString();
    }

    /**
     * Whether an outside app gave every argument needed to open the yisdk pages.
     */
    public static boolean verifyArgs(String merchantId, String appId, String cityId, String cityName,
                                     String memberId, String phone, String sign) {
        return ObjectUtils.isAllNotEmpty(new String[]{merchantId, appId, cityId, cityName, memberId, phone, sign});
    }

    /**
     * The yisdk H5 page at path (e.g. "/open"), carrying the merchant, city, user and the user's
     * token in its query.
     */
    public static String buildSignedUrl(String merchantId, String appId, String cityId, String cityName,
                                        String phone, String memberId, String token, String path) {
        String base = DredgeManager.getH5Url();
        if (ObjectUtils.isNotEmpty(path)) {
            base = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                    + (path.startsWith("/") ? path : "/" + path);
        }
        return Uri.parse(base).buildUpon()
                .appendQueryParameter("merchantId", merchantId)
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("cityId", cityId)
                .appendQueryParameter("cityName", cityName)
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("memberId", memberId)
                .appendQueryParameter("token", token)
                .build().toString();
    }

    /**
     * Session (SDK) auth of userId for cityId, the app signing through cityCallback; success runs
     * success, a failure gives failure its code and message. tag marks the round in the log.
     */
    public static void authSession(String userId, String cityId, CityCallback cityCallback, Runnable success,
                                   BiConsumer<String, String> failure, String tag) {
        QrCodeUtils.authenticateApp(userId, cityId, cityCallback, success, failure, tag);
    }

    /**
     * QR-code auth of userId's cert for cityId and serviceScope, the app signing through
     * cityCallback; a failure gives failure (needSessionAuth, code, message).
     */
    public static void authQrCode(String userId, String cityId, String serviceScope, String tag, CityCallback cityCallback,
                                  Runnable success, Consumer3<Boolean, String, String> failure) {
        QrCodeUtils.authenticateSession(userId, cityId, serviceScope, tag, cityCallback, success, failure);
    }

    /**
     * Session auth of the Yi SDK for the app's member memberId (its H5 pages ask for it). Without
     * a cityCallback the app's callback registered with the Yi SDK signs. On success memberId is
     * recorded as a user the SDK knows. token marks the round in the log.
     */
    public static void sendSessionAuth(final String memberId, String cityId, CityCallback cityCallback,
                                       final Runnable onSuccess, final BiConsumer<String, String> onFail, String token) {
        CityCallback callback = cityCallback == null ? ListenerRegistry.getInstance().getListener() : cityCallback;
        SessionAuth.getInstance().requestSessionAuth(memberId, cityId, callback, new BaseSdkAuthCallBack() {
            @Override
            public void onSucess() {
                UserInfoManager.getInstance().saveUserId(memberId, memberId);
                onSuccess.run();
            }

            @Override
            public void onFail(String errorCode, String errorInfo) {
                onFail.accept(errorCode, errorInfo);
            }
        }, token);
    }
}
