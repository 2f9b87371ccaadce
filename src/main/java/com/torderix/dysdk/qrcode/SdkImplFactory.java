/*
 * Picks the QrAuthService implementation once, in a static block that runs when the class is first
 * loaded, and hands it out through getImpl. It also forwards monitoring events to MonitorEmitter
 * when the dynamic mode is on.
 */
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

    public static void initDynamic(String type, String level, String moduleId, String otherData) {
        if (isDynamicEnabled()) {
            MonitorEmitter.send(type, level, moduleId, otherData);
        }
    }

    /**
     * Fixed to true, so the static block picks DynamicSdkImpl and initDynamic always forwards its
     * event.
     */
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
