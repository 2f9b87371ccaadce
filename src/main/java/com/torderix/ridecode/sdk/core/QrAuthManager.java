package com.torderix.ridecode.sdk.core;

import com.torderix.newsdk.qrcode.auth.QrSdkBase;
import com.torderix.ridecode.sdk.callback.AuthListener;

/**
 * Rule sync of the QR-code auth against the ride-code server: the SDKs' QrSdkBase sync under the
 * name QrCodeRule uses.
 */
public class QrAuthManager extends QrSdkBase {

    private QrAuthManager() {
    }

    public static QrAuthManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Syncs the rule of userId's cert for cityId and serviceScope; the listener hears success,
     * failure or that auth must be redone (onRetry).
     */
    public void requestAuth(String userId, String cityId, String serviceScope, String tag, AuthListener listener) {
        syncRule(userId, cityId, serviceScope, tag, listener);
    }

    private static final class Holder {
        private static final QrAuthManager INSTANCE = new QrAuthManager();
    }
}
