package com.torderix.dysdk.qrcode.entity;

import com.torderix.dysdk.qrcode.log.json.annotation.JsonKey;

/**
 * Success is judged by the inherited errcode check. qrCodeResult stays null when "result" was
 * never set.
 */
public class QrCodeResponse extends BaseResponse {
    @JsonKey(value = "result")
    QrCodeResult qrCodeResult;

    public QrCodeResult getQrCodeResult() {
        return qrCodeResult;
    }

    public void setQrCodeResult(QrCodeResult qrCodeResult) {
        this.qrCodeResult = qrCodeResult;
    }
}
