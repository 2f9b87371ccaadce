package com.torderix.metro.tools;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Whether fingerprint login can be offered: the app's config (and route file) must enable it,
 * and the device must have a fingerprint sensor with at least one fingerprint enrolled.
 */
public class BwtFingerPrintManager {

    private static volatile BwtFingerPrintManager sInstance;

    private final Context mContext;
    private volatile boolean mEnabled;

    private BwtFingerPrintManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BwtFingerPrintManager getInstence(Context context) {
        if (sInstance == null) {
            synchronized (BwtFingerPrintManager.class) {
                if (sInstance == null) {
                    sInstance = new BwtFingerPrintManager(context);
                }
            }
        }
        return sInstance;
    }

    public void enableFingerPrint(boolean enable) {
        mEnabled = enable;
    }

    @SuppressWarnings("deprecation")
    public boolean isFingerPrintAvailable() {
        if (!mEnabled) {
            return false;
        }
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(mContext);
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
