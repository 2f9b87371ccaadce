/*
 * A Volley error that carries a service error code, a message and an optional description. The
 * request classes build it with fixed codes and return it through Response.error, so an error
 * listener can read the code and the message.
 */
package com.torderix.dysdk.qrcode.request;

import com.android.volley.VolleyError;

public class BwtVolleyError extends VolleyError {

    private String errcode;
    private String errmsg;
    /**
     * desc has no getter and is read only by toString.
     */
    private String desc;

    public BwtVolleyError() {

    }

    public BwtVolleyError(String errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public BwtVolleyError(String errcode, String errmsg, String desc) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.desc = desc;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    @Override
    public String toString() {
        return "BwtVolleyError{" +
                "errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
