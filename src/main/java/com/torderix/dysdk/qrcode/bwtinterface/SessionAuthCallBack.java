/*
 * Reports success without data, or failure with a code and message.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

public interface SessionAuthCallBack {

    void onSuccess();

    void onFail(String code, String msg);
}
