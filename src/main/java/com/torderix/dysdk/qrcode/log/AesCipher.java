package com.torderix.dysdk.qrcode.log;

import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.CryptoConstants;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CryptoConstants.cipherTransformation, AES/ECB/PKCS5Padding) with a 128-bit key taken from
 * the first 16 bytes of the SHA-1 of the key text. Cipher text travels as Base64 (NO_WRAP).
 */
public class AesCipher {

    private static SecretKeySpec keyOf(String key) throws Exception {
        MessageDigest md = MessageDigest.getInstance(CryptoConstants.hashAlgorithm);
        byte[] digest = md.digest(key.getBytes(Charset.forName(CryptoConstants.charsetName)));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), CryptoConstants.cipherAlgorithm);
    }

    /**
     * Cipher bytes of the text, null when text or key is empty or encryption fails.
     */
    public static byte[] encrypt(String data, String key) {
        if (data == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(CryptoConstants.cipherTransformation);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            return cipher.doFinal(data.getBytes(Charset.forName(CryptoConstants.charsetName)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Plain text of Base64 cipher text, null when it cannot be decrypted with this key.
     */
    public static String decrypt(String base64Data, String key) {
        if (TextUtils.isEmpty(base64Data) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            byte[] cipherBytes = Base64.decode(base64Data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CryptoConstants.cipherTransformation);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(cipherBytes), Charset.forName(CryptoConstants.charsetName));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens data that the platform sealed with key (the same as decrypt).
     */
    public static String aesCrypt(String base64Data, String key) {
        return decrypt(base64Data, key);
    }
}
