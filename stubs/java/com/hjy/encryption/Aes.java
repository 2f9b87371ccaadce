package com.hjy.encryption;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the com.hjy.encryption library, which is not served: AES/ECB/PKCS5Padding with
 * javax.crypto. The key is a text whose UTF-8 bytes are the AES key (16, 24 or 32 bytes, e.g. the
 * 16 characters of HttpReqParamUtil.genAesKey()); the ciphertext is upper-case hex, which
 * AESUtil.decryptFromHex reads back.
 */
public class Aes {

    /** Encrypts the UTF-8 bytes of data; null when data or key can't be used. */
    public static String encryptByECBPKCS5(String data, String key) {
        if (data == null) {
            return null;
        }
        return encryptByECBPKCS5(data.getBytes(StandardCharsets.UTF_8), key);
    }

    /** Encrypts data; null when data or key can't be used. */
    public static String encryptByECBPKCS5(byte[] data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return HexUtil.toHex(cipher.doFinal(data));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
