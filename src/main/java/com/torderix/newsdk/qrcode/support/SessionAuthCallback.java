package com.torderix.newsdk.qrcode.support;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.bwtinterface.BaseSdkAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.newsdk.qrcode.storage.ResultCode2;

/**
 * Ends an SDK (session) authorization started by QrCodeUtils.authenticateApp: success runs the
 * follow-up step, failure reports a code and message, with SESSIONAUTH_FAIL when the platform gave
 * no code.
 */
class SessionAuthCallback implements BaseSdkAuthCallBack {
    final Runnable afterHandler;
    final BiConsumer<String, String> afterFailureHandler;

    SessionAuthCallback(Runnable afterHandler, BiConsumer<String, String> afterFailureHandler) {
        this.afterHandler = afterHandler;
        this.afterFailureHandler = afterFailureHandler;
    }

    @Override
    public void onSucess() {
        afterHandler.run();
    }

    @Override
    public void onFail(String errorCode, String errorInfo) {
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = ResultCode2.SESSIONAUTH_FAIL.getCode();
            errorInfo = errorInfo == null ? "SDK授权失败" : errorInfo;
        } else {
            errorInfo = errorInfo == null ? "用户未注册" : errorInfo;
        }
        afterFailureHandler.accept(errorCode, errorInfo);
    }
}
