package com.torderix.ridecode.sdk.core;

import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.newsdk.qrcode.auth.SdkAuthManager;
import com.torderix.ridecode.sdk.util.result.RuleResult;

/**
 * Local checks of the stored session and QR-code auth: the SDKs' SdkAuthManager under the names
 * QrCodeRule uses.
 */
public class QrRuleChecker extends SdkAuthManager {

    /**
     * 0: the rule passes, 2: QR-code auth is needed, 3: the rule must be synced; the reason is the
     * message.
     */
    public static RuleResult<Integer, String> checkRule(String userId, String cityId, String serviceScope) {
        Pair<Integer, String> state = checkNeedSynchronizeQrCodeRule(userId, cityId, serviceScope);
        return new RuleResult<>(state.first, state.second);
    }

    /**
     * Whether the user's session (SDK) auth is stored and still valid.
     */
    public static boolean isSessionValid(String userId) {
        return checkSdkAuthStatus(userId);
    }
}
