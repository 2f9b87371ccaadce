/*
 * Encodes a Bitmap into a byte array, and lowers JPEG quality when a large target size is given.
 * Both overloads return null if a NullPointerException or an OutOfMemoryError occurs.
 */
package com.torderix.photoalbum.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 图片转换成字节数组
     *
     * @param bitmap      原始bitmap对象
     * @param commitBytes 想要图片压缩大小
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap, long commitBytes) {
        try {
            int options = 100;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // Threshold is 1024*1024 + 3072 = 1,051,648 bytes; at or below it the quality-100
                // encode is returned unchanged. For example, commitBytes 2,000,000 gives a limit
                // of 1,600,000, so a first encode of 3,000,000 bytes is redone at quality 90, 80
                // and lower until it fits.
                if (commitBytes > 1024 * 1024 + 1024 * 3) {//大于
                    while (baos.toByteArray().length > commitBytes * 0.8) {
                        baos.reset();
                        options -= 10;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    }
                    // The bitmap is recycled only in this shrinking branch, so callers must not
                    // draw it after asking for a large target.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return baos.toByteArray();
                }
                // On this path the bitmap is left unrecycled.
                return baos.toByteArray();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图片转换成字节数组
     *
     * @param imgUrl      图片路径
     * @param bitmap      原始bitmap对象
     * @param commitBytes 想要图片压缩大小
     */
    public static byte[] Bitmap2Bytes(String imgUrl, Bitmap bitmap, long commitBytes) {
        try {
            int options = 100;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Takes the text after the last '/' and upper-cases it, so "a.png" becomes
                // "A.PNG"; any name containing "PNG" anywhere picks the PNG encoder.
                String picName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1).toUpperCase();
                if (!picName.contains("PNG")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                }
                if (commitBytes > 1024 * 1024 + 1024 * 3) {//大于
                    while (baos.toByteArray().length > commitBytes * 0.8) {
                        baos.reset();
                        options -= 10;
                        // Re-encodes as JPEG even when the first pass used PNG.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    }
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return baos.toByteArray();
                }
                return baos.toByteArray();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

}
