/*
 * Coalesces QR-code authorization requests so that callers asking for the same user and city share
 * one network round instead of each starting their own. requestQrCodeAuth queues the caller's
 * callback under a key, and only the first caller for that key submits work to the thread pool.
 * That work goes through scheduleAuth, fetchAuthResult and handleAuthResponse, or onRequestError
 * on a network error, and ends in a success or failure message. processSuccessMsg or
 * processFailureMsg then drains the queue, notifies every waiting callback and clears the key. The
 * pending-key set and the per-key queues are the shared state, and they are touched only inside
 * the synchronized methods.
 */
package com.torderix.dysdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResponse;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.TaskChain;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR鉴权管理类
 */
public class QrCodeAuthManager {
    /**
     * Auth rounds run on this fixed pool of 30 threads, so the synchronized requestQrCodeAuth
     * returns without waiting on the network.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(30);
    /**
     * Maps each request key to the callbacks waiting on it. An entry exists only while its key is
     * in pendingKeys, and both are removed together once the queue is drained.
     */
    private Map<String, Queue<OnQrAuthCallBack>> callbackQueues = new HashMap<>();
    /**
     * Holds the keys whose auth round is in flight. A key present here makes later requests for it
     * queue up instead of starting another round.
     */
    private Set<String> pendingKeys = new HashSet<>();
    /**
     * Although it is bound to the main looper, both dispatch paths call handleMessage directly.
     * The success and failure processing therefore runs on whatever thread delivers the auth
     * result.
     */
    private QrCodeAuthManager.AuthHandler handler = new QrCodeAuthManager.AuthHandler(Looper.getMainLooper());

    private QrCodeAuthManager() {
    }

    /**
     * Lazily creates the single instance through the holder class, relying on the JVM's
     * thread-safe class initialization.
     */
    public static QrCodeAuthManager getInstance() {
        return QrCodeAuthManager.SingletonHolder.instance;
    }


