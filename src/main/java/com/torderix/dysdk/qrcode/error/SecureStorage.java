/*
 * Wraps one shared SecurityStore for reading, writing, updating and removing values by key. Every
 * method gets the store through getStore, which creates it from the first non-null context and
 * reuses it afterwards. Invalid input yields null from getValue and -2 from putValue and
 * updateValue, while removeValue returns -1 when there is no context.
 */
package com.torderix.dysdk.qrcode.error;

import android.content.Context;
import android.text.TextUtils;

import com.netease.mobsecurity.interfacejni.SecurityStore;

public class SecureStorage {

    private static SecurityStore store = null;

    public static String getValue(Context context, String key) {
        String s = null;
        if (context == null || TextUtils.isEmpty(key) || getStore(context) == null) {
            return s;
        }

        s = getStore(context).getString(key);

        return s;
    }

    public static int putValue(Context context, String key, Object value) {
        int result = -2;
        // Only String and byte[] values are stored; any other type leaves result at -2.
        if (context == null || getStore(context) == null || TextUtils.isEmpty(key) || value == null) {
            return result;
        }
        if (value instanceof String) {
            result = getStore(context).putString(key, value.toString());
            // 存入返回1时执行一次更新操作
            if (1 == result) {
                return updateValue(context, key, value);
            } else {
                return result;
            }

        } else if (value instanceof byte[]) {
            result = getStore(context).putByteArray(key, (byte[]) value);
            // 存入返回1时执行一次更新操作
            if (1 == result) {
                return updateValue(context, key, value);
            } else {
                return result;
            }
        }
        return result;
    }

    public static int removeValue(Context context, String key) {

        // The key is not checked here; a null context gives -1 because getStore returns null for
        // it.
        if (getStore(context) != null) {
            return getStore(context).removeString(key);
        } else {
            return -1;
        }

    }

    private static SecurityStore getStore(Context context) {
        if (context == null)
            return null;
        // The store is built once; later calls with a different context still get this first
        // instance.
        if (store == null) {
            store = new SecurityStore(context);
        }
        return store;
    }

    public static int updateValue(Context context, String key, Object value) {
        if (context == null || getStore(context) == null || TextUtils.isEmpty(key) || value == null) {
            return -2;
        }
        return value instanceof String ? getStore(context).updateString(key, value.toString()) : (value instanceof byte[] ? getStore(context).updateByteArray(key, (byte[]) value) : -2);
    }
}
