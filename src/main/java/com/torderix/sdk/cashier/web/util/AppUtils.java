/*
 * Static helpers that read an assets JSON config into a flat string map, read package version
 * data, encode a drawable as a Base64 PNG, and check permission, notification, location and
 * clipboard state through Android system services. The methods keep no shared state, and each one
 * takes the Context it needs.
 */
package com.torderix.sdk.cashier.web.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息工具：配置、版本、图标、权限与系统开关
 */
public class AppUtils {

    /**
     * 读取assets下的JSON配置的顶层键值；嵌套的对象或数组以其JSON文本为值。读取失败时为空map。
     */
    public static Map<String, String> readAssetConfig(Context context, String fileName) {
        // Entries are added only after the whole file has parsed, so a read or parse failure
        // returns an empty map, never a partial one.
        Map<String, String> config = new HashMap<>();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the copy loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            JSONObject object = new JSONObject(new String(out.toByteArray(), "UTF-8"));
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives text for any value, so {"port":8080} yields "8080".
                config.put(key, object.optString(key));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream even when parsing fails.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return config;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returning an empty PackageInfo instead of throwing means getVersionName then returns
            // null.
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 图标转为PNG的Base64串(不换行)，供页面以 data:image/png;base64, 显示
     */
    public static String drawableToString(Drawable drawable) {
        if (drawable == null) {
            return "";
        }
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is encoded as is; any other drawable, or a BitmapDrawable
        // with no bitmap, is drawn onto a new ARGB bitmap of its size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
            // getting a zero or negative size.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the output on one line, as a data URI needs.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * GPS或网络定位任一开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as location being off.
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip carries plain text under a fixed label.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