    /**
     * Returns null when either part is empty, which requestQrCodeAuth treats as a parameter error.
     * Otherwise the key is the two values joined with no separator, for example "u1" and "c9" give
     * "u1c9".
     */
    private String buildKey(String userId, String cityId) {
        return (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cityId)) ? null : String.format("%s%s", userId, cityId);
    }

    private static void logInfo(String msg) {
        QrCodeSdkUtil.logDebug("QrCodeAuth: " + msg);
    }

    /**
     * Reports a failed round by building a what=3 message whose CheckResult carries the
     * needSessionAuth flag, the error code, the message and the key.
     */
    private static void msgFailure(Boolean needSessionAuth, String errorCode, String errorMsg, String key) {
        Message msg = getInstance().handler.obtainMessage();
        msg.what = 3;
        msg.obj = new Pairs.CheckResult<>(needSessionAuth, errorCode, errorMsg, key);
        // The error code goes to AuthManager before the message is handled, so that step happens
        // before any queued callback hears of the failure.
        AuthManager.clearOnErrorCode(errorCode);
        getInstance().handler.handleMessage(msg);
    }

    /**
     * Serves the queue for a key after its auth round saves a result. Each waiting callback is
     * re-checked against SdkAuthManager.checkRule using the user, city and service scope, so the
     * outcome for each callback depends on that rule at the moment it is dequeued.
     */
    public synchronized void processSuccessMsg(Pairs.SuccessArgs<String, String, String, String, String> args) {
        String key = args.fifth;
        logInfo("******** qrCodeAuth success in....");
        logInfo(String.format("QrCodeAuth [[callback]] Success,  key: %s", new Object[]{key}));
        Runnable onSuccessCall = () -> {
            logInfo(String.format("QrCodeAuth Success,--> doQrCodeAuth for backs...  key: %s",
                    new Object[]{key}));
            submitAuth(args.first, args.second, args.third, args.fourth, args.fifth);
        };
        // A key that is no longer pending has already been resolved, so a late or duplicate
        // message does nothing.
        if (getInstance().pendingKeys.contains(key)) {
            Queue<OnQrAuthCallBack> queue = getInstance().callbackQueues.get(key);

            while (ValidateUtil.isNotEmpty(queue)) {
                logInfo(String.format("~~~~~ QrCodeAuth Success, before callback onsuccess...  key: %s,  queue[size:%s]  ", new Object[]{key, queue.size()}));
                // first decides whether the head callback succeeds. When first is false, third
                // decides between starting another auth round and failing that callback with
                // second.
                Pairs.SyncErrorMessage result = SdkAuthManager.checkRule(args.first, args.second, args.third);
                if ((Boolean) result.first) {
                    OnQrAuthCallBack callback = queue.poll();
                    logInfo(String.format("~~~~~ QrCodeAuth Success, before callback onsuccess... dequeue  key: %s,  queue[size:%s]  ", new Object[]{key, queue.size()}));
                    // A null poll is skipped and the loop goes back to its emptiness check.
                    if (ValidateUtil.isNull(callback)) {
                        continue;  //-----统一处理，不回调
                    }
                    callback.onSuccess();
                } else {
                    // A new round is submitted, and the method returns without removing the key.
                    // The remaining callbacks stay queued and are drained by the message from that
                    // next round.
                    if (!(Boolean) result.third) {
                        logInfo(String.format("~~~~~ QrCodeAuth Success,-----need qrAuth----...  key: %s,  queue[size:%s]  ", new Object[]{key, queue.size()}));
                        onSuccessCall.run();
                        return;
                    }
                    // Here the rule failed for good, so only the head callback fails, and second
                    // is passed as both code and message. The loop then rechecks the rule for the
                    // next callback.
                    OnQrAuthCallBack callback = queue.poll();
                    callback.onFail(false, (String) result.second, (String) result.second);
                }
            }
            logInfo(String.format("QrCodeAuth Success,and all callback...  key: %s", new Object[]{key}));
            // Once the loop has drained the queue, removing both entries lets the next request for
            // this key start a fresh round.
            this.callbackQueues.remove(key);
            this.pendingKeys.remove(key);
            logInfo("******** qrCodeAuth success out....");
        }
    }

    /**
     * Fails every callback queued for the key with the same flag, code and message, then clears
     * the key so that later requests trigger a new round.
     */
    private synchronized void processFailureMsg(Pairs.CheckResult<Boolean, String, String, String> args) {
        logInfo("******** qrCodeAuth fail in....");
        logInfo(String.format("QrCodeAuth [[callback]] Failed,  value:[ needSessionAuth:%s, errorCode:%s, errorMsg: %s, key: %s ] ", args.first, args.second, args.third, args.fourth));
        String key = args.fourth;
        if (this.pendingKeys.contains(key)) {
            Queue<OnQrAuthCallBack> queue = this.callbackQueues.get(key);

            while (ValidateUtil.isNotEmpty(queue)) {
                OnQrAuthCallBack callback = queue.poll();
                callback.onFail(args.first, args.second, args.third);
            }
            this.callbackQueues.remove(key);
            this.pendingKeys.remove(key);
            logInfo("******** qrCodeAuth fail out....");
        }
    }

    /**
     * A business-level failure in the response maps to its errcode and errmsg. These error paths
     * always pass needSessionAuth as false.
     */
    private static void notifyResponseFailure(FunctionalTypes.Consumer4 failure, QrCodeAuthResponse qrCodeAuthResponse, String key) {
        if (failure != null) {
            failure.accept(false, qrCodeAuthResponse.getErrcode(), qrCodeAuthResponse.getErrmsg(), key);
        }

    }

    /**
     * Maps a BwtVolleyError to its own errcode and errmsg, again with needSessionAuth set to
     * false.
     */
    private static void notifyErrorFailure(FunctionalTypes.Consumer4 failure, BwtVolleyError volleyError, String key) {
        if (failure != null) {
            failure.accept(false, volleyError.getErrcode(), volleyError.getErrmsg(), key);
        }

    }

    /**
     * Turns the API response into exactly one of success or failure. The result is saved only when
     * the response reports success, with startTime and traceId stored alongside it. Success runs
     * only if SdkAuthManager accepts and saves the result.
     */
    private static void handleAuthResponse(FunctionalTypes.Consumer4 failure, String key, String userId, String cityId, long time, String traceId, Runnable success, QrCodeAuthResponse response) {
        if (ValidateUtil.isNull(response)) {
            // A null response is reported as a platform error.
            ErrorCode errorCode = ErrorCode.fromName("PLATFORM_RESPONSE_QRCODEAUTH_RESULT_ISNULL");
            failure.accept(false, errorCode.getCode(), errorCode.getMessage(), key);
        } else {
            Runnable checkResultTask = () -> {
                if (SdkAuthManager.saveQrCodeAuth(userId, cityId, time, traceId, response.getQrCodeAuthResult())) {
                    if (success != null) {
                        success.run();
                    }
                } else if (failure != null) {
                    ErrorCode errorCode = ErrorCode.fromName("QR_AUTH_CHECK_OR_SAVE_RESULT_FAIL");
                    failure.accept(false, errorCode.getCode(), errorCode.getMessage(), key);
                }

            };
            Runnable checkResponseTask = () -> {
                notifyResponseFailure(failure, response, key);
            };
            // On a non-success response the save step is skipped entirely.
            if (response.isSuccess()) {
                checkResultTask.run();
            } else {
                checkResponseTask.run();
            }
        }

    }

    /**
     * Network-layer errors fall into two kinds. A BwtVolleyError keeps the server's code and
     * message, while any other error becomes the generic QR_AUTH_THROWABLE_ERROR code.
     */
    private static void onRequestError(String key, String userId, String cityId, FunctionalTypes.Consumer4 failure, VolleyError throwable) {
        logInfo(String.format("----- qrCodeAuthForVolley throwable back.  key:[%s]  param: [userId:%s, cityId:%s] error: %s", key, userId, cityId, throwable.toString()));
        if (throwable instanceof BwtVolleyError) {
            BwtVolleyError volleyError = (BwtVolleyError) throwable;
            Runnable checkResponseTask = () -> {
                notifyErrorFailure(failure, volleyError, key);
            };
            checkResponseTask.run();
        } else {
            throwable.getCause();
            ErrorCode errorCode = ErrorCode.fromName("QR_AUTH_THROWABLE_ERROR");
            if (failure != null) {
                failure.accept(false, errorCode.getCode(), errorCode.getMessage(), key);
            }
        }

    }

    /**
     * The tag is used only for logging, and the work is handed straight to fetchAuthResult.
     */
    private void beginAuth(String tag, String userId, String cityId, Runnable success, FunctionalTypes.Consumer4<Boolean, String, String, String> failure) {
        logInfo(String.format("==========qrCodeAuth do...========>>>>> <TAG:%s>", tag));
        this.fetchAuthResult(userId, cityId, success, failure);
    }

    /**
     * Every call generates a fresh trace id and start time. So a retried attempt saves its own id
     * and time, not those of the first attempt.
     */
    private void fetchAuthResult(String userId, String cityId, Runnable success, FunctionalTypes.Consumer4<Boolean, String, String, String> failure) {
        long startTime = System.currentTimeMillis();
        String traceId = SignatureUtil.generateRequestId();
        String key = buildKey(userId, cityId);
        RideApi.getQrCodeAuth(userId, cityId, traceId, (response) ->
        {
            handleAuthResponse(failure, key, userId, cityId, startTime, traceId, success, response);
        }, (error) -> {
            onRequestError(key, userId, cityId, failure, error);
        });

    }


    private void scheduleAuth(String tag, String key, String userId, String cityId, String serviceScope) {
        // On success the SuccessArgs carry everything processSuccessMsg needs to start another
        // round if the rule check asks for one. The order is userId, cityId, serviceScope, tag,
        // key.
        Runnable successCall = () -> {
            logInfo(String.format("~~~~~ doQrCodeAuth. success back . <TAG:%s> key:[%s]  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, key, userId, cityId, serviceScope));
            Message msg = getInstance().handler.obtainMessage();
            msg.what = 2;
            msg.obj = new Pairs.SuccessArgs<>(userId, cityId, serviceScope, tag, key);
            getInstance().handler.handleMessage(msg);
        };
        // The key travels inside the failure arguments, so msgFailure can find the right queue.
        FunctionalTypes.Consumer4<Boolean, String, String, String> failCall = (needAuth, errorCode, errorMsg, keyCall) -> {
            msgFailure(needAuth, errorCode, errorMsg, keyCall);
        };
        // Retries the auth once when the failure is a network or server error
        TaskChain chain = new TaskChain(1);
        FunctionalTypes.Consumer4<Boolean, String, String, String> newFailCall = chain.wrapFailure(failCall, AuthCallbackHolder::isNetOrServerError);
        chain.setTask(() -> {
            this.beginAuth(tag, userId, cityId, successCall, newFailCall);
        }).start();
    }

    /**
     * Runs scheduleAuth on the pool instead of the calling thread. The caller may still hold the
     * instance lock in requestQrCodeAuth.
     */
    private void submitAuth(String userId, String cityId, String serviceScope, String tag, String key) {
        logInfo(String.format("----- doQrCodeAuth. <TAG:%s> key:[%s]  param: [userId:%s, cityId:%s, serviceScope:%s]", tag, key, userId, cityId, serviceScope));
        this.executor.submit(() -> {
            getInstance().scheduleAuth(tag, key, userId, cityId, serviceScope);
        });
    }

    /**
     * The entry point for callers. For example, caller A asks for key K, so K is marked pending,
     * the queue becomes [A] and a round is submitted. If B asks for K before it ends, the queue
     * becomes [A, B] and no second request is made. When the round ends, both are notified.
     */
    public synchronized void requestQrCodeAuth(String userId, String cityId, String serviceScope, String tag, OnQrAuthCallBack callback) {
        logInfo(String.format("******** requestQrCodeAuth in....  ... <TAG:%s>", tag));
        logInfo(String.format(" QrCodeAuth [[entrance]]  ... <TAG:%s>", tag));
        String key = buildKey(userId, cityId);
        // A missing user or city fails at once with QR_AUTH_PARAMETER_IS_EMPTY, and nothing is
        // queued or sent.
        if (TextUtils.isEmpty(key)) {
            logInfo(String.format("QrCodeAuth [[callback]] Failed <TAG:%s>,  value:[needSessionAuth:%s, errorCode:%s] ", tag, "false", "调用接口参数错误"));
            if (!ValidateUtil.isNull(callback)) {
                callback.onFail(false, ErrorCode.fromName("QR_AUTH_PARAMETER_IS_EMPTY").getCode(), "调用接口参数错误");
            }
        } else {
            Queue queue;
            // Only the first request for a key starts a round. A null callback still starts the
            // round, but nothing is queued for it.
            if (!this.pendingKeys.contains(key)) {
                this.pendingKeys.add(key);
                queue = new ConcurrentLinkedQueue();
                if (!ValidateUtil.isNull(callback)) {
                    queue.add(callback);
                }

                this.callbackQueues.put(key, queue);
                this.submitAuth(userId, cityId, serviceScope, tag, key);
                logInfo(String.format("******** requestQrCodeAuth out....  ... <TAG:%s>", tag));
            } else {
                // A later caller for a pending key only joins the existing queue and waits for the
                // outcome of the round already running.
                queue = this.callbackQueues.get(key);
                if (!ValidateUtil.isNull(queue) && !ValidateUtil.isNull(callback)) {
                    queue.add(callback);
                }

                logInfo(String.format("QrCodeAuth... <TAG:%s> _queue[size:%s], param:[key:%s, userId:%s, cityCode:%s ]  just wait", tag, queue.size(), key, userId, cityId));
                logInfo(String.format("QrCodeAuth... <TAG:%s> , param:[key:%s, userId:%s, cityCode:%s ]  just wait", tag, key, userId, cityId));
            }
        }
    }

    /**
     * Routes the two message kinds to the manager's processing methods: what=2 with SuccessArgs
     * goes to the success path, and what=3 with CheckResult goes to the failure path.
     */
    private static class AuthHandler extends Handler {
        public AuthHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other what values, or a payload of the wrong type, are ignored.
            switch (msg.what) {
                case 2:
                    if (msg.obj instanceof Pairs.SuccessArgs) {
                        QrCodeAuthManager.getInstance().processSuccessMsg((Pairs.SuccessArgs) msg.obj);
                    }
                    break;
                case 3:
                    if (msg.obj instanceof Pairs.CheckResult) {
                        QrCodeAuthManager.getInstance().processFailureMsg((Pairs.CheckResult) msg.obj);
                    }
            }

        }
    }

    /**
     * Holds the instance so that it is created only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static QrCodeAuthManager instance = new QrCodeAuthManager();
    }
}
