/*
 * Compresses an image file with the Luban library into the app's cache directory and hands the
 * resulting File to a caller-supplied listener. On success the listener gets the compressed file;
 * on error it gets a File for the original path, so the caller receives a file in both cases. A
 * null listener means the result is dropped.
 */
package com.torderix.photoalbum.util;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BitmapZipUtil {
    /**
     * Size threshold passed to Luban's ignoreBy; files below it are left uncompressed by Luban.
     */
    public static final int MAX_SIZE = 2048;

    /**
     * 压缩象片
     *
     * @param context  上下文
     * @param fileName 代根压缩的图片名
     */
    public static void compressionBitmap(final Context context, final String fileName, final IOnCompressResultListener listener) {
        Luban.with(context)
                .load(fileName)
                .ignoreBy(MAX_SIZE)
                .setTargetDir(getDefaultCacheDir(context))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null) {
                            listener.onComplete(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // Falls back to the untouched source path, so the listener cannot tell
                            // a failed compression from a successful one.
                            listener.onComplete(new File(fileName));
                        }
                    }
                }).launch();
    }

    public interface IOnCompressResultListener {
        void onComplete(File file);
    }

    /**
     * Output goes to the app-private cache directory, which the system may clear.
     */
    public static String getDefaultCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

}
