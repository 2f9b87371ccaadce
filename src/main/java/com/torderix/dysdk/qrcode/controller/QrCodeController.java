/*
 * Turns a ride-code request (user, card, service scope and location) into a QR code, reporting the
 * outcome through the caller's OnGetQrCodeCallBack. getQrCode tags the request and passes it to
 * getQrCodeInternal, which checks SDK support and parameters, stores the request values in
 * AppDataStore and asks SdkAuthManager whether the stored rule is valid. An invalid rule leads to
 * a failure, session authorization, QR-code authorization or a rule sync, and each of these calls
 * getQrCodeInternal again on success, so the flow repeats until the rule is valid or a failure is
 * reported. With a valid rule, type "01" builds the code locally and "02" fetches it from RideApi.
 * An online error may start one session authorization, tracked per callback in
 * onlineRetryCounters.
 */
package com.torderix.dysdk.qrcode.controller;

import android.util.Base64;

import com.torderix.dysdk.qrcode.SdkImplFactory;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.QrCodeSyncManager;
import com.torderix.dysdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.gencode.GenQrCodeManager;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.StringSupplier;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.OnlineCheck;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.RetryRunner;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.CheckResult;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.dysdk.qrcode.support.QrCodeSupport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared controller reached through getInstance. Besides the singleton reference, its only state
 * is the map of online retry counters, so both entry points are synchronized on this instance.
 */
public class QrCodeController {

    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    private static QrCodeController instance;

    /**
     * Online retry counters kept per request (its callback), so re-entries of the same request share one.
     */
    private final Map<OnGetQrCodeCallBack, OnlineCheck> onlineRetryCounters = new ConcurrentHashMap<>();

    /**
     * The first call creates the controller and every later call returns that same object.
     */
    public static QrCodeController getInstance() {
        if (instance == null) {
            instance = new QrCodeController();
        }
        return instance;
    }

    /**
     * 回调成功信息
     *
     * @param callback
     * @param qrCodeResult
     */
    private static void notifySuccess(OnGetQrCodeCallBack callback, QrCodeResult qrCodeResult) {
        // Used as the body of the Runnable that offLineSuccess hands to AsyncRunner, so
        // JS-generated codes reach the caller through that runner rather than directly.
        callback.onSuccess(qrCodeResult);
    }

    /**
     * 二维码格式为 03 时转换二维码数据
     *
     * @param qrCodeResult
     */
    public static void decodeQrCodeData(QrCodeResult qrCodeResult) {
        // Only format "03" with non-empty data is rewritten. A null result, any other format or
        // empty data passes through untouched. onLineSuccess calls this, so online codes in format
        // "03" reach the caller already converted.
        if (ValidateUtil.isNotNull(qrCodeResult) && ValidateUtil.isEqual(qrCodeResult.getQrcodeFormat(), "03")
                && ValidateUtil.isNotEmpty(qrCodeResult.getQrcodeData())) {
            // The data is Base64-decoded with NO_WRAP, re-encoded with DataEncoder and written
            // back into the same QrCodeResult object, so the caller's instance is changed in
            // place.
            String newQrCodeData = DataEncoder.encode(Base64Helper.decode(qrCodeResult.getQrcodeData(), Base64.NO_WRAP));
            qrCodeResult.setQrcodeData(newQrCodeData);
        }
    }

    /**
     * 获取二维码规则 JS
     *
     * @param certInfo
     * @return
     */
    private static String getJsFromCert(CertInfo certInfo) {
        // offLineQrCodeGenerate tries this first. An empty result makes it fall back to
        // getCriterionRule.
        return new CertInfoHelpr(certInfo).getJsFromCert();
    }

