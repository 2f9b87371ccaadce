/*
 * Synchronizes the ride-code authorization rule for a user and city. synchronizeQrCodeRuleForTag
 * asks QrRuleChecker for a verdict. A pass reports success at once; the other handled verdicts
 * start a session authorization, a QR code authorization or a rule sync as a TaskRunner task. The
 * session and sync paths re-enter synchronizeQrCodeRuleForTag on success so the rule is checked
 * again, while the QR code path reports success directly. Failures reach the caller through
 * ResultCallback.onFailure, and one tag string runs through every log line of a run.
 */
package com.torderix.qrcode;

import android.text.TextUtils;

import com.torderix.ridecode.sdk.callback.AuthListener;
import com.torderix.ridecode.sdk.callback.CityCallback;
import com.torderix.ridecode.sdk.callback.ResultCallback;
import com.torderix.ridecode.sdk.core.QrAuthManager;
import com.torderix.ridecode.sdk.core.QrRuleChecker;
import com.torderix.ridecode.sdk.core.SdkContext;
import com.torderix.datahelper.BwtDataHelper;
import com.torderix.ridecode.sdk.function.consumer.BoolStringCallback;
import com.torderix.ridecode.sdk.function.consumer.StringPairCallback;
import com.torderix.json.util.Logger2;
import com.torderix.json.util.ObjectUtils;
import com.torderix.json.util.TaskRunner;
import com.torderix.ridecode.sdk.util.result.RuleResult;

public class QrCodeRule {

    /**
     * Created lazily by getInstance. The class holds no other state.
     */
    private static QrCodeRule instance;

    public static QrCodeRule getInstance() {
        if (instance == null) {
            instance = new QrCodeRule();
        }
        return instance;
    }

    private static void log(String msg) {
        Logger2.info("ControllerQrRule: " + msg);
    }

    /**
     * 同步乘车码授权最新规则 (自动生成TAG)
     */
    public synchronized void synchronizeQrCodeRule(String userId, String cityId, CityCallback cityCallback, ResultCallback resultCallback) {
        // The tag is "synQrCodeRule-" plus a fresh trace id, and it only correlates the log lines
        // of one run.
        String tag = new StringBuffer("synQrCodeRule-").append(SdkContext.newTraceId()).toString();
        log(String.format(">>> synQrCodeRule. <TAG:%s> ", tag));
        // Passing null for serviceScope makes the worker use the stored scope.
        synchronizeQrCodeRuleForTag(userId, cityId, null, cityCallback, resultCallback, tag);
    }

    /**
     * 同步乘车码授权最新规则
     *
     * @param userId     (可空，没传自动取)
     */
    public synchronized void synchronizeQrCodeRuleForTag(String userId, String cityId, String serviceScope, CityCallback cityCallback, ResultCallback resultCallback, String tag) {
        Logger2.info(String.format("----- synQrCodeRule.  param:[ userId:%s,cityId:%s,serviceScope:%s]", userId, cityId, serviceScope));
        // Blank arguments are replaced by values BwtDataHelper has stored, so BwtDataHelper must
        // already be initialized or these reads throw.
        if (TextUtils.isEmpty(userId)) userId = BwtDataHelper.getUserId();
        if (TextUtils.isEmpty(cityId)) cityId = BwtDataHelper.getCityId();
        if (TextUtils.isEmpty(serviceScope)) serviceScope = BwtDataHelper.getServiceScope();
        RuleResult checkResult = QrRuleChecker.checkRule(userId, cityId, serviceScope);
        // Only codes 0, 2 and 3 are handled. Any other code ends the call without invoking either
        // callback.
        switch ((Integer) checkResult.code) {
            case 0:
                // rule passes
                log(String.format("<<< synQrCodeRule ^_^. <TAG:%s> ... pass!!!with{ %s }  param:[ userId:%s,cityId:%s,serviceScope:%s]", tag, checkResult.message, userId,cityId,serviceScope));
                if (resultCallback != null) resultCallback.onSuccess();
                break;
            case 2:
                // QR code auth needed
                if (!QrRuleChecker.isSessionValid(userId)) {
                    sessionAuthForGetCity(userId, cityId, cityCallback, resultCallback, tag);
                } else {
                    sessionAuthForSyncRule(userId, cityId, serviceScope, cityCallback, resultCallback, tag);
                }
                break;
            // Differs from code 2 only when the session is valid: it runs a rule sync, whose
            // success re-checks the rule instead of reporting success directly.
            case 3:
                // rule sync needed
                if (!QrRuleChecker.isSessionValid(userId)) {
                    sessionAuthForGetCity(userId, cityId, cityCallback, resultCallback, tag);
                } else {
                    performSyncAuth(userId, cityId, serviceScope, cityCallback, resultCallback, tag);
                }
                break;
        }
    }

