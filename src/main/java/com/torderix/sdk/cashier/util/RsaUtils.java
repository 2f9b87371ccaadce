/*
 * RSA with public keys only. Keys arrive as Base64 X.509 public key strings without line wraps and
 * are parsed into PublicKey objects. Encryption turns a UTF-8 string into PKCS#1 v1.5 ciphertext
 * returned as unwrapped Base64. Decryption reverses that encoding with the public key. Failures in
 * the key, cipher and Base64 steps are printed and come back as null.
 */
package com.torderix.sdk.cashier.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA加密工具类
 */

public class RsaUtils {

    private static PublicKey buildPublicKey(String algorithm, String encodedKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The key string is Base64-decoded without wrapping and read as an X.509 public key. A
        // malformed key throws to the caller, which turns it into null.
        byte[] binaryKey = Base64.decode(encodedKey, Base64.NO_WRAP);
        X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(binaryKey);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(encodedKeySpec);
    }

    /**
     * 对字符串加密
     *
     * @param source 数据
     * @param key    公钥
     * @return 加密后的数据
     */
    public static String rsaEncryptString(String source, String key) {
        try {
            return rsaEncryptBytes(source.getBytes("UTF-8"), key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对字节数据加密，RSA/ECB/PKCS1Padding, Base64.NO_WRAP
     *
     * @param source 数据
     * @param key    公钥
     * @return 加密后的数据
     */
    public static String rsaEncryptBytes(byte[] source, String key) {
        try {
            PublicKey publicKey = buildPublicKey("RSA", key);
            // PKCS#1 v1.5 padding is randomized, so the same input encrypts differently each time.
            // Input is capped at key bytes minus 11, e.g. 117 bytes for a 1024-bit key, which the
            // 32-character MD5 hex from CommonUtils.sign fits.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(source);
            // The ciphertext is Base64 without line breaks.
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String rsaDecryptString(String encryptData, String key) {
        try {
            // The ciphertext and the key both arrive as Base64 text. The ciphertext is decoded
            // here and the key in rsaDecryptBytes, and the plaintext bytes are read as UTF-8.
            byte[] bytes = rsaDecryptBytes(Base64.decode(encryptData.getBytes("utf-8"), Base64.NO_WRAP), key.getBytes("utf-8"));
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] rsaDecryptBytes(byte[] encryptData, byte[] publicKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(x509EncodedKeySpec);
        // If the data does not unpad, doFinal throws BadPaddingException, which rsaDecryptString
        // turns into null.
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pubKey);
        return cipher.doFinal(encryptData);
    }
}
