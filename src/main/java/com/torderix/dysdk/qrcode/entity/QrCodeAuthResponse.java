/*
 * Server reply for QR-code auth: the BaseResponse envelope plus a result object parsed into
 * QrCodeAuthResult, which holds the cert list.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class QrCodeAuthResponse extends BaseResponse {
    @SerializedName(value = "result")
    QrCodeAuthResult qrCodeAuthResult;

    public QrCodeAuthResult getQrCodeAuthResult() {
        return qrCodeAuthResult;
    }

    public void setQrCodeAuthResult(QrCodeAuthResult qrCodeAuthResult) {
        this.qrCodeAuthResult = qrCodeAuthResult;
    }
}
