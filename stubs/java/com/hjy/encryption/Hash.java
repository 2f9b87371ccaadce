package com.hjy.encryption;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the com.hjy.encryption library, which is not served: MD5 digests with
 * java.security.
 */
public class Hash {

    /** The MD5 digest (16 bytes) of the UTF-8 bytes of text; null for null. */
    public static byte[] getMD5(String text) {
        if (text == null) {
            return null;
        }
        return md5().digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The MD5 of a file's content as 32 lower-case hex digits; null when it can't be read. */
    public static String getMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MessageDigest md = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return HexUtil.toHex(md.digest()).toLowerCase();
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
