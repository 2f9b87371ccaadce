/*
 * Produces a ride QR code for a user, city and service scope and reports the outcome to an
 * OnGetQrCodeCallBack. getQrCode makes a per-call tag and enters getQrCodeWithTag, which checks
 * the SDK session and the ids, stores the request data, then asks SdkAuthManager whether the auth
 * session passes. If it does not, one of three auth routes runs, and each route's success callback
 * re-enters getQrCodeWithTag with the same tag. If it passes, the stored rule type picks offline
 * generation ("01") or an online request ("02"). The online route keeps a retry counter per tag in
 * a concurrent map, and removes the entry on final success or failure.
 */
package com.torderix.newsdk.qrcode.auth;

import android.util.Base64;

import com.torderix.newsdk.qrcode.SdkRouter;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.StringSupplier;
import com.torderix.newsdk.qrcode.check.SessionChecker;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.dynamic.gencode.GenQrCodeManager;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.RetryRunner;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.OnlineCheck;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.log.CheckResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds two pieces of state: the lazily created instance and the per-tag online retry counters.
 * Request values themselves are stored through BwtDataHelper and read through PersistenceHelper
 * and QrCodeUtils.
 */
public class QrCodeGenerator extends QrSdkBase {

    /**
     * Set by getInstance on its first call and returned by every later call.
     */
    private static QrCodeGenerator instance;

    /**
     * Online retry counters kept per request tag, so re-entries of the same request share one.
     */
    private final Map<String, OnlineCheck> onlineRetryCounters = new ConcurrentHashMap<>();

    /**
     * Creates the generator on the first call; later calls return the same object, so all requests
     * share one onlineRetryCounters map.
     */
    public static QrCodeGenerator getInstance() {
        if (null == instance) {
            instance = new QrCodeGenerator();
        }
        return instance;
    }

