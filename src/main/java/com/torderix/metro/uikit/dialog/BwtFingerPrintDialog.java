package com.torderix.metro.uikit.dialog;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * 指纹弹窗基类（开启、关闭指纹登录或指纹登录）。It runs the fingerprint sensor and keeps the
 * outcome in {@link #mStatus}; subclasses draw the dialog and talk to the server:
 * <ul>
 * <li>{@link #startListening()} waits for a finger (status 1);</li>
 * <li>a finger that does not match gives status 2 and {@link #showFailed()}; the sensor keeps
 * listening;</li>
 * <li>a matching finger gives status 3 and {@link #requestFromService()};</li>
 * <li>a sensor error (none present, none enrolled, locked out after too many tries) gives
 * status 4 and {@link #showError()}.</li>
 * </ul>
 * Subclasses set 5 (server success) and 6 (server failure) themselves.
 */
public abstract class BwtFingerPrintDialog extends BaseDialog {

    public enum DialogType {
        /** 开启指纹登录 */
        ENABLE,
        /** 关闭指纹登录 */
        DISABLE,
        /** 指纹登录 */
        LOGIN
    }

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_LISTENING = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_AUTHENTICATED = 3;
    private static final int STATUS_ERROR = 4;

    protected DialogType mType;

    /** 0 idle, 1 listening, 2 not matched, 3 matched, 4 sensor error; 5/6 set by subclasses. */
    protected int mStatus = STATUS_IDLE;

    private CancellationSignal mCancellationSignal;

    public BwtFingerPrintDialog(Context context, DialogType type) {
        super(context);
        mType = type;
    }

    /**
     * Starts waiting for a finger. A dialog already listening keeps its current wait.
     */
    protected void startListening() {
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            return;
        }
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(getContext());
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            mStatus = STATUS_ERROR;
            showError();
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        mCancellationSignal = signal;
        mStatus = STATUS_LISTENING;
        manager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                if (signal != mCancellationSignal) {
                    return;
                }
                mCancellationSignal = null;
                mStatus = STATUS_AUTHENTICATED;
                requestFromService();
            }

            @Override
            public void onAuthenticationFailed() {
                if (signal != mCancellationSignal) {
                    return;
                }
                mStatus = STATUS_FAILED;
                showFailed();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // An error after stopListening is the cancellation itself, not a failure.
                if (signal != mCancellationSignal || signal.isCanceled()) {
                    return;
                }
                mCancellationSignal = null;
                mStatus = STATUS_ERROR;
                showError();
            }
        }, null);
    }

    /**
     * Stops waiting for a finger; the status is left as it is.
     */
    protected void stopListening() {
        if (mCancellationSignal != null) {
            CancellationSignal signal = mCancellationSignal;
            mCancellationSignal = null;
            signal.cancel();
        }
    }

    /** 验证（及服务端处理）成功 */
    protected abstract void showSucceeded();

    /** 指纹不匹配，可再试 */
    protected abstract void showFailed();

    /** 出错，本次无法继续 */
    protected abstract void showError();

    /** 指纹匹配后的服务端请求（开启、关闭或登录） */
    protected abstract void requestFromService();
}
