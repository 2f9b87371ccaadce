/*
 * Converts a JSON array taken from page parameters into a String array of the same length and
 * order.
 */
package com.torderix.jsbridge.util;

import org.json.JSONArray;

/**
 * 页面参数中的JSON数组转换
 */
public class JsonUtil {

    /**
     * 数组为null时返回defaultValue，否则按顺序把每项转为字符串(null项为空串)
     */
    public static String[] parseJSONArray(JSONArray array, String[] defaultValue) {
        if (array == null) {
            return defaultValue;
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // For example, ["a", null, 3] gives {"a", "", "3"}; a non-string item becomes its
            // text.
            result[i] = array.isNull(i) ? "" : array.optString(i);
        }
        return result;
    }
}
