/*
 * Deduplicates and times out requests to sync QR code rules for a user, city and service scope.
 * requestSync builds a key for each request and queues the listener. For the first caller of a key
 * it starts a fetch on a thread pool and a 10-second timeout on a scheduler; later callers with
 * the same key only join the listener list. The fetched rule is either persisted or, when a forced
 * refresh is due, followed by a QR auth request, and the outcome goes through QrSyncHandler to
 * onSyncSuccess or onSyncFailed. Whichever of result and timeout arrives first notifies and clears
 * the key; the other finds it no longer pending and returns.
 */
package com.torderix.dysdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResult;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.TaskChain;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.dysdk.qrcode.log.SyncErrorMessage;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;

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

public class QrCodeSyncManager {
    /**
     * Bound to the main looper, so messages sent with sendMessage (the timeout path) are handled
     * on the main thread; the success and failure paths call handleMessage directly and run on the
     * calling thread instead.
     */
    private QrSyncHandler mainHandler = new QrSyncHandler(Looper.getMainLooper());
    /**
     * Runs startSync for each new key; up to 100 syncs run at once and further submissions wait in
     * the pool's queue.
     */
    private ExecutorService taskExecutor = Executors.newFixedThreadPool(100);
    /**
     * Holds one 10-second timeout per pending key.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(100);
    /**
     * Listeners waiting on each key, created in requestSync and removed once the key completes.
     * These maps and pendingKeys are read and written only from synchronized methods of this
     * class.
     */
    private Map<String, List<OnQrRuleListener>> listenersByKey = new HashMap<>();
    private Map<String, ScheduledFuture> timeoutFutures = new HashMap<>();
    private Map<String, Future> taskFutures = new HashMap<>();
    /**
     * Keys with a sync in flight; membership decides whether requestSync starts a new fetch or
     * only queues the listener, and whether a late result is still delivered.
     */
    private Set<String> pendingKeys = new HashSet<>();

    /**
     * Lazy holder: instance is built when getInstance first loads this class, and class
     * initialisation makes that happen once across threads.
     */
    private static class QrSyncHolder {
        private static QrCodeSyncManager instance = new QrCodeSyncManager();
    }

    private QrCodeSyncManager() {}

    public static QrCodeSyncManager getInstance() {
        return QrSyncHolder.instance;
    }

