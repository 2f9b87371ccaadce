/*
 * Turns the OnQrAuthCallBack outcome into the caller's Runnable or three-argument consumer. Each
 * outcome is logged with the tag, so the log lines show which request they belong to.
 */
package com.torderix.newsdk.qrcode.support;

import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.log.logger.Logger2;

/**
 * Ends a QR code authorization started by QrCodeUtils.authenticateSession: success runs the
 * follow-up step, failure passes (needSdkAuth, code, message) on and is written to the log.
 */
class UserAuthCallback implements OnQrAuthCallBack {
    /**
     * Used only to label the debug log lines.
     */
    final String tag;
    final Runnable afterHandler;
    final Consumer3<Boolean, String, String> afterFailureHandler;

    UserAuthCallback(String tag, Runnable afterHandler, Consumer3<Boolean, String, String> afterFailureHandler) {
        this.tag = tag;
        this.afterHandler = afterHandler;
        this.afterFailureHandler = afterFailureHandler;
    }

    @Override
    public void onSuccess() {
        QrCodeUtils.logDebug(String.format("~~~~~ qrCodeAuth. <TAG:%s> forSessionAuth...success", tag));
        afterHandler.run();
    }

    @Override
    public void onFail(boolean needSdkAuth, String errorCode, String errorMsg) {
        // Both log writes happen before the failure handler runs, so the failure is recorded even
        // if the handler throws.
        QrCodeUtils.logDebug(String.format("~~~~~ qrCodeAuth. <TAG:%s> forSessionAuth...failed, value: [needSDKAuth:%s, errorCode:%s, errorMsg:%s]",
                tag, needSdkAuth, errorCode, errorMsg));
        Logger2.write("w", "BwtRideCodeSdk", "qrCodeQrAuth", "-->" + "发码授权失败 " + errorCode);
        // needSdkAuth is passed on unchanged; deciding whether to start SDK authorization is left
        // to the handler.
        afterFailureHandler.accept(needSdkAuth, errorCode, errorMsg);
    }
}
