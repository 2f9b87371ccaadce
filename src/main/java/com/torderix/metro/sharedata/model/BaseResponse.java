package com.torderix.metro.sharedata.model;

/**
 * The answer every app API gives: errcode "0000" on success, otherwise an error code and message;
 * result holds the payload.
 *
 * @param <T> the payload type
 */
public class BaseResponse<T> {

    private String errcode;
    private String errmsg;
    private T result;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * 服务器返回标准类型，成功 errcode = "0000"
     */
    public boolean isSuccessfull() {
        return "0000".equals(errcode);
    }
}
