/*
 * Stand-in for the SoundSdk (sound-beacon decoding), which is not served: the message digest
 * helper SdkUtils uses for the device id.
 */
package com.miterix.swsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class EncryptUtil {

    private EncryptUtil() {
    }

    /**
     * Lower-case hex digest of the UTF-8 bytes of text with the named algorithm ("SHA-1", "MD5",
     * ...); "" for a null text or an unknown algorithm.
     */
    public static String digest(String text, String algorithm) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] bytes = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
