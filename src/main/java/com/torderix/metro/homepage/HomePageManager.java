/*
 * Holds one static flag, false until setApiNew changes it, that any code can read through
 * isNewApi.
 */
package com.torderix.metro.homepage;

public class HomePageManager {
    private static boolean isNewApi = false;

    public static void setApiNew(boolean isNew) {
        isNewApi = isNew;
    }

    public static boolean isNewApi() {
        return isNewApi;
    }
}
