/*
 * Coalesces concurrent QR-code authorization requests per user and city. The first request for a
 * userId+cityCode key marks the key pending, queues its callback and submits a network task to a
 * thread pool; later requests for the same key only join that queue. The task sends a signed
 * request through RideCodeApi2, saves a successful result through SdkAuthManager, and routes the
 * outcome through AuthHandler into onAuthSuccess or onAuthFailure, which drain the queue and clear
 * the key. pendingKeys and callbackQueues are touched only inside the synchronized methods and are
 * added and removed together, so a key is pending exactly while its queue is registered.
 */
package com.torderix.newsdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer4;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResponse;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.TaskChain;
import com.torderix.dysdk.qrcode.log.CheckResult;
import com.torderix.dysdk.qrcode.log.Pairs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 处理码授权任务Manager，处理同一userId，cityCode同时调用授权任务
 */
public class QrCodeAuthManager {

    //主线程handler
    private AuthHandler mainHandler;
    /**
     * Message codes read by AuthHandler: AUTH_SUCCESS carries a Pairs.SuccessArgs in msg.obj and
     * AUTH_FAIL a CheckResult.
     */
    private static final int AUTH_SUCCESS = 2;
    private static final int AUTH_FAIL = 3;
    //授权任务线程池
    private ExecutorService executor;
    // callback queue:{key:[userId + cityCode], value:[qrCodeCallback queue]}
    private Map<String, Queue<OnQrAuthCallBack>> callbackQueues = new HashMap<>();

    //正在处理的key
    private Set<String> pendingKeys = new HashSet<>();

    /**
     * The holder class is initialized by the JVM on the first call, so the single instance, its
     * handler and its thread pool are created then.
     */
    public static QrCodeAuthManager getInstance(){
        return SingletonHolder.instance;
    }
    private static class SingletonHolder{
        private static QrCodeAuthManager instance = new QrCodeAuthManager();
    }

    private QrCodeAuthManager(){
        mainHandler = new AuthHandler(Looper.getMainLooper());
        //最大支持30个线程并发处理
        executor = Executors.newFixedThreadPool(30);
    }

    /**
     * 请求远程授权，并记录授权结果callback
     */
    public synchronized void requestQrCodeAuth(String userId, String cityCode, String serviceScope, String tag, OnQrAuthCallBack uiCallback) {
        logAuth(String.format("******** requestQrCodeAuth in....  ... <TAG:%s>", tag));
        logAuth(String.format(" QrCodeAuth [[entrance]]  ... <TAG:%s>", tag));

        // buildKey returns null when userId or cityCode is empty, so this one check covers both
        // parameters; for example userId "u1" and cityCode "100" give key "u1100".
        final String key = buildKey(userId, cityCode);
        //(1)参数合法性检查
        if (TextUtils.isEmpty(key)) {
            logAuth(String.format("QrCodeAuth [[callback]] Failed <TAG:%s>,  value:[needSessionAuth:%s, errorCode:%s] ", tag, false, "调用接口参数错误"));
            if (!ValidateUtil.isEmpty(uiCallback)) {
                // The caller is answered at once and nothing is queued or marked pending, so an
                // invalid request leaves no key behind.
                uiCallback.onFail(false, ResultCode2.fromAlias("QR_AUTH_PARAMETER_IS_EMPTY").getCode(), "调用接口参数错误");
            }
            return;
        }

        // step1, 判断是否存在key的callback queue
        if (pendingKeys.contains(key)) { //判断是否在etag集合，若在，将callback放入到等待队列中
            Queue<OnQrAuthCallBack> queue = callbackQueues.get(key); //同userId和cityCode的等待队列
            if (!ValidateUtil.isNull(queue) && !ValidateUtil.isEmpty(uiCallback)) {
                // Joining callers never start a second request; they are answered when the task
                // already running for this key finishes.
                queue.add(uiCallback);
            }
            logAuth(String.format("QrCodeAuth... <TAG:%s> _queue[size:%s], param:[key:%s, userId:%s, cityCode:%s ]  just wait", tag, queue.size(), key, userId, cityCode));
            logAuth(String.format("QrCodeAuth... <TAG:%s> , param:[key:%s, userId:%s, cityCode:%s ]  just wait", tag, key, userId, cityCode));
            return;
        }

        //step2, 不存在key的队列，则，创建新的callback queue，并加入到队列中，执行鉴权worker
        pendingKeys.add(key);
        Queue<OnQrAuthCallBack> queue = new ConcurrentLinkedQueue<>();
        if (!ValidateUtil.isEmpty(uiCallback)) {
            // The queue is registered even when uiCallback is null, so later callers with the same
            // key can still join it.
            queue.add(uiCallback);
        }
        callbackQueues.put(key, queue);

        //step3, 执行doQrCodeAuth，do real work
        doQrCodeAuth(userId, cityCode, serviceScope, tag, key);

        logAuth(String.format("******** requestQrCodeAuth out....  ... <TAG:%s>", tag));
    }

