/*
 * Copies the bytes behind a Uri into a local file, opening file-scheme Uris directly and any other
 * Uri through the content resolver, then moving the data with file channels. Failures are printed,
 * not thrown, so the caller cannot tell whether the copy happened.
 */
package com.torderix.metro.userinfo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class UriUtil {
    public static void copy(Context context, Uri uri, File to) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            if (isLocalFileUri(uri)) {
                inputStream = new FileInputStream(uri.getPath());
            } else {
                inputStream = context.getContentResolver().openInputStream(uri);
            }
            FileChannel inputChannel = ((FileInputStream) inputStream).getChannel();
            outputStream = new FileOutputStream(to);
            FileChannel outputChannel = outputStream.getChannel();
            if (inputChannel != null && outputChannel != null) {
                // Reads up to the source channel's size and writes starting at offset 0 of the new
                // file.
                outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on every path, including when one was never opened and is
            // still null.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isLocalFileUri(Uri uri) {
        // A null Uri, or one without a scheme, gives false because the file-scheme constant is
        // compared against null.
        return ContentResolver.SCHEME_FILE.equals(getSchemeOrNull(uri));
    }

    public static String getSchemeOrNull(Uri uri) {
        return (uri == null) ? null : uri.getScheme();
    }
}
