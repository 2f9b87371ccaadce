package com.torderix.dysdk.qrcode.entity;

import com.torderix.dysdk.qrcode.log.json.annotation.JsonKey;

public class QrCodeRuleResponse extends BaseResponse {
    /**
     * The rule payload is read from the JSON key "result", not from a key named after the field.
     */
    @JsonKey(value = "result")
    QrCodeRuleResult qrCodeRuleResult;

    public QrCodeRuleResult getQrCodeRuleResult() {
        return qrCodeRuleResult;
    }

    public void setQrCodeRuleResult(QrCodeRuleResult qrCodeRuleResult) {
        this.qrCodeRuleResult = qrCodeRuleResult;
    }
}
