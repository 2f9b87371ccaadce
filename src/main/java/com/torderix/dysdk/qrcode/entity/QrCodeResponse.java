/*
 * Server reply carrying a QrCodeResult under the result key, with the success and error fields
 * inherited from BaseResponse.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class QrCodeResponse extends BaseResponse {
    @SerializedName(value = "result")
    QrCodeResult qrCodeResult;

    public QrCodeResult getQrCodeResult() {
        return qrCodeResult;
    }

    public void setQrCodeResult(QrCodeResult qrCodeResult) {
        this.qrCodeResult = qrCodeResult;
    }
}