    /**
     * Returns null when userId or cityCode is empty, which requestSync reports as a parameter
     * error. The parts are joined with no separator, e.g. "u1", "310", "bus" gives "u1310bus"; a
     * null serviceScope is formatted as the text null.
     */
    private String buildKey(String userId, String cityCode, String serviceScope) {
        return (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cityCode))
                ? String.format("%s%s%s", userId, cityCode, serviceScope) : null;
    }

    /**
     * Passes a BwtVolleyError's own code and message to the callback; a null callback is ignored.
     */
    private static void deliverResult(Consumer3 cb, BwtVolleyError err, String key) {
        if (cb != null) {
            cb.accept(err.getErrcode(), err.getErrmsg(), key);
        }
    }


    /**
     * A BwtVolleyError keeps its own code and message. Any other VolleyError is reported as
     * QR_AUTH_THROWABLE_ERROR. With a null callback the error is dropped.
     */
    private static void deliverThrowable(Consumer3 cb, String key, VolleyError err) {
        if (err instanceof BwtVolleyError) {
            final BwtVolleyError bv = (BwtVolleyError) err;
            Runnable deliver = () -> deliverResult(cb, bv, key);
            deliver.run();
            return;
        }
        err.getCause();
        ErrorCode error = ErrorCode.fromName("QR_AUTH_THROWABLE_ERROR");
        if (cb != null) {
            cb.accept(error.getCode(), error.getMessage(), key);
        }
    }

    /**
     * Turns a rule response into a callback for the key. A null response reports
     * QRCODERULESYNC_RESULT_ISNULL, a failed response forwards the server's errcode and errmsg,
     * and a successful one either saves the rule or, when a forced refresh is due, runs QR auth
     * first. Every success reported here passes false, so listeners get onSuccess rather than
     * needAuthCallBack.
     */
    private void handleRuleResponse(Consumer3 errorCallback, String key,
                                    String userId, String cityCode, String serviceScope,
                                    Consumer2 successCallback,
                                    QrCodeRuleResponse response) {
        if (ValidateUtil.isNull(response)) {
            errorCallback.accept(ErrorCode.QRCODERULESYNC_RESULT_ISNULL.getCode(),
                    ErrorCode.QRCODERULESYNC_RESULT_ISNULL.getMessage(), key);
            return;
        }

        if (response.isSuccessfull()) {
            QrCodeRuleResult qrCodeRuleResult = response.getQrCodeRuleResult();
            // The new forceRefreshTime is stored before the auth call starts, and on this branch
            // the rule is not passed to PersistenceHelper.
            if (QrCodeSdkUtil.shouldForceRefresh(userId, cityCode, qrCodeRuleResult)) {
                //强刷码、需要重新鉴权一下
                AppDataStore.saveForceRefreshTime(userId, cityCode, qrCodeRuleResult.getForceRefreshTime());
                // The tag appears in both log lines below, matching them to this auth run.
                final String tag = "isNeedQrCodeAuth" + "|" + SignatureUtil.generateRequestId();
                QrCodeAuthManager.getInstance().requestQrCodeAuth(userId, cityCode, serviceScope, tag, new OnQrAuthCallBack() {
                    @Override
                    public void onSuccess() {
                        logSync(String.format("<<< QrCodeAuth ^_^. {force_refresh_time RuleForceRefreshTime}. <TAG:%s> QrCodeAuth...success", tag));
                        if (successCallback != null) successCallback.accept(false);
                    }

                    @Override
                    public void onFail(boolean needSdkAuth, String errorCode, String errorMsg) {
                        logSync(String.format("<<< QrCodeAuth >_<|||. {force_refresh_time RuleForceRefreshTime}. <TAG:%s> QrCodeAuth...failed, value: [needSDKAuth:%s, errorCode:%s, errorMsg:%s]", tag, needSdkAuth, errorCode, errorMsg));
                        // An auth failure is reported against the sync key, so the whole sync
                        // fails with the auth error code and message.
                        if (errorCallback != null) errorCallback.accept(errorCode, errorMsg, key);
                    }
                });
            } else {
                PersistenceHelper.getInstance().syncQrCodeRule(userId, cityCode, response.getQrCodeRuleResult());
                if (successCallback != null) successCallback.accept(false);
            }
        } else {
            if (errorCallback != null) {
                errorCallback.accept(response.getErrcode(), response.getErrmsg(), key);
            }
        }
    }

    /**
     * Calls handleMessage directly instead of sending the message, so onSyncSuccess runs at once
     * on the thread that delivered the response, not on the main looper.
     */
    private void dispatchSuccess(String key, Boolean isNeedSdkAuth) {
        Message message = mainHandler.obtainMessage();
        message.what = QrSyncHandler.QRCODESYNC_CALLBACK_SUCCESS;
        message.obj = new Pair<>(key, isNeedSdkAuth);
        mainHandler.handleMessage(message);
    }
    /**
     * Rebuilds the key from the same arguments so the callbacks can report it; the network result
     * arrives through RideApi's two listeners, not as a return value.
     */
    private void fetchRule(String userId, String cityCode, String serviceScope,
                           Consumer2<Boolean> successCallback,
                           Consumer3<String, String, String> errorCallback) {
        String key = buildKey(userId, cityCode, serviceScope);
        System.currentTimeMillis();

        final QrCodeSyncManager manager = this;
        RideApi.getQrCodeRule(userId, cityCode,
                response -> manager.handleRuleResponse(errorCallback, key, userId, cityCode, serviceScope, successCallback, response),
                error -> deliverThrowable(errorCallback, key, error));
    }

    /**
     * Wires the outcome of one fetch to the handler: success goes to dispatchSuccess, and errors
     * pass through the TaskChain wrapper, given AuthCallbackHolder::isNetOrServerError as its
     * test, before reaching dispatchFailure. execute then starts runSync through the chain.
     */
    private void startSync(String key, String tag, String userId, String cityCode, String serviceScope) {
        final QrCodeSyncManager manager = this;
        Consumer2<Boolean> successCallback = isNeedSdkAuth -> manager.dispatchSuccess(key, isNeedSdkAuth);
        Consumer3<String, String, String> rawErrorCallback = (errorCode, errorMsg, errKey) -> manager.dispatchFailure(errorCode, errorMsg, errKey);

        TaskChain chain = new TaskChain(1);
        Consumer3 errorCallback = chain.wrap(rawErrorCallback, AuthCallbackHolder::isNetOrServerError);
        chain.then(() -> { manager.runSync(tag, key, userId, cityCode, serviceScope, successCallback, errorCallback); }).execute();
    }

    /**
     * Logs the tag, key, thread id and time of this attempt, then starts the fetch.
     */
    private void runSync(String tag, String key, String userId, String cityCode, String serviceScope,
                         Consumer2 successCallback,
                         Consumer3 errorCallback) {
        logSync(String.format("==========qrCodeSync do...========>>>>> <TAG:%s>  param: [key:%s, ThreadId: %s, timestamp:%s]",
                tag, key, Thread.currentThread().getId(), System.currentTimeMillis()));
        fetchRule(userId, cityCode, serviceScope, successCallback, errorCallback);
    }

    private static void logSync(String message) {
        QrCodeSdkUtil.logDebug("QrCodeSync: " + message);
    }

    /**
     * Routes the three outcome codes to the singleton: SUCCESS needs a Pair of key and need-auth
     * flag, while ERROR and TIMEOUT need a SyncErrorMessage and differ only in the isTimeout flag
     * passed on. A message whose obj has another type, or an unknown code, is dropped.
     */
    private static class QrSyncHandler extends Handler {
        public static final int QRCODESYNC_CALLBACK_SUCCESS = 2;
        public static final int QRCODESYNC_CALLBACK_ERROR = 3;
        static final int QRCODESYNC_CALLBACK_TIMEOUT = 4;

        public QrSyncHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case QRCODESYNC_CALLBACK_SUCCESS:
                    if (message.obj instanceof Pair) {
                        QrCodeSyncManager.getInstance().onSyncSuccess((Pair) message.obj);
                        return;
                    }
                    return;
                case QRCODESYNC_CALLBACK_ERROR:
                    if (message.obj instanceof SyncErrorMessage) {
                        QrCodeSyncManager.getInstance().onSyncFailed(false, (SyncErrorMessage) message.obj);
                        return;
                    }
                    return;
                case QRCODESYNC_CALLBACK_TIMEOUT:
                    if (message.obj instanceof SyncErrorMessage) {
                        QrCodeSyncManager.getInstance().onSyncFailed(true,
                                (SyncErrorMessage) message.obj);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }


    /**
     * AuthManager.clearOnErrorCode is given the code before the listeners run, so its work is done
     * by the time they are told. As in dispatchSuccess, the message is handled on the calling
     * thread.
     */
    private void dispatchFailure(String errorCode, String errorMsg, String key) {
        Message message = mainHandler.obtainMessage();
        message.what = QrSyncHandler.QRCODESYNC_CALLBACK_ERROR;
        message.obj = new SyncErrorMessage<>(errorCode, errorMsg, key);
        AuthManager.clearOnErrorCode(errorCode);
        mainHandler.handleMessage(message);
    }

    /**
     * Fired by the scheduler 10 s after requestSync; it uses sendMessage, so onSyncFailed(true,
     * ...) runs later on the main thread with RULE_FAIL's code and a fixed timeout text.
     */
    private void onTimeout(String key) {
        Message message = mainHandler.obtainMessage();
        message.what = QrSyncHandler.QRCODESYNC_CALLBACK_TIMEOUT;
        message.obj = new SyncErrorMessage<>(ErrorCode.RULE_FAIL.getCode(), "请求超时", key);
        mainHandler.sendMessage(message);
    }

    /**
     * Synchronized with requestSync, so a listener cannot join a key while its list is being
     * drained. A key no longer pending means the timeout or an error already finished it, and the
     * late result is dropped. After cleanup the key is free, and the next requestSync for it
     * starts a fresh fetch.
     */
    public synchronized void onSyncSuccess(Pair<String, Boolean> callbackPair) {
        String key = callbackPair.first;
        logSync(String.format(" QrCodeSync [[callback]] Success,  key: %s, isneedSessionAuth:%s", key, callbackPair.second));

        if (!pendingKeys.contains(key)) {
            return;
        }

        ScheduledFuture scheduledFuture = timeoutFutures.get(key);
        // Cancelling keeps onTimeout from firing for a key that has already succeeded; if its
        // message is already queued, onSyncFailed finds the key gone and returns.
        boolean cancelFlag = !ValidateUtil.isNull(scheduledFuture) && !scheduledFuture.isCancelled();
        if (cancelFlag) {
            scheduledFuture.cancel(true);
        }
        timeoutFutures.remove(key);
        taskFutures.remove(key);
        List<OnQrRuleListener> listeners = listenersByKey.get(key);
        boolean validFlag = ValidateUtil.isNotEmpty(listeners);
        if (validFlag) {
            for (OnQrRuleListener listener : listeners) {
                if (callbackPair.second) {
                    listener.needAuthCallBack();
                } else {
                    listener.onSuccess();
                }
            }
            listeners.clear();
        }
        // Removing the key from pendingKeys last reopens it for requestSync.
        listenersByKey.remove(key);
        pendingKeys.remove(key);
    }

    /**
     * Interrupts the fetch task through cancel(true); a null or already cancelled future is
     * skipped.
     */
    private void cancelTask(String key) {
        Future task = taskFutures.get(key);
        boolean cancelFlag = !ValidateUtil.isNull(task) && !task.isCancelled();
        if (cancelFlag) {
            task.cancel(true);
        }
    }

    private void cancelTimeout(String key) {
        ScheduledFuture timeoutTask = timeoutFutures.get(key);
        boolean cancelFlag = !ValidateUtil.isNull(timeoutTask) && !timeoutTask.isCancelled();
        if (cancelFlag) {
            timeoutTask.cancel(true);
        }
    }

    /**
     * Same cleanup as onSyncSuccess, but each listener gets onFail with the message's second and
     * third fields. Called by the handler for both ERROR and TIMEOUT; a key already completed by
     * the other path is ignored.
     */
    private synchronized void onSyncFailed(boolean isTimeout, SyncErrorMessage<String, String, String> errorMsg) {
        logSync(String.format(" QrCodeSync [[callback]] Failed,  key: %s , ErrorCode: %s ,desc: %s", errorMsg.first, errorMsg.second, errorMsg.third));

        String key = errorMsg.first;
        if (!pendingKeys.contains(key)) {
            return;
        }

        Runnable cancelTimeoutTask = () -> cancelTimeout(key);
        Runnable cancelTaskTask = () -> cancelTask(key);

        // On timeout the running task is cancelled, otherwise the pending timeout
        if (isTimeout) {
            cancelTaskTask.run();
        } else {
            cancelTimeoutTask.run();
        }

        timeoutFutures.remove(key);
        taskFutures.remove(key);
        List<OnQrRuleListener> listeners = listenersByKey.get(key);
        boolean validFlag = ValidateUtil.isNotEmpty(listeners);
        if (validFlag) {
            for (OnQrRuleListener listener : listeners) {
                listener.onFail(errorMsg.second, errorMsg.third);
            }
            listeners.clear();
        }
        listenersByKey.remove(key);
        pendingKeys.remove(key);
    }

    /**
     * Entry point. Example: two calls with ("u1", "310", "bus") before the first finishes share
     * key "u1310bus"; the first starts one fetch and one timeout, the second only adds its
     * listener, and both listeners hear the single outcome. An empty userId or cityCode fails the
     * listener at once with PARAMETER_ERROR and starts nothing.
     */
    public synchronized void requestSync(String userId, String cityCode, String serviceScope, String tag, OnQrRuleListener listener) {
        logSync(String.format(" QrCodeSync [[entrance]]  ... <TAG:%s>", tag));
        String key = buildKey(userId, cityCode, serviceScope);
        if (TextUtils.isEmpty(key)) {
            logSync(String.format(" QrCodeSync [[callback]] Failed  <TAG:%s>,params ill value[key:%s , ErrorCode:%s ,desc:%s]",
                    tag, key, ErrorCode.PARAMETER_ERROR.getCode(),
                    "调用接口参数错误"));
            if (!ValidateUtil.isNull(listener)) {
                listener.onFail(ErrorCode.PARAMETER_ERROR.getCode(), "调用接口参数错误");
            }
            return;
        }

        logSync(String.format("requestQrCodeSync... <TAG:%s> , param:[ key:%s, userId:%s, cityCode:%s,serviceScope:%s] ",
                tag, key, userId, cityCode, serviceScope));
        // First caller for this key starts the fetch and the 10 s timeout; both futures are stored
        // so whichever outcome comes first can cancel the other.
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
            List<OnQrRuleListener> listeners = new CopyOnWriteArrayList<>();
            if (!ValidateUtil.isNull(listener)) {
                listeners.add(listener);
            }
            listenersByKey.put(key, listeners);

            final QrCodeSyncManager manager = this;
            Runnable task = () -> { manager.startSync(key, tag, userId, cityCode, serviceScope); };
            Future future = taskExecutor.submit(task);
            Runnable timeoutTask = () -> { manager.onTimeout(key); };
            ScheduledFuture scheduledFuture = scheduler.schedule(timeoutTask, 10000, TimeUnit.MILLISECONDS);

            timeoutFutures.put(key, scheduledFuture);
            taskFutures.put(key, future);
            return;
        }
        // A later caller only joins the listener list; a null listener is not added and hears
        // nothing.
        List<OnQrRuleListener> listeners = listenersByKey.get(key);
        if (!ValidateUtil.isNull(listeners) && !ValidateUtil.isNull(listener)) {
            listeners.add(listener);
        }
        logSync(String.format("requestQrCodeSync... <TAG:%s> , param:[key:%s, userId:%s, cityCode:%s, serviceScope:%s]  just wait",
                tag, key, userId, cityCode, serviceScope));
    }
}
