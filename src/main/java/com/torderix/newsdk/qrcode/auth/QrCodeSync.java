/*
 * Coordinates QR code rule syncs so that concurrent requests with the same user, city and service
 * scope share one network call. requestQrCodeSync marks the key active, submits startSync to a
 * worker pool and schedules a 10 second timeout; a later caller for an active key only adds its
 * listener. The rule request runs inside a TaskChain. Its outcome goes through SyncHandler to
 * onSyncSuccess or onSyncFailure, which cancel the other future, notify and clear the listeners
 * and free the key. When the forced refresh is due, the result instead comes back from a QR code
 * auth request. activeRequests, mRegistercallBack, timeoutFutures and syncFutures all use the same
 * key, and they are changed in synchronized methods.
 */
package com.torderix.newsdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResult;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.dysdk.qrcode.log.SyncErrorMessage;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.TaskChain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class QrCodeSync {
    private ScheduledExecutorService timeoutExecutor;
    private ExecutorService workerExecutor;
    private SyncHandler mainHandler = new SyncHandler(Looper.getMainLooper());
    /**
     * Listeners waiting on each key. The list is created fresh for each new sync in
     * requestQrCodeSync and removed when that sync ends.
     */
    private Map<String, List<OnQrRuleListener>> mRegistercallBack = new HashMap();
    private Map<String, ScheduledFuture> timeoutFutures = new HashMap();
    private Map<String, Future> syncFutures = new HashMap();
    /**
     * A key is added in requestQrCodeSync and removed only by onSyncSuccess or onSyncFailure, so
     * its presence means a sync or its timeout is still pending.
     */
    private Set<String> activeRequests = new HashSet();

    private static class InstanceHolder {
        private static QrCodeSync instance = new QrCodeSync();
    }

    public static QrCodeSync getInstance() {
        return InstanceHolder.instance;
    }

    // Request key: userId + cityCode + serviceScope, or null if userId or cityCode is empty.
    private String genKey(String userId, String cityCode, String serviceScope) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cityCode)) {
            return null;
        }
        // Because %s prints null as "null", userId "u1", cityCode "c9" and a null serviceScope
        // give the key "u1c9null", which differs from the key for scope "".
        return String.format("%s%s%s", userId, cityCode, serviceScope);
    }

    private QrCodeSync() {
        // Up to 100 syncs run at once; further submissions wait in the pool's queue.
        this.workerExecutor = Executors.newFixedThreadPool(100);
        this.timeoutExecutor = Executors.newScheduledThreadPool(100);
    }

    static void log(String message) {
        QrCodeUtils.logDebug("QrCodeSync: " + message);
    }

    public synchronized void requestQrCodeSync(String userId, String cityCode, String serviceScope, String tag, OnQrRuleListener callBack) {
        log(String.format(" QrCodeSync [[entrance]]  ... <TAG:%s>", tag));
        final String keyValue = genKey(userId, cityCode, serviceScope);
        // An empty key means userId or cityCode was missing. The listener fails at once with
        // PARAMETER_ERROR, and nothing is registered or scheduled.
        if (TextUtils.isEmpty(keyValue)) {
            log(String.format(" QrCodeSync [[callback]] Failed  <TAG:%s>,params ill value[key:%s , ErrorCode:%s ,desc:%s]", tag, keyValue, ResultCode2.PARAMETER_ERROR.getCode(), "调用接口参数错误"));
            if (!ValidateUtil.isNull(callBack)) {
                callBack.onFail(ResultCode2.PARAMETER_ERROR.getCode(), "调用接口参数错误");
            }
            return;
        }
        log(String.format("requestQrCodeSync... <TAG:%s> , param:[ key:%s, userId:%s, cityCode:%s,serviceScope:%s] ", tag, keyValue, userId, cityCode, serviceScope));
        // A sync for the same key is already running: only register the listener.
        if (this.activeRequests.contains(keyValue)) {
            List<OnQrRuleListener> list = this.mRegistercallBack.get(keyValue);
            // A null callBack is skipped; the call still joins the running sync and returns.
            if (!ValidateUtil.isNull(list) && !ValidateUtil.isNull(callBack)) {
                list.add(callBack);
            }
            log(String.format("requestQrCodeSync... <TAG:%s> , param:[key:%s, userId:%s, cityCode:%s, serviceScope:%s]  just wait", tag, keyValue, userId, cityCode, serviceScope));
            return;
        }
        // The key is marked active before submission. Since this method is synchronized, a second
        // call for the same key always takes the wait branch above.
        this.activeRequests.add(keyValue);
        Future<?> syncFuture = this.workerExecutor.submit(() -> startSync(keyValue, tag, userId, cityCode, serviceScope));
        // The 10 seconds start at submission and include the retry done inside TaskChain.
        ScheduledFuture timeoutFuture = this.timeoutExecutor.schedule(() -> onSyncTimeout(keyValue), 10000L, TimeUnit.MILLISECONDS);
        // The futures and the listener list are stored while the monitor is still held.
        // onSyncSuccess and onSyncFailure are synchronized too, so a fast result cannot be handled
        // until these maps are filled.
        List<OnQrRuleListener> listeners = new CopyOnWriteArrayList<>();
        if (!ValidateUtil.isNull(callBack)) {
            listeners.add(callBack);
        }
        this.mRegistercallBack.put(keyValue, listeners);
        this.timeoutFutures.put(keyValue, timeoutFuture);
        this.syncFutures.put(keyValue, syncFuture);
    }

    /**
     * Runs on a worker thread. Failures go through the TaskChain wrapper before they reach
     * syncFailed.
     */
    private void startSync(final String key, final String tag, final String userId, final String cityCode, final String serviceScope) {
        // A true value makes onSyncSuccess call needAuthCallBack on each listener instead of
        // onSuccess; the direct rule path passes false.
        Consumer2<Boolean> onSucess = isForce -> syncSucess(key, isForce);
        Consumer3<String, String, String> onFail = (errorcode, message, thekey) -> syncFailed(errorcode, message, thekey);
        TaskChain retryTask = new TaskChain(1);
        // onFail is wrapped together with the AuthCallBackManager::isNetOrServerError predicate.
        // doSync receives the wrapped consumer, not onFail itself.
        final Consumer3<String, String, String> wrapCallback = retryTask.wrap(onFail, AuthCallBackManager::isNetOrServerError);
        retryTask.setTask(() -> doSync(tag, key, userId, cityCode, serviceScope, onSucess, wrapCallback)).start();
    }

    private void syncSucess(String key, Boolean isForce) {
        Message msg = this.mainHandler.obtainMessage();
        msg.what = 2;
        msg.obj = new Pair<>(key, isForce);
        this.mainHandler.handleMessage(msg);
    }

    private void syncFailed(String code, String message, String key) {
        Message msg = this.mainHandler.obtainMessage();
        msg.what = 3;
        msg.obj = new SyncErrorMessage<>(code, message, key);
        // The error code reaches QrSdkBase.clearCacheOnErrorCode before the handler dispatch, so
        // this runs before any listener's onFail.
        QrSdkBase.clearCacheOnErrorCode(code);
        this.mainHandler.handleMessage(msg);
    }

    private void doSync(String tag, String key, String userId, String cityCode, String serviceScope, Consumer2 onSucess, Consumer3 callback) {
        log(String.format("==========qrCodeSync do...========>>>>> <TAG:%s>  param: [key:%s, ThreadId: %s, timestamp:%s]", tag, key, Long.valueOf(Thread.currentThread().getId()), Long.valueOf(System.currentTimeMillis())));
        fetchQrCodeRule(userId, cityCode, serviceScope, onSucess, callback);
    }

    private void onSyncTimeout(String key) {
        Message msg = this.mainHandler.obtainMessage();
        msg.what = 4;
        // A timeout is reported to every waiting listener with the RULE_FAIL code.
        msg.obj = new SyncErrorMessage<>(ResultCode2.RULE_FAIL.getCode(), "请求超时", key);
        // This runs on a timeout-pool thread, so the message is sent to the main looper. what 4
        // makes onSyncFailure cancel the still-running worker task.
        this.mainHandler.sendMessage(msg);
    }

    private void fetchQrCodeRule(String userId, String cityCode, String serviceScope, Consumer2<Boolean> onSucess, Consumer3<String, String, String> onFail) {
        // This recomputes the key requestQrCodeSync used, so every success or failure is reported
        // under that key and reaches its listeners.
        final String key = genKey(userId, cityCode, serviceScope);
        System.currentTimeMillis();
        RideCodeApi2.requestQrCodeRule(userId, cityCode,
                response -> handleRuleResponse(onFail, key, userId, cityCode, serviceScope, onSucess, response),
                error -> handleRuleError(onFail, key, error));
    }

    private void handleRuleResponse(Consumer3 onFail, String key, String userId, String cityCode, String serviceScope, Consumer2 onSucess, QrCodeRuleResponse response) {
        if (ValidateUtil.isNull(response)) {
            onFail.accept(ResultCode2.QRCODERULESYNC_RESULT_ISNULL.getCode(), ResultCode2.QRCODERULESYNC_RESULT_ISNULL.getMessage(), key);
            return;
        }
        if (response.isSuccessfull()) {
            QrCodeRuleResult qrCodeRuleResult = response.getQrCodeRuleResult();
            // When the forced refresh is due, the new refresh time is saved first, and a QR code
            // auth is requested under a fresh tag ("isNeedQrCodeAuth|" plus a request id). The
            // sync's callbacks and key go to ForwardingAuthCallback, and nothing is reported on
            // this path.
            if (QrCodeUtils.isForceRefreshExpired(userId, cityCode, qrCodeRuleResult)) {
                BwtDataHelper.saveQrCodeRuleRefreshTime(userId, cityCode, qrCodeRuleResult.getForceRefreshTime());
                String authTag = "isNeedQrCodeAuth|" + SignatureUtil.generateRequestId();
                QrCodeAuthManager.getInstance().requestQrCodeAuth(userId, cityCode, serviceScope, authTag, new ForwardingAuthCallback(this, authTag, onSucess, onFail, key));
            } else {
                // Otherwise the fetched rule is persisted, and success is reported with false, so
                // listeners get onSuccess.
                PersistenceHelper.getInstance().syncQrCodeRule(userId, cityCode, response.getQrCodeRuleResult());
                if (onSucess != null) {
                    onSucess.accept(false);
                }
            }
        } else if (onFail != null) {
            // A reply that is not successful reports its own errcode and errmsg through the
            // wrapped failure consumer.
            onFail.accept(response.getErrcode(), response.getErrmsg(), key);
        }
    }

    /**
     * An BwtVolleyError passes on its server code and message. Any other exception is reported as
     * QR_AUTH_THROWABLE_ERROR.
     */
    private static void handleRuleError(Consumer3 onFail, String key, VolleyError error) {
        if (error instanceof BwtVolleyError) {
            final BwtVolleyError errorResult = (BwtVolleyError) error;
            ((Runnable) () -> notifyErrorResult(onFail, errorResult, key)).run();
            return;
        }
        // Any other VolleyError is reported under the QR_AUTH_THROWABLE_ERROR alias, and its cause
        // is not passed on.
        error.getCause();
        ResultCode2 rc = ResultCode2.fromAlias("QR_AUTH_THROWABLE_ERROR");
        if (onFail != null) {
            onFail.accept(rc.getCode(), rc.getMessage(), key);
        }
    }

    private static void notifyErrorResult(Consumer3 onFail, BwtVolleyError errorResult, String key) {
        if (onFail != null) {
            onFail.accept(errorResult.getErrcode(), errorResult.getErrmsg(), key);
        }
    }

    // Dispatches results; handleMessage is invoked directly on the calling thread, except for the
    // timeout, which is sent to the main looper.
    private static class SyncHandler extends Handler {
        public SyncHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // what 2 carries a Pair for success, 3 a SyncErrorMessage for a sync failure, and 4 a SyncErrorMessage
            // for a timeout. Other codes or object types are ignored.
            if (what != 2) {
                if (what == 3) {
                    if (msg.obj instanceof SyncErrorMessage) {
                        QrCodeSync.getInstance().onSyncFailure(false, (SyncErrorMessage) msg.obj);
                        return;
                    }
                    return;
                }
                if (what == 4 && (msg.obj instanceof SyncErrorMessage)) {
                    QrCodeSync.getInstance().onSyncFailure(true, (SyncErrorMessage) msg.obj);
                    return;
                }
                return;
            }
            if (msg.obj instanceof Pair) {
                QrCodeSync.getInstance().onSyncSuccess((Pair) msg.obj);
            }
        }
    }

    public synchronized void onSyncSuccess(Pair<String, Boolean> result) {
        String key = result.key;
        log(String.format(" QrCodeSync [[callback]] Success,  key: %s, isneedSessionAuth:%s", key, result.value));
        // A result for a key that is no longer active is dropped, such as a sync reply arriving
        // after its timeout already failed the listeners.
        if (!this.activeRequests.contains(key)) {
            return;
        }
        ScheduledFuture scheduledFuture = this.timeoutFutures.get(key);
        if (!ValidateUtil.isNull(scheduledFuture) && !scheduledFuture.isCancelled()) {
            // The pending timeout must be cancelled. Otherwise it could later fail listeners of a
            // new sync that reuses this key.
            scheduledFuture.cancel(true);
        }
        this.timeoutFutures.remove(key);
        this.syncFutures.remove(key);
        List<OnQrRuleListener> list = this.mRegistercallBack.get(key);
        if (ValidateUtil.isNotNull(list)) {
            for (OnQrRuleListener onQrRuleListener : list) {
                if (result.value.booleanValue()) {
                    onQrRuleListener.needAuthCallBack();
                } else {
                    onQrRuleListener.onSuccess();
                }
            }
            // The list is cleared and the key is removed from all four collections, so the next
            // request for this key starts a new sync.
            list.clear();
        }
        this.mRegistercallBack.remove(key);
        this.activeRequests.remove(key);
    }

    /**
     * timedOut is true only for the timeout message (what 4).
     */
    private synchronized void onSyncFailure(boolean timedOut, SyncErrorMessage<String, String, String> failInfo) {
        log(String.format(" QrCodeSync [[callback]] Failed,  key: %s , ErrorCode: %s ,desc: %s", failInfo.key, failInfo.code, failInfo.message));
        String key = failInfo.key;
        // A late report for a key already finished is ignored.
        if (!this.activeRequests.contains(key)) {
            return;
        }
        final Runnable cancelTimeoutTask = () -> cancelTimeoutFuture(key);
        final Runnable cancelSyncTask = () -> cancelSyncFuture(key);
        // On timeout stop the running sync, otherwise stop the pending timeout.
        if (timedOut) {
            cancelSyncTask.run();
        } else {
            cancelTimeoutTask.run();
        }
        // Both entries are removed in either case, so no stale future stays behind for the key.
        this.timeoutFutures.remove(key);
        this.syncFutures.remove(key);
        List<OnQrRuleListener> list = this.mRegistercallBack.get(key);
        if (ValidateUtil.isNotNull(list)) {
            for (OnQrRuleListener onQrRuleListener : list) {
                // Every listener gets the same code and message; for a timeout, that is RULE_FAIL.
                onQrRuleListener.onFail(failInfo.code, failInfo.message);
            }
            list.clear();
        }
        this.mRegistercallBack.remove(key);
        this.activeRequests.remove(key);
    }

    private void cancelTimeoutFuture(String key) {
        ScheduledFuture scheduledFuture = this.timeoutFutures.get(key);
        if (!ValidateUtil.isNull(scheduledFuture) && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }
    }

    private void cancelSyncFuture(String key) {
        Future future = this.syncFutures.get(key);
        // A missing or already cancelled future is left alone. cancel(true) interrupts the worker
        // thread if startSync is still running.
        if (ValidateUtil.isNull(future) || future.isCancelled()) {
            return;
        }
        future.cancel(true);
    }
}
