/*
 * Process-wide settings for hashing, text encoding, AES, the gateway address and a file size cap;
 * the fields are static and not final.
 */
package com.torderix.newsdk.qrcode;

//系统常量初始化
public class SdkConstants {
    public static String EMPTY = "";
    public static String HASH_ALGORITHM = "SHA1";
    public static String CHARSET = "UTF-8";
    public static String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    public static String AES_ALGORITHM = "AES";
    public static String BASE_URL = "http://qrcode-gateway.example:8082/";
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    public static long MAX_FILE_SIZE = 2 * 1024 * 1024;
}
