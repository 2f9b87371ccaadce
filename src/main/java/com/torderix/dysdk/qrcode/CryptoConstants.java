/*
 * Shared values for hashing, text encoding and AES encryption: algorithm names, a charset, a
 * cipher transformation and a size limit of 2 × 1024 × 1024 = 2,097,152.
 */
package com.torderix.dysdk.qrcode;

/**
 * 加密算法相关
 */

public class CryptoConstants {
    public static String emptyValue = "";
    public static String hashAlgorithm = "SHA1";
    public static String charsetName = "UTF-8";
    public static String cipherTransformation = "AES/ECB/PKCS5Padding";
    public static String cipherAlgorithm = "AES";
    public static long maxSize = 2 * 1024 * 1024;
}
