/*
 * Static helpers for the SDK. They check Wi-Fi, network and Bluetooth state, parse strings
 * leniently with 0 or empty results instead of exceptions, and compute CRC32 checksums. They also
 * scan bundled assets for the highest resource zip version, build a hashed device identifier and
 * pad strings on the left. Methods without a Context parameter read the Application and params
 * from SoundSdk, so they return "", false, 0 or "0" until SoundSdk has an Application.
 */
package com.miterix.swsdk.utils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.miterix.swsdk.SoundSdk;
import com.miterix.swsdk.resource.ResourceConstants;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.json.JSONObject;

/**
 * sdk内部工具类
 */
public final class SdkUtils {

    /**
     * WiFi是否开启
     */
    public static boolean isWifiEnabled(Application app) {
        if (app == null) {
            return false;
        }
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    /**
     * 是否有网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 判断调用包名和注册包名别名是否相同
     *
     * @param callerPid 调用包名
     * @return 是否相同
     */
    public static boolean isCurrentApp(String callerPid) {
        // Matches either the host package name or the pid from SoundSdk params. With no
        // Application the first test compares against "", so a null caller matches only if the
        // configured pid is also null.
        return TextUtils.equals(callerPid, getPackageName())
                || TextUtils.equals(SoundSdk.params.getPid(), callerPid);
    }

    /**
     * 获取应用包名
     *
     * @return 包名（无application id的情况下不会为null）
     */
    public static String getPackageName() {
        Context context = SoundSdk.getApplication();
        // Returns an empty string rather than null, so callers can compare or concatenate without
        // a null check.
        if(context == null) return "";
        return context.getPackageName();
    }

    /**
     * 是否以 t 开头
     */
    public static boolean isTokenPrefixed(String content) {
        // Case-sensitive: "t123" is true, while "T123" and null are false.
        return content != null && content.startsWith("t");
    }

    public static String getFilesDirPath() {
        Application app = SoundSdk.getApplication();
        if (app == null) {
            return "";
        }
        return app.getFilesDir().getPath();
    }

    /**
     * 判断字符串是否是json格式
     */
    public static boolean isJsonObject(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Only checks that the trimmed text starts with { and ends with }, so "{abc}" passes.
        // Because . does not match line breaks, text with a newline inside the braces fails.
        Pattern p = Pattern.compile("^\\{.*\\}$");
        Matcher m = p.matcher(content.trim());
        return m.matches();
    }

    public static boolean isApi16OrLater() {
        // JELLY_BEAN is API level 16.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean supportsBluetoothLe() {
        Application app = SoundSdk.getApplication();
        if (app == null) {
            return false;
        }
        PackageManager pm = app.getPackageManager();
        // Requires API 21 as well as the BLE feature, so BLE hardware on an older release still
        // reports false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 是否有开启蓝牙
     */
    public static boolean isBluetoothEnabled(Context context) {
        if (context == null) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = null;
        // Up to API 17 the static default adapter is used. From API 18 the adapter comes from
        // BluetoothManager, and an absent manager gives false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context != null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        }
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 解析时间戳为毫秒；带小数点且小数点位置不超过10时按秒处理
     */
    public static long parseTimeMillis(String ts) {
        if (TextUtils.isEmpty(ts)) {
            return 0;
        }

        long time = 0;

        int index = ts.indexOf(".");
        try {
            if (index >= 0) {
                double sc = Double.valueOf(ts);
                // The position of the decimal point picks the unit. For "1600000000.5" the dot is
                // at index 10, so the value counts as seconds and yields 1600000000500 ms.
                if (index <= 10) {
                    time = (long) (sc * 1000);
                } else {
                    // For "1600000000500.0" the dot is at index 13, so the value is taken as
                    // milliseconds and truncated to 1600000000500.
                    time = (long) sc;
                }
            } else {
                // Without a dot the number is returned unchanged, so "1600000000" stays as that
                // many milliseconds.
                time = Long.valueOf(ts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }


    public static int parseIntSafe(String s) {
        int r = 0;
        try {
            // Null, "12a" or values beyond int range throw NumberFormatException and yield 0,
            // which callers cannot tell apart from a real "0".
            r = Integer.valueOf(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    public static long crc32OfString(String str) {
        // Returns the unsigned 32-bit checksum, 0 to 4294967295, held in a long. Empty input also
        // gives 0 without hashing.
        if(TextUtils.isEmpty(str)) return 0;
        CRC32 crc = new CRC32();
        // getBytes() uses the platform default charset, so the checksum of non-ASCII text depends
        // on it.
        crc.update(str.getBytes());
        return crc.getValue();
    }

    public static long crc32OfBytes(byte[] bytes) {
        if(bytes == null || bytes.length == 0) return 0;
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    /**
     * 获取最新的SDK内嵌资源包版本号
     */
    public static int getMaxAssetZipVersion(Context context) {
        int version = 0;
        if (context == null) {
            return version;
        }
        try {
            AssetManager am = context.getAssets();
            // Lists only the top level of the assets folder, so subfolders are not scanned.
            String[] assetNames = am.list("");
            Pattern pattern = Pattern.compile(ResourceConstants.ASSET_ZIP_PATTERN);
            int maxVersion = 0;
            for (String name : assetNames) {

                // Names are lowercased before matching, and group 1 must hold the version digits.
                Matcher matcher = pattern.matcher(name.toLowerCase());
                if (matcher.find()) {
                    String msg = "find asset zip file name  = " + name + "\t" +
                            matcher.groupCount() + "\t" + matcher.group(1);
                    // Keeps the largest version, so matches giving 3 and then 5 leave 5. A group
                    // that is not an integer throws and ends the scan.
                    maxVersion = Math.max(maxVersion, Integer.valueOf(matcher.group(1)));
                }
            }
            // Assigned only after the whole loop succeeds, so any exception returns 0 rather than
            // a partial maximum.
            version = maxVersion;
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }


        return version;
    }

    public static Map<String, String> parseJsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            // Malformed JSON throws here, and the empty map is returned.
            JSONObject jsonObject = new JSONObject(json);
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = jsonObject.get(key);
                if (value == null) {
                    map.put(key, "");
                } else {
                    // Each value is stored as its toString text, so numbers become strings and
                    // nested objects or arrays become their JSON text.
                    map.put(key, value.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 根据设备标识和pid生成SHA-1标识，无法获取时返回"0"
     */
    public static String getDeviceId() {

        Application app = SoundSdk.getApplication();
        if (app == null) {
            return "0";
        }
        String imei = DeviceUtil.getImei(app);
        String phoneSerno = DeviceUtil.getPhoneSerialNumber(app);
        // "0" comes back only when both identifiers are empty; if just one is present, the hash is
        // still computed.
        if (TextUtils.isEmpty(imei) && TextUtils.isEmpty(phoneSerno)) {
            return "0";
        }
        String pid = SoundSdk.params.getPid();
        // Hashes imei, serial and pid together with SHA-1, so the id differs per pid on the same
        // device. A null part is joined as the text null.
        String encrypt = EncryptUtil.digest(imei + phoneSerno + pid, "SHA-1");
        String result = !TextUtils.isEmpty(encrypt) ? encrypt : "0";
        new StringBuilder("imei=").append(imei).append(" , phoneSerno=").append(phoneSerno)
                .append(" ,pid=").append(pid).append(" ,encrypt=").append(result.getBytes().length)
                .append(" , result=").append(result);
        return result;
    }

    public static String padLeft(String str, int bitLength, String appendStr) {

        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        if (bitLength > 0) {
            StringBuilder builder = new StringBuilder(100);
            // Appends appendStr once per missing character, so padLeft("7", 3, "0") gives "007"
            // and padLeft("7", 3, "ab") gives "abab7". A str already bitLength long is returned
            // unchanged.
            for (int i = str.length(); i < bitLength; i++) {
                builder.append(appendStr);
            }
            builder.append(str);
            str = builder.toString();
        }
        return str;
    }
}
