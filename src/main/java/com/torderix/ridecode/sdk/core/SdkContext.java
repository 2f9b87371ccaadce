package com.torderix.ridecode.sdk.core;

import android.content.Context;

import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;

/**
 * State of the Yi ride SDK core: the application context (kept by the SDKs' AppContextHolder),
 * whether init succeeded, and the trace ids that tag one auth or sync round in the log.
 */
public class SdkContext {

    private static volatile boolean initialized;

    /**
     * Keeps the application context of the first non-null context given.
     */
    public static void init(Context context) {
        AppContextHolder.init(context);
    }

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    /**
     * A fresh id per call, e.g. for the "synQrCodeRule-<id>" log tag.
     */
    public static String newTraceId() {
        return SignatureUtil.generateRequestId();
    }
}
