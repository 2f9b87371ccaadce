/*
 * Checks whether a user's QR code rule for a city and service scope is ready and, if it is not,
 * runs the missing step and checks again. synQrCodeRule tags the run and calls
 * synQrCodeRuleWithScope. That method asks SdkAuthManager for the rule state and either reports
 * success or starts QR code auth, rule sync or session auth, depending on the state and on whether
 * the session is valid. Each async step is built the same way: make a success action and a failure
 * action, wrap the failure action with a RetryRunner, then set the task and start it. Rule sync
 * and session auth re-enter synQrCodeRuleWithScope when they succeed, so the state is checked
 * again. QR code auth reports success directly, and every failure goes straight to
 * OnQrRuleCallBack.onFail.
 */
package com.torderix.newsdk.qrcode.auth;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.dysdk.qrcode.log.RetryRunner;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;

/**
 * There is one shared instance. Its synchronized methods lock on that instance, so two checks
 * cannot run synQrCodeRuleWithScope at the same time.
 */
public class BaseQrRule extends QrSdkBase {
    private static BaseQrRule instance = null;

    /**
     * Created lazily on the first call under the class lock, so every caller after that gets the
     * same instance.
     */
    public static synchronized BaseQrRule getInstance() {
        if (instance == null) {
            instance = new BaseQrRule();
        }
        return instance;
    }

    private static void logQrRule(String message) {
        QrCodeUtils.logDebug("BaseQrRule: " + message);
    }

    /**
     * Each call gets a fresh tag from getQrTag. The tag is then passed through every later step
     * and callback, so all log lines from one run can be matched to each other. A null
     * serviceScope makes the next method fall back to the stored scope.
     */
    public synchronized void synQrCodeRule(String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        String fullTag = String.format("synQrCodeRule-%s", getQrTag());
        logQrRule(String.format(">>> synQrCodeRule. <TAG:%s> ", fullTag));
        synQrCodeRuleWithScope(userId, cityId, null, onAppAuthCallBack, onQrRuleCallBack, fullTag);
    }

    public synchronized void synQrCodeRuleWithScope(String userId, String cityId, String serviceScope, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack, String fullTag) {
        QrCodeUtils.logDebug(String.format("----- synQrCodeRule.  param:[ userId:%s,cityId:%s,serviceScope:%s]", userId, cityId, serviceScope));
        // Each argument that is null or empty is replaced by the value stored in BwtDataHelper.
        // For example, userId "" with cityId "A" checks the stored user against city "A".
        String sessionKey = TextUtils.isEmpty(userId) ? BwtDataHelper.getUserId() : userId;
        String city = TextUtils.isEmpty(cityId) ? BwtDataHelper.getCityId() : cityId;
        String scope = TextUtils.isEmpty(serviceScope) ? BwtDataHelper.getServiceScope() : serviceScope;
        // first holds the state code used by the switch below. second is only logged, on the
        // passing branch.
        Pair<Integer, String> syncRuleState = SdkAuthManager.checkNeedSynchronizeQrCodeRule(sessionKey, city, scope);
        // 0: rule passes, 2: QR code auth needed, 3: rule sync needed; without a valid session a session auth runs first
        switch (syncRuleState.first) {
            case 0:
                logQrRule(String.format("<<< synQrCodeRule ^_^. <TAG:%s> ... pass!!!with{ %s }  param:[ userId:%s,cityId:%s,serviceScope:%s]", fullTag, syncRuleState.second, sessionKey, city, scope));
                if (onQrRuleCallBack != null) {
                    onQrRuleCallBack.onSuccess();
                    return;
                }
                return;
            case 2:
                // A valid session goes straight to QR code auth. Without one, session auth runs
                // first, and on success this method is re-entered so the state is evaluated again.
                if (SdkAuthManager.checkSdkAuthStatus(sessionKey)) {
                    authenticateQrRule(sessionKey, city, scope, onAppAuthCallBack, onQrRuleCallBack, fullTag);
                    return;
                } else {
                    sessionAuthForGetCity(sessionKey, city, onAppAuthCallBack, onQrRuleCallBack, fullTag);
                    return;
                }
            case 3:
                // A valid session starts the rule sync. Otherwise it falls back to session auth,
                // the same as state 2.
                if (SdkAuthManager.checkSdkAuthStatus(sessionKey)) {
                    performSyncQrCodeRule(sessionKey, city, scope, onAppAuthCallBack, onQrRuleCallBack, fullTag);
                    return;
                } else {
                    sessionAuthForGetCity(sessionKey, city, onAppAuthCallBack, onQrRuleCallBack, fullTag);
                    return;
                }
            // Any other state returns without calling either callback.
            default:
                return;
        }
    }

