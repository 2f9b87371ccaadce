/*
 * Computes MD5 digests as lowercase hex, via HexUtils, for a string, a file or a stream. md5File
 * opens the file and hands it to md5Stream, which reads it in chunks and closes it. Null input, a
 * missing file, or a read or digest failure gives null rather than an exception.
 */
package com.torderix.sdk.cashier.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Utils {
    /**
     * Public and mutable. It sets both the read buffer size and the per-read limit in md5Stream, 1
     * MiB (1048576 bytes) by default.
     */
    public static int bufferSize = 1024 * 1024;

    /**
     * 生成文本MD5
     *
     * @param content 内容
     * @return MD5值
     */
    public static String md5String(String content) {
        if (content == null) return null;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Text is encoded with the platform default charset before hashing.
            digest.update(content.getBytes());
            return HexUtils.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成文件MD5
     *
     * @param file 文件
     * @return MD5值
     */
    public static String md5File(File file) {
        if (file != null && file.exists()) {
            try {
                return md5Stream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 生成文件流MD5
     *
     * @param inputStream 文件流
     * @return MD5值
     */
    public static String md5Stream(InputStream inputStream) {
        if (inputStream == null) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[bufferSize];
            int len = 0;
            // A read returning 0 or -1 ends the loop.
            while ((len = inputStream.read(bytes, 0, bufferSize)) > 0) {
                digest.update(bytes, 0, len);
            }
            inputStream.close();
            return HexUtils.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // md5Stream owns the stream it is given. finally closes it on every path, even after
            // the close above.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
