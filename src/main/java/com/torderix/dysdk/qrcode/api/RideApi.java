/*
 * Sends the ride-code HTTP requests for log upload, city list, QR rule, QR auth, session auth and
 * QR code, each as a Volley request added to the queue from RequestManager. Every method first
 * checks that the network is available and reports NoConnectionError to the error listener when it
 * is not. All but authSession then validate the user id, which also loads session auth info into
 * SdkAuthManager, and answer an invalid id with a made-up session-expired response. Valid calls
 * put their parameters in a map, turn it into JSON, add headers from RequestHelper and queue a
 * CheckedRequest.
 */
package com.torderix.dysdk.qrcode.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.entity.BWTLogInfo;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.torderix.dysdk.qrcode.entity.CityListResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResponse;
import com.torderix.dysdk.qrcode.entity.SessionAuthResponse;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.torderix.dysdk.qrcode.request2.RequestHelper;
import com.torderix.dysdk.qrcode.net.util.NetworkUtil;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.request.CheckedRequest;
import com.torderix.dysdk.qrcode.request.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 乘车码相关接口
 *
 */
public class RideApi extends RequestHelper {

    /**
     * Points to isUserIdValid; every request method except authSession calls it through apply
     * before it builds its parameters.
     */
    private static FunctionalTypes.Function3<String, Boolean> userIdValid = RideApi::isUserIdValid;


    /**
     * The context kept by AuthManager, used for the network check and, through its application
     * context, to get the request queue.
     */
    private static Context getContext() {
        return AuthManager.getContext();
    }


    public static void uploadLog(final BWTLogInfo logInfo,
                                 final Response.Listener<BaseResponse> responseListener,
                                 final Response.ErrorListener errorListener) {
        // When offline, the error listener, if there is one, gets NoConnectionError and the
        // response listener is never called; with no error listener the call just ends.
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }
        // Missing log info or an empty user id is answered through the response listener, not the
        // error listener, with the UPLOADLOG_PARAMETER_IS_EMPTY code and an empty message, before
        // any session check.
        if (ValidateUtil.isNull(logInfo) || ValidateUtil.isEmpty(logInfo.getUserId())) {
            BaseResponse data = new BaseResponse();
            data.setErrcode(ErrorCode.fromName("UPLOADLOG_PARAMETER_IS_EMPTY").getCode());
            data.setErrmsg("");
            responseListener.onResponse(data);
            return;
        }


        // A failed session check is reported as code 0003 through the response listener; a passing
        // one has already stored its auth info in SdkAuthManager.
        if (!userIdValid.apply(logInfo.getUserId())) {
            notifySessionExpired(responseListener, new BaseResponse());
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(logInfo.getUserId())) {
            return;
        }
        // The optional fields below go into the map only when they are non-empty, so those keys
        // are absent rather than empty.
        params.put("user_id", logInfo.getUserId());
        if (!TextUtils.isEmpty(logInfo.getPhone())) {
            params.put("phone", logInfo.getPhone());
        }
        params.put("device_type", "android");
        // SDK_INT becomes a string; for example, API level 30 becomes "30".
        params.put("system_version", Build.VERSION.SDK_INT + "");
        params.put("mobile_brand", Build.BRAND);
        if (!TextUtils.isEmpty(logInfo.getDeviceId())) {
            params.put("device_id", logInfo.getDeviceId());
        }
        if (!TextUtils.isEmpty(logInfo.getImei())) {
            params.put("imei", logInfo.getImei());
        }

        if (!TextUtils.isEmpty(logInfo.getImsi())) {
            params.put("imsi", logInfo.getImsi());
        }

