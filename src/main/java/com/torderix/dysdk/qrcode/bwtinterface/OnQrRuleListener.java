/*
 * Success and failure notifications, plus a third no-argument needAuthCallBack notification.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

public interface OnQrRuleListener {
    void onSuccess();

    void onFail(String code, String msg);

    void needAuthCallBack();
}
