/*
 * Picks the QrCodeApi implementation once, in a static initializer that runs when the class is
 * first used, and gates monitoring reports on the same mode check. Because isOnlineMode returns
 * false, getImpl yields OfflineSdkImpl and reportLog sends nothing.
 */
package com.torderix.newsdk.qrcode;

import com.torderix.newsdk.qrcode.auth.QrCodeApi;
import com.torderix.dysdk.qrcode.dynamic.monitor.MonitorEmitter;

public class SdkRouter {
    private static QrCodeApi impl;

    static {
        if (isOnlineMode()) {
            selectOnlineImpl();
        } else {
            selectOfflineImpl();
        }
    }

    private static void selectOnlineImpl() {
        impl = OnlineSdkImpl.getInstance();
    }

    private static void selectOfflineImpl() {
        impl = OfflineSdkImpl.getInstance();
    }

    public static QrCodeApi getImpl() {
        return impl;
    }

    public static void reportLog(String eventType, String errorCode, String time, String detailLogPath) {
        if (isOnlineMode()) {
            MonitorEmitter.send(eventType, errorCode, time, detailLogPath);
        }
    }

    public static boolean isOnlineMode() {
        // This one value decides both the chosen implementation and whether reportLog sends
        // anything.
        return false;
    }
}
