package com.torderix.dysdk.qrcode.dynamic.response;

import com.torderix.dysdk.qrcode.log.json.annotation.JsonKey;

public class BaseResponse2 {
    @JsonKey(value = "code")
    private String code;

    public boolean isSuccess() {
        if ("200".equals(code)) {
            return true;
        } else {
            return false;
        }
    }
}
