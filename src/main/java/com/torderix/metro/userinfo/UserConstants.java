/*
 * Shared string constants for the user-info module: an image base URL and two cache file names.
 */
package com.torderix.metro.userinfo;

public class UserConstants {

    public static final String QINIU_IMG_URL = "http://img.example/";
    public static final String CACHE_QR_CODE_FILE_NAME = "qr_code_userinfo.jpg";
    public static final String CACHE_AVATAR_FILE_NAME = "avatar_tmp";
}
