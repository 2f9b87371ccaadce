package com.torderix.newsdk.qrcode.auth;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

class AuthApplyCallback implements AuthApplyCallBack {
    final String appId;
    final String cityId;
    final BiConsumer resultCallback;
    final SessionAuth session;
    final String userId;
    final String serviceScope;
    final Runnable onAuthorized;

    AuthApplyCallback(SessionAuth session, String userId, String cityId, BiConsumer callback, String appId, String serviceScope, Runnable runnable) {
        this.session = session;
        this.userId = userId;
        this.cityId = cityId;
        this.resultCallback = callback;
        this.appId = appId;
        this.serviceScope = serviceScope;
        this.onAuthorized = runnable;
    }

    @Override
    public void needAuthCallBack(String nonce, String secrect, String authKey) {
        SessionAuth.log("---APP->SDK--- from app,  needAuthCallBack call in....");
        // authKey is stored even when the signature below is incomplete.
        if (!TextUtils.isEmpty(authKey)) {
            TextCache.setAuthSignature(authKey);
        }
        // Both nonce and secrect must be non-empty. Otherwise the auth fails with
        // APPSIGNFORSESSIONAUTH_FAIL, and QrSdkBase.sessionAuth is never called.
        if (!ValidateUtil.allNotEmpty(nonce, secrect)) {
            SessionAuth.log(ValidateUtil.concat("userId:", this.userId, ", cityId:", this.cityId, "  App对会话授权信息签名失败,不排除是断网络造成. ", "authStr: ", nonce, ", signature:", secrect));
            this.resultCallback.accept(ResultCode2.APPSIGNFORSESSIONAUTH_FAIL.getCode(), "会话授权失败了");
        } else {
            QrSdkBase.sessionAuth(nonce, secrect, this.appId, this.userId, this.cityId, this.serviceScope, new SessionAuthCallbackAdapter(this));
        }
    }
}
