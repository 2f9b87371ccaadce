package com.torderix.metro.usermanager;

/**
 * Process-wide switches for third-party login: one master switch and one per provider, all false
 * until set. LoginModule.init turns on a provider's switch, together with the master switch, when
 * the configured list names that provider. No shown code turns any switch back off. The fields are
 * plain statics with no synchronization.
 */
public class AuthLoginManager {
    private static boolean openAuthLogin = false;
    private static boolean openAuthWEIXIN = false;
    private static boolean openAuthALIPAY = false;
    private static boolean openAuthQQ = false;
    private static boolean openAuthWEIBO = false;

    public static boolean isOpenAuthLogin() {
        return openAuthLogin;
    }

    public static void setOpenAuthLogin(boolean openAuthLogin) {
        AuthLoginManager.openAuthLogin = openAuthLogin;
    }

    public static boolean isOpenAuthWEIXIN() {
        return openAuthWEIXIN;
    }

    public static void setOpenAuthWEIXIN(boolean openAuthWEIXIN) {
        AuthLoginManager.openAuthWEIXIN = openAuthWEIXIN;
    }

    public static boolean isOpenAuthALIPAY() {
        return openAuthALIPAY;
    }

    public static void setOpenAuthALIPAY(boolean openAuthALIPAY) {
        AuthLoginManager.openAuthALIPAY = openAuthALIPAY;
    }

    public static boolean isOpenAuthQQ() {
        return openAuthQQ;
    }

    public static void setOpenAuthQQ(boolean openAuthQQ) {
        AuthLoginManager.openAuthQQ = openAuthQQ;
    }

    public static boolean isOpenAuthWEIBO() {
        return openAuthWEIBO;
    }

    public static void setOpenAuthWEIBO(boolean openAuthWEIBO) {
        AuthLoginManager.openAuthWEIBO = openAuthWEIBO;
    }
}
