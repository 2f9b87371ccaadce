package com.torderix.metro.basebiz.util;

import android.content.Context;

import com.torderix.metro.basebiz.api.entity.LoginResultInfo;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.usermanager.LoginConstants;

/**
 * Stores the user of a login answer and names the login preferences. It is the user module's
 * UserHelper and LoginConstants seen from the basic business module, so both read and write the
 * same entries.
 */
public class UserHelper {
    public static final String LOGIN_SP_FILE_NAME = LoginConstants.LOGIN_SP_FILE_NAME;
    public static final String LOGIN_SP_CURR_MOBILE_KEY = LoginConstants.LOGIN_SP_CURR_MOBILE_KEY;
    public static final String LOGIN_SP_AGREEMENT_KEY = LoginConstants.LOGIN_SP_AGREEMENT_KEY;

    /**
     * Saves the user of the login answer as the current user.
     *
     * @param byFingerPrint true when the login was made by fingerprint: the fingerprint login then
     *                      stays enabled for this mobile number
     * @return whether the user was stored
     */
    public static boolean saveUserInfo(Context context, LoginResultInfo resultInfo, boolean byFingerPrint) {
        boolean saved = com.torderix.metro.usermanager.utils.UserHelper.saveUserInfo(context, resultInfo);
        if (saved && byFingerPrint) {
            FingerPrintSpHelper.saveFingerPrintEnabled(context, resultInfo.getUser().getMobile_phone(), true);
        }
        return saved;
    }
}
