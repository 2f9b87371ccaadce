/*
 * Stand-in for the SenseID silent liveness SDK, which is not served: its picture helpers.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {

    private static final int JPEG_QUALITY = 100;

    private ImageUtil() {
    }

    /**
     * Writes the bitmap to the file as JPEG (making its folder); false for a null bitmap or on
     * failure.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}
