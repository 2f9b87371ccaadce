/*
 * Turns a byte array into lowercase hex, two characters per byte with the high nibble first. A
 * null array gives null.
 */
package com.torderix.sdk.cashier.util;

/**
 * 数据转十六进制工具
 */

public class HexUtils {

    /**
     * 数据转十六进制
     *
     * @param data 数据
     * @return 十六进制
     */
    public static String toHex(byte[] data) {
        if (data == null) return null;
        final StringBuffer hexString = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; ++i) {
            appendHex(hexString, data[i]);
        }
        return hexString.toString();
    }

    private static void appendHex(StringBuffer hexString,
                                  final byte buf) {
        final String HEX = "0123456789abcdef";
        // Masking after the shift drops sign extension, so byte -1 gives "ff" rather than a
        // negative index.
        hexString.append(HEX.charAt((buf >> 4) & 0x0f)).append(HEX.charAt(buf & 0x0f));
    }
}
