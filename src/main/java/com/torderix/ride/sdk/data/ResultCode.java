package com.torderix.ride.sdk.data;

import com.torderix.newsdk.qrcode.storage.ResultCode2;

/**
 * Result codes of the Yi SDK: the ride-code SDKs' ResultCode2 (same codes and messages).
 */
public enum ResultCode {
    SUCCESS(ResultCode2.SUCCESS),
    PARAMETER_ERROR(ResultCode2.PARAMETER_ERROR),
    SESSIONAUTH_FAIL(ResultCode2.SESSIONAUTH_FAIL);

    private final ResultCode2 resultCode;

    ResultCode(ResultCode2 resultCode) {
        this.resultCode = resultCode;
    }

    public String getCode() {
        return resultCode.getCode();
    }

    public String getMessage() {
        return resultCode.getMessage();
    }
}
