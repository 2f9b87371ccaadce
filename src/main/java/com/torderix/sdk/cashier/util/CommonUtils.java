/*
 * Static helpers for formatting the current date, MD5-then-RSA signing and its check, appending a
 * query to an http or https URL, and logging warnings tagged with the thread ID.
 */
package com.torderix.sdk.cashier.util;

import android.text.TextUtils;

import com.torderix.sdk.cashier.log2.LogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常用实用工具类
 */
public class CommonUtils {

    /**
     * 格式化当前日期.
     *
     * @param pattern 格式
     * @return 格式化后的日期
     */
    public static String formatNow(String pattern) {
        // A null, empty, whitespace-only or literal "null" pattern gives an empty string instead
        // of a date.
        if (!StringUtils.isNotBlank(pattern)) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(new Date());
    }


    public static String sign(String content, String privateKey) {
        if (null == content) {
            content = "";
        }
        // The lowercase hex MD5 is RSA-encrypted with the key. A bad key or a cipher failure gives
        // null.
        String md5String = Md5Utils.md5String(content);
        return RsaUtils.rsaEncryptString(md5String, privateKey);
    }

    /**
     * 在网址后附加url参数
     *
     * @param url    网址
     * @param params 参数
     * @return 附加后的网址
     */
    public static String appendParams(String url, String params) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }
        if (!url.contains("?")) {
            return url + "?" + params;
        }
        StringBuffer buffer = new StringBuffer(url);
        while (!(buffer.length() <= 0 || (!buffer.toString().endsWith("/") && !buffer.toString().endsWith("&")))) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        if (buffer.length() == 0) {
            return url;
        } else {
            return buffer.append("&").append(params).toString();
        }
    }

    /**
     * 验证签名
     *
     * @param content   内容
     * @param signature 加密串
     * @param publicKey 公钥
     * @return true:验证通过；false, 验证失败
     */
    public static boolean verifySignature(String content, String signature, String publicKey) {
        String contentMd5 = Md5Utils.md5String(content);
        String signMd5 = null;
        try {
            signMd5 = RsaUtils.rsaDecryptString(signature, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only when both digests exist and are equal. A failed decryption or null content
        // leaves one side null and gives false.
        return StringUtils.isEqual(contentMd5, signMd5);
    }

    /**
     * 并发线程打印日志信息
     *
     * @param msg 信息
     */
    public static void logThread(String msg) {
        // The thread ID lets interleaved logs from concurrent threads be told apart.
        msg = String.format("ThreadId:%s, %s", Thread.currentThread().getId(), msg);
        LogHelper.warn("CONCURRENT-", msg);
    }
}
