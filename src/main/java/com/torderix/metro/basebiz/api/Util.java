/*
 * Small helpers that read device facts for requests: Android ID, IMEI, IMSI, Wi-Fi MAC, local IPv4
 * address and data-partition size. A statistics call forwards a module code to TraceManager. Each
 * reader wraps its platform call in try/catch, so a missing permission, an absent service or a
 * null answer ends as an empty string and not as an exception.
 */
package com.torderix.metro.basebiz.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torderix.metro.base.trace.TraceManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Device identifiers and figures sent with logins, device reports and log uploads, and the click
 * statistics of the module menus. Every getter answers "" when the phone refuses the value.
 */
public class Util {

    /**
     * 记录模块点击统计
     */
    public static void addStatistics(String code) {
        // Null or empty codes never reach tracking, and TraceManager itself drops events until its
        // init has run.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        TraceManager.getInstance().onEvent(code);
    }

    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Settings can answer null when no value is stored; that is turned into "" here.
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission getDeviceId throws a SecurityException, which the
            // catch turns into ""; the lint suppression only silences the warning.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or no SIM answer null, which becomes "".
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The hardware address of the Wi-Fi interface, e.g. "02:00:00:44:55:66".
     */
    public static String getMac(Context context) {
        try {
            // getNetworkInterfaces may return null, which makes Collections.list throw; the catch
            // below then leads to "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0 is read, and the first match ends the method
                // whether or not it has an address.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // For a byte, %02X prints the unsigned value: byte -85 becomes 171 and prints
                    // "AB". Bytes are joined by colons.
                    builder.append(String.format(Locale.US, "%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The first IPv4 address of this device that is not the loopback address.
     */
    public static String getLocalIpAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Interfaces and addresses come in the platform's enumeration order, so with
                    // several networks up the result is the IPv4 address listed first.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Size of the data partition: index 0 the total, index 1 the used space, each in GB with two
     * decimals, e.g. {"58.24GB", "31.07GB"}.
     */
    public static String[] readDiskSize() {
        // If StatFs fails, both entries stay "".
        String[] result = new String[]{"", ""};
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Long block counts times block size avoid int overflow. For example, 1,000,000 blocks
            // of 4096 bytes give 4,096,000,000 bytes, which toGb turns into "3.81GB".
            long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Available blocks leave out space reserved for the system, so the used figure below
            // counts that reserved space as used.
            long available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            result[0] = toGb(total);
            result[1] = toGb(total - available);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String toGb(long bytes) {
        // Divides by 1024 three times in float and rounds to two decimals; Locale.US fixes the
        // decimal separator as a dot.
        return String.format(Locale.US, "%.2fGB", bytes / 1024f / 1024f / 1024f);
    }
}
