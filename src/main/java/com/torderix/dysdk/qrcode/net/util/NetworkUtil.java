/*
 * Reports whether the active network is connected. It answers false for a null context, a missing
 * connectivity service, no active network, or any exception thrown during the lookup.
 */
package com.torderix.dysdk.qrcode.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online: its active network is connected.
 */
public class NetworkUtil {

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
