package com.torderix.newsdk.qrcode.auth;

import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleListener;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;

/**
 * Bridges a rule sync of BaseQrRule to plain callbacks: success and "needs auth" both run the
 * success step, which re-checks what is still missing; failures pass code and message on.
 */
class RuleAuthListener implements OnQrRuleListener {
    final BaseQrRule owner;
    final Runnable onSuccess;
    final BiConsumer<String, String> onFail;

    RuleAuthListener(BaseQrRule owner, Runnable onSuccess, BiConsumer<String, String> onFail) {
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public void onSuccess() {
        onSuccess.run();
    }

    @Override
    public void onFail(String code, String msg) {
        onFail.accept(code, msg);
    }

    @Override
    public void needAuthCallBack() {
        onSuccess.run();
    }
}
