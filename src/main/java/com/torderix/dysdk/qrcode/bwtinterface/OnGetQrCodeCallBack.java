/*
 * Delivers a QrCodeResult on success, or a failure code and message.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

import com.torderix.dysdk.qrcode.entity.QrCodeResult;

public interface OnGetQrCodeCallBack {
    void onSuccess(QrCodeResult qrResult);

    void onFail(String code, String msg);
}
