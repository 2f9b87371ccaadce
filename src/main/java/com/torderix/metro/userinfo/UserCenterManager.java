/*
 * Holds two process-wide flags in static fields that any caller can read or set; both start false
 * and keep their value until set again.
 */
package com.torderix.metro.userinfo;

public class UserCenterManager {

    private static boolean mHideSexPro = false;
    private static boolean mHidePWD = false;

    public static boolean isHideSexPro() {
        return mHideSexPro;
    }

    public static void setHideSexPro(boolean hideSexPro) {
        mHideSexPro = hideSexPro;
    }

    public static boolean ismHidePWD() {
        return mHidePWD;
    }

    public static void setmHidePWD(boolean mHidePWD) {
        UserCenterManager.mHidePWD = mHidePWD;
    }
}
