/*
 * Helpers for signed requests: a SHA-256 digest of the body wrapped with the server's RSA public
 * key, a random AES key, and a sorted key=value string.
 */
package com.torderix.metro.network.utils;

import android.text.TextUtils;

import com.hjy.encryption.Rsa;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @Description: 请求参数工具：签名、AES随机密钥、参数拼接
 */
public class HttpReqParamUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 请求签名：对报文做SHA-256（小写十六进制），再用服务端RSA公钥加密，Base64输出。
     * 服务端用私钥解密后与自己计算的摘要比对。无法签名（如无公钥）时返回空串，由服务端拒绝。
     *
     * @param content   待签名报文
     * @param publicKey Base64公钥
     */
    public static String signReqJsonBody(String content, String publicKey) {
        if (TextUtils.isEmpty(publicKey)) {
            return "";
        }
        String signature = Rsa.encryptByPublicKey(sha256Hex(content == null ? "" : content), publicKey);
        return signature == null ? "" : signature;
    }

    /**
     * 生成AES随机密钥：12个随机字节的Base64，共16个字符，其UTF-8字节即AES-128密钥
     */
    public static String genAesKey() {
        // 12 random bytes encode to exactly 16 Base64 characters with no '=' padding (12 / 3 × 4).
        // All of them are ASCII, so the text's UTF-8 bytes form a 16-byte AES-128 key.
        byte[] key = new byte[12];
        RANDOM.nextBytes(key);
        return android.util.Base64.encodeToString(key, android.util.Base64.NO_WRAP);
    }

    /**
     * 把参数按key升序拼接成 key1=value1&key2=value2 形式，空值的参数不参与拼接
     */
    public static String createLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting the keys makes the output independent of map order. For example, {b=2, a=1,
        // c=""} gives "a=1&b=2", with the empty c dropped.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }

    static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xf
                // undoes sign extension, so byte 0xAB (-85) yields "ab", and the 32-byte digest
                // gives 64 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this exception is rethrown unchecked
            // rather than declared.
            throw new IllegalStateException(e);
        }
    }
}
