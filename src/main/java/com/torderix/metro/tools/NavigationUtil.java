/*
 * Builds a single route-planning link from start and end coordinates and a destination name, using
 * the first installed map app (Amap checked before Baidu Map) or else a web link, and hands
 * whichever it built to CommonUtil.launchBrowser.
 */
package com.torderix.metro.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Route planning in a map app: Amap, else Baidu Map, else the Amap web page in the browser.
 */
public class NavigationUtil {

    private static final String PACKAGE_AMAP = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDUMAP = "com.baidu.BaiduMap";

    public static void showNavigation(Context context, double startLat, double startLng,
                                      double endLat, double endLng, String endName) {
        // Encoding keeps characters such as & or | in the name from breaking the query; a null or
        // empty name becomes "".
        String name = TextUtils.isEmpty(endName) ? "" : Uri.encode(endName);
        String url;
        if (CommonUtil.isAppInstalled(context, PACKAGE_AMAP)) {
            // Locale.US forces a dot as decimal separator, and %f writes six decimals, so 31.2304
            // becomes "31.230400".
            url = String.format(Locale.US, "amapuri://route/plan/?sourceApplication=%s&slat=%f&slon=%f&dlat=%f&dlon=%f&dname=%s&dev=0&t=0",
                    context.getPackageName(), startLat, startLng, endLat, endLng, name);
        } else if (CommonUtil.isAppInstalled(context, PACKAGE_BAIDUMAP)) {
            // The Baidu link states its coordinates as gcj02 and asks for a driving route.
            url = String.format(Locale.US, "baidumap://map/direction?origin=%f,%f&destination=latlng:%f,%f|name:%s&coord_type=gcj02&mode=driving&src=%s",
                    startLat, startLng, endLat, endLng, name, context.getPackageName());
        } else {
            // Unlike both app links, the web link puts longitude first: start (31.23, 121.47)
            // gives from=121.470000,31.230000.
            url = String.format(Locale.US, "https://uri.amap.com/navigation?from=%f,%f&to=%f,%f,%s&mode=car&src=%s",
                    startLng, startLat, endLng, endLat, name, context.getPackageName());
        }
        CommonUtil.launchBrowser(context, url);
    }
}
