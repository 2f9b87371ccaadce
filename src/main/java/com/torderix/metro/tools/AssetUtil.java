/*
 * Reads a whole asset into memory in 4 KB chunks and decodes it as UTF-8. Any read failure is
 * logged and turned into an empty string, so callers can't tell a missing file from an empty one.
 */
package com.torderix.metro.tools;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Text files shipped in assets.
 */
public class AssetUtil {

    /** The whole asset file as UTF-8 text, "" when it can't be read. */
    public static String readTextFromAssetFile(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end and may fill less than the buffer, so only length bytes
            // are copied each time.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.w("AssetUtil", "read asset " + fileName + " fail: " + e.getMessage());
            return "";
        } finally {
            // in stays null when open threw. A close error is ignored because the result is
            // already settled.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
