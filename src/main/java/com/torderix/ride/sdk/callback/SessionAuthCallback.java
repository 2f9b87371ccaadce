package com.torderix.ride.sdk.callback;

import com.torderix.dysdk.qrcode.bwtinterface.SessionAuthCallBack;

/**
 * Outcome of a session auth (DredgeManager.requestSessionAuth): the SDKs' SessionAuthCallBack.
 */
public interface SessionAuthCallback extends SessionAuthCallBack {
}
