/*
 * Passes the server's session-auth answer to the callbacks held by an AuthApplyCallback: success
 * runs its onAuthorized runnable, and failure goes to its resultCallback.
 */
package com.torderix.newsdk.qrcode.auth;

import com.torderix.dysdk.qrcode.bwtinterface.SessionAuthCallBack;

class SessionAuthCallbackAdapter implements SessionAuthCallBack {
    final AuthApplyCallback applyCallback;

    SessionAuthCallbackAdapter(AuthApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    @Override
    public void onSuccess() {
        this.applyCallback.onAuthorized.run();
    }

    @Override
    public void onFail(String errCode, String message) {
        this.applyCallback.resultCallback.accept(errCode, message);
    }
}
