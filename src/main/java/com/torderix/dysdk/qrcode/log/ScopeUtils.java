package com.torderix.dysdk.qrcode.log;

import android.text.TextUtils;

/**
 * A certificate's service scope may list several scopes, separated by ',' '|' or ';'.
 */
public class ScopeUtils {

    /**
     * True when the requested scope is one of the certificate's scopes.
     */
    public static boolean containsScope(String serviceScope, String certScopes) {
        if (TextUtils.isEmpty(serviceScope) || TextUtils.isEmpty(certScopes)) {
            return false;
        }
        for (String scope : certScopes.split("[,|;]")) {
            if (serviceScope.equals(scope.trim())) {
                return true;
            }
        }
        return false;
    }
}
