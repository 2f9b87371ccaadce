/*
 * Takes the app's signed session-auth data and sends it to the server through
 * QrSdkBase.sessionAuth. It holds the sequence and nonce that SessionAuth.requestAppAuth made for
 * one attempt, along with that attempt's user, city, failure callback and success runnable.
 * SessionAuthCallbackAdapter routes the server's reply back to the same callbacks.
 */
package com.torderix.newsdk.qrcode.auth;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

class AuthApplyCallback implements AuthApplyCallBack {
    final String sequence;
    final String cityId;
    /**
     * Takes a code and a message. SessionAuth passes its TaskChain-wrapped failure consumer here,
     * so signing failures and server failures both go through that wrapper.
     */
    final BiConsumer resultCallback;
    final SessionAuth session;
    final String userId;
    final String nonce;
    /**
     * SessionAuthCallbackAdapter runs this when the server accepts the session. In SessionAuth it
     * is postSuccess, which leads to notifySuccess.
     */
    final Runnable onAuthorized;

    AuthApplyCallback(SessionAuth session, String userId, String cityId, BiConsumer callback, String sequence, String nonce, Runnable runnable) {
        this.session = session;
        this.userId = userId;
        this.cityId = cityId;
        this.resultCallback = callback;
        this.sequence = sequence;
        this.nonce = nonce;
        this.onAuthorized = runnable;
    }

    @Override
    public void needAuthCallBack(String authStr, String signature, String signType) {
        SessionAuth.log("---APP->SDK--- from app,  needAuthCallBack call in....");
        // signType is stored even when the signature below is incomplete.
        if (!TextUtils.isEmpty(signType)) {
            TextCache.setAuthSignature(signType);
        }
        // Both authStr and signature must be non-empty. Otherwise the auth fails with
        // APPSIGNFORSESSIONAUTH_FAIL, and QrSdkBase.sessionAuth is never called.
        if (!ValidateUtil.allNotEmpty(authStr, signature)) {
            SessionAuth.log(ValidateUtil.concat("userId:", this.userId, ", cityId:", this.cityId, "  App对会话授权信息签名失败,不排除是断网络造成. ", "authStr: ", authStr, ", signature:", signature));
            this.resultCallback.accept(ResultCode2.APPSIGNFORSESSIONAUTH_FAIL.getCode(), "会话授权失败了");
        } else {
            // These are the sequence and nonce generated in requestAppAuth; the app received this
            // same sequence in onAppAuth.
            QrSdkBase.sessionAuth(authStr, signature, this.sequence, this.userId, this.cityId, this.nonce, new SessionAuthCallbackAdapter(this));
        }
    }
}