    /**
     * 执行真正的授权worker及回调
     */
    private void doQrCodeAuth(final String userId, final String cityCode, final String serviceScope, final String tag, final String key){
        logAuth(String.format("----- doQrCodeAuth. <TAG:%s> key:[%s]  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, key, userId, cityCode, serviceScope));
        // Also reached from redoAuthForCallbacks, which reruns the whole task with the same key so
        // the existing queue is served by the new result.
        executor.submit(() -> runQrCodeAuthTask(tag, key, userId, cityCode, serviceScope));
    }

    /**
     * Only the failure path is wrapped. TaskChain with AuthCallBackManager.isNetOrServerError decides
     * whether a failure reruns startAuthRequest or is passed to sendFailureMessage.
     */
    private void runQrCodeAuthTask(final String tag, final String key, final String userId, final String cityCode,
            final String serviceScope) {
        // successTask runs only after verifyAndSaveResult has stored the result.
        Runnable successTask = () -> sendSuccessMessage(tag, key, userId, cityCode, serviceScope);
        Consumer4<Boolean, String, String, String> failTask = (needSdkAuth, errorCode, errorMsg, failedKey) -> sendFailureMessage(needSdkAuth, errorCode, errorMsg, failedKey);

        // 包装失败回调，由TaskChain决定是否重试
        TaskChain retryTask = new TaskChain(1);
        // Every failure path below (null response, save failure, server error, Volley error)
        // reaches the wrapped consumer, never failTask directly.
        Consumer4<Boolean, String, String, String> failTaskRetryWrap =
                retryTask.wrapFailure(failTask, AuthCallBackManager::isNetOrServerError);

        // execute starts the first attempt on the current pool thread.
        retryTask.setTask(() -> startAuthRequest(tag, userId, cityCode, successTask, failTaskRetryWrap)).execute();
    }

    private void sendSuccessMessage(String tag, String key, String userId, String cityCode, String serviceScope) {
        logAuth(String.format("~~~~~ doQrCodeAuth. success back . <TAG:%s> key:[%s]  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, key, userId, cityCode, serviceScope));
        Message msg = mainHandler.obtainMessage();
        msg.what = AUTH_SUCCESS;
        msg.obj = new Pairs.SuccessArgs<>(userId, cityCode, serviceScope, tag, key);
        // handleMessage is called directly instead of posting the message, so onAuthSuccess runs
        // on the thread that delivers the network result and takes the manager lock there.
        mainHandler.handleMessage(msg);
    }

    private void sendFailureMessage(Boolean needSdkAuth, String errorCode, String errorMsg, String key) {
        Message msg = mainHandler.obtainMessage();
        msg.what = AUTH_FAIL;
        msg.obj = new CheckResult<>(needSdkAuth, errorCode, errorMsg, key);
        // Runs before any queued callback is failed.
        QrSdkBase.clearCacheOnErrorCode(errorCode);
        mainHandler.handleMessage(msg);
    }

    private void startAuthRequest(String tag, String userId, String cityCode, Runnable successTask,
            Consumer4<Boolean, String, String, String> failTaskRetryWrap) {
        logAuth(String.format("==========qrCodeAuth do...========>>>>> <TAG:%s>", tag));
        sendAuthRequest(userId, cityCode, successTask, failTaskRetryWrap);
    }

    private void sendAuthRequest(final String userId, final String cityCode, final Runnable task,
            final Consumer4<Boolean, String, String, String> callback) {
        // requestTime and nonce are captured before sending and later handed to saveQrCodeAuth
        // together with the result.
        final long requestTime = System.currentTimeMillis();
        final String nonce = SignatureUtil.generateRequestId();
        // Recomputed from userId and cityCode; buildKey is deterministic, so it equals the key
        // requestQrCodeAuth registered.
        final String key = buildKey(userId, cityCode);
        RideCodeApi2.requestQrCodeAuth(userId, cityCode, nonce,
                it -> {
                    handleAuthResponse(callback, key, userId, cityCode, requestTime, nonce, task, it);
                },
                e -> {
                    handleAuthThrowable(key, userId, cityCode, callback, e);
                });
    }

    private static void handleAuthResponse(Consumer4<Boolean, String, String, String> callback, String key,
            String userId, String cityCode, long requestTime, String nonce, Runnable task,
            QrCodeAuthResponse response) {
        // An empty response is reported through the wrapped failure consumer with needSdkAuth
        // false.
        if (ValidateUtil.isEmpty(response)) {
            ResultCode2 resultCode2 = ResultCode2.fromAlias("PLATFORM_RESPONSE_QRCODEAUTH_RESULT_ISNULL");
            callback.accept(false, resultCode2.getCode(), resultCode2.getMessage(), key);
            return;
        }
        // Both Runnables are built first and exactly one runs, chosen by response.isSuccess().
        Runnable successCallback = () -> {
            verifyAndSaveResult(userId, cityCode, requestTime, nonce, response, task, callback, key);
        };
        Runnable errorCallback = () -> {
            notifyResponseError(callback, response, key);
        };
        if (response.isSuccess()) {
            successCallback.run();
        } else {
            errorCallback.run();
        }
    }

    private static void verifyAndSaveResult(String userId, String cityCode, long requestTime, String nonce, QrCodeAuthResponse response,
            Runnable task, Consumer4<Boolean, String, String, String> callback, String key) {
        // A successful response still fails when saveQrCodeAuth returns false; task
        // (sendSuccessMessage) runs only once the result is stored.
        if (SdkAuthManager.saveQrCodeAuth(userId, cityCode, requestTime, nonce, response.getQrCodeAuthResult())) {
            if (task != null) {
                task.run();
            }
        } else {
            if (callback != null) {
                ResultCode2 result = ResultCode2.fromAlias("QR_AUTH_CHECK_OR_SAVE_RESULT_FAIL");
                callback.accept(false, result.getCode(), result.getMessage(), key);
            }
        }
    }

    private static void notifyResponseError(Consumer4<Boolean, String, String, String> callback, QrCodeAuthResponse response,
            String key) {
        if (callback != null) {
            // The server's errcode and errmsg pass through unchanged, with needSdkAuth false.
            callback.accept(false, response.getErrcode(), response.getErrmsg(), key);
        }
    }

    private static void handleAuthThrowable(String key, String userId, String cityCode,
            Consumer4<Boolean, String, String, String> callback, VolleyError e) {
        logAuth(String.format("----- qrCodeAuthForVolley throwable back.  key:[%s]  param: [userId:%s, cityId:%s] error: %s", key, userId, cityCode, e.toString()));
        // An BwtVolleyError carries its own code and message. Any other exception maps to
        // QR_AUTH_THROWABLE_ERROR.
        if (e instanceof BwtVolleyError) {
            BwtVolleyError errorResult = (BwtVolleyError) e;
            Runnable onErrorCallback = () -> {
                notifyVolleyError(callback, errorResult, key);
            };
            onErrorCallback.run();
        } else {
            e.getCause();
            ResultCode2 resultCode2 = ResultCode2.fromAlias("QR_AUTH_THROWABLE_ERROR");
            if (callback != null) {
                callback.accept(false, resultCode2.getCode(), resultCode2.getMessage(), key);
            }
        }
    }

    private static void notifyVolleyError(Consumer4<Boolean, String, String, String> callback,
            BwtVolleyError errorResult, String key) {
        if (callback != null) {
            callback.accept(false, errorResult.getErrcode(), errorResult.getErrmsg(), key);
        }
    }



    /**
     * 授权成功，且鉴权通过，逐个回调后续任务
     */
    public synchronized void onAuthSuccess(Pairs.SuccessArgs<String, String, String, String, String> successPayload) {
        // Field e holds the key; a to d hold userId, cityCode, serviceScope and tag, in the order
        // sendSuccessMessage built them.
        String key = successPayload.e;
        logAuth("******** qrCodeAuth success in....");
        logAuth(String.format("QrCodeAuth [[callback]] Success,  key: %s", key));
        Runnable retryAuth = () -> {
            redoAuthForCallbacks(key, successPayload);
        };

        // A success for a key that is no longer pending is ignored.
        if (!pendingKeys.contains(key)) {
            return;
        }

        Queue<OnQrAuthCallBack> queue = callbackQueues.get(key);
        //(1)等待队列任务回调，当前task为队列的head
        while (ValidateUtil.isNotEmpty(queue)) {
            logAuth(String.format("~~~~~ QrCodeAuth Success, before callback onsuccess...  key: %s,  queue[size:%s]  ", key, queue.size()));

            // (2)当前task任务是否满足鉴权条件，即验证授权结果是否有效，有效则后续进行回调
            CheckResult sessionCheck = SdkAuthManager.checkAuthSession(successPayload.a, successPayload.b, successPayload.c);
            // CheckResult fields here: a is validity, b the error code, c whether the error is
            // final.
            Boolean sessionValid = (Boolean) sessionCheck.a;
            if (sessionValid) {
                OnQrAuthCallBack uiCallback = queue.poll();
                logAuth(String.format("~~~~~ QrCodeAuth Success, before callback onsuccess... dequeue  key: %s,  queue[size:%s]  ", key, queue.size()));
                if (!ValidateUtil.isEmpty(uiCallback)) {
                    uiCallback.onSuccess();
                }
            } else {
                Boolean isFinalError = (Boolean) sessionCheck.c;
                if (!isFinalError) {
                    //授权结果失效，则重新执行授权网络请求
                    logAuth(String.format("~~~~~ QrCodeAuth Success,-----need qrAuth----...  key: %s,  queue[size:%s]  ", key, queue.size()));
                    // Returns with the key still pending and the remaining callbacks queued, so
                    // the new task's result serves them and new callers keep joining the same
                    // queue.
                    retryAuth.run();
                    return;
                } else {
                    // 无需重新授权，则回调Callback的OnFail回调
                    OnQrAuthCallBack uiCallback = queue.poll();
                    String errorCode = (String) sessionCheck.b;
                    // The message is looked up from the code through ResultCode2.fromCode, and
                    // needSdkAuth is reported as false.
                    uiCallback.onFail(false, errorCode, ResultCode2.fromCode(errorCode).getMessage());
                }
            }
        }

        logAuth(String.format("QrCodeAuth Success,and all callback...  key: %s", key));
        //清空当前队列的callback、删除queue，和taskid标识
        callbackQueues.remove(key);
        pendingKeys.remove(key);
        logAuth("******** qrCodeAuth success out....");
    }

    private void redoAuthForCallbacks(String key, Pairs.SuccessArgs successPayload) {
        logAuth(String.format("QrCodeAuth Success,--> doQrCodeAuth for backs...  key: %s", key));
        // The casts are needed because the raw SuccessArgs parameter drops its type arguments.
        doQrCodeAuth((String) successPayload.a, (String) successPayload.b, (String) successPayload.c, (String) successPayload.d, (String) successPayload.e);
    }

    /**
     * 授权失败，回调所有任务的失败回调，并返回isNeedAuth、错误码和错误描述
     */
    private synchronized void onAuthFailure(CheckResult<Boolean, String, String, String> failurePayload) {
        logAuth("******** qrCodeAuth fail in....");
        logAuth(String.format("QrCodeAuth [[callback]] Failed,  value:[ needSessionAuth:%s, errorCode:%s, errorMsg: %s, key: %s ] ", failurePayload.a, failurePayload.b, failurePayload.c, failurePayload.d));

        String key = failurePayload.d;
        // A failure for a key that is no longer pending is ignored.
        if (!pendingKeys.contains(key)) {
            return;
        }
        Queue<OnQrAuthCallBack> queue = callbackQueues.get(key);
        // Every queued callback gets the same needSdkAuth, errorCode and errorMsg from the
        // payload.
        while (ValidateUtil.isNotEmpty(queue)) {
            OnQrAuthCallBack uiCallback = queue.poll();
            uiCallback.onFail(failurePayload.a, failurePayload.b, failurePayload.c);
        }
        // As on success, both entries go together, so a later request starts a new task.
        callbackQueues.remove(key);
        pendingKeys.remove(key);
        logAuth("******** qrCodeAuth fail out....");
    }


    /**
     * Returns null rather than an empty string when either part is empty; requestQrCodeAuth treats
     * that as a parameter error.
     */
    private String buildKey(String userId, String cityCode) {
        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(cityCode)){
            return null;
        }
        return String.format("%s%s", userId, cityCode);
    }

    private static void logAuth(String msg) {
        QrCodeUtils.logDebug("QrCodeAuth: " +  msg);
    }

    private static class AuthHandler extends Handler {

        public AuthHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose obj has the wrong type is dropped; both branches act on the
            // singleton through getInstance.
            switch (msg.what){
                case AUTH_SUCCESS:
                    if(msg.obj instanceof Pairs.SuccessArgs){
                        QrCodeAuthManager.getInstance().onAuthSuccess((Pairs.SuccessArgs) msg.obj);
                    }
                    break;
                case AUTH_FAIL:
                    if(msg.obj instanceof CheckResult){
                        QrCodeAuthManager.getInstance().onAuthFailure((CheckResult) msg.obj);
                    }
                    break;
            }
        }
    }

}
