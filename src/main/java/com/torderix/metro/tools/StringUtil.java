package com.torderix.metro.tools;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * "" for null, otherwise the text itself.
     */
    public static String getUnNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Hides the middle four digits of an 11-digit mobile number: "13812345678" gives
     * "138****5678". Other text is returned as it is ("" for null).
     */
    public static String hideMobileWithStar(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