    private void authenticateQrRule(String sessionKey, String city, String scope, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack, String fullTag) {
        Runnable qrAuthSuccessAction = () -> notifyQrAuthSuccess(fullTag, sessionKey, city, scope, onQrRuleCallBack);
        // The Boolean reports whether a session auth is needed. It is only logged and is not
        // passed to onQrRuleCallBack.
        Consumer3<Boolean, String, String> onFailAction = (needSessionAuth, errorCode, errorMsg) -> notifyQrAuthFailure(fullTag, onQrRuleCallBack, needSessionAuth, errorCode, errorMsg);
        RetryRunner asyncChain = new RetryRunner(0);
        // Only the failure action goes through the runner's wrap. The success action is passed to
        // the task unwrapped.
        Consumer3<Boolean, String, String> failWrapper = asyncChain.wrap(onFailAction);
        asyncChain.setTask(() -> performQrCodeAuth(fullTag, sessionKey, city, scope, onAppAuthCallBack, qrAuthSuccessAction, failWrapper)).start();
    }

    private static void notifyQrAuthSuccess(String fullTag, String sessionKey, String city, String scope, OnQrRuleCallBack onQrRuleCallBack) {
        logQrRule(String.format("<<< synQrCodeRule ^_^. <TAG:%s>~~~~~ Success by performQrCodeAuth.  ", fullTag));
        // Queries the rule state a second time only so it can be logged. The result has no effect
        // on the callback.
        logQrRule(String.format("And Then <TAG:%s> ... QrCodeAuth result is:{ %s }  param:[ userId:%s,cityId:%s,serviceScope:%s]", fullTag, SdkAuthManager.checkNeedSynchronizeQrCodeRule(sessionKey, city, scope).second, sessionKey, city, scope));
        if (!ValidateUtil.isNull(onQrRuleCallBack)) {
            onQrRuleCallBack.onSuccess();
        }
    }

