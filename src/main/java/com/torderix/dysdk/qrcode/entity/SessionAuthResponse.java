package com.torderix.dysdk.qrcode.entity;

import com.torderix.dysdk.qrcode.log.json.annotation.JsonKey;

public class SessionAuthResponse extends BaseResponse {
    /**
     * The session auth payload is read from the JSON key "result".
     */
    @JsonKey(value = "result")
    SessionAuthResult sessionAuthResult;

    public SessionAuthResult getSessionAuthResult() {
        return sessionAuthResult;
    }

    public void setSessionAuthResult(SessionAuthResult sessionAuthResult) {
        this.sessionAuthResult = sessionAuthResult;
    }
}
