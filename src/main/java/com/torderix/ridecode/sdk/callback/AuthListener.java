package com.torderix.ridecode.sdk.callback;

import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;

/**
 * Listener of a QR rule sync (QrAuthManager.requestAuth): the SDKs' OnQrRuleListener, whose
 * onFail arrives here as onFailure and needAuthCallBack as onRetry.
 */
public interface AuthListener extends OnQrRuleListener {

    void onFailure(String errCode, String errMsg);

    void onRetry();

    @Override
    default void onFail(String code, String msg) {
        onFailure(code, msg);
    }

    @Override
    default void needAuthCallBack() {
        onRetry();
    }
}
