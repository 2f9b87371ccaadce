package com.torderix.newsdk.qrcode.bwtinterface;

import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.newsdk.qrcode.entity.QrCodeResult;

/**
 * A QR code result handler as this SDK's callers write it, with this SDK's QrCodeResult. The SDK
 * delivers the shared QrCodeResult; it is copied field by field (same JSON keys) into this one.
 */
public interface OnGetQrCodeCallBack extends com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack {

    void onSuccess(QrCodeResult qrResult);

    @Override
    default void onSuccess(com.torderix.dysdk.qrcode.entity.QrCodeResult qrResult) {
        onSuccess(qrResult == null ? null : JsonUtil2.fromJson(JsonUtil2.toJson(qrResult), QrCodeResult.class));
    }
}
