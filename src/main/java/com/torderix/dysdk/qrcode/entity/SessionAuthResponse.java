/*
 * Maps a session authorisation reply: it extends BaseResponse and binds the JSON key "result" to a
 * SessionAuthResult.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class SessionAuthResponse extends BaseResponse {
    /**
     * Null when the reply has no result key.
     */
    @SerializedName(value = "result")
    SessionAuthResult sessionAuthResult;

    public SessionAuthResult getSessionAuthResult() {
        return sessionAuthResult;
    }

    public void setSessionAuthResult(SessionAuthResult sessionAuthResult) {
        this.sessionAuthResult = sessionAuthResult;
    }
}
