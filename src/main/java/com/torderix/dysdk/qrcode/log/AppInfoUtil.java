/*
 * Reads device and app facts from Android system services, system properties and the file system,
 * each in its own static method with no shared state. Every lookup is guarded so that a null
 * context, a missing service, a refused permission or an exception gives "", false, 0, null or an
 * empty array rather than an exception. getDeviceId and getImei both resolve to the ANDROID_ID.
 */
package com.torderix.dysdk.qrcode.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about the device and the app for terminal info and log reports. Values the platform does
 * not give out (no permission, no radio) come back as "".
 */
public class AppInfoUtil {

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Settings.Secure may give null here; that and any exception both end as "".
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The ANDROID_ID; hardware ids are not readable by apps any more.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getImei(Context context) {
        // Returns the same value as getDeviceId, so imei and device id always match.
        return getDeviceId(context);
    }

    @SuppressLint("MissingPermission")
    public static String getImsi(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId is guarded by a phone-state permission; without it the platform
            // throws SecurityException, which the catch turns into "".
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static String getPhone(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        // The context is not used; the address comes from the network interfaces.
        return getMacAddress();
    }

    /**
     * MAC of wlan0 as "aa:bb:..", "" when the system hides it.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 counts; when none exists the loop ends and "" is
                // returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xFF maps the signed byte to 0..255, so 0xAB prints as "ab" rather than
                    // a negative number; six bytes give 17 characters.
                    sb.append(String.format("%02x", b & 0xFF));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * First non-loopback IPv4 address of the device.
     */
    public static String getRemoteIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Interfaces are walked in the order the system lists them, and the first IPv4
                    // non-loopback address wins; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getKernelVersion() {
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }

    /**
     * {total, used} bytes of the data partition as decimal text.
     */
    public static String[] getDiskInfo() {
        try {
            File data = Environment.getDataDirectory();
            StatFs stat = new StatFs(data.getPath());
            // Multiplying in long keeps large partitions from overflowing: 1,000,000 blocks of
            // 4096 bytes give 4,096,000,000, beyond int range.
            long total = stat.getBlockCountLong() * stat.getBlockSizeLong();
            long free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            // Used space is the total minus the blocks available to apps, so blocks reserved for
            // the system count as used.
            return new String[]{String.valueOf(total), String.valueOf(total - free)};
        } catch (Exception e) {
            // On failure the array is empty rather than two entries, so callers must check its
            // length before reading index 0 or 1.
            return new String[0];
        }
    }

    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            // A null manager or null capabilities gives false, as does any exception or an active
            // network without the Wi-Fi transport.
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when a su binary is present.
     */
    public static boolean isJailbroken() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            // Any one of these fixed paths existing is enough for true; nothing else is checked.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Without package info the result is 0; getVersionName gives "" in the same case.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks only for the basic package info; an unknown package name throws
            // NameNotFoundException, which becomes null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Folder of the SDK's daily log files, inside the app's private files.
     */
    public static String getLogDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "bwt_ridecode_log");
        // Created on the first call together with any missing parent folders; later calls find it
        // and skip mkdirs.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Tag that marks this app in log reports: its package name.
     */
    public static String getLogTag(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
