/*
 * Loads tab icon bitmaps from three kinds of address and keeps a disk cache for remote ones.
 * getCacheBitmap picks a path by URI scheme. On a remote miss it queues a download on one
 * background thread and returns null at once. The download writes to a temporary file, which
 * becomes the cache file only after it decodes. A synchronized set of in-flight URLs, shared by
 * callers and the worker, stops the same icon from being fetched twice at the same time.
 */
package com.torderix.metro.tabindicator.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tab icons as bitmaps. "res://package/id" addresses give the app resource, local paths the
 * file; a remote icon is read from the icon cache, and when it is not there yet it is fetched in
 * the background, so a later call finds it.
 */
public class ImageFileUtil {
    private static final String CACHE_DIR = "tab_icon_cache";
    /**
     * One worker thread, so downloads run one after another in the order they were submitted.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    /**
     * URLs with a download queued or running: the caller's thread adds them and the worker removes
     * them in finally, so a failed fetch can be retried on a later call.
     */
    private static final Set<String> sLoading = Collections.synchronizedSet(new HashSet<String>());

    /**
     * @return the bitmap, or null when it is not available (yet)
     */
    public static Bitmap getCacheBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("res".equals(scheme)) {
                String id = uri.getLastPathSegment();
                return id == null ? null : BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(id));
            }
            if (scheme == null || "file".equals(scheme)) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            // Any other scheme is treated as remote and keyed by the MD5 of the whole URL string,
            // so one image reachable under two URLs is cached twice.
            File cacheFile = getCacheFile(context, url);
            if (cacheFile.exists()) {
                return BitmapFactory.decodeFile(cacheFile.getPath());
            }
            // Starts the fetch and falls through to return null; the bitmap becomes available only
            // on a later call.
            download(url, cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static File getCacheFile(Context context, String url) {
        // Lives under the app cache directory, which the system may clear; icons are then fetched
        // again.
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, md5(url));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so a name is 32 characters long.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            // Fallback used when MD5 or UTF-8 is unavailable: the decimal String hashCode of the
            // URL.
            return String.valueOf(text.hashCode());
        }
    }

    private static void download(final String url, final File target) {
        // add returns false when the URL is already queued or loading, so a second request for it
        // is dropped.
        if (!sLoading.add(url)) {
            return;
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                // Written beside the target as "<name>.tmp", so a partly written file never sits
                // under the cache name.
                File temp = new File(target.getPath() + ".tmp");
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Any status other than 200, redirects included, leaves no file; the finally
                    // block still clears the in-flight mark.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    try {
                        FileOutputStream out = new FileOutputStream(temp);
                        try {
                            byte[] buffer = new byte[4096];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                    // Only a complete, decodable image replaces the cache entry.
                    if (BitmapFactory.decodeFile(temp.getPath()) != null) {
                        temp.renameTo(target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path; after a successful rename the temp file is already gone
                    // and delete just returns false.
                    temp.delete();
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // Removed last, so a new request for this URL can be queued only once the
                    // worker has finished with it.
                    sLoading.remove(url);
                }
            }
        });
    }
}
