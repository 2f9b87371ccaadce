/*
 * Builds request serial numbers and random digit strings from one shared SecureRandom.
 */
package com.torderix.metro.network.utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 请求流水号、随机数生成
 */
public class SequenceUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成指定位数的随机数字串（可含前导0）
     */
    public static String genRandomNum(int length) {
        // Math.max keeps a negative length from failing the capacity. The loop then runs zero
        // times and returns "".
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    /**
     * 生成请求流水号：yyyyMMddHHmmssSSS + 指定位数的随机数字
     */
    public static String genSequence(int randomLength) {
        // Locale.US keeps the 17 time digits ASCII. With randomLength 6 the result has 23 digits.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return time + genRandomNum(randomLength);
    }
}
