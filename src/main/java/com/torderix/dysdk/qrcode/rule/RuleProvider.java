package com.torderix.dysdk.qrcode.rule;

import com.torderix.dysdk.qrcode.controller.QrRuleController;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

/**
 * Builds the "syncRule" task registered at init: a rule sync for the user, city and service scope
 * last stored, run through the same check/auth/sync flow as the public call.
 */
public class RuleProvider {

    public static Runnable create() {
        return () -> {
            String userId = AppDataStore.getUserId();
            String cityId = AppDataStore.getCityId();
            if (ValidateUtil.isEmpty(userId) || ValidateUtil.isEmpty(cityId)) {
                return;
            }
            QrRuleController.getInstance().synQrCodeRuleWithScope(userId, cityId, AppDataStore.getServiceScope(),
                    null, null, "synQrCodeRule-stored");
        };
    }
}
