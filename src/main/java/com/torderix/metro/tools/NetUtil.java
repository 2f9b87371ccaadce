/*
 * Reads connectivity and Wi-Fi state from the system services. Connection checks go through the
 * active network, whose mobile subtype is mapped to a generation by one shared switch, so
 * getNetType and getAPNType always agree except in how an unknown generation is reported. The
 * Wi-Fi methods read the joined network, or look up or add saved network configurations and switch
 * to them, reporting refusals and SecurityException as false.
 */
package com.torderix.metro.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * Network state: connected or not, Wi-Fi or mobile, the Wi-Fi network joined.
 */
public class NetUtil {

    public static final String NET_TYPE_OFFLINE = "offLine";
    public static final String NET_TYPE_WIFI = "wifi";

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // The application context is used so the service lookup does not hold on to an activity.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // An active network that is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "offLine", "wifi", or the mobile generation "2G", "3G", "4G", "5G" ("mobile" when it can't
     * be told).
     */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NET_TYPE_OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_TYPE_WIFI;
        }
        int generation = mobileGeneration(info.getSubtype());
        // LTE maps to 4 and gives "4G"; a subtype the switch does not list gives 0 and so
        // "mobile".
        return generation == 0 ? "mobile" : generation + "G";
    }

    /**
     * 0 offline, 1 Wi-Fi, otherwise the mobile generation (2 to 5; 4 when it can't be told).
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        int generation = mobileGeneration(info.getSubtype());
        // Here an unknown subtype reports 4 rather than a separate value.
        return generation == 0 ? 4 : generation;
    }

    /**
     * Returns 2 to 5 for the listed radio types and 0 for any other, which both callers treat as
     * unknown.
     */
    private static int mobileGeneration(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * The IPv4 address this device has on its network, "" when it has none.
     */
    public static String getNetIp() {
        try {
            // Interfaces that are down or loopback are skipped; the first IPv4 address found wins,
            // so with Wi-Fi and cellular both up the system's listing order decides which is
            // returned.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A failure while listing interfaces gives the same "" as finding no address.
            return "";
        }
        return "";
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The SSID of the Wi-Fi network joined, without quotes; "" when none.
     */
    public static String getWifiName(Context context) {
        WifiManager wm = wifiManager(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // The system's placeholder for an unknown SSID is treated like no network.
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        // The system reports the name in double quotes, so "\"Office\"" becomes "Office".
        return info.getSSID().replace("\"", "");
    }

    /**
     * Signal of the Wi-Fi network joined: 0 strong, 1 good, 2 fair, 3 weak.
     */
    public static int getWifiIntensity(Context context) {
        WifiManager wm = wifiManager(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null) {
            // With no connection info the weakest value is returned.
            return 3;
        }
        int level = WifiManager.calculateSignalLevel(info.getRssi(), 4);
        // calculateSignalLevel with 4 levels gives 0 (weakest) to 3 (strongest), and subtracting
        // from 3 flips that to this method's 0-strong scale.
        return 3 - level;
    }

    /**
     * True when the device is already on the Wi-Fi network ssid, or could switch to it because
     * it is a saved network.
     */
    @SuppressWarnings("deprecation")
    public static boolean connectAppointWifi(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        // Already joined to that network, so nothing is changed.
        if (isWifi(context) && ssid.equals(getWifiName(context))) {
            return true;
        }
        WifiManager wm = wifiManager(context);
        if (wm == null) return false;
        try {
            // Saved networks are listed only when the app holds the needed permission; a
            // SecurityException from any of these calls gives false.
            List<WifiConfiguration> configs = wm.getConfiguredNetworks();
            if (configs != null) {
                for (WifiConfiguration config : configs) {
                    // Saved SSIDs carry quotes, so the name is quoted before comparing.
                    if (("\"" + ssid + "\"").equals(config.SSID)) {
                        // The first matching entry decides; true asks the system to turn off other
                        // saved networks so this one is used.
                        return wm.enableNetwork(config.networkId, true);
                    }
                }
            }
        } catch (SecurityException e) {
            return false;
        }
        return false;
    }

    /**
     * Adds the Wi-Fi network ssid and switches to it. securityType: 0 open, 1 WEP, 2 WPA/WPA2.
     * False when the system refuses (apps can't add networks this way from Android 10 on).
     */
    @SuppressWarnings("deprecation")
    public static boolean changeConnectWifi(Context context, String ssid, String password, int securityType) {
        WifiManager wm = wifiManager(context);
        if (wm == null || TextUtils.isEmpty(ssid)) return false;
        WifiConfiguration config = new WifiConfiguration();
        // The quoted form marks the SSID and, below, the keys as text rather than hex.
        config.SSID = "\"" + ssid + "\"";
        if (securityType == 1) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // WEP uses no key management and shared-key authentication.
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (securityType == 2) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            // Any securityType other than 1 or 2 is set up as an open network.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        try {
            int networkId = wm.addNetwork(config);
            // addNetwork returns -1 on refusal; the short-circuit keeps that id from being
            // enabled.
            return networkId != -1 && wm.enableNetwork(networkId, true);
        } catch (SecurityException e) {
            return false;
        }
    }
}
