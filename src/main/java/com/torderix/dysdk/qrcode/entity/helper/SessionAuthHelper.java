/*
 * Decides whether a stored session auth result can be used and, if so, installs its access
 * credentials into SdkAuthManager for requests. check fails with a message at the first missing
 * piece: the result, any of the three access fields, or time validity. On success it returns the
 * public secret, private secret and app id in its last three fields.
 */
package com.torderix.dysdk.qrcode.entity.helper;

import com.torderix.dysdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

public class SessionAuthHelper {

    private SessionAuthResult mSessionAuthResult;

    public SessionAuthHelper(SessionAuthResult sessionAuthResult) {

        this.mSessionAuthResult = sessionAuthResult;
        log("new SessionAuthResult load! "  + (sessionAuthResult == null ? "null" : "not null"));
    }

    private boolean hasValue() {

        // All three access fields must be non-empty; a result missing any one of them counts as
        // having no value.
        return !isNull() && ValidateUtil.allNotEmpty(new String[]{mSessionAuthResult.getAccessPublicSecret(), mSessionAuthResult.getAccessPrivateSecret(), mSessionAuthResult.getAccessAppId()});
    }

    private boolean isNull() {
        return mSessionAuthResult == null;
    }

    private boolean isValidity() {

        if (!hasValue()) return false;

        int accessExpiresIn = mSessionAuthResult.getAccessExpiresIn() ;
        long createTimeStamp = mSessionAuthResult.getCreateTimeStamp();

        // Uses the absolute difference, so a create time in the future is also accepted while
        // inside the window. For example, accessExpiresIn 7200 allows 7,200,000 ms either side.
        return Math.abs(System.currentTimeMillis() - createTimeStamp)  <= accessExpiresIn * 1000;
    }

    private static void log(String msg) {
        QrCodeSdkUtil.logDebug("SessionAuthHelper: " + msg);
    }

    public static void saveHttpReqSessionAuth(SessionAuthResult sessionAuthResult) {

        // A null result clears the request credentials by passing three nulls.
        if (ValidateUtil.isNull(sessionAuthResult)) {
            SdkAuthManager.setAuthInfo(null, null, null);
        } else {
            SdkAuthManager.setAuthInfo(sessionAuthResult.getAccessPublicSecret(), sessionAuthResult.getAccessPrivateSecret(), sessionAuthResult.getAccessAppId());
        }
    }


    public Pairs.CheckResult<Boolean, String, String, String> check() {

        if (isNull()) return new Pairs.CheckResult<Boolean, String, String, String>(false, "SessionAuthResult is null!", null, null);

        if (!hasValue()) return new Pairs.CheckResult<Boolean, String, String, String>(false, "SessionAuthResult Access is null!", null, null);

        if (!isValidity())
            return new Pairs.CheckResult<Boolean, String, String, String>(false, "SessionAuthResult is not Validity!", null, null);

        // Credentials are installed only after all checks pass, so a failing check leaves
        // SdkAuthManager unchanged.
        saveHttpReqSessionAuth(mSessionAuthResult);

        return new Pairs.CheckResult<Boolean, String, String, String>(true, mSessionAuthResult.getAccessPublicSecret(), mSessionAuthResult.getAccessPrivateSecret(), mSessionAuthResult.getAccessAppId());
    }
}
