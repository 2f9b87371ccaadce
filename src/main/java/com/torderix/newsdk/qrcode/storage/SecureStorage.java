/*
 * Wraps one lazily created SecurityStore behind static methods that return integer status codes or
 * strings. Writes attempt an insert first and switch to an update when the insert returns 1, so
 * callers can write a key repeatedly without checking whether it exists. A null context, empty key
 * or null value makes writes return -2 and reads return null, and removal returns -1 without a
 * context.
 */
package com.torderix.newsdk.qrcode.storage;

import android.content.Context;
import android.text.TextUtils;

import com.netease.mobsecurity.interfacejni.SecurityStore;

public class SecureStorage {
    private static SecurityStore store;

    /**
     * 获取存储对象实例
     *
     * @param context 上下文信息
     * @return 存储对象，context为空时返回null
     */
    private static SecurityStore getStore(Context context) {
        // The first non-null context builds the store, which is kept in the static field; contexts
        // passed later are ignored.
        if (null == context) {
            return null;
        }
        if (null == store) {
            store = new SecurityStore(context);
        }
        return store;
    }

    /**
     * 写入新的值，已存在时改为更新
     *
     * @param context 上下文信息
     * @param key     Key
     * @param value   Value 支持String和byte[]
     * @return 存储结果，参数无效时为-2
     */
    public static int writeValue(Context context, String key, Object value) {
        // For a String, a put result of 1 is followed by updateValue, and the update's result is
        // returned; any other put result is returned unchanged. A byte[] follows the same rule.
        // Values of any other type pass the checks, match neither branch and return -2.
        int result = -2;
        if (null == context || null == getStore(context)
                || TextUtils.isEmpty(key) || null == value) {
            return result;
        }
        if (value instanceof String) {
            int stringResult = getStore(context).putString(key, value.toString());
            if (stringResult == 1) {
                result = updateValue(context, key, value);
            } else {
                result = stringResult;
            }
        } else if (value instanceof byte[]) {
            result = getStore(context).putByteArray(key, (byte[]) value);
            if (result == 1) {
                result = updateValue(context, key, value);
            }
        }
        return result;
    }

    /**
     * 根据Key修改Value值
     *
     * @param context 上下文信息
     * @param key     Key
     * @param value   Value 支持String和byte[]
     * @return 存储结果，参数无效时为-2
     */
    public static int updateValue(Context context, String key, Object value) {
        int result = -2;
        if (null == context || null == getStore(context)
                || TextUtils.isEmpty(key) || null == value) {
            return result;
        }
        if (value instanceof String) {
            result = getStore(context).updateString(key, value.toString());
        } else if (value instanceof byte[]) {
            result = getStore(context).updateByteArray(key, (byte[]) value);
        }
        return result;
    }

    /**
     * 通过Key删除Value值
     *
     * @param context 上下文信息
     * @param key     Key
     * @return 删除结果，存储不可用时为-1
     */
    public static int removeValue(Context context, String key) {
        // Uses removeString for every key, whatever type was stored under it.
        if (null == getStore(context)) {
            return -1;
        }
        return getStore(context).removeString(key);
    }

    /**
     * 通过Key获取Value值 以String类型获取
     *
     * @param context 上下文信息
     * @param key     Key
     * @return 对应的值，参数无效时为null
     */
    public static String readValue(Context context, String key) {
        String result = null;
        if (null == context || TextUtils.isEmpty(key) || null == getStore(context)) {
            return result;
        }
        result = getStore(context).getString(key);
        return result;
    }

}
