/*
 * Runs the session authorization handshake with the host app and passes its outcome to the
 * registered callbacks. requestSessionAuth returns at once if SdkAuthManager reports the user as
 * already authorized. Otherwise it queues the caller's callback, and only a caller who finds no
 * round running sets the in-progress flag, starts a 10 second Timer and submits the work to a
 * single-thread executor. The work makes a nonce, its signature and a sequence, and hands them to
 * the app's OnAppAuthCallBack together with an AuthApplyCallback that carries the signed data on
 * to the server. Success, failure and the timer all end in notifySuccess or notifyFailure, which
 * reset the flag and notify the callbacks.
 */
package com.torderix.newsdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.dysdk.qrcode.bwtinterface.BaseSdkAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.AppInfoUtil;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.request.sign.NonceGenerator;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.TaskChain;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SessionAuth {
    private static final String TAG = SessionAuth.class.getSimpleName();
    /**
     * Set under the monitor in requestSessionAuth. It is cleared by notifySuccess and
     * notifyFailure, which the timeout task calls.
     */
    private boolean authInProgress;
    /**
     * Callbacks queued by requestSessionAuth since the last outcome. notifySuccess and
     * notifyFailure clear this list under the lock.
     */
    private List<BaseSdkAuthCallBack> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * notifySuccess and notifyFailure pass pendingCallbacks and this list to ValidateUtil.copyAll,
     * then notify a snapshot of this list.
     */
    private List<BaseSdkAuthCallBack> callbacks = new CopyOnWriteArrayList<>();
    /**
     * A single thread, so submitted rounds run one after another.
     */
    private ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
    private SessionAuthHandler mainHandler = new SessionAuthHandler(Looper.getMainLooper());
    /**
     * Replaced by startTimer and set to null by cancelTimer; both are reached only while the
     * monitor is held.
     */
    private Timer timer;
    private final Runnable cancelTimeoutTask;
    private final Runnable startTimeoutTask;

    private static class InstanceHolder {
        private static SessionAuth instance = new SessionAuth();
    }

    private SessionAuth() {
        this.cancelTimeoutTask = () -> cancelTimer();
        this.startTimeoutTask = () -> startTimer();
    }

    public static SessionAuth getInstance() {
        return InstanceHolder.instance;
    }

    private boolean isAuthInProgress() {
        return this.authInProgress;
    }

    final void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }

    private void cancelTimer() {
        if (ValidateUtil.isNotNull(this.timer)) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    // Fails the pending session auth if the app has not signed within 10 seconds.
    private void startTimer() {
        // Cancelling the old timer first keeps at most one timer alive, so a timeout that has not
        // yet fired cannot fail a newer round.
        this.cancelTimeoutTask.run();
        this.timer = new Timer();
        this.timer.schedule(new SessionAuthTimeoutTask(this), 10000L);
    }

    public synchronized void requestSessionAuth(String userId, String cityId, OnAppAuthCallBack callBack, BaseSdkAuthCallBack register, String tag) {
        log("******** requestSessionAuth in....");
        log(String.format("sessionAuth [[entrance]] requestSessionAuth .... <TAG:%s>", tag));
        // Already-authorized users get onSucess at once, without touching the flag, the queue or
        // the timer.
        if (SdkAuthManager.checkSdkAuthStatus(userId)) {
            log("sessionAuth [[callback]] Success....single exit");
            if (!ValidateUtil.isNull(register)) {
                register.onSucess();
            }
            return;
        }
        if (!ValidateUtil.isNull(register)) {
            // The callback is queued before the in-progress check, so a caller arriving during a
            // running round is notified by that round's outcome.
            this.pendingCallbacks.add(register);
        }
        if (isAuthInProgress()) {
            log(String.format("sessionAuth request in process....just wait. <TAG:%s>", tag));
            return;
        }
        setAuthInProgress(true);
        log(String.format("sessionAuth request start.... <TAG:%s>   flag:%s", tag, Boolean.valueOf(isAuthInProgress())));
        // The timer starts before submission, so the 10 seconds cover the executor wait, the app's
        // signing and the server call.
        this.startTimeoutTask.run();
        this.workerExecutor.submit(() -> startSessionAuth(tag, userId, cityId, callBack));
        log("******** requestSessionAuth out....");
    }

    private void startSessionAuth(final String tag, final String userId, final String cityId, final OnAppAuthCallBack callBack) {
        Runnable onSuccess = () -> postSuccess();
        BiConsumer<String, String> onFail = (code, message) -> postFailure(code, message);
        TaskChain retryTask = new TaskChain(1);
        // wrappedCallback, not onFail, is passed through doSessionAuth into AuthApplyCallback, so
        // app-side and server-side failures both go through the TaskChain wrapper.
        final BiConsumer wrappedCallback = retryTask.wrap(onFail, AuthCallBackManager::isNetOrServerError);
        retryTask.setTask(() -> doSessionAuth(tag, userId, cityId, callBack, onSuccess, wrappedCallback)).start();
    }

    private void doSessionAuth(String tag, String userId, String cityId, OnAppAuthCallBack callBack, Runnable onSuccess, BiConsumer onFail) {
        log(String.format("==========sessionAuth do...========>>>>> <TAG:%s>", tag));
        requestAppAuth(userId, cityId, callBack, onSuccess, onFail);
    }

    private void requestAppAuth(String userId, String cityId, OnAppAuthCallBack callBack, Runnable onAuthorized, BiConsumer<String, String> onFail) {
        // A fresh nonce, its signature with the user secret from TextCache, and a sequence are
        // made on every call, so each attempt gives the app new values.
        String nonce = SignatureUtil.generateRequestId();
        String signature = CipherUtil.encrypt(nonce, TextCache.getUserSecret());
        String sequence = NonceGenerator.generateNonce();
        String deviceId = AppInfoUtil.getDeviceId(AppContextHolder.getContext());
        // A null callBack falls back to the one registered with AuthCallBackManager. If that is
        // null too, the round fails with ONAPPAUTHCALLBACK_ISNULL before the app is involved.
        if (callBack == null) {
            callBack = AuthCallBackManager.getInstance().getAuthCallBack();
        }
        if (callBack == null) {
            onFail.accept(ResultCode2.ONAPPAUTHCALLBACK_ISNULL.getCode(), "授权对象为空");
            return;
        }
        log("---SDK->APP--- Given to app  ");
        // From here the round waits on the app: AuthApplyCallback.needAuthCallBack continues it,
        // or the timer fails it.
        callBack.onAppAuth(signature, deviceId, sequence, userId, new AuthApplyCallback(this, userId, cityId, onFail, sequence, nonce, onAuthorized));
    }

    private void postSuccess() {
        Message msg = this.mainHandler.obtainMessage();
        msg.what = 2;
        this.mainHandler.handleMessage(msg);
    }

    private void postFailure(String code, String message) {
        Message msg = this.mainHandler.obtainMessage();
        msg.what = 3;
        msg.obj = new Pair<>(code, message);
        // The error code is passed to QrSdkBase.clearCacheOnErrorCode before any callback hears of
        // the failure.
        QrSdkBase.clearCacheOnErrorCode(code);
        this.mainHandler.handleMessage(msg);
    }

    /**
     * Under the lock: clear the flag, cancel the timer and move the pending callbacks; then notify
     * outside it. A callback that calls requestSessionAuth therefore starts a new
     * round.
     */
    public void notifySuccess() {
        log("[Method] SessionAuth.success********  in....");
        log("sessionAuth [[callback]] Success");
        List<BaseSdkAuthCallBack> toNotify;
        synchronized (this) {
            setAuthInProgress(false);
            log(String.format("sessionAuth [[callback]] Success, flag FALSE ,mRegisterCallBacks size: %s", Integer.valueOf(this.pendingCallbacks.size())));
            this.cancelTimeoutTask.run();
            ValidateUtil.copyAll(this.pendingCallbacks, this.callbacks);
            // requestSessionAuth holds the same monitor, so no callback can be queued between the
            // copy and the clear below, and none is lost.
            toNotify = new ArrayList<>(this.callbacks);
            this.pendingCallbacks.clear();
        }
        for (BaseSdkAuthCallBack callback : toNotify) {
            callback.onSucess();
        }
        log("[Method] SessionAuth.success********  in....");
    }

    /**
     * Also called by SessionAuthTimeoutTask.
     */
    final void notifyFailure(String errCode, String message) {
        log("[Method] SessionAuth.fail********  in....");
        log(String.format("sessionAuth [[callback]] Failed, reason:[errorCode: %s, msg: %s ].  ", errCode, message));
        List<BaseSdkAuthCallBack> toNotify;
        synchronized (this) {
            setAuthInProgress(false);
            log(String.format("sessionAuth [[callback]] Failed, flag FALSE ,mRegisterCallBacks size: %s", Integer.valueOf(this.pendingCallbacks.size())));
            this.cancelTimeoutTask.run();
            ValidateUtil.copyAll(this.pendingCallbacks, this.callbacks);
            toNotify = new ArrayList<>(this.callbacks);
            this.pendingCallbacks.clear();
        }
        for (BaseSdkAuthCallBack callback : toNotify) {
            // Every callback in the snapshot gets the same code and message; for the timer, that
            // is SESSIONAUTH_FAIL.
            callback.onFail(errCode, message);
        }
        log("[Method] SessionAuth.fail********  out....");
    }

    // Dispatches auth results; handleMessage is invoked directly on the calling thread.
    private static class SessionAuthHandler extends Handler {
        public SessionAuthHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 2 means success. what 3 means failure and carries a Pair of code and
            // message. Anything else is ignored.
            int what = msg.what;
            if (what == 2) {
                SessionAuth.getInstance().notifySuccess();
            } else if (what == 3 && (msg.obj instanceof Pair)) {
                Pair result = (Pair) msg.obj;
                SessionAuth.getInstance().notifyFailure((String) result.key, (String) result.value);
            }
        }
    }

    static void log(String message) {
        // TAG is joined with no separator: log("sessionAuth sign timeout!") writes
        // "SessionAuthsessionAuth sign timeout!".
        QrCodeUtils.logDebug(TAG + message);
    }
}
