/*
 * Maps a rule reply: it extends BaseResponse and binds the JSON key "result" to a QrCodeRuleResult
 * object.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class QrCodeRuleResponse extends BaseResponse {
    /**
     * Package-private field; it stays null when the reply carries no result key.
     */
    @SerializedName(value = "result")
    QrCodeRuleResult qrCodeRuleResult;

    public QrCodeRuleResult getQrCodeRuleResult() {
        return qrCodeRuleResult;
    }

    public void setQrCodeRuleResult(QrCodeRuleResult qrCodeRuleResult) {
        this.qrCodeRuleResult = qrCodeRuleResult;
    }
}
