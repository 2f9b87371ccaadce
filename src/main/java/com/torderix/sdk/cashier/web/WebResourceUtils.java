/*
 * Caches web resources as files. downloadToFile writes the MIME type and encoding as
 * length-prefixed UTF-8 strings, then the raw body. buildWebResponse reads the two strings back
 * and hands the rest of the same stream to a WebResourceResponse. writeString and readString
 * define that prefix, a 4-byte little-endian length from intToBytes and bytesToInt, so both sides
 * must change together. md5 is a separate hex digest helper.
 */
package com.torderix.sdk.cashier.web;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * web资源加载工具类
 */
public class WebResourceUtils {

    /**
     * 构建WebView返回值
     *
     * @param file 本地缓存文件
     * @return WebView资源响应, 失败时返回null
     */
    public static WebResourceResponse buildWebResponse(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            // The MIME type is read first and the encoding second, leaving the stream at the body.
            // The stream stays open because the response reads the body from it.
            String mimeType = readString(inputStream);
            String encoding = readString(inputStream);
            return new WebResourceResponse(mimeType, encoding, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 下载文件
     * 
     * @param file
     *            目标文件
     * @param url
     *            文件地址
     */
    public static void downloadToFile(File file, String url) {
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            InputStream is = urlConnection.getInputStream();
            String type = urlConnection.getContentType();
            String mimeType = "";
            String encoding = "utf-8";
            // "text/html; charset=GBK" gives MIME "text/html" and encoding "GBK". Without ';', the
            // whole value is the MIME type and utf-8 is kept. A missing header stores both as
            // empty strings.
            if (type != null && !"".equals(type)) {
                if (type.indexOf(";") != -1) {
                    String[] typeParts = type.split(";");// 去掉多余的说明
                    mimeType = typeParts[0];
                    String[] charsetParts = typeParts[1].trim().split("=");
                    if (typeParts.length == 2 && charsetParts[0].trim().toLowerCase().equals("charset")) {
                        encoding = charsetParts[1].trim();
                    }
                } else {
                    mimeType = type;
                }
            } else {
                mimeType = "";
                encoding = "";
            }
            FileOutputStream outStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            // The headers are written in the same order buildWebResponse reads them.
            writeString(outStream, mimeType);
            writeString(outStream, encoding);
            int len;
            while ((len = is.read(buffer)) > 0) {
                outStream.write(buffer, 0, len);
            }
            outStream.close();// 关闭流
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeString(OutputStream stream, String src) {
        byte[] bytes = null;
        try {
            bytes = src.getBytes("utf-8");
            int len = bytes.length;
            // The UTF-8 byte count goes first: "utf-8" is stored as length bytes 05 00 00 00, then
            // its five bytes.
            stream.write(intToBytes(len, 4));
            stream.write(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readString(InputStream inputStream) {
        try {
            byte[] buffer = new byte[4];
            inputStream.read(buffer);
            int len = bytesToInt(buffer);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            buffer = new byte[len];
            // 按长度头读取, 读满后停止
            do {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                len -= read;
                out.write(buffer, 0, read);
            } while (len > 0);
            byte[] data = out.toByteArray();
            out.close();
            return new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] intToBytes(int intValue, int maxLength) {
        byte[] bytes = new byte[maxLength];
        for (int i = 0; i < 4 && i < maxLength; i++) {
            // Little-endian: byte i holds bits 8i to 8i+7, so 300 becomes 2C 01 00 00. At most
            // four bytes are filled, and any extra length stays zero.
            bytes[i] = (byte) ((intValue >> i * 8) & 0xff);
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes) {
        int intValue = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is masked to 0..255 before shifting, so 2C 01 00 00 gives 44 + 256 = 300.
            intValue += (bytes[i] & 0xff) << i * 8;
        }
        return intValue;
    }

    /**
     * 计算MD5
     * 
     * @param src 原文
     * @return MD5值, 为空或失败时返回空串
     */
    public static String md5(String src) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] md5Bytes = messageDigest.digest(src.getBytes());
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                int val = ((int) md5Bytes[i]) & 0xff;
                // Bytes below 16 get a leading zero so each byte is two hex characters, e.g. 0x0a
                // gives "0a". The result matches HexUtils.toHex.
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