    /**
     * 生成二维码, 联网, 失败时重新授权
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param certInfo
     * @param onAppAuthCallBack
     * @param callBack
     * @param operationTag
     */
    private void onLineQrCodeGenerateWithRetry(final String usreId, final String cardId, final String serviceScope,
                                               final String lng, final String lat, final CertInfo certInfo,
                                               final OnAppAuthCallBack onAppAuthCallBack,
                                               final OnGetQrCodeCallBack callBack, final String operationTag) {
        // The "cityId" label in this log line prints the cardId argument.
        logController(String.format("----- onLineQrCodeGenerateWithCertInfoWithRetry. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]",
                operationTag, usreId, cardId, serviceScope));
        // A missing userId, cardId, serviceScope or certInfo fails straight to the caller with
        // CREATE_OFFLINECODE_FAIL. No counter is registered, and session authorization is never
        // attempted for this case.
        if (!ValidateUtil.isAllNotEmpty(new String[]{usreId, cardId, serviceScope}) || ValidateUtil.isNull(certInfo)) {
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]",
                    operationTag, ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                    "生成二维码失败,参数错误."));

            callBack.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                    "生成二维码失败,参数错误.");
            return;
        }

        // Created once per request and captured by the error lambda below. Its isOut()
        // state decides whether a failed request may fall back to session authorization.
        OnlineCheck counter = onlineRetryCounters.get(callBack);
        // The lookup is by callback object, so when session authorization re-enters
        // getQrCodeInternal and the flow reaches here again, the same OnlineCheck is reused
        // instead of a fresh one. The check-then-put runs under the instance lock when this method
        // is reached from getQrCodeInternal.
        if (counter == null) {
            counter = new OnlineCheck(1);
            onlineRetryCounters.put(callBack, counter);
        }
        // An effectively final copy is needed so the error lambda can capture it.
        final OnlineCheck onlineCheck = counter;

        // Removing the entry on success lets a later request that uses the same callback object
        // start with a new counter.
        Consumer2<QrCodeResult> successConsumer = (qrCodeResult) -> {
            onlineRetryCounters.remove(callBack);
            onLineSuccess(operationTag, callBack, qrCodeResult);
        };

        // Every error from the online path lands here, whether it is a parameter error, a server
        // errcode or a network error, and each goes through the same retry decision.
        BiConsumer<String, String> errorConsumer = (code, msg) ->
                tryOnlineAuthGetQrCode(onlineCheck, usreId, cardId, serviceScope, lng, lat, onAppAuthCallBack,
                        callBack, operationTag, code, msg);

        // The Runnable only bundles the arguments. It runs at once on the current thread, so the
        // request starts before this method returns.
        Runnable gen = () -> delegateOnLineQrCodeGenerate(usreId, cardId, serviceScope, lng, lat, certInfo,
                onAppAuthCallBack, successConsumer, errorConsumer, operationTag);

        gen.run();
    }

    /**
     * 在线授权 重试
     *
     * @param onlineCheck
     * @param userId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     * @param operationTag
     * @param errorCode
     * @param errorMsg
     */
    private void tryOnlineAuthGetQrCode(final OnlineCheck onlineCheck, final String userId, final String cardId, final String serviceScope,
                                        String lng, String lat, final OnAppAuthCallBack onAppAuthCallBack, final OnGetQrCodeCallBack callBack,
                                        final String operationTag, String errorCode, String errorMsg) {
        // The boolean result of clearOnErrorCode decides whether this error calls for session
        // authorization. handleRideQrCodeResponse and dispatchResult have already called it once
        // with the same code.
        boolean needSessionAuth = AuthManager.clearOnErrorCode(errorCode);
        // A retry needs both conditions: the error asks for session authorization, and the shared
        // OnlineCheck is not yet out. A successful authorization calls getQrCodeInternal again,
        // and the rule check and online request repeat with the same counter. Otherwise the caller
        // gets the original code and message.
        if (needSessionAuth && !onlineCheck.isOut()) {
            // On success this re-enters getQrCodeInternal, which re-runs the whole rule check with
            // the same OnlineCheck.
            sessionAuthForGetQrCode(userId, cardId, serviceScope, lng, lat,
                    onAppAuthCallBack, callBack, operationTag);
        } else {
            // The entry is dropped before failing, so a finished request leaves no counter behind
            // for its callback.
            onlineRetryCounters.remove(callBack);
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed (online -- isOut), value:[errorCode:%s ,errorMsg:%s]", operationTag, errorCode, errorMsg));
            callBack.onFail(errorCode, errorMsg);
        }
    }

    /**
     * 代理联网生成二维码
     *
     * @param userId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param certInfo
     * @param onAppAuthCallBack
     * @param secondConsumer
     * @param biConsumer
     * @param operationTag
     */
    private void delegateOnLineQrCodeGenerate(final String userId, final String cardId, final String serviceScope,
                                              final String lng, final String lat, final CertInfo certInfo,
                                              final OnAppAuthCallBack onAppAuthCallBack,
                                              final Consumer2 secondConsumer,
                                              final BiConsumer biConsumer,
                                              final String operationTag) {
        // Passes everything through unchanged. The consumers are raw types here, so the generic
        // types set by the caller are not checked again.
        onLineQrCodeGenerate(userId, cardId, serviceScope, lng, lat, certInfo, onAppAuthCallBack, secondConsumer,
                biConsumer, operationTag);
    }

    private static void logController(String log) {
        // The fixed prefix marks every line this class writes to the debug log.
        QrCodeSdkUtil.logDebug("ControllerQrCode: " + log);
    }

    /**
     * 联网生成 成功
     *
     * @param operationTag
     * @param callBack
     * @param qrCodeResult
     */
    private static void onLineSuccess(final String operationTag, final OnGetQrCodeCallBack callBack, QrCodeResult qrCodeResult) {
        // The data is decoded before the callback runs, so the caller never sees raw format "03"
        // data from the online path.
        logController(String.format("<<< getQrCode ^_^. <TAG:%s> ...{onLine}", operationTag));
        decodeQrCodeData(qrCodeResult);
        callBack.onSuccess(qrCodeResult);
    }

    /**
     * 二维码授权 失败
     *
     * @param operationTag
     * @param callBack
     * @param needSessionAuth
     * @param code
     * @param msg
     */
    private static void onLineFailure(String operationTag, final OnGetQrCodeCallBack callBack, Boolean needSessionAuth, String code, String msg) {
        // Error sink for QR-code authorization. needSessionAuth is only logged. The caller gets
        // the code and message as received, and no session authorization is tried from here.
        String tip = "~~~~~ qrCodeAuthForGetQrCode. <TAG:%s> Failed... result [errorCode:%s,errorMsg:%s, needSessionAuth:%s]";
        logController(String.format(tip, operationTag, code, msg, needSessionAuth));
        logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,needSessionAuth:%s]", operationTag,
                code, needSessionAuth));
        callBack.onFail(code, msg);
    }

    /**
     * 联网授权失败
     *
     * @param tag
     * @param callBack
     * @param code
     * @param msg
     */
    private static void sessionAuthFailure(String tag, final OnGetQrCodeCallBack callBack, String code, String msg) {
        // Failure of session authorization is final. The stored auth state is cleared for the
        // code, its return value is ignored, and the caller is failed without another attempt.
        logController(String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s> Failed... result [errorCode:%s, desc:%s]",
                tag, code, msg));
        logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, code, msg));
        AuthManager.clearOnErrorCode(code);
        callBack.onFail(code, msg);
    }

    /**
     * 联网生成回调
     *
     * @param tag
     * @param errorCallback
     * @param successCallback
     * @param response
     */
    private static void handleRideQrCodeResponse(String tag, final BiConsumer errorCallback, final Consumer2 successCallback, QrCodeResponse response) {
        logController(String.format(" ----- getRideQrCodeForVolley._QrCodeResponse  <TAG:%s> ...{onLine}", tag));
        // A null response from RideApi becomes RIDEQRCODE_RESULT_ISNULL and goes to the error
        // consumer, which still runs the retry decision in tryOnlineAuthGetQrCode.
        if (ValidateUtil.isNull(response)) {
            logController("<anchor>  online  response is null.");
            ErrorCode error = ErrorCode.RIDEQRCODE_RESULT_ISNULL;
            errorCallback.accept(error.getCode(), error.getMessage());
            return;
        }
        if (response.isSuccessfull()) {
            logController(String.format("<<< getQrCode ^_^. <TAG:%s> ...{onLine}", tag));
            // The raw QrCodeResult is forwarded. Format "03" decoding happens later, in
            // onLineSuccess.
            successCallback.accept(response.getQrCodeResult());
        } else {
            // Auth state is cleared for the server errcode before the error consumer runs. The
            // message joins errcode and errmsg with a comma, so errcode "A" with errmsg "B" gives
            // "A,B".
            AuthManager.clearOnErrorCode(response.getErrcode());
            errorCallback.accept(response.getErrcode(), response.getErrcode() + "," + response.getErrmsg());
        }
    }

    /**
     * 发码规则 二维码授权
     *
     * @param tag
     * @param userId
     * @param cardId
     * @param serviceScope
     * @param onAppAuthCallBack
     * @param successRunable
     * @param errorConsumer3
     */
    private static void qrCodeAuthDispatch(String tag, String userId, String cardId,
                                           String serviceScope, OnAppAuthCallBack onAppAuthCallBack,
                                           Runnable successRunable,
                                           Consumer3 errorConsumer3) {
        // Unlike sessionAuthDispatch, this passes serviceScope and goes through
        // authorizeForSession instead of authorizeSdk.
        logController(String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s> do...", tag));
        QrCodeSdkUtil.authorizeForSession(userId, cardId, serviceScope, tag, onAppAuthCallBack,
                successRunable, errorConsumer3);
    }

    /**
     * 二维码授权成功
     *
     * @param tag
     * @param userId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     */
    private void qrCodeAuthSuccess(String tag, final String userId, final String cardId, final String serviceScope,
                                   final String lng, final String lat, final OnAppAuthCallBack onAppAuthCallBack, final OnGetQrCodeCallBack callBack) {
        logController(String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s>  Success...", tag));
        // Authorization changes what checkRule will see, so the whole decision runs again from the
        // top rather than going straight to generation.
        getQrCodeInternal(userId, cardId, serviceScope, lng, lat, onAppAuthCallBack, callBack, tag);
    }

    /**
     * 二维码授权 获取二维码
     *
     * @param userId            用户ID
     * @param cardId            城市卡的卡ID
     * @param serviceScope      二维码服务范围
     * @param lng               经纬度，lng
     * @param lat               经纬度，lat
     * @param onAppAuthCallBack
     */
    private void qrCodeAuthForGetQrCode(final String userId, final String cardId, final String serviceScope,
                                        final String lng, final String lat, final OnAppAuthCallBack onAppAuthCallBack,
                                        final OnGetQrCodeCallBack callBack, String tag) {
        logController(String.format("----- qrCodeAuthForGetQrCode. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]",
                tag, userId, cardId, serviceScope));

        // Success path: runs the full getQrCodeInternal flow again with the same tag.
        Runnable iRunnable = () -> qrCodeAuthSuccess(tag, userId, cardId, serviceScope, lng, lat, onAppAuthCallBack, callBack);

        // Failure path: goes straight to the caller through onLineFailure, with no fallback to
        // session authorization.
        Consumer3<Boolean, String, String> errorConsumer3 = (needSessionAuth, code, msg) ->
                onLineFailure(tag, callBack, needSessionAuth, code, msg);

        RetryRunner retry = new RetryRunner(0);
        // The error consumer is wrapped by the runner before the task is built, so authorization
        // failures are reported through the RetryRunner rather than directly.
        Consumer3 rtErrorConsumer3 = retry.wrap(errorConsumer3);
        Runnable rnQrCodeAuth = () -> qrCodeAuthDispatch(tag, userId, cardId, serviceScope, onAppAuthCallBack, iRunnable, rtErrorConsumer3);
        // Setting the task and calling start is what actually begins the authorization. Building
        // the Runnable above does nothing by itself.
        retry.setTask(rnQrCodeAuth).start();
    }

    /**
     * 联网生成二维码
     *
     * @param userId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param certInfo
     * @param onAppAuthCallBack
     * @param callback
     * @param errorCallback
     * @param operationTag
     */
    private void onLineQrCodeGenerate(String userId, String cardId, String serviceScope, String lng,
                                      String lat, CertInfo certInfo, final OnAppAuthCallBack onAppAuthCallBack,
                                      final Consumer2<QrCodeResult> callback, BiConsumer<String, String> errorCallback,
                                      String operationTag) {
        logController(String.format("----- onLineQrCodeGenerate. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]",
                operationTag, userId, cardId, serviceScope));

        // This repeats the guard in onLineQrCodeGenerateWithRetry. Here a failure goes through
        // errorCallback, so it still reaches tryOnlineAuthGetQrCode and its retry decision.
        boolean isParamError = !ValidateUtil.isAllNotEmpty(new String[]{userId, cardId, serviceScope}) || ValidateUtil.isNull(certInfo);
        if (isParamError) {
            ErrorCode error = ErrorCode.CREATE_OFFLINECODE_FAIL;
            errorCallback.accept(error.getCode(), "生成二维码失败,参数错误.");
            return;
        }

        // Two listeners handle the outcome. The response listener passes server replies to
        // handleRideQrCodeResponse, and transport errors go to handleGetQrCodeError.
        RideApi.getQrCode(userId, cardId, serviceScope, lng, lat,
                (response) -> handleRideQrCodeResponse(operationTag, errorCallback, callback, response),
                (e) -> handleGetQrCodeError(errorCallback, operationTag, e));
    }

    private static void handleGetQrCodeError(final BiConsumer errorCallback, String operationTag,
                                             VolleyError e) {
        // A BwtVolleyError carries a server errcode and errmsg, which are passed on as they are.
        // Any other VolleyError becomes the generic NET_ERROR code and message.
        if (e instanceof BwtVolleyError) {
            BwtVolleyError error = (BwtVolleyError) e;
            Runnable runnable = () -> dispatchResult(errorCallback, error);
            // The Runnable runs immediately on the current thread.
            runnable.run();
        } else {
            Throwable throwable = e.getCause();
            ErrorCode err = ErrorCode.NET_ERROR;
            // A null error callback means a network error is only logged.
            if (errorCallback != null) {
                errorCallback.accept(err.getCode(), err.getMessage());
            }
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {online}, value:[errorCode:%s ,errorMsg:%s]",
                    operationTag, err.getCode(), err.getMessage()));
        }
    }

    /**
     * 联网请求错误回调
     *
     * @param errorCallback
     * @param error
     */
    private static void dispatchResult(BiConsumer errorCallback, BwtVolleyError error) {
        // With a null callback nothing happens, and not even the stored auth state is cleared for
        // the errcode.
        if (errorCallback != null) {
            // Auth state is cleared before the error is forwarded, the same order
            // handleRideQrCodeResponse keeps for server errcodes.
            AuthManager.clearOnErrorCode(error.getErrcode());
            errorCallback.accept(error.getErrcode(), error.getErrmsg());
        }
    }

    /**
     * 联网授权 成功回调
     *
     * @param tag
     * @param userId
     * @param cityId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     */
    private void sessionAuthSuccess(String tag, String userId, String cityId, String serviceScope, String lng, String lat, OnAppAuthCallBack onAppAuthCallBack, OnGetQrCodeCallBack callBack) {
        logController(String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s>  Success...", tag));
        // After session authorization the request restarts in getQrCodeInternal, so checkRule
        // decides again which path to take.
        getQrCodeInternal(userId, cityId, serviceScope, lng, lat, onAppAuthCallBack, callBack, tag);
    }

    /**
     * 联网授权
     *
     * @param usreId
     * @param entityCardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     * @param operationTag
     */
    private void sessionAuthForGetQrCode(final String usreId, final String entityCardId, final String serviceScope,
                                         final String lng, final String lat, final OnAppAuthCallBack onAppAuthCallBack,
                                         final OnGetQrCodeCallBack callBack, final String operationTag) {

        logController(String.format("----- sessionAuthForGetQrCode. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]",
                operationTag, usreId, entityCardId, serviceScope));
        Runnable iRunnable = () -> sessionAuthSuccess(operationTag, usreId, entityCardId, serviceScope, lng, lat, onAppAuthCallBack, callBack);
        // A session authorization failure is final for this request. sessionAuthFailure fails the
        // caller and does not come back here.
        BiConsumer<String, String> failure = (code, msg) -> sessionAuthFailure(operationTag, callBack, code, msg);

        RetryRunner retry = new RetryRunner(0);
        // As in qrCodeAuthForGetQrCode, the failure consumer is wrapped by the RetryRunner before
        // the dispatch task is built.
        BiConsumer wrappedFailure = retry.wrap(failure);

        Runnable rnSessionAuth = () -> sessionAuthDispatch(operationTag, usreId, entityCardId, onAppAuthCallBack, iRunnable, wrappedFailure);
        // Authorization begins only when start is called.
        retry.setTask(rnSessionAuth).start();
    }

    /**
     * 权限中转
     *
     * @param operationTag
     * @param usreId
     * @param entityCardId
     * @param onAppAuthCallBack
     * @param iRunnable
     * @param wrappedFailure
     */
    private static void sessionAuthDispatch(String operationTag, String usreId, String entityCardId, OnAppAuthCallBack onAppAuthCallBack,
                                            Runnable iRunnable, BiConsumer wrappedFailure) {
        logController(String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s> do...", operationTag));
        // No serviceScope is passed here, unlike qrCodeAuthDispatch, which uses
        // authorizeForSession.
        QrCodeSdkUtil.authorizeSdk(usreId, entityCardId, onAppAuthCallBack, iRunnable, wrappedFailure, operationTag);
    }

    /**
     * 对外提供的生成乘车码信息接口
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     */
    public synchronized void getQrCode(final String usreId, final String cardId, final String serviceScope,
                                       final String lng, final String lat,
                                       final OnAppAuthCallBack onAppAuthCallBack,
                                       final OnGetQrCodeCallBack callBack) {
        // The tag includes the SDK version. Every re-entry of getQrCodeInternal carries the same
        // tag, so log lines for one request share it.
        final String operationTag = "getQrCode-" + AuthManager.getSdkVersion();
        logController(String.format(">>> getQrCode. <TAG:%s> ", operationTag));
        getQrCodeInternal(usreId, cardId, serviceScope, lng, lat, onAppAuthCallBack, callBack, operationTag);
    }

    /**
     * 返回二维码数据
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     */
    synchronized void getQrCodeInternal(final String usreId, final String cardId, final String serviceScope,
                                        final String lng, final String lat,
                                        final OnAppAuthCallBack onAppAuthCallBack,
                                        final OnGetQrCodeCallBack callBack, final String operationTag) {
        logController(String.format("----- getQrCode. <TAG:%s> param: [userId:%s, cityId:%s, serviceScope:%s]",
                operationTag, usreId, cardId, serviceScope));

        // The support check runs before anything is stored, so an unsupported device fails with
        // INIT_FAIL and leaves AppDataStore untouched.
        if (!QrCodeSupport.isSupported()) {
            ErrorCode err = ErrorCode.INIT_FAIL;
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", operationTag,
                    err.getCode(), err.getMessage()));
            callBack.onFail(err.getCode(), err.getMessage());
            return;
        }
        // Only userId, cardId and serviceScope are required. lng and lat may be empty and are
        // stored and sent as given.
        if (!ValidateUtil.isAllNotEmpty(new String[]{usreId, cardId, serviceScope})) {
            ErrorCode err = ErrorCode.PARAMETER_ERROR;
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", operationTag,
                    err.getCode(), err.getMessage()));
            callBack.onFail(err.getCode(), err.getMessage());
            return;
        }

        // The old location is cleared before the new one is saved, so a call with empty
        // coordinates does not keep the previous position. These writes repeat on every re-entry.
        AppDataStore.clearLocation();
        AppDataStore.saveLocation(lat, lng);
        // 保存 userid 和 cityid
        AppDataStore.saveUserId(usreId);
        AppDataStore.saveCityId(cardId);

        AppDataStore.saveServiceScope(serviceScope);

        // The fields isRuleValid, hasError and needQrCodeAuth are cast to Boolean and unboxed
        // below, so checkRule must fill all three.
        CheckResult checkResult = SdkAuthManager.checkRule(usreId, cardId, serviceScope);

        // 规则无效
        if (!(Boolean) checkResult.isRuleValid) {
            // 规则校验出错
            if ((Boolean) checkResult.hasError) {
                ErrorCode err = ErrorCode.CREATE_OFFLINECODE_FAIL;
                logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", operationTag, err.getCode(),
                        checkResult.errorMessage));
                callBack.onFail(err.getCode(), (String) checkResult.errorMessage);
                return;
            }

            // 没有 SDK 权限
            if (!SdkAuthManager.isSdkAuthorized(usreId)) {
                sessionAuthForGetQrCode(usreId, cardId, serviceScope, lng, lat, onAppAuthCallBack, callBack, operationTag);
            } else {
                // 需二维码权限,联网请求的时候做授权
                if ((Boolean) checkResult.needQrCodeAuth) {
                    qrCodeAuthForGetQrCode(usreId, cardId, serviceScope, lng, lat, onAppAuthCallBack, callBack, operationTag);
                } else {
                    //同步规则//之后回调方法
                    synQrCodeRuleThenGetQrCode(usreId, cardId, serviceScope, lng, lat, onAppAuthCallBack, callBack, operationTag);
                }
            }
        } else {
            //如果规则有效,则生成二维码
            String ruleType = PersistenceHelper.getInstance().getQrCodeRuleType(usreId, cardId);
            // The certificate is looked up by scope. A null result is caught by the parameter
            // guards in both generators.
            CertInfo certInfo = QrCodeSdkUtil.findCertByScope(usreId, cardId, serviceScope);
            QrCodeSdkUtil.logDebug(String.format("---getQrCode--- ruleType:%s", ruleType));
            // "01" builds the code locally and "02" fetches it online. Any other value, null
            // included, fails with CREATE_OFFLINECODE_FAIL.
            if ("01".equals(ruleType)) {
                offLineQrCodeGenerate(usreId, cardId, serviceScope, lng, lat,
                        certInfo, onAppAuthCallBack, callBack, operationTag);
            } else if ("02".equals(ruleType)) {
                onLineQrCodeGenerateWithRetry(usreId, cardId, serviceScope, lng, lat,
                        certInfo, onAppAuthCallBack, callBack, operationTag);
            } else {
                String log = "生成二维码失败:发码类型不支持! ruleType:" + ruleType;
                // The unsupported type is logged in detail, but the caller only gets a generic
                // message without the ruleType.
                Logger2.log("w", "BwtRideCodeSdk", "getQrcode", log);
                callBack.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败,发码类型不支持!");
                SdkLogger.log("-->发码类型不支持");
            }
        }
    }

    /**
     * 离线生成二维码
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param certInfo
     * @param onAppAuthCallBack
     * @param callBack
     * @param operationTag
     */
    public void offLineQrCodeGenerate(final String usreId, final String cardId, final String serviceScope,
                                      final String lng, final String lat, final CertInfo certInfo,
                                      final OnAppAuthCallBack onAppAuthCallBack, final OnGetQrCodeCallBack callBack,
                                      final String operationTag) {
        logController(String.format("----- offLineQrCodeGenerate. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]",
                operationTag, usreId, cardId, serviceScope));

        // A missing certInfo fails here before any JS source is looked up.
        if (!ValidateUtil.isAllNotEmpty(new String[]{usreId, cardId, serviceScope}) || ValidateUtil.isNull(certInfo)) {
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]",
                    operationTag, ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                    "生成二维码失败,参数错误."));
            callBack.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                    "生成二维码失败,参数错误.");
            return;
        }

        Runnable rn = () -> synQrCodeRule(usreId, cardId, serviceScope, onAppAuthCallBack);

        // Success handler for the JS path. It checks the result again, because the generator can
        // report success with no data.
        Consumer2<QrCodeResult> successCallback = (qrCodeResult) -> offLineSuccess(usreId, cardId, serviceScope, certInfo, operationTag, callBack, qrCodeResult);

        // The JS generator's error code arrives in the parameter named tag of
        // reportJsCreateFailure.
        BiConsumer<String, String> errorCallback = (code, msg) -> reportJsCreateFailure(usreId, cardId, serviceScope, certInfo, callBack, code, msg);

        StringSupplier certJsSupplier = () -> getJsFromCert(certInfo);
        StringSupplier criterionJsSupplier = () -> getCriterionRule(certInfo);

        // The certificate's own JS comes first. Because the suppliers are evaluated lazily, the
        // dynamic criterion source is only fetched when that JS is empty.
        String js = certJsSupplier.getAsString();
        if (ValidateUtil.isEmpty(js)) {
            js = criterionJsSupplier.getAsString();
        }

        // A non-empty JS source goes to the JS generator, which answers through the callbacks
        // above. Otherwise the native generator returns its result at once.
        if (ValidateUtil.isNotEmpty(js)) {
            QrCodeSdkUtil.requestQrCode(js, usreId, cardId, lat, lng, serviceScope, certInfo,
                    successCallback, errorCallback);
        } else {
            QrCodeResult qrCodeResult = QrCodeSdkUtil.generateQrCode(usreId, cardId, lat, lng, serviceScope, certInfo);

            // A null result or null data counts as failure. It is reported as a
            // "PrimordialCreateCodeFail" event, while the JS path reports "JSCreateCodeFail".
            if (qrCodeResult == null || qrCodeResult.getQrcodeData() == null) {
                String msg = "getQrcode error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is null![userId:%s, cardId:%s,  serviceScope:%s, certInfo:%s]";
                msg = String.format(msg, usreId, cardId, serviceScope, JsonUtil2.toJson(certInfo));

                /**
                 * 上报事件：创建二维码编码失败
                 *
                 * 此为原生二维码编码失败的上报(flag标记为PrimordialCreateCodeFail)，js编码失败的上报标记为JSCreateCodeFail
                 */
                SdkImplFactory.initDynamic("PrimordialCreateCodeFail", "info",
                        ModuleType.GENCODE.getModuleId(), msg);

                ErrorCode err = ErrorCode.CREATE_OFFLINECODE_FAIL;
                logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", operationTag, err.getCode(),
                        "生成二维码失败"));
                callBack.onFail(err.getCode(), "生成二维码失败");
            } else {
                // 更新二维码局部变量生成的次数
                AppDataStore.increaseQrCodeGenCount(usreId, cardId);
                logController(String.format("<<< getQrCode ^_^. <TAG:%s> ...{offline}", operationTag));
                // Native success is delivered on the current thread, while JS success is passed to
                // AsyncRunner in offLineSuccess.
                callBack.onSuccess(qrCodeResult);
            }
        }

    }

    /**
     * 动态库生成失败
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param certInfo
     * @param callBack
     * @param tag
     * @param msg
     */
    private static void reportJsCreateFailure(String usreId, String cardId, String serviceScope,
                                              CertInfo certInfo, OnGetQrCodeCallBack callBack, String tag, String msg) {
        // The report includes the generator's code and message. The caller only gets the generic
        // CREATE_OFFLINECODE_FAIL and "生成二维码失败".
        String err = "getQrcodebyJs error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is null{tag:%s,msg:%s}!  [userId:%s, cardId:%s,  serviceScope:%s, certInfo:%s]";
        err = String.format(err, tag, msg, usreId, cardId, serviceScope, JsonUtil2.toJson(certInfo));

        SdkImplFactory.initDynamic("JSCreateCodeFail", "info",
                ModuleType.GENCODE.getModuleId(), err);

        callBack.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败");
    }

    /**
     * 离线生成
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param certInfo
     * @param operationTag
     * @param callBack
     * @param qrCodeResult
     */
    private static void offLineSuccess(String usreId, String cardId, String serviceScope, CertInfo certInfo,
                                       String operationTag, OnGetQrCodeCallBack callBack, QrCodeResult qrCodeResult) {
        // The same null-result rule applies to the native path, so a JS success with empty data is
        // still a failure.
        if (qrCodeResult == null || qrCodeResult.getQrcodeData() == null) {
            String err = "getQrcodebyJs error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is null![userId:%s, cardId:%s,  serviceScope:%s, certInfo:%s]";
            err = String.format(err, usreId, cardId, serviceScope, JsonUtil2.toJson(certInfo));
            SdkImplFactory.initDynamic("JSCreateCodeFail", "info",
                    ModuleType.GENCODE.getModuleId(), err);

            ErrorCode errorCode = ErrorCode.CREATE_OFFLINECODE_FAIL;
            logController(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", operationTag, errorCode.getCode(),
                    "生成二维码失败"));
            callBack.onFail(errorCode.getCode(), "生成二维码失败");
        } else {
            // 更新二维码局部变量生成的次数
            AppDataStore.increaseQrCodeGenCount(usreId, cardId);
            logController(String.format("<<< getQrCode ^_^. <TAG:%s> ...{offline}", operationTag));

            Runnable r = () -> notifySuccess(callBack, qrCodeResult);
            // The caller's onSuccess runs through AsyncRunner, after the generation count has been
            // increased.
            AsyncRunner.execute(r);
        }
    }

    /**
     * 强制同步
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param onAppAuthCallBack
     */
    private static void synQrCodeRule(String usreId, String cardId, String serviceScope, OnAppAuthCallBack onAppAuthCallBack) {
        StringBuffer sb = new StringBuffer();
        // The tag is "synQrCodeRule-" plus the SDK version plus "-inner", which keeps these sync
        // log lines apart from the getQrCode tag.
        sb.append("synQrCodeRule-").append(AuthManager.getSdkVersion()).append("-inner");
        String tag = sb.toString();
        // Null is passed in the listener position, so no result of this sync comes back to the
        // code generation flow.
        QrRuleController.getInstance().synQrCodeRuleWithScope(usreId, cardId, serviceScope, onAppAuthCallBack, null, tag);
    }

    private static String getCriterionRule(CertInfo cert) {
        // Returns null when the dynamic module is disabled or the certificate is null. Otherwise
        // the source key joins the criterion type and version.
        if (SdkImplFactory.isDynamicEnabled() && ValidateUtil.isNotNull(cert)) {
            return GenQrCodeManager.getInstance().getSrc(ValidateUtil.concat(cert.getCriterionType(), cert.getCriterionVersion()));
        }
        return null;
    }

    /**
     * 强制同步
     *
     * @param usreId
     * @param cardId
     * @param serviceScope
     * @param lng
     * @param lat
     * @param onAppAuthCallBack
     * @param callBack
     * @param operationTag
     */
    private void synQrCodeRuleThenGetQrCode(final String usreId, final String cardId, final String serviceScope,
                                            final String lng, final String lat,
                                            final OnAppAuthCallBack onAppAuthCallBack,
                                            final OnGetQrCodeCallBack callBack, final String operationTag) {
        // Both onSuccess and needAuthCallBack run getQrCodeInternal again, so after a sync the
        // rule check decides the next step afresh. onFail keeps the code but replaces the message
        // with a fixed text.
        QrCodeSyncManager.getInstance().requestSync(usreId, cardId, serviceScope,
                operationTag, new OnQrRuleListener() {

                    @Override
                    public void onSuccess() {
                        //同步成功回调之后，会再调用一次
                        getQrCodeInternal(usreId, cardId, serviceScope, lng, lat,
                                onAppAuthCallBack, callBack, operationTag);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // The callback is null-checked here, although other failure paths call it
                        // directly.
                        if (ValidateUtil.isNotNull(callBack)) {
                            callBack.onFail(errorCode, "规则同步失败.");
                        }
                    }

                    @Override
                    public void needAuthCallBack() {
                        //需要重新获取权限
                        getQrCodeInternal(usreId, cardId, serviceScope, lng, lat,
                                onAppAuthCallBack, callBack, operationTag);
                    }
                });
    }
}
