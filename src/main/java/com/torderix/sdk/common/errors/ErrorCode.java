/*
 * Wraps ResultCode2 values so each constant reports the same code and message; getCode and
 * getMessage simply delegate, so callers of either enum see identical values.
 */
package com.torderix.sdk.common.errors;

import com.torderix.newsdk.qrcode.storage.ResultCode2;

/**
 * 乘车码SDK的返回状态码，即 newsdk 的 ResultCode2(同一套码)：各值的码与说明取自它。
 */
public enum ErrorCode {
    PARAMETER_ERROR(ResultCode2.PARAMETER_ERROR),
    CREATE_OFFLINECODE_FAIL(ResultCode2.CREATE_OFFLINECODE_FAIL);

    private final ResultCode2 resultCode;

    ErrorCode(ResultCode2 resultCode) {
        this.resultCode = resultCode;
    }

    public String getCode() {
        return resultCode.getCode();
    }

    public String getMessage() {
        return resultCode.getMessage();
    }
}
