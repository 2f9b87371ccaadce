/*
 * Drives the QR-code rule sync as a loop of check and act. synQrCodeRule or synQrCodeRuleWithScope
 * fills empty ids from AppDataStore, asks SdkAuthManager.checkNeedSynchronizeQrCodeRule for a
 * status, and starts one step: SDK session auth, QR-code auth or a server rule sync. Every step's
 * success callback calls synQrCodeRuleWithScope again, so the chain repeats until the check
 * returns 0 and onSuccess fires, or until a step fails and onFail reaches the OnQrRuleCallBack.
 * Each step runs its work through a RetryRunner, and the callback handed to the task is the one
 * returned by runner.failed. All logs of one run share the TAG built at the entry point.
 */
package com.torderix.dysdk.qrcode.controller;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.QrCodeSyncManager;
import com.torderix.dysdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.log.Pairs.Pair;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.RetryRunner;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

/**
 * QR规则流程
 * 1、判断是否需要同步卡券规则【synQrCodeRuleWithScope()】
 * 2、未授权时先执行城市授权【sessionAuthForGetCity()】
 * 3、需要卡券授权时执行卡券授权【performSyncAuthForCity()】
 * 4、需要同步时去服务器同步卡券规则【performSyncQrCodeRule()】
 * 每一步成功后重新判断是否需要同步
 */
public class QrRuleController {

    private static QrRuleController instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static QrRuleController getInstance() {
        if (instance == null) {
            instance = new QrRuleController();
        }
        return instance;
    }

    private static void log(String string) {
        QrCodeSdkUtil.logDebug("ControllerQrRule: " + string);
    }


