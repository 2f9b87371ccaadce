/*
 * Base of the Gson-mapped server replies; it reads the "code" field.
 */
package com.torderix.dysdk.qrcode.dynamic.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse2 {
    @SerializedName(value = "code")
    private String code;

    public boolean isSuccess() {
        // Success means the exact string "200". A missing code leaves the field null and gives
        // false.
        if ("200".equals(code)) {
            return true;
        } else {
            return false;
        }
    }
}
