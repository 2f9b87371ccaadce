package com.torderix.sdk.cashier.util;

/**
 * 字符串工具.
 */
public class StringUtils {

    /**
     * 对象判空.
     *
     * @param object 对象
     * @return 判断结果
     */
    public static boolean isNull(Object object) {
        return object == null;
    }


    /**
     * 对象判非空
     *
     * @param object 对象
     * @return 判断结果
     */
    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    /**
     * 判断字符串非空
     *
     * @param str 字符串
     * @return 判断结果
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }


    /**
     * 判断字符串包含另一个字符串
     *
     * @param str     字符串
     * @param another 另一个字符串
     * @return 判断结果
     */
    public static boolean containsText(String str, String another) {
        if (!allNotBlank(str, another)) {
            return false;
        }
        return str.contains(another);
    }

    /**
     * 是否为空白
     *
     * @param str 字符串
     * @return 判断结果
     */
    public static boolean isBlank(String str) {
        return null == str || "".equals(str.trim()) || "null".equals(str.trim());
    }

    /**
     * 比较两个字符串
     *
     * @param str1 字符串
     * @param str2 字符串
     * @return 判断结果
     */
    public static boolean isEqual(String str1, String str2) {
        if (isNull(str1) || isNull(str2)) {
            return false;
        }
        return str1.equals(str2);
    }


    /**
     * 判断多个字符串全部非空
     *
     * @param strings 多个字符串
     * @return 判断结果
     */
    public static boolean allNotBlank(String... strings) {
        if (isNull(strings)) {
            return false;
        }
        for (String str : strings) {
            if (!isNotBlank(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多个字符串是否存在空白
     *
     * @param strings 多个字符串
     * @return 存在；不存在
     */
    public static boolean anyBlank(String... strings) {
        if (isNull(strings)) {
            return true;
        }
        for (String str : strings) {
            if (isBlank(str)) {
                return true;
            }
        }
        return false;
    }
}
