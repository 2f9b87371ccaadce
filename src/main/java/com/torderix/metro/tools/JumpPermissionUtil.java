package com.torderix.metro.tools;

import android.app.Activity;

/**
 * Takes the user to the system page where this app's permissions are granted.
 */
public class JumpPermissionUtil {

    public static void goToSetting(Activity activity) {
        CommonUtil.openAppDetailPage(activity);
    }
}
