/*
 * Reports success, or failure with a code, a message and a retry flag.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

public interface OnQrAuthCallBack {
    void onSuccess();

    void onFail(boolean retry, String code, String msg);
}
