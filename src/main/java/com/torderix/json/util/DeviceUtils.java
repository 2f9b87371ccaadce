/*
 * Gathers device facts as strings: Android ID, Wi-Fi hardware address, IPv4 address, network type,
 * screen size and app version. Missing values come back as "", or "NONE" for the network. Methods
 * that take a context record its application context in a shared static field. getAppVersion takes
 * no context and reads the package of the last one recorded, so it returns "" until one of those
 * methods has run.
 */
package com.torderix.json.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts reported to the ride-code servers. getAppVersion has no context of its own: it
 * reads the app of the last context given to the other methods.
 */
public class DeviceUtils {

    /**
     * Volatile so that a context recorded on one thread is seen by getAppVersion on another. Only
     * the application context is stored, never an activity.
     */
    private static volatile Context sAppContext;

    /**
     * Returns its argument unchanged. A null context, or one with no application context, leaves
     * the stored context as it was.
     */
    private static Context remember(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            sAppContext = context.getApplicationContext();
        }
        return context;
    }

    /** The Android ID, "" when unknown. */
    public static String getDeviceId(Context context) {
        remember(context);
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The hardware address of the Wi-Fi interface, e.g. "AA:BB:CC:DD:EE:FF"; "" when unknown. */
    public static String getMacAddress(Context context) {
        remember(context);
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read. The first match decides the result, even
                // when it has no hardware address.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Masks to 0..255 so that negative bytes print as two hex digits; for example,
                    // byte -86 becomes 170, printed "AA".
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** The device's IPv4 address, "" when it has none. */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Skips interfaces that are down or loopback. The first IPv4 address of the first
                // remaining interface wins, in the order the system lists them.
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public static String getNetworkType(Context context) {
        remember(context);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, reports "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** Screen size in pixels, width*height, e.g. "1080*1920". */
    public static String getResolution() {
        // Reads the system resources, so no context is needed; a width of 1080 and a height of
        // 2340 give "1080*2340".
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** versionName of the app, "" before any context was given. */
    public static String getAppVersion() {
        Context context = sAppContext;
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null, hence the fallback to "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