        if (!TextUtils.isEmpty(logInfo.getMac())) {
            params.put("mac_address", logInfo.getMac());
        }
        if (!TextUtils.isEmpty(logInfo.getTotalDisk())) {
            params.put("total_disk", logInfo.getTotalDisk());
        }
        if (!TextUtils.isEmpty(logInfo.getUsedDisk())) {
            params.put("used_disk", logInfo.getUsedDisk());
        }
        // network_type and the app fields below are put even when empty or null, unlike the
        // optional keys around them.
        params.put("network_type", logInfo.getSourceType());
        if (!TextUtils.isEmpty(logInfo.getLng())) {
            params.put("longitude", logInfo.getLng());
        }
        if (!TextUtils.isEmpty(logInfo.getLat())) {
            params.put("latitude", logInfo.getLat());
        }
        if (!TextUtils.isEmpty(logInfo.getCityId())) {
            // The city id from the log info is sent under the card_id key.
            params.put("card_id", logInfo.getCityId());
        }
        params.put("app_name", logInfo.getAppName());
        params.put("bundle_id", logInfo.getBundleId());
        params.put("app_version", logInfo.getVersion());
        params.put("app_version_code", logInfo.getVersionCode());
        if (!TextUtils.isEmpty(logInfo.getJailbreaking())) {
            params.put("jailbreaking", logInfo.getJailbreaking());
        }
        params.put("resolution", logInfo.getResolution());
        params.put("file", logInfo.getLogName());//日志描述说明
        params.put("file_name", logInfo.getFile());//日志的文件名，带后缀的
        String jsonParams = toJson(params);
        // Unlike the other requests, the last argument of newRequest comes from AppDataStore, not
        // from the user id in the log info.
        String token = AppDataStore.getUserId();
        Request request = CheckedRequest.newRequest(ApiUrls.logUploadUrl, BaseResponse.class,
                sessionHeaders(jsonParams),
                jsonParams, responseListener, errorListener, true, token);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);

    }

    /**
     * 会话授权失败
     */
    private static <T extends BaseResponse> void notifySessionExpired(Response.Listener<T> responseListener, T data) {
        // With no listener, the expired-session result is dropped.
        if (ValidateUtil.isNull(responseListener)) {
            return;
        }
        // Fills in the caller's empty response object, so each endpoint passes a new instance of
        // its own response type and its listener gets the class it expects; the code is 0003 in
        // every case.
        data.setErrcode("0003");
        data.setErrmsg("会话授权过期");
        // The log line starts with the response class name, for example CityListResponse.
        logDebug(data.getClass().getSimpleName() + "会话授权失败!");
        responseListener.onResponse(data);
    }

    /**
     * 获取城市列表
     *
     * @param userId
     * @param responseListener
     * @param errorListener
     */
    public static void getCityList(String userId, final Response.Listener<CityListResponse> responseListener,
                                   final Response.ErrorListener errorListener) {
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }
        // The same expiry path as the other endpoints: code 0003 through the response listener,
        // and no network request.
        if (!userIdValid.apply(userId)) {
            notifySessionExpired(responseListener, new CityListResponse());
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Only user_id is sent; the user id is also the final argument of newRequest.
        params.put("user_id", userId);
        String jsonParams = toJson(params);
        Request request = CheckedRequest.newRequest(ApiUrls.cityListUrl, CityListResponse.class,
                sessionHeaders(jsonParams), jsonParams,
                responseListener, errorListener, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

    /**
     * 获取二维码规则接口
     *
     * @param applyCode
     * @param responseListener
     * @param errorListener
     */
    public static void getQrCodeRule(String userId, String applyCode, Response.Listener<QrCodeRuleResponse> responseListener, final Response.ErrorListener errorListener) {
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }
        if (!userIdValid.apply(userId)) {
            notifySessionExpired(responseListener, new QrCodeRuleResponse());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // applyCode is sent under the card_id key.
        params.put("card_id", applyCode);
        String jsonParams = toJson(params);
        Request request = CheckedRequest.newRequest(ApiUrls.qrRuleUrl, QrCodeRuleResponse.class,
                sessionHeaders(jsonParams),
                jsonParams, responseListener, errorListener, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);

    }

    /**
     * 获取二维码鉴权接口
     *
     * @param userId
     * @param applyCode
     * @param random
     * @param listener
     * @param errorListener
     */
    public static void getQrCodeAuth(String userId, String applyCode, String random, Response.Listener<QrCodeAuthResponse> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }

        if (!userIdValid.apply(userId)) {
            notifySessionExpired(listener, new QrCodeAuthResponse());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("card_id", applyCode);
        // Terminal info is turned into JSON, AES-encrypted with random and Base64-encoded without
        // line breaks; the same random is also passed to authHeaders.
        params.put("terminal_info", Base64Helper.encode(AesCipher.encrypt(
                JsonUtil2.toJson(AppDataStore.getTerminalInfo()), random), Base64.NO_WRAP));
        String json = toJson(params);
        Request request = CheckedRequest.newRequest(ApiUrls.qrCodeAuthUrl, QrCodeAuthResponse.class,
                authHeaders(json, random),
                json, listener, errorListener, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

    /**
     * 【会话授权】
     *
     * @param authStr
     * @param signature
     * @param nonce
     * @param cdid
     * @param key
     * @param listener
     * @param errorListener
     */
    public static void authSession(String authStr, String signature, String nonce, String cdid, String key, Response.Listener<SessionAuthResponse> listener, Response.ErrorListener errorListener) {
        // authSession skips the user-id check, so no session info is loaded, and the final
        // argument of newRequest is null.
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }
        // A digest of the app id and app key joined together; for example, appId "a" and appKey
        // "b" are digested as "ab".
        String appIdMd5 = FileUtil2.digest(StringSlots.getAppId() + StringSlots.getAppKey());
        // The app secret is AES-encrypted with key and Base64-encoded without wrapping, then
        // URL-encoded below so Base64 characters such as +, / and = stay intact in the URL.
        String encryptedAppSecret = Base64Helper.encode(AesCipher.encrypt(StringSlots.getAppSecret(), key), Base64.NO_WRAP);
        // URL pieces are appended in a fixed order: the digest, the encrypted secret, a cdid
        // parameter only when cdid is non-empty, the os parameter, and the terminal info,
        // encrypted with the same key as the secret.
        String url = ApiUrls.sessionAuthUrl + "" + appIdMd5 + "" +
                SignatureUtil.urlEncode(encryptedAppSecret) +
                (TextUtils.isEmpty(cdid) ? "" : "&cdid=" + cdid) +
                "&os=android" +
                "" + SignatureUtil.urlEncode(Base64Helper.encode(AesCipher.encrypt(
                JsonUtil2.toJson(AppDataStore.getTerminalInfo()), key), Base64.NO_WRAP));
        // authStr is the request body, and it goes with signature and nonce into signedHeaders.
        Request request = CheckedRequest.newRequest(url, SessionAuthResponse.class,
                signedHeaders(authStr, signature, nonce), authStr, listener, errorListener, true, null);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }


    private static final void logDebug(String msg) {
        QrCodeSdkUtil.logDebug("{TorderixRideCodeApi}  " + msg);
    }

    /**
     * 获取乘车码
     *
     * @param userId
     * @param cardId
     * @param serviceScope 乘车码的使用范围
     * @param lng          经度
     * @param lat          纬度
     * @param responseListener 监听器
     */
    public static void getQrCode(String userId, String cardId,
                                 String serviceScope,
                                 String lng,
                                 String lat,
                                 Response.Listener<QrCodeResponse> responseListener,
                                 Response.ErrorListener errorListener) {
        if (!NetworkUtil.isAvailable(getContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }

        if (!userIdValid.apply(userId)) {
            notifySessionExpired(responseListener, new QrCodeResponse());
            return;
        }

        // All five values are put as given, even null or empty ones; only uploadLog leaves out
        // empty optional fields.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        params.put("service_scope", serviceScope);
        params.put("lng", lng);
        params.put("lat", lat);
        String json = toJson(params);
        Request request = CheckedRequest.newRequest(ApiUrls.qrCodeUrl, QrCodeResponse.class,
                sessionHeaders(json), json,
                responseListener, errorListener, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);

    }


    /**
     * Empty ids fail without calling checkSession. Otherwise the first element of the result
     * decides validity, and only a passing result copies the other three elements into
     * SdkAuthManager.
     */
    private static Boolean isUserIdValid(String userId) {
        if (ValidateUtil.isEmpty(userId)) {
            return false;
        }
        Pairs.CheckResult result = QrCodeSdkUtil.checkSession(userId);
        // check() answers (passed, public secret, private secret, access app id).
        if ((Boolean) result.first) {
            SdkAuthManager.setAuthInfo((String) result.second, (String) result.third, (String) result.fourth);
        }
        return (Boolean) result.first;
    }

}
