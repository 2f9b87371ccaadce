package com.torderix.dysdk.qrcode.error;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p/>
 * 存放到SharedPreference中的数据扩展类.
 */
public class PrefsStore {

    /**
     * @param context
     * @param prefsName
     * @param key
     * @return 获取key 对应的String值 若不存在则返回null
     */
    public static String getString2(Context context, String prefsName, String key) {
        return getStringOrDefault(context, prefsName, key, null);
    }

    /**
     * @param context
     * @param prefsName
     * @param key
     * @return 获取key 对应的String值 若不存在则返回默认值def
     */
    public static String getStringOrDefault(Context context, String prefsName, String key, String def) {
        SharedPreferences sp = getPrefs(context, prefsName);
        return sp.getString(key, def);
    }

    /**
     * @param context
     * @param prefsName
     * @return 清空prefsName 对应的sp的所有的设置
     */
    public static boolean clearPrefs(Context context, String prefsName) {
        SharedPreferences sp = getPrefs(context, prefsName);
        // commit() writes synchronously, and its success flag is returned to the caller.
        return sp.edit().clear().commit();

    }

    /**
     * @param context
     * @param prefsName
     * @param key
     * @param value     这里的value 我们只接受 String、int、boolean、long、float类型, 会按照情况进行转换
     */
    public static boolean putValue(Context context, String prefsName, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context, prefsName).edit();
        // A null String makes SharedPreferences drop the key, so a null value works as a removal.
        if (value == null) {
            editor.putString(key, null);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            // Other types are skipped without a write, yet commit() still runs and can report
            // true.
            editor.putLong(key, ((Long) value).longValue());
        }
        return editor.commit();
    }

    /**
     * @param context
     * @param prefsName
     * @param key
     * @return 删除指定prefsName下的key对应的数据
     */
    public static boolean removeKey(Context context, String prefsName, String key) {
        SharedPreferences sp = getPrefs(context, prefsName);
        return sp.edit().remove(key).commit();
    }

    private static SharedPreferences getPrefs(Context context, String prefsName) {
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
