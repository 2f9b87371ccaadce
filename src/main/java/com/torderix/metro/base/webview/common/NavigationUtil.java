package com.torderix.metro.base.webview.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NavigationUtil {

    private static final String PACKAGE_NAME_TENGXUNMAP = "com.tencent.map";
    private static final String PACKAGE_NAME_AMAP = "com.autonavi.minimap";
    private static final String PACKAGE_NAME_BAIDUMAP = "com.baidu.BaiduMap";
    private static final String PACKAGE_NAME_GOOGLEMAP = "com.google.android.apps.maps";
    private static final String PACKAGE_NAME_SOGOUMAP = "com.sogou.map.android.maps";
    private static final String PACKAGE_NAME_SYSTEMMAP = "";


    /**
     * Opens url in the map app chosen by map_type. For a named app, it returns whether that app is
     * installed and was launched, and launches only if installed. "nativesysmap" always returns false, and any other type
     * returns true without launching anything. A null map_type throws NullPointerException in the
     * switch.
     */
    public static boolean callNavegation(Context context, String url, String map_type) {
        switch (map_type) {
            case "amap":
                boolean isActivityA = Utils.isInstallApp(context, PACKAGE_NAME_AMAP);
                if (isActivityA) {
                    isActivityA = navigation(context, url);
                }
                return isActivityA;
            case "baidumap":
                boolean isActivityB = Utils.isInstallApp(context, PACKAGE_NAME_BAIDUMAP);
                if (isActivityB) {
                    isActivityB = navigation(context, url);
                }
                return isActivityB;
            case "qqmap":
                boolean isActivityC = Utils.isInstallApp(context, PACKAGE_NAME_TENGXUNMAP);
                if (isActivityC) {
                    isActivityC = navigation(context, url);
                }
                return isActivityC;
            case "googlemap":
                boolean isActivityD = Utils.isInstallApp(context, PACKAGE_NAME_GOOGLEMAP);
                if (isActivityD) {
                    isActivityD = navigation(context, url);
                }
                return isActivityD;
            case "sgmap":
                boolean isActivityE = Utils.isInstallApp(context, PACKAGE_NAME_SOGOUMAP);
                if (isActivityE) {
                    isActivityE = navigation(context, url);
                }
                return isActivityE;
            case "nativesysmap":
                return false;
            default:
                return true;
        }
    }

    /**
     * Any exception from parsing or starting the activity, such as no app handling the url, is
     * printed and gives false, so callNavegation returns false.
     */
    private static boolean navigation(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
