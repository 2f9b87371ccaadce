/*
 * Holds the SDK-wide state and the entry points that depend on it. checkQrCode sets the static
 * context and initialized flag, which every subclass and instance shares, and sessionAuth and
 * qrAuth report INIT_FAIL until that flag is true. sessionAuth validates its inputs locally, sends
 * the session auth request, and saves the result through SdkAuthManager before reporting success.
 * qrAuth checks the stored session and passes valid requests to QrCodeAuthManager, and syncRule
 * passes rule sync to QrCodeSync. clearCacheOnErrorCode maps two server error codes to a full
 * cache clear.
 */
package com.torderix.newsdk.qrcode.auth;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.newsdk.qrcode.SdkConstants;
import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.bwtinterface.SessionAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.entity.AuthStrInfo;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.dysdk.qrcode.rule.RuleProvider;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.AppSignUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;

public abstract class QrSdkBase {
    /**
     * These fields are static, so every instance of every subclass sees the same context, debug
     * flag and init state.
     */
    protected static Context appContext;
    protected static boolean debugMode;
    protected static boolean initialized;

    public Context getContext() {
        return appContext;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setBaseUrl(String baseUrl) {
        // Writes a static constant, so the new base URL applies to every later request made
        // through SdkConstants.BASE_URL.
        SdkConstants.BASE_URL = baseUrl;
    }

    protected String getQrTag() {
        // Called once per synQrCodeRule run. The id becomes the tag that links that run's log
        // lines.
        return SignatureUtil.generateRequestId();
    }

    public boolean checkQrCode(Context context, String appId, String appKey, String appSecret) {
        // Once init has succeeded, later calls return true at once and ignore their arguments.
        if (initialized) {
            return initialized;
        }
        // The context is stored before init is attempted. A null context throws at getPackageName
        // on the next line.
        appContext = context;
        String packageName = appContext.getPackageName();
        String sha1 = AppSignUtil.getSha1(context, packageName);
        SdkLogger.log("-->packageName:" + packageName + "-->sha1:" + sha1);
        // The package name and signing SHA-1 are sent to initSdk together with the app
        // credentials. Only this result decides the initialized flag.
        initialized = SdkAuthManager.initSdk(context, appId, sha1, packageName, appKey, appSecret);
        // These two steps run even when initSdk returns false. Because initialized stays false, a
        // later call repeats the whole sequence, including this post.
        AppContextHolder.init(context);
        AppContextHolder.getEventBus().post("syncRule", RuleProvider.create());
        return initialized;
    }

    protected synchronized void syncRule(String sessionKey, String cityId, String serviceScope, String fullTag, OnQrRuleListener onQrRuleListener) {
        // The request goes to the QrCodeSync singleton. This method's synchronization locks only
        // on this instance, not on that singleton.
        QrCodeSync.getInstance().requestQrCodeSync(sessionKey, cityId, serviceScope, fullTag, onQrRuleListener);
    }

    /**
     * Checks run in order: init, then the three auth strings non-empty, then authStr parsable,
     * then random and the parsed user id non-empty, then userId equal to the parsed id. Every path
     * except the BwtVolleyError one calls sessionAuthCallBack without a null check, so it must be
     * non-null.
     */
    public static synchronized void sessionAuth(String authStr, String signature, String sequence, final String userId, String cityId, String random, final SessionAuthCallBack sessionAuthCallBack) {
        if (!initialized) {
            sessionAuthCallBack.onFail(ResultCode2.INIT_FAIL.getCode(), ResultCode2.INIT_FAIL.getMessage());
        } else if (TextUtils.isEmpty(authStr) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(sequence)) {
            ResultCode2 sessionIsEmpty = ResultCode2.fromAlias("SESSION_AUTH_PARAMETER_IS_EMPTY");
            sessionAuthCallBack.onFail(sessionIsEmpty.getCode(), sessionIsEmpty.getMessage());
        } else {
            // Only a null result is rejected here. The parsed user id is checked a few lines
            // below.
            final AuthStrInfo createAuthInfo = QrCodeUtils.createAuthInfo(authStr);
            if (createAuthInfo == null) {
                final ResultCode2 sessionAuthStrInfoIsNull = ResultCode2.fromAlias("SESSION_AUTH_AUTHSTRIFO_IS_NULL");
                sessionAuthCallBack.onFail(sessionAuthStrInfoIsNull.getCode(), sessionAuthStrInfoIsNull.getMessage());
                return;
            }
            String authUserId = createAuthInfo.getUserId();
            // An empty random and an empty parsed user id share one error code, so the caller
            // cannot tell which of the two was missing.
            if (TextUtils.isEmpty(random) || TextUtils.isEmpty(authUserId)) {
                final ResultCode2 sessionAuthRandomIsNull = ResultCode2.fromAlias("SESSION_AUTH_RANDOM_IS_NULL");
                sessionAuthCallBack.onFail(sessionAuthRandomIsNull.getCode(), sessionAuthRandomIsNull.getMessage());
            } else if (!ValidateUtil.isEqual(userId, authUserId)) {
                sessionAuthCallBack.onFail(ResultCode2.USERID_INCONFORMITY.getCode(), ResultCode2.USERID_INCONFORMITY.getMessage());
            } else {
                // The time is taken before the request is sent, so the saved session time is the
                // moment of sending, not the moment of the reply.
                final long currentTimeMillis = System.currentTimeMillis();
                RideCodeApi2.requestSessionAuth(authStr, signature, sequence, cityId, random, sessionAuthResponse -> {
                    if (sessionAuthResponse == null) {
                        final ResultCode2 sessionAuthResultIsNull = ResultCode2.fromAlias("PLATFORM_RESPONSE_SESSIONAUTH_RESULT_ISNULL");
                        sessionAuthCallBack.onFail(sessionAuthResultIsNull.getCode(), sessionAuthResultIsNull.getMessage());
                    } else if (sessionAuthResponse.isSuccessfull()) {
                        // The parsed id is saved rather than the caller's userId. The check above
                        // makes the two equal.
                        Pair<Boolean, String> saveSessionAuth = SdkAuthManager.saveSessionAuth(authUserId, cityId, random, currentTimeMillis, sessionAuthResponse.getSessionAuthResult());
                        // A successful response still fails the call if saving it does not
                        // succeed. The reason is only logged, and the caller gets
                        // SESSION_AUTH_RESULT_VERIFY_FAILED.
                        if (saveSessionAuth.first) {
                            sessionAuthCallBack.onSuccess();
                        } else {
                            QrCodeUtils.logDebug("saveSessionAuth result: " + saveSessionAuth.second);
                            final ResultCode2 sessionAuthResultVerifyFailed = ResultCode2.fromAlias("SESSION_AUTH_RESULT_VERIFY_FAILED");
                            sessionAuthCallBack.onFail(sessionAuthResultVerifyFailed.getCode(), sessionAuthResultVerifyFailed.getMessage());
                        }
                    } else {
                        // A non-success response forwards the platform's own code and message
                        // unchanged.
                        sessionAuthCallBack.onFail(sessionAuthResponse.getErrcode(), sessionAuthResponse.getErrmsg());
                    }
                }, error -> {
                    VolleyError apiException = error;
                    QrCodeUtils.logDebug("var1:" + apiException.toString() + apiException.getMessage());
                    // BwtVolleyError carries the platform's own code and message. Any other error is
                    // reported as SESSION_AUTH_THROWABLE_ERROR.
                    if (apiException instanceof BwtVolleyError) {
                        BwtVolleyError errorResult = (BwtVolleyError) apiException;
                        ((Runnable) () -> {
                            if (sessionAuthCallBack != null) {
                                sessionAuthCallBack.onFail(errorResult.getErrcode(), errorResult.getErrmsg());
                            }
                        }).run();
                        return;
                    }
                    apiException.getCause();
                    final ResultCode2 sessionAuthThrowableError = ResultCode2.fromAlias("SESSION_AUTH_THROWABLE_ERROR");
                    sessionAuthCallBack.onFail(sessionAuthThrowableError.getCode(), sessionAuthThrowableError.getMessage());
                });
            }
        }
    }

    public synchronized void qrAuth(String sessionKey, String cityId, String serviceScope, String tag, OnQrAuthCallBack onQrAuthCallBack) {
        // Every local failure below reports needSessionAuth as false.
        Consumer3<Boolean, String, String> boolStringCallback = (needSessionAuth, errorCode, errorMsg) -> {
            if (onQrAuthCallBack != null) {
                onQrAuthCallBack.onFail(needSessionAuth, errorCode, errorMsg);
            }
        };
        if (!initialized) {
            boolStringCallback.accept(false, ResultCode2.INIT_FAIL.getCode(), ResultCode2.INIT_FAIL.getMessage());
            return;
        }
        // The session is checked before the parameters. An empty sessionKey therefore gets the
        // parameter-empty code only if checkSdkAuthStatus accepts it.
        if (!SdkAuthManager.checkSdkAuthStatus(sessionKey)) {
            ResultCode2 sessionInvalidate = ResultCode2.fromAlias("QR_AUTH_SESSION_INVALIDATE");
            boolStringCallback.accept(false, sessionInvalidate.getCode(), sessionInvalidate.getMessage());
        } else if (TextUtils.isEmpty(sessionKey) || TextUtils.isEmpty(cityId)) {
            ResultCode2 qrParamIsEmpty = ResultCode2.fromAlias("QR_AUTH_PARAMETER_IS_EMPTY");
            boolStringCallback.accept(false, qrParamIsEmpty.getCode(), qrParamIsEmpty.getMessage());
        } else {
            // The callback is passed as given, without the null guard used on the failure paths
            // above.
            QrCodeAuthManager.getInstance().requestQrCodeAuth(sessionKey, cityId, serviceScope, tag, onQrAuthCallBack);
        }
    }

    // Clears all local cache when the server reports error code 0002 or 0003
    public static final boolean clearCacheOnErrorCode(String errorCode) {
        // 65535 matches no case below, so any code other than the four listed reaches default and
        // returns false.
        char matchedCase = 65535;
        // Picks a case by hash and then confirms it with equals. For example, "0002" hashes to
        // 1477634, equals matches, and matchedCase becomes 2. A null errorCode throws at hashCode.
        switch (errorCode.hashCode()) {
            case 1477633:
                if (errorCode.equals("0001")) {
                    matchedCase = 1;
                    break;
                }
                break;
            case 1477634:
                if (errorCode.equals("0002")) {
                    matchedCase = 2;
                    break;
                }
                break;
            case 1477635:
                if (errorCode.equals("0003")) {
                    matchedCase = 3;
                    break;
                }
                break;
            case 1507424:
                if (errorCode.equals("1001")) {
                    matchedCase = 0;
                    break;
                }
                break;
        }
        switch (matchedCase) {
            case 2:
            case 3:
                QrCodeUtils.logDebug(String.format("XXXXX receive errorCode from server,[errorCode: %s] do clear local all cache !!!!!!", errorCode));
                TravelSdkFacade.getInstance().clearCache();
                return true;
            // "1001" and "0001" are recognized, but they return false just like an unknown code.
            case 0:
            case 1:
            default:
                return false;
        }
    }
}
