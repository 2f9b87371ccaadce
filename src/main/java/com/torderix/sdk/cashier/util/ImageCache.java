/*
 * On construction, sizes an LRU bitmap cache at a tenth of the maximum heap in bytes, and gets the
 * app cache directory and a five-thread pool.
 */
package com.torderix.sdk.cashier.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片缓存
 */

public class ImageCache {
    public ImageCache(Context context, final Handler handler) {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 10);
        LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Size is row bytes times height, e.g. a 100x100 ARGB_8888 bitmap counts 40000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        File cacheDir = context.getCacheDir();
        ExecutorService executorService = Executors.newFixedThreadPool(5);

    }
}
