/*
 * Initializes the SDK and gates its two authorization flows behind a shared static `initialized`
 * flag. `init` stores the context, derives a SHA-1 for the package and passes both to
 * `SdkAuthManager.initSdk`, whose result becomes the flag; it then posts a rule-sync event and
 * sets up the web view. `sessionAuth` validates its inputs and the user id carried inside
 * `authStr`, then calls `RideApi.authSession`. A successful response is saved through
 * `SdkAuthManager.saveSdkAuth` before the caller is told it succeeded. `authorizeQr` runs only
 * after `init` and only for a user that `SdkAuthManager.isSdkAuthorized` accepts; it then hands
 * off to `QrCodeAuthManager`.
 */
package com.torderix.dysdk.qrcode.auth;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.dysdk.qrcode.SdkFacade;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.SessionAuthCallBack;
import com.torderix.dysdk.qrcode.entity.AuthStrInfo;
import com.torderix.dysdk.qrcode.entity.SessionAuthResponse;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.AppSignUtil;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.dysdk.qrcode.rule.RuleProvider;
import com.torderix.dysdk.qrcode.webview.WebViewManager;

public class AuthManager {
    /**
     * Set only by `init`, from the result of `initSdk`. `authorizeQr` and `sessionAuth` reject
     * every call while it is false.
     */
    protected static boolean initialized;
    protected static boolean debugMode;

    /**
     * Null until `init` runs; `FileUploader` reads it through `getContext`.
     */
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Null-safe forwarding of a QR failure; `authorizeQr` sends every rejection through here, so
     * it tolerates a missing callback.
     */
    private static void notifyQrAuthFail(OnQrAuthCallBack onQrAuthCallBack, Boolean authorized, String errorCode, String errorMsg) {
        if (onQrAuthCallBack != null) {
            onQrAuthCallBack.onFail(authorized, errorCode, errorMsg);
        }
    }

    /**
     * A `BwtVolleyError` carries the server's own errcode and errmsg, which are passed on
     * unchanged; any other Volley error is reported with the fixed `SESSION_AUTH_THROWABLE_ERROR`
     * code and message.
     */
    private static void notifySessionAuthError(SessionAuthCallBack onSessionAuthCallBack, VolleyError exception) {
        QrCodeSdkUtil.logDebug("var1:" + exception.toString() + exception.getMessage());
        if (exception instanceof BwtVolleyError) {
            BwtVolleyError bwtVolleyError = (BwtVolleyError) exception;
            notifySessionAuthFail(onSessionAuthCallBack, bwtVolleyError);
        } else {
            Throwable throwable = exception.getCause();
            ErrorCode errorCode = ErrorCode.fromName("SESSION_AUTH_THROWABLE_ERROR");
            onSessionAuthCallBack.onFail(errorCode.getCode(), errorCode.getMessage());
        }
    }

    private static void notifySessionAuthFail(SessionAuthCallBack onSessionAuthCallBack, BwtVolleyError error) {
        if (onSessionAuthCallBack != null) {
            onSessionAuthCallBack.onFail(error.getErrcode(), error.getErrmsg());
        }
    }

