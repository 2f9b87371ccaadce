package com.torderix.newsdk.qrcode.auth;

import com.torderix.newsdk.qrcode.storage.ResultCode2;

import java.util.TimerTask;

class SessionAuthTimeoutTask extends TimerTask {
    final SessionAuth sessionAuth;

    SessionAuthTimeoutTask(SessionAuth auth) {
        this.sessionAuth = auth;
    }

    /**
     * Runs on the Timer thread. notifyFailure clears the in-progress flag under the lock first, so
     * a request made from a failure callback starts a new round.
     */
    @Override
    public void run() {
        SessionAuth.log("sessionAuth sign timeout!");
        SessionAuth.log("会话授权签名超时了!");
        SessionAuth.getInstance().notifyFailure(ResultCode2.SESSIONAUTH_FAIL.getCode(), "会话授权签名超时了!");
    }
}
