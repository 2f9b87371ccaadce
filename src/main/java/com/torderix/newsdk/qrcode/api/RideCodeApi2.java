/*
 * Builds and queues the HTTP requests the SDK sends to its gateway, one static method per call,
 * answering through Volley success and error listeners. Every method first checks connectivity
 * and, with no network, gives the error listener a NoConnectionError and stops. All but
 * requestSessionAuth also validate the user's session through userIdValidator, which stores fresh
 * credentials on success; a failed check reaches the success listener as a response with errcode
 * 0003. Parameters are serialized once with toJson, that string serves as body and header input,
 * and the request joins RequestManager's queue.
 */
package com.torderix.newsdk.qrcode.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.newsdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.entity.BWTLogInfo;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.torderix.dysdk.qrcode.entity.CityListResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResponse;
import com.torderix.dysdk.qrcode.entity.SessionAuthResponse;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Function3;
import com.torderix.dysdk.qrcode.request2.RequestHelper;
import com.torderix.dysdk.qrcode.net.util.NetworkUtil;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.android.volley.Request;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.torderix.newsdk.qrcode.request.BwtRequest;
import com.torderix.dysdk.qrcode.request.RequestManager;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.log.CheckResult;

import java.util.HashMap;
import java.util.Map;

public class RideCodeApi2 extends RequestHelper {

    /**
     * 会话授权
     */

    private static Function3<String, Boolean> userIdValidator = userId -> validateSession(userId);

    /**
     * Returns false for a null user id without calling checkSession. Otherwise CheckResult.first
     * is the verdict as a Boolean, and on true the second, third and fourth values are stored as
     * Strings by SdkAuthManager.storeCredentials before the verdict is returned.
     */
    private static Boolean validateSession(String userId) {
        if (ValidateUtil.isNull(userId)) {
            return false;
        }
        final CheckResult payload = QrCodeUtils.checkSession(userId);
        if ((Boolean) payload.first) {
            SdkAuthManager.storeCredentials((String) payload.second, (String) payload.third, (String) payload.fourth);
        }
        return (Boolean) payload.first;
    }

    /**
     * Reports an expired session through the success listener, not the error listener, so callers
     * must test errcode. A null listener ends the call before the response is changed or logged.
     */
    private static <T extends BaseResponse> void notifySessionExpired(Response.Listener<T> successCallback, T response) {
        if (ValidateUtil.isNull(successCallback)) {
            return;
        }
        // Code 0003 marks the expired session; the rest of the response is the fresh instance the
        // caller built.
        response.setErrcode("0003");
        response.setErrmsg("会话授权过期");
        logMessage(response.getClass().getSimpleName() + "会话授权失败!");
        successCallback.onResponse(response);
    }

    private static Context getContext() {
        // Every connectivity check and request queue in this class uses this context, so it must
        // be available before any request.
        return TravelSdkFacade.getInstance().getContext();
    }