    /**
     * A null response and a server failure are both reported as failures; the latter passes on the
     * server's errcode and errmsg. A server success is persisted first, and `onSuccess` fires only
     * if `saveSdkAuth` returns true in `first`. Otherwise the reason in `second` is logged and
     * `SESSION_AUTH_RESULT_VERIFY_FAILED` is reported, so a server success can still end as a
     * failure here.
     */
    private static void handleSessionAuthResponse(SessionAuthCallBack onSessionAuthCallBack, String userId, String cityId, String requestId, long currentTimeMillis, SessionAuthResponse response) {
        if (response == null) {
            ErrorCode errorCode = ErrorCode.fromName("PLATFORM_RESPONSE_SESSIONAUTH_RESULT_ISNULL");
            onSessionAuthCallBack.onFail(errorCode.getCode(), errorCode.getMessage());
        } else if (response.isSuccessfull()) {
            Pairs.Pair<Boolean, String> pair = SdkAuthManager.saveSdkAuth(userId, cityId, requestId, currentTimeMillis, response.getSessionAuthResult());
            if (pair.first) {
                onSessionAuthCallBack.onSuccess();
            } else {
                QrCodeSdkUtil.logDebug("saveSessionAuth result: " + pair.second);
                ErrorCode errorCode = ErrorCode.fromName("SESSION_AUTH_RESULT_VERIFY_FAILED");
                onSessionAuthCallBack.onFail(errorCode.getCode(), errorCode.getMessage());
            }
        } else {
            onSessionAuthCallBack.onFail(response.getErrcode(), response.getErrmsg());
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails reports and stops: init, then
     * session authorization, then empty `userId` or `cityId`. Because the authorization check
     * comes first, an empty `userId` reaches `isSdkAuthorized` and may surface as
     * `QR_AUTH_SESSION_INVALIDATE` instead of an empty-parameter error. The lock covers only this
     * dispatch, not the request it starts.
     */
    public static synchronized void authorizeQr(String userId, String cityId, String serviceScope, String tag, OnQrAuthCallBack onQrAuthCallBack) {
        // Every rejection below reports `authorized` as false.
        FunctionalTypes.Consumer3<Boolean, String, String> notifyQrAuth =
                (authorized, errorCode, errorMsg) -> notifyQrAuthFail(onQrAuthCallBack, authorized, errorCode, errorMsg);

        if (!initialized) {
            notifyQrAuth.accept(false, ErrorCode.INIT_FAIL.getCode(), ErrorCode.INIT_FAIL.getMessage());
        } else if (!SdkAuthManager.isSdkAuthorized(userId)) {
            ErrorCode errorCode = ErrorCode.fromName("QR_AUTH_SESSION_INVALIDATE");
            notifyQrAuth.accept(false, errorCode.getCode(), errorCode.getMessage());
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cityId)) {
            ErrorCode errorCode = ErrorCode.fromName("QR_AUTH_PARAMETER_IS_EMPTY");
            notifyQrAuth.accept(false, errorCode.getCode(), errorCode.getMessage());
        } else {
            QrCodeAuthManager.getInstance().requestQrCodeAuth(userId, cityId, serviceScope, tag, onQrAuthCallBack);
        }
    }

    /**
     * Unlike `authorizeQr`, this method calls the callback directly, so `onSessionAuthCallBack`
     * must be non-null. Validation stops at the first failure in this order: init, the three
     * signed fields, parsing of `authStr`, `requestId` and the embedded user id, then the user-id
     * match.
     */
    public static synchronized void sessionAuth(String authStr, String signature, String nonce, String currentUserId, String cityId, String requestId, SessionAuthCallBack onSessionAuthCallBack) {
        if (!initialized) {
            onSessionAuthCallBack.onFail(ErrorCode.INIT_FAIL.getCode(), ErrorCode.INIT_FAIL.getMessage());
        } else if (TextUtils.isEmpty(authStr) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(nonce)) {
            ErrorCode errorCode = ErrorCode.fromName("SESSION_AUTH_PARAMETER_IS_EMPTY");
            onSessionAuthCallBack.onFail(errorCode.getCode(), errorCode.getMessage());
        } else {
            // A null result means `authStr` could not be parsed into an `AuthStrInfo`.
            AuthStrInfo authStrInfo = QrCodeSdkUtil.buildAuthStr(authStr);
            if (authStrInfo == null) {
                ErrorCode errorCode = ErrorCode.fromName("SESSION_AUTH_AUTHSTRIFO_IS_NULL");
                onSessionAuthCallBack.onFail(errorCode.getCode(), errorCode.getMessage());
            } else {
                String userIdFromRandom = authStrInfo.getUserId();
                if (TextUtils.isEmpty(requestId) || TextUtils.isEmpty(userIdFromRandom)) {
                    ErrorCode errorCode = ErrorCode.fromName("SESSION_AUTH_RANDOM_IS_NULL");
                    onSessionAuthCallBack.onFail(errorCode.getCode(), errorCode.getMessage());
                } else if (!ValidateUtil.isUserIdMatch(currentUserId, userIdFromRandom)) {
                    onSessionAuthCallBack.onFail(ErrorCode.USERID_INCONFORMITY.getCode(), ErrorCode.USERID_INCONFORMITY.getMessage());
                } else {
                    // Captured before the network call, so the saved record holds the request
                    // start time rather than the response time.
                    final long currentTimeMillis = System.currentTimeMillis();
                    RideApi.authSession(authStr, signature, nonce, cityId, requestId,
                            response -> handleSessionAuthResponse(onSessionAuthCallBack, userIdFromRandom, cityId, requestId, currentTimeMillis, response),
                            error -> notifySessionAuthError(onSessionAuthCallBack, error));
                }
            }
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Once the flag is true, this returns at once and leaves `appContext` unchanged. If `initSdk`
     * returns false, the rule sync and web view setup below still run, and the next call repeats
     * the whole sequence.
     */
    public static boolean init(Context context, String appId, String appKey, String appSecret, String singleProvider) {
        if (initialized) {
            return initialized;
        } else {
            AuthManager.appContext = context;
            String packageName = context.getPackageName();
            String sha1 = AppSignUtil.getSha1(context, packageName);
            SdkLogger.info("-->packageName:" + packageName + "-->sha1:" + sha1);
            initialized = SdkAuthManager.initSdk(context, appId, sha1, packageName, appKey, appSecret, singleProvider);

            AppContextHolder.init(context);
            // `AppContextHolder.init` must come first, because the event bus used here is obtained
            // from it.
            AppContextHolder.getEventBus().post("syncRule", RuleProvider.create());

            WebViewManager.init3(context);
            return initialized;
        }
    }

    /**
     * Returns true only when the cache was cleared. `errorCode` must be non-null, because a switch
     * on a null String throws `NullPointerException`.
     */
    public static final boolean clearOnErrorCode(String errorCode) {
        // only "0002" and "0003" clear the local cache
        switch (errorCode) {
            case "0002":
            case "0003":
                QrCodeSdkUtil.logDebug(String.format("XXXXX receive errorCode from server,[errorCode: %s] do clear local all cache !!!!!!", errorCode));
                SdkFacade.getInstance().clearCache();
                return true;
            default:
                return false;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSdkVersion() {
        return SignatureUtil.generateRequestId();
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
