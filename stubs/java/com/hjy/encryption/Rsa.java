package com.hjy.encryption;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Stand-in for the com.hjy.encryption library, which is not served: RSA with java.security.
 * Keys are Base64 X.509 (SubjectPublicKeyInfo) texts, as bwtconfig.json holds them (PEM armour and
 * white space are allowed); ciphertexts are Base64 of RSA/ECB/PKCS1Padding.
 */
public class Rsa {

    /**
     * Encrypts data (UTF-8) with the public key; returns Base64, or null when the key or the data
     * can't be used (no key configured, data longer than the key allows).
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        if (data == null || publicKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, toPublicKey(publicKey));
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static PublicKey toPublicKey(String publicKey) throws Exception {
        String body = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = java.util.Base64.getDecoder().decode(body);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
