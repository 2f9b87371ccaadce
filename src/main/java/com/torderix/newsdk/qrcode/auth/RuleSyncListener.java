/*
 * Receives the outcome of a QR rule sync and holds every argument of the QR code request that was
 * waiting on it. When the sync succeeds or asks for auth, it replays that request through
 * owner.getQrCodeWithTag. When the sync fails, it reports to the QR callback.
 */
package com.torderix.newsdk.qrcode.auth;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

class RuleSyncListener implements OnQrRuleListener {
    final QrCodeGenerator owner;
    final String userId;
    final String cityCode;
    final String plateNo;
    final String qrType;
    final String ruleId;
    final OnAppAuthCallBack authCallback;
    final OnGetQrCodeCallBack qrCallback;
    final String tag;

    /**
     * All fields are set once here and never changed, so each replay uses exactly the original
     * request, including its tag.
     */
    RuleSyncListener(QrCodeGenerator owner, String userId, String cityCode, String plateNo, String qrType,
                     String ruleId, OnAppAuthCallBack authCallback, OnGetQrCodeCallBack qrCallback, String tag) {
        this.owner = owner;
        this.userId = userId;
        this.cityCode = cityCode;
        this.plateNo = plateNo;
        this.qrType = qrType;
        this.ruleId = ruleId;
        this.authCallback = authCallback;
        this.qrCallback = qrCallback;
        this.tag = tag;
    }

    /**
     * Does the same replay as onSuccess. The auth step is left to getQrCodeWithTag, using
     * authCallback.
     */
    @Override
    public void needAuthCallBack() {
        owner.getQrCodeWithTag(userId, cityCode, plateNo, qrType, ruleId, authCallback, qrCallback, tag);
    }

    @Override
    public void onSuccess() {
        owner.getQrCodeWithTag(userId, cityCode, plateNo, qrType, ruleId, authCallback, qrCallback, tag);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        // The failure is reported only when ValidateUtil finds qrCallback non-empty. errorCode is
        // passed through, but errorMsg is replaced by a fixed message, so the original text is
        // dropped.
        if (ValidateUtil.isNotEmpty(qrCallback)) {
            qrCallback.onFail(errorCode, "规则同步失败.");
        }
    }
}
