/*
 * Provides one shared QrCodeCreator whose buildPayload returns null for any input. The single
 * instance is created when getInstance first loads the Holder class.
 */
package com.torderix.dysdk.qrcode.create;

import com.torderix.dysdk.qrcode.entity.CertInfo;

public class NoopQrCodeCreator extends com.torderix.dysdk.qrcode.create.QrCodeCreator {
    private NoopQrCodeCreator() {

    }

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        return null;
    }

    public static final NoopQrCodeCreator getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final NoopQrCodeCreator INSTANCE = new NoopQrCodeCreator();
    }
}
