/*
 * Plain holder for a reply whose headers and data stay raw strings. It has no Gson key
 * annotations, and success starts false until setSuccess is called.
 */
package com.torderix.dysdk.qrcode.entity;

public class BwtVariantResponse {
    private boolean success;
    private String errcode;
    private String errmsg;
    /**
     * Headers are kept as a single string rather than a map.
     */
    private String headers;
    private String data;

    {
        success = false;
    }

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getHeaders() {
        return headers;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
