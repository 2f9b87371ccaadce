/*
 * Common envelope of server replies, mapped by Gson. It carries the success flag, error code and
 * message that subclasses reuse alongside their own result field.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName(value = "success")
    boolean success;
    @SerializedName(value = "errcode")
    private String errcode;


    @SerializedName(value = "errmsg")
    private String errmsg;


    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * 服务器返回标准类型，成功 errcode = "0000"
     */
    public boolean isSuccessfull() {

        // Independent of the success field: only errcode "0000" counts, so a null or any other
        // code gives false.
        if ("0000".equals(errcode)) {
            return true;
        }
        return false;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