    /**
     * 获取乘车码
     *
     * @param userId       用户ID
     * @param cityId       城市ID
     * @param serviceScope 服务范围
     * @param latitude     当前位置纬度坐标值
     * @param longitude    当前位置经度坐标值
     */
    synchronized public void getQrCode(final String userId, final String cityId, final String serviceScope,
                                       final String latitude, final String longitude,
                                       final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener) {
        // The tag is "getQrCode-" followed by getQrTag(). It is passed unchanged through every
        // re-entry of getQrCodeWithTag, so the log lines and the retry counter of one request
        // share it.
        final String tag = new StringBuffer("getQrCode-").append(getQrTag()).toString();
        logInfo(String.format(">>> getQrCode. <TAG:%s> ", tag));
        getQrCodeWithTag(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
    }

    /**
     * Auth callbacks re-enter here with the original tag. The method is synchronized on the
     * generator; Java monitors are reentrant, so a callback that re-enters on the thread already
     * holding the lock does not block.
     */
    synchronized void getQrCodeWithTag(final String userId, final String cityId, final String serviceScope,
                                       final String latitude, final String longitude,
                                       final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener,
                                       final String tag) {
        logInfo(String.format("----- getQrCode. <TAG:%s> param: [userId:%s, cityId:%s, serviceScope:%s]", tag, userId, cityId, serviceScope));
        // The session check comes first. If it fails, the listener gets INIT_FAIL and nothing is
        // stored.
        if (!SessionChecker.isSessionValid()) {
            ResultCode2 resultCode = ResultCode2.INIT_FAIL;
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, resultCode.getCode(), resultCode.getMessage()));
            listener.onFail(resultCode.getCode(), resultCode.getMessage());
            return;
        }
        // Only userId, cityId and serviceScope are required. Latitude and longitude are not
        // checked and are passed on as given.
        if (!ValidateUtil.isAllNotEmpty(userId, cityId, serviceScope)) {
            ResultCode2 resultCode = ResultCode2.PARAMETER_ERROR;
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, resultCode.getCode(), resultCode.getMessage()));
            listener.onFail(resultCode.getCode(), resultCode.getMessage());
            return;
        }
        //存经纬度
        BwtDataHelper.clearLocation();
        // The location is cleared before the new pair is saved, and the ids are stored before the
        // auth check, so every branch below starts after this request's values are saved.
        // saveLocation takes longitude first.
        BwtDataHelper.saveLocation(longitude, latitude);
        BwtDataHelper.saveUserId(userId);
        BwtDataHelper.saveCityId(cityId);
        BwtDataHelper.saveServiceScope(serviceScope);
        //1.    检测quthSession是否可用
        CheckResult authCheck = SdkAuthManager.checkAuthSession(userId, cityId, serviceScope);
        // If the auth session does not pass, an error code ends the request here. Without one, an
        // auth route starts and the method returns; that route's success path brings control back
        // to the top of this method.
        if (!(Boolean) authCheck.authPassed) { //quthSession不可用
            if ((Boolean) authCheck.hasError) { //判断有没错误码
                // The check's code is mapped to a ResultCode2. Only the generic SDK_ERROR is
                // replaced, by CREATE_OFFLINECODE_FAIL; any other code passes through as mapped.
                ResultCode2 resultCode = ResultCode2.fromCode((String) authCheck.errorCode);
                if (resultCode == ResultCode2.SDK_ERROR) {
                    //如果是通用的错误码,修改为：生成二维码失败
                    resultCode = ResultCode2.CREATE_OFFLINECODE_FAIL;
                }
                logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, resultCode.getCode(), authCheck.errorCode));
                // The message given to the listener is the raw error code from the check, not the
                // ResultCode2 message.
                listener.onFail(resultCode.getCode(), (String) authCheck.errorCode);
                return;
            }

            //已有错误码的情况下，不会继续下面操作
            //2.检查sdk鉴权状态
            boolean isSdkNoNeedAuth = SdkAuthManager.checkSdkAuthStatus(userId);
            // If SDK auth is still needed, app-level auth runs and needAuth is not consulted at
            // all.
            if (!isSdkNoNeedAuth) {
                //2.1无感鉴权
                sessionAuthAndGetQrCode(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
                return;
            }
            // needAuth chooses between a full session authentication and a rule sync. Both report
            // through callbacks, so this call returns without a result.
            if ((Boolean) authCheck.needAuth) {
                //2.2.1  先鉴权，再获取码
                authAndGetQrCode(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
            } else {
                //2.2.2  同步规则后获取码
                startQrCodeAuth(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
            }
            return;
        } else {
            //3.获取规则,走分支
            String ruleType = PersistenceHelper.getInstance().getQrCodeRuleType(userId, cityId);
            // The cert is looked up here but null-checked only inside the branch methods, so a
            // missing cert fails there with a parameter error.
            CertInfo item = QrCodeUtils.findCert(userId, cityId, serviceScope);
            QrCodeUtils.logDebug(String.format("---getQrCode--- ruleType:%s", ruleType));
            // "01" generates offline and "02" requests the code online. Any other stored value,
            // null included, falls to the else branch, because the literal's equals is called on
            // the stored value.
            if ("01".equals(ruleType)) {
                //3.1离线
                generateOffLineQrCode(userId, cityId, serviceScope, latitude, longitude, item, authCallback, listener, tag);
            } else if ("02".equals(ruleType)) {
                //3.2在线码分支
                onLineGenerateWithRetry(userId, cityId, serviceScope, latitude, longitude, item, authCallback, listener, tag);
            } else {
                // The warning log names the unsupported ruleType, while the listener gets a fixed
                // message with CREATE_OFFLINECODE_FAIL.
                Logger2.log("w", "BwtRideCodeSdk", "getQrcode", "生成二维码失败:发码类型不支持! ruleType:" + ruleType);
                listener.onFail(ResultCode2.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败,发码类型不支持!");
                SdkLogger.log("-->发码类型不支持");
            }

        }//~ if (authCheck.authPassed)

    }


    /*
     * @Desc 先鉴权，鉴权成功后重新获取码
     * */
    private void authAndGetQrCode(final String userId, final String cityId, final String serviceScope,
                                  final String latitude, final String longitude,
                                  final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener, final String tag) {
        // Runs a full session authentication for the request and, on success, asks for the code
        // again under the same tag.
        logInfo(String.format("----- qrCodeAuthForGetQrCode. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, userId, cityId, serviceScope));

        // On success, getQrCodeWithTag runs again with the same tag, so the session, parameter and
        // auth checks all repeat against the updated state.
        Runnable onSuccess =
                () -> onAuthSuccess(tag, userId, cityId, serviceScope, latitude, longitude, authCallback, listener);
        Consumer3<Boolean, String, String> onFailed =
                (needSessionAuth, errorCode, errorMsg) -> onAuthFailed(tag, listener, needSessionAuth, errorCode, errorMsg);

        // A RetryRunner built with 0 drives the auth step. chain.wrap(onFailed) yields the handler
        // that doAuth receives, so failures pass through the runner before reaching onAuthFailed.
        RetryRunner chain = new RetryRunner(0);

        final Consumer3<Boolean, String, String> trycatchedFailureHandler = chain.wrap(onFailed);

        chain.then(() -> doAuth(tag, userId, cityId, serviceScope, authCallback, onSuccess,
                trycatchedFailureHandler))
                .start();

    }

    /**
     * Logs the success and repeats the whole getQrCode flow with the original arguments and tag.
     */
    private void onAuthSuccess(final String tag, final String userId, final String cityId,
                               final String serviceScope, final String latitude, final String longitude,
                               final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener) {
        logInfo(String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s>  Success...", tag));
        getQrCodeWithTag(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
    }

    /**
     * Forwards the code and message unchanged. needSessionAuth is only logged, and no cache is
     * cleared here, unlike onSessionAuthFailed.
     */
    private static void onAuthFailed(final String tag, OnGetQrCodeCallBack listener, Boolean needSessionAuth,
                                     String errorCode, String errorMsg) {
        logInfo(String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s> Failed... result [errorCode:%s,errorMsg:%s, needSessionAuth:%s]", tag, errorCode, errorMsg, needSessionAuth));
        logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,needSessionAuth:%s]", tag, errorCode, needSessionAuth));

        listener.onFail(errorCode, errorMsg);
    }

    /**
     * onFailed is taken as a raw Consumer3. QrCodeUtils.authenticateSession also gets the tag, so
     * its logs can be matched to this request.
     */
    private static void doAuth(final String tag, final String userId, final String cityId, final String serviceScope,
                               final OnAppAuthCallBack authCallback, Runnable onSuccess,
                               Consumer3 onFailed) {
        logInfo(String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s> do...", tag));
        QrCodeUtils.authenticateSession(userId, cityId, serviceScope, tag, authCallback, onSuccess, onFailed);
    }

    /**
     * @Desc 同步规则，完成后由监听继续获取码
     * */
    private void startQrCodeAuth(final String userId, final String cityId,
                                 final String serviceScope, final String latitude, final String longitude,
                                 final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener,
                                 final String tag) {
        // RuleSyncListener gets the generator and every request value, so it can resume the
        // request with the same tag once the rule sync reports back.
        syncRule(userId, cityId, serviceScope, tag, new RuleSyncListener(this, userId, cityId, serviceScope,
                latitude, longitude, authCallback, listener, tag));
    }

    /**
     * @Desc 无感鉴权后获取码
     * */
    private void sessionAuthAndGetQrCode(final String userId, final String cityId,
                                         final String serviceScope, final String latitude, final String longitude,
                                         final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener,
                                         final String tag) {

        // This route also serves online retries: onLineRetryOrFail calls it, and the success
        // re-entry then reaches the same tag's retry counter again.
        logInfo(String.format("----- sessionAuthForGetQrCode. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, userId, cityId, serviceScope));

        // On success, getQrCodeWithTag runs again with the same tag.
        Runnable success =
                () -> onSessionAuthSuccess(tag, userId, cityId, serviceScope, latitude, longitude, authCallback,
                        listener);

        BiConsumer<String, String> failure = (errorCode, errorMsg) -> onSessionAuthFailed(tag, listener,
                errorCode, errorMsg);


        // Same runner pattern as authAndGetQrCode. Only the wrapped onFailure is handed on, so
        // failures pass through chain.wrap before onSessionAuthFailed.
        RetryRunner chain = new RetryRunner(0);

        final BiConsumer<String, String> onFailure = chain.wrap(failure);


        // serviceScope is not passed on; authenticateApp gets only userId and cityId, and the tag
        // last.
        chain.then(() -> doSessionAuth(tag, userId, cityId, authCallback, success, onFailure)).start();

    }

    private void onSessionAuthSuccess(final String tag, final String userId, final String cityId,
                                      final String serviceScope, final String latitude, final String longitude,
                                      final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener) {
        logInfo(String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s>  Success...", tag));
        getQrCodeWithTag(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
    }

    /**
     * Unlike onAuthFailed, this clears cached data for the error code before notifying the
     * listener. The boolean that clearCacheOnErrorCode returns is not used here.
     */
    private static void onSessionAuthFailed(final String tag, OnGetQrCodeCallBack listener, String errorCode,
                                            String errorMsg) {
        logInfo(String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", tag, errorCode, errorMsg));
        logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
        QrSdkBase.clearCacheOnErrorCode(errorCode);
        listener.onFail(errorCode, errorMsg);
    }

    private static void doSessionAuth(final String tag, final String userId, final String cityId,
                                      final OnAppAuthCallBack authCallback, Runnable success,
                                      BiConsumer<String, String> failure) {
        logInfo(String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s> do...", tag));
        QrCodeUtils.authenticateApp(userId, cityId, authCallback, success, failure, tag);
    }

    /*
     * 重试机制----在线模式
     * 失败时若错误码触发清空缓存且未超过重试次数，则无感鉴权后重新获取码
     * */
    private void onLineGenerateWithRetry(final String userId, final String cityId,
                                         final String serviceScope, final String latitude, final String longitude, CertInfo item,
                                         final OnAppAuthCallBack authCallback, final OnGetQrCodeCallBack listener,
                                         final String tag) {
        logInfo(String.format("----- onLineQrCodeGenerateWithCertInfoWithRetry. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, userId, cityId, serviceScope));
        // The same check also runs in onLineGenerate. Failing here goes straight to the listener,
        // so it never reaches the retry decision and no counter is created.
        if (!ValidateUtil.isAllNotEmpty(userId, cityId, serviceScope) || ValidateUtil.isNull(item)) {
            ResultCode2 resultCode = ResultCode2.CREATE_OFFLINECODE_FAIL;
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", tag, resultCode.getCode(), "生成二维码失败,参数错误."));
            listener.onFail(resultCode.getCode(), "生成二维码失败,参数错误.");
            return;
        }
        // The counter is looked up by tag, so a retry that comes back through
        // sessionAuthAndGetQrCode and getQrCodeWithTag finds the counter from the first attempt.
        // new OnlineCheck(1) is made only when the tag has no entry yet.
        OnlineCheck counter = onlineRetryCounters.get(tag);
        if (counter == null) {
            counter = new OnlineCheck(1);
            onlineRetryCounters.put(tag, counter);
        }
        // Copied to a final local so the failure lambda can capture it.
        final OnlineCheck retryCounter = counter;
        Consumer2<QrCodeResult> onSuccess = (result) -> {
            // Success drops the tag's counter, so the map keeps no entry for a finished request.
            onlineRetryCounters.remove(tag);
            onLineSuccess(tag, listener, result);
        };
        BiConsumer<String, String> onFailed =
                (errorCode, errorMsg) -> onLineRetryOrFail(retryCounter, userId, cityId, serviceScope, latitude,
                        longitude, authCallback, listener, tag, errorCode, errorMsg);

        // Built as a Runnable and run at once, so the request starts inside this call.
        Runnable doOnLineGen = () -> delegateOnLineGenerate(userId, cityId, serviceScope, latitude, longitude, item,
                authCallback, onSuccess, onFailed, tag);

        doOnLineGen.run();

    }

    /**
     * Rewrites "03"-format data in place before handing the result to the listener.
     */
    private static void onLineSuccess(final String tag, OnGetQrCodeCallBack listener, QrCodeResult result) {
        logInfo(String.format("<<< getQrCode ^_^. <TAG:%s> ...{onLine}", tag));
        normalizeQrCodeResult(result);
        listener.onSuccess(result);
    }

    /**
     * Worked case: under tag T, the first request fails with a code for which
     * clearCacheOnErrorCode returns true, and retryCounter.isOut() is false. Session auth runs,
     * getQrCodeWithTag re-enters with T, and the same counter is reused. A later failure retries
     * only while isOut still returns false; otherwise the else branch ends the request.
     */
    private void onLineRetryOrFail(final OnlineCheck retryCounter, final String userId, final String cityId,
                                   final String serviceScope, final String latitude, final String longitude,
                                   final OnAppAuthCallBack authCallback, OnGetQrCodeCallBack listener, final
                                   String tag, String errorCode, String errorMsg) {
        // For server and BwtVolleyError failures, clearCacheOnErrorCode has already been called once
        // for the same code before this point. Here its return value decides whether to retry.
        if (QrSdkBase.clearCacheOnErrorCode(errorCode) && !retryCounter.isOut()) {
            //清空成功，且是未超过最大重试次数
            sessionAuthAndGetQrCode(userId, cityId, serviceScope, latitude, longitude, authCallback, listener, tag);
        } else {
            // The final failure removes the counter, so a later call that reuses the tag starts a
            // new count.
            onlineRetryCounters.remove(tag);
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed (online -- isOut), value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
            listener.onFail(errorCode, errorMsg);
        }
    }

    /**
     * Forwards every argument to onLineGenerate.
     */
    private void delegateOnLineGenerate(String userId, String cityId, String serviceScope, String latitude,
                                        String longitude, CertInfo item, OnAppAuthCallBack authCallback,
                                        Consumer2<QrCodeResult> onSuccess,
                                        BiConsumer<String, String> onFailed, String tag) {
        onLineGenerate(userId, cityId, serviceScope, latitude, longitude, item, authCallback, onSuccess, onFailed, tag);
    }

    private void onLineGenerate(String userId, String cityId, String serviceScope, String latitude, String longitude,
                                CertInfo item,
                                OnAppAuthCallBack authCallback, Consumer2<QrCodeResult> onSuccess,
                                BiConsumer<String, String> onFailed, String tag) {

        logInfo(String.format("----- onLineQrCodeGenerate. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, userId, cityId, serviceScope));

        // Repeats the parameter check, but this time the error goes through onFailed. So
        // CREATE_OFFLINECODE_FAIL's code enters onLineRetryOrFail and is passed to
        // clearCacheOnErrorCode there.
        if (!ValidateUtil.isAllNotEmpty(userId, cityId, serviceScope) ||
                ValidateUtil.isNull(item)) {
            onFailed.accept(ResultCode2.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败,参数错误.");
            return;
        }
        // Latitude and longitude go into the request as received. The response and error lambdas
        // both carry the same onFailed, so either kind of failure reaches the retry decision.
        RideCodeApi2.requestQrCode(userId, cityId, serviceScope, latitude, longitude,
                //1.success callback to judge if online qr-code is successful.
                response -> handleOnLineResponse(tag, onFailed, onSuccess, response),
                //fail callback
                error -> handleOnLineError(onFailed, tag, error)
        );
    }


    private static void handleOnLineResponse(String tag, BiConsumer<String, String> onFailed,
                                             Consumer2<QrCodeResult> onSuccess, QrCodeResponse response) {
        logInfo(String.format(" ----- getRideQrCodeForVolley._QrCodeResponse  <TAG:%s> ...{onLine}", tag));
        // A null response is reported as RIDEQRCODE_RESULT_ISNULL through onFailed, so it can also
        // trigger a retry if that code clears the cache.
        if (ValidateUtil.isNull(response)) {
            ResultCode2 resultCode = ResultCode2.RIDEQRCODE_RESULT_ISNULL;
            logInfo("<anchor>  online  response is null.");
            onFailed.accept(resultCode.getCode(), resultCode.getMessage());
            return;
        }
        // isSuccessfull decides the outcome. The QrCodeResult is passed unchanged to onSuccess,
        // and format normalization happens later in onLineSuccess.
        if (response.isSuccessfull()) {
            logInfo(String.format("<<< getQrCode ^_^. <TAG:%s> ...{onLine}", tag));
            onSuccess.accept(response.getQrCodeResult());
        } else {
            // Server errors clear the cache here, and onLineRetryOrFail calls the same method
            // again for the code. The message sent on is errcode, a comma, then errmsg.
            QrSdkBase.clearCacheOnErrorCode(response.getErrcode());
            onFailed.accept(response.getErrcode(), response.getErrcode() + "," + response.getErrmsg());
        }
    }

    /**
     * An BwtVolleyError keeps its own code and message. Any other exception is reported as NET_ERROR,
     * with no cache clearing at this point.
     */
    private static void handleOnLineError(BiConsumer<String, String> onFailed, String tag, VolleyError error) {
        // The lambda is built and run at once on the calling thread; the BwtVolleyError's own code
        // and message are used.
        if (error instanceof BwtVolleyError) {
            BwtVolleyError errorResult = (BwtVolleyError) error;
            Runnable onError = () -> notifyOnLineError(onFailed, errorResult);
            onError.run();
        } else {
            //处理网络错误
            error.getCause();
            ResultCode2 resultCode = ResultCode2.NET_ERROR;
            if (null != onFailed) {
                onFailed.accept(resultCode.getCode(), resultCode.getMessage());
            }
            // Logged after onFailed returns, so in a synchronous run this line follows any retry
            // that the callback starts.
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {online}, value:[errorCode:%s ,errorMsg:%s]", tag, resultCode.getCode(), resultCode.getMessage()));
        }
    }

    /**
     * With no onFailed, nothing happens, not even the cache clear.
     */
    private static void notifyOnLineError(BiConsumer<String, String> onFailed, BwtVolleyError errorResult) {

        if (null != onFailed) {
            QrSdkBase.clearCacheOnErrorCode(errorResult.getErrcode());
            onFailed.accept(errorResult.getErrcode(), errorResult.getErrmsg());
        }
    }


    /*
     * 离线二维码发码分支
     * */
    public void generateOffLineQrCode(final String userId, final String cityId,
                                      final String serviceScope, String latitude, String longitude, CertInfo certInfo,
                                      OnAppAuthCallBack authCallBack, final OnGetQrCodeCallBack listener, String tag) {

        // Generates the code locally from the certificate, by script if one is found and otherwise
        // with the plain generator.
        logInfo(String.format("----- offLineQrCodeGenerate. <TAG:%s>  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, userId, cityId, serviceScope));

        // userId, cityId, serviceScope and the cert are all required; any one missing ends with a
        // fixed parameter-error message.
        if (!ValidateUtil.isAllNotEmpty(userId, cityId, serviceScope) ||
                ValidateUtil.isNull(certInfo)) {
            ResultCode2 resultCode = ResultCode2.CREATE_OFFLINECODE_FAIL;
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", tag, resultCode.getCode(), "生成二维码失败,参数错误."));
            listener.onFail(resultCode.getCode(), "生成二维码失败,参数错误.");
            return;
        }


        Runnable synRule = () -> synQrCodeRule(userId, cityId, serviceScope, authCallBack);
        // The two suppliers keep the script sources lazy, so the standard package script is read
        // only when the certificate's script is blank.
        StringSupplier certToJs = () -> certToJs(certInfo);
        StringSupplier getCriterionJs = () -> getCriterionJs(certInfo);

        String js = certToJs.getAsString();

        // The certificate's own script wins; the standard package script is the fallback.
        if (ValidateUtil.isBlank(js)) {
            //证书中没有js，则取标准包js
            js = getCriterionJs.getAsString();
        }

        //生成二维码.
        //有js规则,走js发码.
        if (ValidateUtil.isNotBlank(js)) {
            // Script path: result and failure arrive through callbacks, and onOffLineJsResult
            // posts a success to the main thread.
            QrCodeUtils.generateQrCodeAsync(js, userId, cityId, longitude, latitude, serviceScope, certInfo,
                    // rule.js 发码
                    (result) -> onOffLineJsResult(userId, cityId, serviceScope, certInfo, tag, listener, result),
                    (errorCode, errorMsg) -> onOffLineJsFailed(userId, cityId, serviceScope, certInfo, listener,
                            errorCode, errorMsg));
        } else {
            //普通jar包发码
            QrCodeResult _qrCodeResult = QrCodeUtils.generateQrCode(userId, cityId, longitude, latitude, serviceScope
                    , certInfo);
            // A null result or null data counts as failure. The user, city, scope and certificate
            // JSON are sent in a report log before the listener is told.
            if (_qrCodeResult == null || _qrCodeResult.getQrcodeData() == null) {
                String errorMsg = String.format("getQrcode error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is " +
                        "null![userId:%s, cardId:%s,  serviceScope:%s, certInfo:%s]", userId, cityId, serviceScope,
                        JsonUtil2.toJson(certInfo));
                SdkRouter.reportLog("PrimordialCreateCodeFail", "info",
                        ModuleType.GENCODE.getModuleId(), errorMsg);
                ResultCode2 resultCode = ResultCode2.CREATE_OFFLINECODE_FAIL;
                logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s " +
                        ",errorMsg:%s]", tag, resultCode.getCode(), "生成二维码失败"));
                listener.onFail(resultCode.getCode(), "生成二维码失败");
            } else {
                // The generation count goes up only on success, and the script path does the same.
                BwtDataHelper.incrementQrCodeGenCount(userId, cityId);
                logInfo(String.format("<<< getQrCode ^_^. <TAG:%s> ...{offline}", tag));
                // Unlike the script path, this success is delivered on the calling thread.
                listener.onSuccess(_qrCodeResult);
            }
        }

    }

    /**
     * Uses its own tag ending in "-inner" and passes null for the argument after authCallback to
     * synQrCodeRuleWithScope.
     */
    private void synQrCodeRule(String userId, String cityId, String serviceScope, OnAppAuthCallBack authCallback) {
        String innerTag =
                new StringBuffer("synQrCodeRule-").append(getQrTag()).append("-inner").toString();
        BaseQrRule.getInstance().synQrCodeRuleWithScope(userId, cityId, serviceScope, authCallback, null,
                innerTag);
    }

    /**
     * Reads the script embedded in the certificate through CertInfoHelpr.
     */
    private static String certToJs(CertInfo certInfo) {
        return new CertInfoHelpr(certInfo).getJsFromCert();
    }

    /**
     * Returns a source only in online mode with a cert present, looked up under the concatenation
     * of criterion type and criterion version. Otherwise it returns null.
     */
    private static String getCriterionJs(final CertInfo certInfo) {
        return SdkRouter.isOnlineMode() && ValidateUtil.isNotNull(certInfo) ?
                GenQrCodeManager.getInstance().getSrc(ValidateUtil.concat(certInfo.getCriterionType(), certInfo.getCriterionVersion())) : null;
    }

    private static void onOffLineJsResult(final String userId, final String cityId, final String serviceScope,
                                          final CertInfo certInfo, String tag, final OnGetQrCodeCallBack listener,
                                          QrCodeResult result) {

        // Same null checks as the plain generator path, reported under "JSCreateCodeFail" instead
        // of "PrimordialCreateCodeFail".
        if (result == null || result.getQrcodeData() == null) {
            String errorMsg = String.format("getQrcodebyJs error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is " +
                    "null![userId:%s, cardId:%s,  serviceScope:%s, certInfo:%s]", userId, cityId, serviceScope,
                    JsonUtil2.toJson(certInfo));
            SdkRouter.reportLog("JSCreateCodeFail", "info", ModuleType.GENCODE.getModuleId(),
                    errorMsg);
            ResultCode2 resultCode = ResultCode2.CREATE_OFFLINECODE_FAIL;
            logInfo(String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s " +
                    ",errorMsg:%s]", tag, resultCode.getCode(), "生成二维码失败"));
            listener.onFail(resultCode.getCode(), "生成二维码失败");
            return;
        }

        BwtDataHelper.incrementQrCodeGenCount(userId, cityId);
        logInfo(String.format("<<< getQrCode ^_^. <TAG:%s> ...{offline}", tag));
        // Failures go to the listener on the current thread, but success is posted with
        // AsyncRunner.runOnMainThread, after the count is raised.
        AsyncRunner.runOnMainThread(() -> notifySuccess(listener, result));

    }

    private static void notifySuccess(OnGetQrCodeCallBack listener, QrCodeResult qrCodeResult) {
        listener.onSuccess(qrCodeResult);
    }

    /**
     * Whatever code the script runner reports, the listener gets CREATE_OFFLINECODE_FAIL. The
     * original code and message go only into the report log.
     */
    private static void onOffLineJsFailed(final String userId, final String cityId, final String serviceScope,
                                          final CertInfo certInfo, final OnGetQrCodeCallBack listener,
                                          String errorCode, String msg) {
        String errorMsg = String.format("getQrcodebyJs error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is " +
                        "null{tag:%s,msg:%s}!  [userId:%s, cardId:%s,  serviceScope:%s, certInfo:%s]", errorCode, msg,
                userId, cityId, serviceScope, JsonUtil2.toJson(certInfo));
        SdkRouter.reportLog("JSCreateCodeFail", "info", ModuleType.GENCODE.getModuleId(),
                errorMsg);
        listener.onFail(ResultCode2.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败");
    }


    /**
     * Every log line gets the "BaseQrCode: " prefix and goes through QrCodeUtils.logDebug.
     */
    private static void logInfo(String info) {
        QrCodeUtils.logDebug(new StringBuffer("BaseQrCode: ").append(info).toString());
    }

    /**
     * Changes the result in place. Only format "03" with non-blank data is rewritten: the data is
     * Base64 decoded with flag 2 and then passed through DataEncoder.hexToString. Null results and
     * all other formats stay as they are.
     */
    public static void normalizeQrCodeResult(QrCodeResult qrCodeResult) {

        // All three conditions must hold. The data is Base64 decoded without line wrapping, the
        // bytes go through DataEncoder.encode, and the output replaces the original string.
        if (ValidateUtil.isNotNull(qrCodeResult) && ValidateUtil.isEqual(qrCodeResult.getQrcodeFormat(), "03") &&
                ValidateUtil.isNotBlank(qrCodeResult.getQrcodeData())) {

            qrCodeResult.setQrcodeData(DataEncoder.encode(Base64Helper.decode(qrCodeResult.getQrcodeData(), Base64.NO_WRAP)));
        }
    }

}