    /**
     * Obtains the session, so unlike the other requests it skips session validation and sends
     * authStr itself as the body, with headers from signedHeaders. random is the AES key for both
     * encrypted URL parts.
     */
    public static void requestSessionAuth(final String authStr, String signature, String sequence, String cdid, String random, Response.Listener<SessionAuthResponse> successCallback, Response.ErrorListener errorCallback) {

        if (!NetworkUtil.isAvailable(getContext())) {
            //如果无网络 直接走失败回调
            if (errorCallback != null)
                errorCallback.onErrorResponse(new NoConnectionError());
            return;
        }
        // Digest of the stored ride data followed by the client id, computed by FileUtil2.digest.
        String sign = FileUtil2.digest(TextCache.getRideData() + TextCache.getClientId());

        // 加密后的授权信息, Base64 编码后再转义
        String authInfo = SignatureUtil.urlEncode(Base64Helper.encode(AesCipher.encrypt(TextCache.getTokenValue(), random), Base64.NO_WRAP));

        // A null or empty cdid adds nothing; a cdid of 42 adds &cdid=42.
        String cdidStr = TextUtils.isEmpty(cdid) ? "" : "&cdid=" + cdid;
        // 加密后的终端信息, Base64 编码后再转义
        String encryptTerminalInfo = SignatureUtil.urlEncode(Base64Helper.encode(AesCipher.encrypt(JsonUtil2.toJson(BwtDataHelper.getTerminalInfo()), random), Base64.NO_WRAP));

        // Parts are joined in this order: endpoint, sign, encrypted auth info, optional cdid,
        // &os=android, encrypted terminal info. The Base64 parts were URL-encoded first because
        // Base64 output can contain + and /, which carry other meanings in a URL.
        String url = ApiUrls.SESSION_AUTH_URL + "" + sign + "" + authInfo + cdidStr + "&os=android" + "" + encryptTerminalInfo;

        // Unlike the other requests, the last argument is null instead of a user id.
        Request request = BwtRequest.create(url, SessionAuthResponse.class, signedHeaders(authStr, signature, sequence), authStr, successCallback, errorCallback, true, null);
        // The queue is looked up with the application context.
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);

    }

    /**
     * 城市列表
     */
    public static void requestCityList(String userId, Response.Listener<CityListResponse> successCallback, Response.ErrorListener errorCallback) {
        if (!NetworkUtil.isAvailable(getContext())) {
            //如果无网络 直接走失败回调
            if (errorCallback != null)
                errorCallback.onErrorResponse(new NoConnectionError());
            return;
        }
        // Validation also stores the session credentials, and it runs before the parameters and
        // session headers below are built.
        if (!userIdValidator.apply(userId)) {
            notifySessionExpired(successCallback, new CityListResponse());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // The same JSON string goes to sessionHeaders and becomes the body.
        String encodeParams = toJson(params);
        Request request = BwtRequest.create(ApiUrls.CITY_LIST_URL, CityListResponse.class, sessionHeaders(encodeParams), encodeParams, successCallback, errorCallback, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }


    /**
     * 二维码授权
     */
    public static void requestQrCodeAuth(String userId, String cardId, String nonce, Response.Listener<QrCodeAuthResponse> successCallback, Response.ErrorListener errorCallback) {
        // Same sequence as the other session requests, but the headers come from authHeaders with
        // the nonce instead of sessionHeaders.
        if (!NetworkUtil.isAvailable(getContext())) {
            //如果无网络 直接走失败回调
            if (errorCallback != null)
                errorCallback.onErrorResponse(new NoConnectionError());
            return;
        }
        if (!userIdValidator.apply(userId)) {
            notifySessionExpired(successCallback, new QrCodeAuthResponse());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        // Terminal info is JSON, AES-encrypted with nonce as the key and Base64-encoded without
        // line breaks; it goes into the JSON body, so unlike in requestSessionAuth it is not
        // URL-encoded.
        params.put("terminal_info", Base64Helper.encode(AesCipher.encrypt(JsonUtil2.toJson(BwtDataHelper.getTerminalInfo()), nonce), Base64.NO_WRAP));
        String encodeParams = toJson(params);
        Request request = BwtRequest.create(ApiUrls.QR_CODE_AUTH_URL, QrCodeAuthResponse.class, authHeaders(encodeParams, nonce), encodeParams, successCallback, errorCallback, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

    /**
     * 获取二维码
     */
    public static void requestQrCode(final String userId, String cardId, String serviceScope, String lng, String lat, Response.Listener<QrCodeResponse> successCallback, Response.ErrorListener errorCallback) {

        if (!NetworkUtil.isAvailable(getContext())) {
            //如果无网络 直接走失败回调
            if (errorCallback != null)
                errorCallback.onErrorResponse(new NoConnectionError());
            return;
        }
        if (!userIdValidator.apply(userId)) {
            notifySessionExpired(successCallback, new QrCodeResponse());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        params.put("service_scope", serviceScope);
        // Coordinates are put even when null, since HashMap accepts null values.
        params.put("lng", lng);
        params.put("lat", lat);
        String encodeParams = toJson(params);
        Request request = BwtRequest.create(ApiUrls.QR_CODE_URL, QrCodeResponse.class, sessionHeaders(encodeParams), encodeParams,
                successCallback, errorCallback, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }


    /**
     * Fetches the code rule for a user and card, with the same checks and session headers as
     * requestQrCode.
     */
    public static void requestQrCodeRule(String userId, String cardId, Response.Listener<QrCodeRuleResponse> successCallback, Response.ErrorListener errorCallback) {
        if (!NetworkUtil.isAvailable(getContext())) {
            //如果无网络 直接走失败回调
            if (errorCallback != null)
                errorCallback.onErrorResponse(new NoConnectionError());
            return;
        }
        if (!userIdValidator.apply(userId)) {
            notifySessionExpired(successCallback, new QrCodeRuleResponse());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        String encodeParams = toJson(params);
        Request request = BwtRequest.create(ApiUrls.QR_CODE_RULE_URL, QrCodeRuleResponse.class, sessionHeaders(encodeParams), encodeParams,
                successCallback, errorCallback, true, userId);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

    /**
     * Checks run in order: network, then missing log info or user id, then session validity; only
     * after all three pass are the parameters gathered.
     */
    public static void uploadLog(BWTLogInfo logInfo, Response.Listener<BaseResponse> successCallback, Response.ErrorListener errorCallback) {
        if (!NetworkUtil.isAvailable(getContext())) {
            //如果无网络 直接走失败回调
            if (errorCallback != null)
                errorCallback.onErrorResponse(new NoConnectionError());
            return;
        }

        // This path calls successCallback with no null check, so it must be non-null here; the
        // response carries the UPLOADLOG_PARAMETER_IS_EMPTY code and an empty message.
        if (ValidateUtil.isNull(logInfo) || ValidateUtil.isNull(logInfo.getUserId())) {
            BaseResponse response = new BaseResponse();
            response.setErrcode(ResultCode2.fromAlias("UPLOADLOG_PARAMETER_IS_EMPTY").getCode());
            response.setErrmsg("");
            successCallback.onResponse(response);
            return;
        }

        if (!userIdValidator.apply(logInfo.getUserId())) {
            notifySessionExpired(successCallback, new BaseResponse());
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Catches an empty user id that got this far; this return calls neither listener.
        if (TextUtils.isEmpty(logInfo.getUserId())) {
            return;
        }
        params.put("user_id", logInfo.getUserId());
        // Optional fields are added only when non-empty, so absent values leave their keys out of
        // the JSON.
        if (!TextUtils.isEmpty(logInfo.getPhone())) {
            params.put("phone", logInfo.getPhone());
        }
        params.put("device_type", "android");
        // SDK_INT is sent as decimal text, so a level of 30 becomes "30".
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
        // network_type and the app fields below are put with no emptiness check, so a null value
        // is still stored under its key.
        params.put("network_type", logInfo.getSourceType());
        if (!TextUtils.isEmpty(logInfo.getLng())) {
            params.put("longitude", logInfo.getLng());
        }

        if (!TextUtils.isEmpty(logInfo.getLat())) {
            params.put("latitude", logInfo.getLat());
        }

        if (!TextUtils.isEmpty(logInfo.getCityId())) {
            // The city id is sent under the card_id key.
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
        // file carries the log name, and file_name carries logInfo.getFile().
        params.put("file", logInfo.getLogName());
        params.put("file_name", logInfo.getFile());
        String encodeParams = toJson(params);
        // The request is tagged with the user id held by BwtDataHelper, not the one from logInfo
        // that was validated above.
        Request request = BwtRequest.create(ApiUrls.LOG_UPLOAD_URL, BaseResponse.class, sessionHeaders(encodeParams), encodeParams, successCallback, errorCallback, true, BwtDataHelper.getUserId());
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }

    /**
     * 打印日志
     */
    private static final void logMessage(String msg) {
        // Every message from this class gets the same prefix in the debug log.
        QrCodeUtils.logDebug("{TorderixRideCodeApi}  " + msg);
    }

}
