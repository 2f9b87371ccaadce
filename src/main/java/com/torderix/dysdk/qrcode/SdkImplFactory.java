package com.torderix.dysdk.qrcode;

import com.torderix.dysdk.qrcode.auth.QrAuthService;
import com.torderix.dysdk.qrcode.dynamic.monitor.MonitorEmitter;

/**
 * Chooses the implementation depending on whether the
 * dynamic QR code is enabled.
 * </p>
 */
public class SdkImplFactory {
    private static QrAuthService impl;

    static {
        if (isDynamicEnabled()) {
            useDynamicImpl();
        } else {
            useLegacyImpl();
        }
    }

    public static QrAuthService getImpl() {
        return impl;
    }

    public static void initDynamic(String appId, String appKey, String appSecret, String publicKey) {
        if (isDynamicEnabled()) {
            MonitorEmitter.send(appId, appKey, appSecret, publicKey);
        }
    }

    public static boolean isDynamicEnabled() {
        return true;
    }

    private static void useDynamicImpl() {
        impl = DynamicSdkImpl.getInstance();
    }

    private static void useLegacyImpl() {
        impl = LegacySdkImpl.getInstance();
    }
}
