/*
 * Holds an image path and a selection flag that the picker adapters change in place. getBitmap
 * decodes the image in two passes: first the size, then the pixels at a power-of-two sample size.
 */
package com.torderix.photoalbum.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 一张本地图片：路径与是否被选中
 */
public class ImageBean {
    /**
     * 读出的位图长边不超过此值
     */
    private static final int MAX_SIDE = 1280;

    public String path;
    /**
     * Lists compare beans by identity, so the flag lives on the shared object itself.
     */
    public boolean isChecked = false;

    public ImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public File getImageFile() {
        return new File(path);
    }

    /**
     * 按长边不超过1280缩小读出，读不出时为null
     */
    public Bitmap getBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // For example, a 4000 px long side gives 2000 after halving and 1000 after halving again.
        // With sample 4, the decoded long side is 1000.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