    /**
     * Final failure path for QR-code auth. needSessionAuth and the real errorMsg are only logged
     * here. The callback gets the errorCode with a fixed message, so callers never see the
     * server's own message on this path.
     */
    private static void onPerformQrCodeAuthFail(String TAG, OnQrRuleCallBack onQrRuleCallBack, Boolean needSessionAuth, String errorCode, String errorMsg) {
        log(String.format("~~~~~ performQrCodeAuth. <TAG:%s> Failed... value: [needSessionAuth:%s, errorCode:%s, errorMsg:%s]",
                TAG, needSessionAuth + "", errorCode, errorMsg));
        log(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[needSessionAuth:%s, errorCode:%s, errorMsg:%s]",
                TAG, needSessionAuth + "", errorCode, errorMsg));
        //授权失败，不能再继续操作，通知UI
        if (ValidateUtil.isValid(onQrRuleCallBack)) {
            onQrRuleCallBack.onFail(errorCode,"发码授权失败");
        }
    }

    /**
     * Final failure path for SDK session auth. It passes errorCode and errorMsg unchanged to the
     * callback, but only if ValidateUtil accepts the callback, and it ends the chain.
     */
    private static void onSessionAuthFail(String TAG,OnQrRuleCallBack onQrRuleCallBack, String errorCode, String errorMsg) {
        log(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", TAG, errorCode, errorMsg));
        log(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", TAG,  errorCode, errorMsg));


        //授权失败，不能再继续操作，通知UI
        if (ValidateUtil.isValid(onQrRuleCallBack)) {
            onQrRuleCallBack.onFail(errorCode, errorMsg);
        }

    }

    /**
     * Step taken when the user is not SDK-authorized. It runs QrCodeSdkUtil.authorizeSdk through a
     * RetryRunner; success goes to sessionAuthSuccess and final failure goes to onSessionAuthFail.
     */
    private void sessionAuthForGetCity(String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack, String TAG) {
        log(String.format( "----- sessionAuthForGetCity. <TAG:%s> param: [userId:%s, cityId:%s]",TAG, userId, cityId));
        Runnable onAuthSuccess = () -> sessionAuthSuccess(TAG, userId, cityId, onAppAuthCallBack, onQrRuleCallBack);
        BiConsumer<String, String> onAuthFailed = (errorCode, errorMsg) -> onSessionAuthFail(TAG,onQrRuleCallBack, errorCode, errorMsg);
        //失败回调交由重试器包装后再传给任务
        RetryRunner runner = new RetryRunner(0);
        BiConsumer<String, String> retryFailed = runner.failed(onAuthFailed);
        runner.task(() -> doSessionAuth(TAG, userId, cityId, onAppAuthCallBack, onAuthSuccess, retryFailed)).start();
    }

    /**
     * Re-enters the check with the scope stored in AppDataStore, not the scope the caller passed
     * in, so the rest of this chain works with the stored scope.
     */
    private void sessionAuthSuccess(String TAG, String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        log(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Success...",TAG));
        synQrCodeRuleWithScope(userId, cityId, AppDataStore.getServiceScope(), onAppAuthCallBack, onQrRuleCallBack,TAG);
    }

    /**
     * Task body handed to the RetryRunner. onSessionAuthFailed here is the wrapped callback from
     * runner.failed, not onSessionAuthFail itself.
     */
    private static void doSessionAuth(String TAG, String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack,Runnable onAuthSuccess, BiConsumer<String, String> onSessionAuthFailed) {
        log(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> do...",TAG));
        QrCodeSdkUtil.authorizeSdk(userId, cityId, onAppAuthCallBack, onAuthSuccess, onSessionAuthFailed,TAG);
    }

    /**
     * A successful rule sync, or a need-auth reply, lands here and re-runs the check with the same
     * scope; the check then either yields 0 or picks the next step.
     */
    private void performSyncAuthSuccess(String TAG, String userId, String cityId, String serviceScope, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        log(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Success...",TAG));
        synQrCodeRuleWithScope(userId, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack,TAG);
    }

    /**
     * Task body for QR-code auth; its failure callback receives needSessionAuth along with the
     * error code and message.
     */
    private static void doQrCodeAuth(String TAG, String userId, String cityId, String serviceScope, OnAppAuthCallBack onAppAuthCallBack,
                                     Runnable onAuthSuccess, Consumer3<Boolean, String, String> onAuthFailed) {
        log(String.format("~~~~~ performQrCodeAuth. <TAG:%s> do...",TAG));
        QrCodeSdkUtil.authorizeForSession(userId, cityId, serviceScope, TAG, onAppAuthCallBack, onAuthSuccess, onAuthFailed);
    }

    /**
     * Bridges QrCodeSyncManager's listener to two plain callbacks. needAuthCallBack and onSuccess
     * both run successAction, so the re-check that follows, not this method, decides whether an
     * auth step comes next.
     */
    private synchronized void requestQrCodeRule(String userId, String cityId, String serviceScope, String TAG,
                                                Runnable successAction, BiConsumer<String, String> errorAction) {

        QrCodeSyncManager.getInstance().requestSync(userId, cityId, serviceScope, TAG, new OnQrRuleListener() {
            @Override
            public void needAuthCallBack() {
                //需要重新授权
                successAction.run();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                errorAction.accept(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                //操作成功
                successAction.run();
            }
        });
    }

    /**
     * Final failure path for the server rule sync; it forwards the code and message unchanged to a
     * valid callback.
     */
    private static void onSyncQrRuleFail(String TAG, OnQrRuleCallBack onQrRuleCallBack, String errorCode, String errorMsg) {
        log(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", TAG, errorCode, errorMsg));
        log(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", TAG, errorCode, errorMsg));
        //授权失败，不能再继续操作，通知UI
        if (ValidateUtil.isValid(onQrRuleCallBack)) {
            onQrRuleCallBack.onFail(errorCode, errorMsg);
        }

    }

    /**
     * Step taken for status 2 once the user is SDK-authorized. It runs
     * QrCodeSdkUtil.authorizeForSession with the resolved scope, and on success re-checks through
     * performQrCodeAuthSuccess.
     */
    private void performSyncAuthForCity(String userId, String cityId, String serviceScope,
                                        OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack,String TAG) {
        Runnable onAuthSuccess = () -> performQrCodeAuthSuccess(TAG,userId, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack);
        Consumer3<Boolean, String, String> onAuthFailed = (needSessionAuth, errorCode, errorMsg) -> onPerformQrCodeAuthFail(TAG,onQrRuleCallBack, needSessionAuth, errorCode, errorMsg);
        RetryRunner runner = new RetryRunner(0);
        Consumer3<Boolean, String, String> retryFailed = runner.failed(onAuthFailed);
        runner.task(() -> doQrCodeAuth(TAG, userId, cityId, serviceScope, onAppAuthCallBack, onAuthSuccess, retryFailed)).start();
    }

    private void performQrCodeAuthSuccess(String TAG, String userId, String cityId, String serviceScope,
                                           OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        log(String.format("~~~~~ performQrCodeAuth. <TAG:%s> Success...",TAG));
        synQrCodeRuleWithScope(userId, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack,TAG);
    }

    /**
     * Task body for the rule sync. It calls the synchronized requestQrCodeRule, so it holds this
     * instance's lock while the request is issued.
     */
    private void doSyncQrCodeRule(String TAG, String userId, String cityId, String serviceScope,
                                  Runnable onSuccess, BiConsumer errorAction) {
        log(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> do...",TAG));
        this.requestQrCodeRule(userId, cityId, serviceScope, TAG, onSuccess, errorAction);
    }

    /**
     * 去服务器同步卡券规则
     **/
    private void performSyncQrCodeRule(String userId, String cityId, String serviceScope,
                              OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack,String TAG) {
        // Step taken for status 3 once the user is authorized. If the sync succeeds and the
        // re-check then returns 0, onQrRuleCallBack.onSuccess fires; otherwise the re-check picks
        // the next step.
        log(String.format( "----- performSyncQrCodeRule. <TAG:%s> param: [userId:%s, cityId:%s,serviceScope:%s]",TAG, userId, cityId,serviceScope));
        Runnable onSyncSuccess = () -> performSyncAuthSuccess(TAG,userId, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack);
        BiConsumer<String, String> onSyncFailed = (errorCode, errorMsg) -> onSyncQrRuleFail(TAG, onQrRuleCallBack, errorCode, errorMsg);
        RetryRunner runner = new RetryRunner(0);
        BiConsumer<String, String> retryFailed = runner.failed(onSyncFailed);
        runner.task(() -> this.doSyncQrCodeRule(TAG, userId, cityId, serviceScope, onSyncSuccess, retryFailed)).start();
    }

    /**
     * Entry point with no scope. Passing null makes synQrCodeRuleWithScope take the scope from
     * AppDataStore. TAG is "synQrCodeRule-" plus the SDK version and labels every log of this run.
     */
    public synchronized void synQrCodeRule(String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack) {
        String TAG = new StringBuffer("synQrCodeRule-").append(AuthManager.getSdkVersion()).toString();
        log(String.format(">>> synQrCodeRule. <TAG:%s> ", TAG));
        synQrCodeRuleWithScope(userId, cityId,null, onAppAuthCallBack, onQrRuleCallBack,TAG);
    }

    /**
     * 判断是否需要授权或同步卡券规则，并执行对应流程
     **/
    public synchronized void synQrCodeRuleWithScope(String userId, String cityId, String serviceScope,
                                                    OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack,String TAG) {
        QrCodeSdkUtil.logDebug(String.format("----- synQrCodeRule.  param:[ userId:%s,cityId:%s,serviceScope:%s]",userId,cityId,serviceScope));
        // Null or empty arguments fall back to AppDataStore. For example, userId "" becomes
        // AppDataStore.getUserId(), while a non-empty cityId is kept as given.
        userId = TextUtils.isEmpty(userId) ? AppDataStore.getUserId() : userId;
        cityId = TextUtils.isEmpty(cityId) ? AppDataStore.getCityId() : cityId;
        serviceScope = TextUtils.isEmpty(serviceScope) ? AppDataStore.getServiceScope() : serviceScope;

        // The status is the Pair's first value cast to Integer; the second value is only logged.
        // Trace: status 3 with the user not authorized leads to session auth, then a re-check with
        // the stored scope. If that returns 3 with the user now authorized, a rule sync runs and
        // is re-checked again, and a final 0 fires onSuccess.
        Pair syncLocalVersionPair = SdkAuthManager.checkNeedSynchronizeQrCodeRule(userId, cityId,serviceScope);
        // Any status other than 0, 2 or 3 matches no case, so neither callback fires.
        switch ((Integer) syncLocalVersionPair.first) {
            // Rules are current, so success is reported at once; a null callback just skips the
            // call.
            case 0:
                log(String.format("<<< synQrCodeRule ^_^. <TAG:%s> ... pass!!!with{ %s }  param:[ userId:%s,cityId:%s,serviceScope:%s]", TAG, syncLocalVersionPair.second, userId, cityId,serviceScope));
                //操作成功
                if(onQrRuleCallBack != null) {
                    onQrRuleCallBack.onSuccess();
                }
                break;
            // Needs QR-code auth, preceded by SDK session auth if the user lacks it.
            case 2:
                if (!SdkAuthManager.isSdkAuthorized(userId)) {
                    //需要进行城市授权
                    this.sessionAuthForGetCity(userId, cityId, onAppAuthCallBack,onQrRuleCallBack,TAG);
                } else {
                    this.performSyncAuthForCity(userId, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack,TAG);
                }
                break;
            // Needs a rule sync, preceded by SDK session auth if the user lacks it.
            case 3:
                if (!SdkAuthManager.isSdkAuthorized(userId)) {
                    //需要进行城市授权
                    this.sessionAuthForGetCity(userId, cityId, onAppAuthCallBack,onQrRuleCallBack,TAG);
                }else{
                    this.performSyncQrCodeRule(userId, cityId, serviceScope, onAppAuthCallBack, onQrRuleCallBack,TAG);
                }
                break;
        }
    }
}
