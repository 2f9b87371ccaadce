/*
 * Reads the version name and version code from the package info that AppUtils.getPackageInfo
 * returns for the given context.
 */
package com.torderix.sdk.cashier.system;

import android.content.Context;

import com.torderix.sdk.cashier.web.util.AppUtils;

/**
 * 应用版本
 */
public class AppVersionUtils {

    public static String getVersionName(Context context) {
        return AppUtils.getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return AppUtils.getPackageInfo(context).versionCode;
    }
}