    //for GetCity
    private void sessionAuthForGetCity(String userId, String cityId, CityCallback cityCallback, ResultCallback resultCallback, String tag) {
        // Success re-runs the whole check with the stored service scope. The failure callback is
        // passed through taskRunner.wrap before the task starts.
        log(String.format("----- sessionAuthForGetCity. <TAG:%s> param: [userId:%s, cityId:%s]", tag, userId, cityId));
        Runnable success = ()->{onSessionAuthPassed(tag, userId, cityId, cityCallback, resultCallback);};
        StringPairCallback<String, String> failure = (errorCode, errorMsg) -> {notifySessionAuthFailure(tag, resultCallback, errorCode, errorMsg);};
        TaskRunner taskRunner = new TaskRunner(0);
        StringPairCallback<String, String> failCallback = taskRunner.wrap(failure);
        taskRunner
                .task(() -> {startSessionAuth(tag, userId, cityId, cityCallback, success, failCallback);})
                .start();
    }

    private void onSessionAuthPassed(String tag, String userId, String cityId, CityCallback cityCallback, ResultCallback resultCallback) {
        log(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Success...", tag));
        // Takes the stored scope because this path receives no serviceScope argument.
        synchronizeQrCodeRuleForTag(userId, cityId, BwtDataHelper.getServiceScope(), cityCallback, resultCallback, tag);
    }

    private static void notifySessionAuthFailure(String tag, ResultCallback resultCallback, String errorCode, String errorMsg) {
        log(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", tag,errorCode,errorMsg));
        log(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
        // Forwards the error code and message unchanged; with a null callback the failure is only
        // logged.
        if(!ObjectUtils.isNull(resultCallback)) resultCallback.onFailure(errorCode, errorMsg);
    }

    private static void startSessionAuth(String tag, String userId, String cityId, CityCallback cityCallback, Runnable success, StringPairCallback failure) {
        log(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> do...", tag));
        // Logger2.authSession receives both outcome callbacks and decides which one runs.
        Logger2.authSession(userId, cityId, cityCallback, success, failure, tag);
    }

    //for SyncRule
    private void sessionAuthForSyncRule(String userId, String cityId, String serviceScope, CityCallback cityCallback, ResultCallback resultCallback, String tag) {
        // The success path goes to onQrCodeAuthSuccess, which reports success without re-entering
        // the check.
        Runnable success = ()->{onQrCodeAuthSuccess(tag, userId, cityId, serviceScope, resultCallback);};
        BoolStringCallback<Boolean, String, String> failure = (needSessionAuth, errorCode, errorMsg) -> {
            notifyQrCodeAuthFailure(tag, resultCallback, needSessionAuth, errorCode, errorMsg);};
        TaskRunner taskRunner = new TaskRunner(0);
        BoolStringCallback<Boolean, String, String> failCallback = taskRunner.wrap(failure);
        taskRunner
                .task(() -> {
                    startQrCodeAuth(tag, userId, cityId, serviceScope, cityCallback, success, failCallback);})
                .start();
    }

    private void performSyncAuth(String userId, String cityId, String serviceScope, CityCallback cityCallback, ResultCallback resultCallback, String tag) {
        log(String.format("----- performSyncQrCodeRule. <TAG:%s> param: [userId:%s, cityId:%s,serviceScope:%s]", tag, userId, cityId, serviceScope));
        // Success re-enters synchronizeQrCodeRuleForTag with this same serviceScope.
        Runnable success = ()-> { onSyncAuthPassed(tag, userId, cityId, serviceScope, cityCallback, resultCallback); };
        StringPairCallback<String, String> failure = (errorCode, errorMsg) -> { notifySyncFailure(tag, resultCallback, errorCode, errorMsg); };
        TaskRunner taskRunner = new TaskRunner(0);
        StringPairCallback<String, String> failCallback = taskRunner.wrap(failure);
        taskRunner
                .task(() -> { requestSyncAuth(tag, userId, cityId, serviceScope, success, failCallback); })
                .start();
    }

    private void requestSyncAuth(String tag, String userId, String cityId, String serviceScope, Runnable success, StringPairCallback failure) {
        log(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> do...", tag));
        requestSessionAuth(userId, cityId, serviceScope, tag, success, failure);
    }

    //for SessionAuth
    private synchronized void requestSessionAuth(String userId, String cityId, String serviceScope, String tag, Runnable success, StringPairCallback<String, String> failure) {
        // onRetry is handled like onSuccess, so a retry leads to a fresh rule check rather than a
        // failure report.
        QrAuthManager.getInstance().requestAuth(userId, cityId, serviceScope, tag, new AuthListener() {
            @Override
            public void onSuccess() {
                success.run();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                failure.accept(errCode, errMsg);
            }

            @Override
            public void onRetry() {
                success.run();
            }
        });
    }

    private void onSyncAuthPassed(String tag, String userId, String cityId, String serviceScope, CityCallback cityCallback, ResultCallback resultCallback) {
        log(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Success...", tag));
        // Checks again with the original arguments and tag, so a sync that still leaves the rule
        // unmet starts another round.
        synchronizeQrCodeRuleForTag(userId, cityId, serviceScope, cityCallback, resultCallback, tag);
    }

    private static void notifySyncFailure(String tag, ResultCallback resultCallback, String errorCode, String errorMsg) {
        log(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", tag,errorCode,errorMsg));
        log(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
        if(!ObjectUtils.isNull(resultCallback)) resultCallback.onFailure(errorCode, errorMsg);
    }

    //for OnSuccess
    private static void onQrCodeAuthSuccess(String tag, String userId, String cityId, String serviceScope,  ResultCallback resultCallback) {
        log(String.format("<<< synQrCodeRule ^_^. <TAG:%s>~~~~~ Success by performQrCodeAuth.  ", tag));
        // This check is only logged; success is reported whatever its result.
        RuleResult passResult = QrRuleChecker.checkRule(userId, cityId, serviceScope);
        log(String.format("And Then <TAG:%s> ... QrCodeAuth result is:{ %s }  param:[ userId:%s,cityId:%s,serviceScope:%s]", tag, passResult.message, userId,cityId,serviceScope));
        if(!ObjectUtils.isNull(resultCallback)) resultCallback.onSuccess();
    }

    private static void startQrCodeAuth(String tag, String userId, String cityId, String serviceScope, CityCallback cityCallback, Runnable success, BoolStringCallback failure) {
        log(String.format("~~~~~ performQrCodeAuth. <TAG:%s> do...", tag));
        // Logger2.authQrCode receives the success runnable and the three-argument failure
        // callback.
        Logger2.authQrCode(userId, cityId, serviceScope, tag, cityCallback, success, failure);
    }

    private static void notifyQrCodeAuthFailure(String tag, ResultCallback resultCallback, Boolean needSessionAuth, String errorCode, String errorMsg) {
        log(String.format("~~~~~ performQrCodeAuth. <TAG:%s> Failed... value: [needSessionAuth:%s, errorCode:%s, errorMsg:%s]", tag, (""+needSessionAuth), errorCode, errorMsg));
        log(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[needSessionAuth:%s, errorCode:%s, errorMsg:%s]", tag, (""+needSessionAuth), errorCode, errorMsg));
        // needSessionAuth is only logged. The caller receives the original error code, but a fixed
        // message in place of errorMsg.
        if(!ObjectUtils.isNull(resultCallback)) resultCallback.onFailure(errorCode, "发码授权失败");
    }
}
