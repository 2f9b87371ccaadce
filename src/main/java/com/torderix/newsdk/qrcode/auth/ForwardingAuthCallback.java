/*
 * Adapts an OnQrAuthCallBack to two functional consumers. Each outcome is first logged with the
 * tag. Success then calls successCallback with false. Failure passes errorCode, errorMsg and the
 * stored key to failureCallback. A null consumer is skipped on either path, so only logging
 * happens.
 */
package com.torderix.newsdk.qrcode.auth;

import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer3;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;

class ForwardingAuthCallback implements OnQrAuthCallBack {

    final QrCodeSync owner;
    final String tag;
    final Consumer2 successCallback;
    final Consumer3 failureCallback;
    /**
     * Read only on the failure path, where it becomes the third argument to failureCallback;
     * success never uses it.
     */
    final String key;

    ForwardingAuthCallback(QrCodeSync owner, String tag, Consumer2 successCallback,
            Consumer3 failureCallback, String key) {
        this.owner = owner;
        this.tag = tag;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        QrCodeSync.log(String.format("<<< QrCodeAuth ^_^. {force_refresh_time RuleForceRefreshTime}. <TAG:%s> QrCodeAuth...success", tag));
        if (successCallback != null) {
            successCallback.accept(false);
        }
    }

    @Override
    public void onFail(boolean needSdkAuth, String errorCode, String errorMsg) {
        // needSdkAuth is only logged here and is not forwarded to failureCallback.
        QrCodeSync.log(String.format("<<< QrCodeAuth >_<|||. {force_refresh_time RuleForceRefreshTime}. <TAG:%s> QrCodeAuth...failed, value: [needSDKAuth:%s, errorCode:%s, errorMsg:%s]", tag, needSdkAuth, errorCode, errorMsg));
        if (failureCallback != null) {
            failureCallback.accept(errorCode, errorMsg, key);
        }
    }

}