    private static void notifyQrAuthFailure(String fullTag, OnQrRuleCallBack onQrRuleCallBack, Boolean needSessionAuth, String errorCode, String errorMsg) {
        logQrRule(String.format("~~~~~ performQrCodeAuth. <TAG:%s> Failed... value: [needSessionAuth:%s, errorCode:%s, errorMsg:%s]", fullTag, needSessionAuth + "", errorCode, errorMsg));
        logQrRule(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[needSessionAuth:%s, errorCode:%s, errorMsg:%s]", fullTag, needSessionAuth + "", errorCode, errorMsg));
        if (!ValidateUtil.isNull(onQrRuleCallBack)) {
            // Passes errorCode through but replaces errorMsg with a fixed message, so callers see
            // the server's code and the SDK's own text.
            onQrRuleCallBack.onFail(errorCode, "发码授权失败");
        }
    }

    private static void performQrCodeAuth(String fullTag, String sessionKey, String city, String serviceScope, OnAppAuthCallBack onAppAuthCallBack, Runnable runnable, Consumer3<Boolean, String, String> boolStringCallback) {
        logQrRule(String.format("~~~~~ performQrCodeAuth. <TAG:%s> do...", fullTag));
        // QrCodeUtils.authenticateSession decides which of runnable or boolStringCallback runs.
        QrCodeUtils.authenticateSession(sessionKey, city, serviceScope, fullTag, onAppAuthCallBack, runnable, boolStringCallback);
    }

    private void performSyncQrCodeRule(final String sessionKey, final String cityId, final String serviceScope, final OnAppAuthCallBack onAppAuthCallBack, final OnQrRuleCallBack onQrRuleCallBack, final String fullTag) {
        logQrRule(String.format("----- performSyncQrCodeRule. <TAG:%s> param: [userId:%s, cityId:%s,serviceScope:%s]", fullTag, sessionKey, cityId, serviceScope));
        // On success the check re-enters synQrCodeRuleWithScope instead of reporting success here,
        // so the refreshed rule state decides the outcome.
        Runnable onSuccessAction = () -> onSyncRuleAuthPassed(fullTag, sessionKey, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack);
        BiConsumer<String, String> onFailAction = (errorCode, errorDesc) -> notifySyncRuleFailure(fullTag, onQrRuleCallBack, errorCode, errorDesc);
        RetryRunner asyncChain = new RetryRunner(0);
        BiConsumer<String, String> failWrapper = asyncChain.wrap(onFailAction);
        // The task calls back into this instance, so it reaches the synchronized dispatchSyncRule
        // and syncRule on the shared instance.
        asyncChain.setTask(() -> BaseQrRule.this.performSyncRuleCheck(fullTag, sessionKey, cityId, serviceScope, onSuccessAction, failWrapper)).start();
    }

    private void onSyncRuleAuthPassed(String fullTag, String sessionKey, String cityId, String serviceScope, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        logQrRule(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Success...", fullTag));
        // Re-entering keeps fullTag, so the repeated check logs under the same tag as the original
        // call.
        synQrCodeRuleWithScope(sessionKey, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack, fullTag);
    }

    private static void notifySyncRuleFailure(String fullTag, OnQrRuleCallBack onQrRuleCallBack, String errorCode, String errorDesc) {
        logQrRule(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", fullTag, errorCode, errorDesc));
        logQrRule(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", fullTag, errorCode, errorDesc));
        if (!ValidateUtil.isNull(onQrRuleCallBack)) {
            // errorDesc is forwarded unchanged, unlike the QR code auth failure path, which uses a
            // fixed message.
            onQrRuleCallBack.onFail(errorCode, errorDesc);
        }
    }

    private void performSyncRuleCheck(String fullTag, String sessionKey, String cityId, String serviceScope, Runnable successCallback, BiConsumer<String, String> failCallback) {
        logQrRule(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> do...", fullTag));
        dispatchSyncRule(sessionKey, cityId, serviceScope, fullTag, successCallback, failCallback);
    }

    private void sessionAuthForGetCity(final String userId, final String cityId, final OnAppAuthCallBack onAppAuthCallBack, final OnQrRuleCallBack onQrRuleCallBack, final String fullTag) {
        logQrRule(String.format("----- sessionAuthForGetCity. <TAG:%s> param: [userId:%s, cityId:%s]", fullTag, userId, cityId));
        // Session auth takes only the user and city. The caller's serviceScope is not carried
        // through this path.
        Runnable onSuccessAction = () -> onSessionAuthForRuleSuccess(fullTag, userId, cityId, onAppAuthCallBack, onQrRuleCallBack);
        BiConsumer<String, String> onFail = (errorCode, errorDesc) -> notifySessionAuthFailure(fullTag, onQrRuleCallBack, errorCode, errorDesc);
        RetryRunner asyncChain = new RetryRunner(0);
        BiConsumer<String, String> failWrapper = asyncChain.wrap(onFail);
        asyncChain.setTask(() -> performSessionAuthForRule(fullTag, userId, cityId, onAppAuthCallBack, onSuccessAction, failWrapper)).start();
    }

    private void onSessionAuthForRuleSuccess(String fullTag, String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        logQrRule(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Success...", fullTag));
        // The re-check uses the stored service scope from BwtDataHelper, not the scope the caller
        // first passed.
        synQrCodeRuleWithScope(userId, cityId, BwtDataHelper.getServiceScope(), onAppAuthCallBack, onQrRuleCallBack, fullTag);
    }

    private static void performSessionAuthForRule(String fullTag, String sessionKey, String city, OnAppAuthCallBack onAppAuthCallBack, Runnable runnable, BiConsumer<String, String> stringCallback) {
        logQrRule(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> do...", fullTag));
        // QrCodeUtils.authenticateApp decides which of runnable or stringCallback runs.
        QrCodeUtils.authenticateApp(sessionKey, city, onAppAuthCallBack, runnable, stringCallback, fullTag);
    }

    private static void notifySessionAuthFailure(String fullTag, OnQrRuleCallBack onQrRuleCallBack, String errorCode, String errorDesc) {
        logQrRule(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", fullTag, errorCode, errorDesc));
        logQrRule(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", fullTag, errorCode, errorDesc));
        if (!ValidateUtil.isNull(onQrRuleCallBack)) {
            onQrRuleCallBack.onFail(errorCode, errorDesc);
        }
    }

    /**
     * The two callbacks are handed to syncRule inside a RuleAuthListener built with this instance,
     * which is the listener type syncRule accepts.
     */
    private synchronized void dispatchSyncRule(String userId, String cityId, String serviceScope, String fullTag, Runnable onSuccessCallback, BiConsumer<String, String> onFailCallback) {
        syncRule(userId, cityId, serviceScope, fullTag, new RuleAuthListener(this, onSuccessCallback, onFailCallback));
    }
}
