/*
 * Decrypts hex-encoded AES/ECB/PKCS5 ciphertext with a key given as text, returning null instead
 * of throwing.
 */
package com.torderix.metro.network.utils;

import android.text.TextUtils;

import com.hjy.encryption.HexUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: AES工具（AES/ECB/PKCS5Padding，密文为十六进制，与Aes.encryptByECBPKCS5互逆）
 */
public class AESUtil {

    /**
     * 解密十六进制密文
     *
     * @param hexText 十六进制密文
     * @param key     密钥文本（其UTF-8字节为AES密钥）
     * @return 明文，无法解密时返回null
     */
    public static String decryptFromHex(String hexText, String key) {
        if (TextUtils.isEmpty(hexText) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used as they are, so they must be 16, 24 or 32 bytes long.
            // genAesKey's 16-character key gives AES-128; any other length fails here and ends in
            // null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(HexUtil.toByte(hexText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
