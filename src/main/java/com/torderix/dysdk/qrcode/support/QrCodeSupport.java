/*
 * Reports QR code support as whether AuthManager has been initialized, with no other checks.
 */
package com.torderix.dysdk.qrcode.support;

import com.torderix.dysdk.qrcode.auth.AuthManager;

public class QrCodeSupport extends QrCodeBase {

    /**
     * 是否支持二维码码
     *
     * @return true：支持二维码码， false：不支持二维码码
     */
    public static boolean isSupported() {
        return AuthManager.isInitialized();
    }

}
