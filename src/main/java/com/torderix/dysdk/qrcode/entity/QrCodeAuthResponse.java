package com.torderix.dysdk.qrcode.entity;

import com.torderix.dysdk.qrcode.log.json.annotation.JsonKey;

/**
 * Success is judged by the inherited errcode check. qrCodeAuthResult stays null when "result" was
 * never set.
 */
public class QrCodeAuthResponse extends BaseResponse {
    @JsonKey(value = "result")
    QrCodeAuthResult qrCodeAuthResult;

    public QrCodeAuthResult getQrCodeAuthResult() {
        return qrCodeAuthResult;
    }

    public void setQrCodeAuthResult(QrCodeAuthResult qrCodeAuthResult) {
        this.qrCodeAuthResult = qrCodeAuthResult;
    }
}
