package com.torderix.ridecode.sdk.callback;

import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;

/**
 * Outcome of a rule sync (QrCodeRule): the SDKs' OnQrRuleCallBack, whose onFail arrives here as
 * onFailure.
 */
public interface ResultCallback extends OnQrRuleCallBack {

    void onFailure(String errorCode, String errorMsg);

    @Override
    default void onFail(String code, String msg) {
        onFailure(code, msg);
    }
}
