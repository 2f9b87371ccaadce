/*
 * Runs one session authorization at a time and passes its outcome to every listener registered
 * while it runs. requestSessionAuth answers at once when SdkAuthManager already reports the user
 * as authorized. Otherwise it registers the listener and, if no run is in progress, sets the flag,
 * arms a 10-second timeout on the main handler and starts the run on a single-thread executor. The
 * run asks the app's OnAppAuthCallBack to sign an auth string, then sends it through
 * AuthManager.sessionAuth. Success, failure and timeout end in onSessionSuccess or onSessionFail,
 * which clear the flag, drop the timeout and notify the registered callbacks.
 */
package com.torderix.dysdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.BaseSdkAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.SessionAuthCallBack;
import com.torderix.dysdk.qrcode.request2.RequestManager;
import com.torderix.dysdk.qrcode.request.sign.NonceGenerator;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.TaskChain;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SessionAuthManager {
    private static final String logTag = SessionAuthManager.class.getSimpleName();
    /**
     * One worker thread, so startSessionAuth calls never overlap; the in-progress flag also keeps
     * a second run from being queued while one is pending.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private SessionAuthHandler handler = new SessionAuthHandler(Looper.getMainLooper());
    /**
     * True from the start of a run until onSessionSuccess or onSessionFail; changed only under
     * this object's lock.
     */
    private boolean authInProgress;
    /**
     * Listeners for the current run, emptied each time a result is delivered.
     */
    private List<BaseSdkAuthCallBack> registeredCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Filled from registeredCallbacks through ValidateUtil.copyAll when a result arrives;
     * listeners are notified from a snapshot of it.
     */
    private List<BaseSdkAuthCallBack> callbacksToNotify = new CopyOnWriteArrayList<>();
    /**
     * Posted with a 10 s delay by requestSessionAuth and removed by both result paths; if it runs
     * first, it fails the run with an empty error code and a fixed timeout text.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Message message = SessionAuthManager.this.handler.obtainMessage();
            message.what = SessionAuthHandler.SESSION_AUTH_FAIL;
            message.obj = new Pair<>("", "请求超时");
            SessionAuthManager.this.handler.handleMessage(message);
        }
    };

    private SessionAuthManager() {
    }

    public static SessionAuthManager getInstance() {
        return SessionAuthHolder.instance;
    }

    /**
     * Clears the flag, cancels the timeout and snapshots the callbacks while holding the lock,
     * then calls onFail outside it, so listener code never runs with this object's monitor held.
     */
    private void onSessionFail(String errorCode, String errorMsg) {
        logSession("[Method] SessionAuth.fail********  in....");
        logSession(String.format("sessionAuth [[callback]] Failed, reason:[errorCode: %s, msg: %s ].  ", errorCode, errorMsg));
        List<BaseSdkAuthCallBack> toNotify;
        synchronized(this) {
            this.setAuthInProgress(false);
            logSession(String.format("sessionAuth [[callback]] Failed, flag FALSE ,mRegisterCallBacks size: %s", this.registeredCallbacks.size()));
            this.handler.removeCallbacks(this.timeoutTask);
            ValidateUtil.copyAll(this.registeredCallbacks, this.callbacksToNotify);
            toNotify = new ArrayList<>(this.callbacksToNotify);
            this.registeredCallbacks.clear();
        }
        for (BaseSdkAuthCallBack listener : toNotify) {
            listener.onFail(errorCode, errorMsg);
        }
        logSession("[Method] SessionAuth.fail********  out....");
    }

    /**
     * Builds a fresh request id, its encrypted form, a nonce and the SDK version, then hands all
     * but the plain request id to the app's auth callback. The callback argument wins over the one
     * held by AuthCallbackHolder; with neither, the run fails with ONAPPAUTHCALLBACK_ISNULL. When
     * the app answers, the plain request id and the same nonce go to AuthManager.sessionAuth,
     * whose result reaches success or errorCallback.
     */
    private void performSessionAuth(final String userId, final String cityId, OnAppAuthCallBack onAppAuthCallBack, final Runnable success, final BiConsumer<String, String>  errorCallback) {
        String requestId = SignatureUtil.generateRequestId();
        String encryptRequestId = CipherUtil.encrypt(requestId, StringSlots.getSlotB());
        final String nonce = NonceGenerator.generateNonce();
        String version = RequestManager.getInstance().getVersion();
        OnAppAuthCallBack callback = onAppAuthCallBack;
        if (onAppAuthCallBack == null) {
            callback = AuthCallbackHolder.getInstance().getCallback();
        }
        if (callback == null) {
            errorCallback.accept(ErrorCode.ONAPPAUTHCALLBACK_ISNULL.getCode(), "授权对象为空");
            return;
        }

        callback.onAppAuth(encryptRequestId, version, nonce, userId, new AuthApplyCallBack() {
            @Override
            public void needAuthCallBack(String authStr, String signature, String aesKey) {
                // A non-empty aesKey from the app replaces slot A in StringSlots; an empty one
                // leaves it as it is.
                if (!TextUtils.isEmpty(aesKey)) {
                    StringSlots.setSlotA(aesKey);
                }

                // Both authStr and signature must pass ValidateUtil.isValid; otherwise the run
                // fails with APPSIGNFORSESSIONAUTH_FAIL without calling AuthManager.sessionAuth.
                if (!ValidateUtil.isValid(new String[]{authStr, signature})) {
                    SessionAuthManager.logSession(ValidateUtil.concat("userId:", userId, ", cityId:", cityId,
                            "  App对会话授权信息签名失败,不排除是断网络造成. ",
                            "authStr: ", authStr, ", signature:", signature));
                    errorCallback.accept(ErrorCode.APPSIGNFORSESSIONAUTH_FAIL.getCode(), "会话授权失败了");
                } else {
                    AuthManager.sessionAuth(authStr, signature, nonce, userId, cityId, requestId, new SessionAuthCallBack() {
                        @Override
                        public void onFail(String errorCode, String errorMsg) {
                            errorCallback.accept(errorCode, errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            success.run();
                        }
                    });
                }
            }
        });
    }

    /**
     * Success goes through postSuccess, and errors pass the TaskChain wrapper, given
     * AuthCallbackHolder::isNetOrServerError, before dispatchFailure; execute then starts
     * runSessionAuth through the chain.
     */
    private void startSessionAuth(String tag, final String userId, final String cityId, final OnAppAuthCallBack onAppAuthCallBack) {
        final SessionAuthManager manager = this;

        Runnable success = () -> { manager.postSuccess(); } ;
        BiConsumer<String, String> rawError = (errorCode, errorMsg) -> manager.dispatchFailure(errorCode, errorMsg);

        TaskChain chain = new TaskChain(1);
        BiConsumer fail = chain.wrap(rawError, AuthCallbackHolder::isNetOrServerError);

        chain.then(() -> { manager.runSessionAuth(tag, userId, cityId, onAppAuthCallBack, success, fail); }).execute();
    }

    private void runSessionAuth(String tag,
                                final String userId,
                                final String cityId,
                                OnAppAuthCallBack onAppAuthCallBack,
                                Runnable success,
                                BiConsumer<String, String> errorCallback) {
        logSession(String.format("==========sessionAuth do...========>>>>> <TAG:%s>", tag));
        this.performSessionAuth(userId, cityId, onAppAuthCallBack, success, errorCallback);
    }


    private void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }


    private static void logSession(String message) {
        QrCodeSdkUtil.logDebug(logTag + message);
    }

    /**
     * AuthManager.clearOnErrorCode runs with the code before the listeners are failed.
     * handleMessage is called directly, so onSessionFail runs on the thread that reported the
     * error.
     */
    private void dispatchFailure(String errorCode, String errorDesc) {
        Message message = handler.obtainMessage();
        message.what = SessionAuthHandler.SESSION_AUTH_FAIL;
        message.obj = new Pair<>(errorCode, errorDesc);
        AuthManager.clearOnErrorCode(errorCode);
        handler.handleMessage(message);
    }

    private boolean isAuthInProgress() {
        return authInProgress;
    }

    /**
     * As with dispatchFailure, onSessionSuccess runs at once on the calling thread, not on the
     * main looper.
     */
    private void postSuccess() {
        Message message = handler.obtainMessage();
        message.what = SessionAuthHandler.SESSION_AUTH_SUCESS;
        handler.handleMessage(message);
    }

    /**
     * Synchronized, so checking and setting authInProgress happen together. Example: A calls while
     * idle and starts a run; B calls before it ends, is added to registeredCallbacks and returns;
     * the one result then reaches both. An already authorized user gets onSucess at once, with no
     * run and no timeout. A null listener still starts a run but hears nothing.
     */
    public synchronized void requestSessionAuth(final String userId, final String cityId, final OnAppAuthCallBack onAppAuthCallBack, BaseSdkAuthCallBack listener, String tag) {
        logSession("******** requestSessionAuth in....");
        logSession(String.format("sessionAuth [[entrance]] requestSessionAuth .... <TAG:%s>", tag));
        if (SdkAuthManager.isSdkAuthorized(userId)) {
            logSession("sessionAuth [[callback]] Success....single exit");
            if (!ValidateUtil.isNull(listener)) {
                listener.onSucess();
            }
            return;
        }

        if (!ValidateUtil.isNull(listener)) {
            this.registeredCallbacks.add(listener);
        }
        if (this.isAuthInProgress()) {
            logSession(String.format("sessionAuth request in process....just wait. <TAG:%s>", tag));
            return;
        }

        this.setAuthInProgress(true);
        logSession(String.format("sessionAuth request start.... <TAG:%s>   flag:%s", tag, this.isAuthInProgress()));
        this.handler.postDelayed(this.timeoutTask, 10000L);

        final SessionAuthManager manager = this;
        executor.submit(() -> { manager.startSessionAuth(tag, userId, cityId, onAppAuthCallBack); });
        logSession("******** requestSessionAuth out....");
    }

    /**
     * Public, but in this class reached only through SESSION_AUTH_SUCESS. Mirrors onSessionFail:
     * state is reset under the lock and onSucess is called on a snapshot outside it.
     */
    public void onSessionSuccess() {
        logSession("[Method] SessionAuth.success********  in....");
        logSession("sessionAuth [[callback]] Success");
        List<BaseSdkAuthCallBack> toNotify;
        synchronized(this) {
            this.setAuthInProgress(false);
            logSession(String.format("sessionAuth [[callback]] Success, flag FALSE ,mRegisterCallBacks size: %s", this.registeredCallbacks.size()));
            this.handler.removeCallbacks(this.timeoutTask);
            ValidateUtil.copyAll(this.registeredCallbacks, this.callbacksToNotify);
            toNotify = new ArrayList<>(this.callbacksToNotify);
            this.registeredCallbacks.clear();
        }

        for (BaseSdkAuthCallBack listener : toNotify) {
            listener.onSucess();
        }
        logSession("[Method] SessionAuth.success********  in....");
    }

    /**
     * Maps SESSION_AUTH_SUCESS to onSessionSuccess and SESSION_AUTH_FAIL with a Pair of code and
     * text to onSessionFail; a FAIL message without a Pair, or any other code, does nothing.
     */
    private static class SessionAuthHandler extends Handler {
        public static final int SESSION_AUTH_SUCESS = 2;
        public static final int SESSION_AUTH_FAIL = 3;

        public SessionAuthHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
                case SESSION_AUTH_SUCESS:
                    SessionAuthManager.getInstance().onSessionSuccess();
                    break;
                case SESSION_AUTH_FAIL:
                    if (message.obj instanceof Pair) {
                         Pair<String, String> errorCodeAndError = (Pair) message.obj;
                         SessionAuthManager.getInstance().onSessionFail(errorCodeAndError.first, errorCodeAndError.second);
                    }
                default:
            }
        }
    }

    /**
     * Lazy holder: the singleton is created once, on first getInstance.
     */
    private static class SessionAuthHolder {
        private static SessionAuthManager instance = new SessionAuthManager();
    }
}
