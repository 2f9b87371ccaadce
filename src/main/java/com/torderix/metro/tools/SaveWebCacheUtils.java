package com.torderix.metro.tools;

import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A disk cache for the images, scripts and styles of H5 pages: a resource is saved under the MD5
 * of its url, and served from the file the next time the page asks for it.
 */
public class SaveWebCacheUtils {

    private static final String TAG = "SaveWebCacheUtils";
    /** Files being downloaded, so that one url is fetched once at a time. */
    private static final Set<String> sDownloading = new HashSet<>();

    /** The MD5 of text as 32 lowercase hex digits, "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return "";
        }
    }

    /**
     * The cached file as the web view's answer for url, its MIME type taken from the url's
     * extension; null when the file can't be opened.
     */
    public static WebResourceResponse getWebResource(File file, String url) {
        try {
            return new WebResourceResponse(getMimeType(url), "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Downloads url into file on a background thread (into a temporary file first, so a broken
     * download never stands as the cache).
     */
    public static void writeUrlToStream(final File file, final String url) {
        synchronized (sDownloading) {
            if (!sDownloading.add(file.getAbsolutePath())) {
                return;
            }
        }
        ThreadUtil.runOnCachedThread(new Runnable() {
            @Override
            public void run() {
                File temp = new File(file.getAbsolutePath() + ".tmp");
                HttpURLConnection connection = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    in = connection.getInputStream();
                    out = new FileOutputStream(temp);
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                    out.close();
                    out = null;
                    if (!temp.renameTo(file)) {
                        temp.delete();
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "cache " + url + " fail: " + e.getMessage());
                    temp.delete();
                } finally {
                    try {
                        if (in != null) in.close();
                        if (out != null) out.close();
                    } catch (IOException ignore) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                    synchronized (sDownloading) {
                        sDownloading.remove(file.getAbsolutePath());
                    }
                }
            }
        });
    }

    private static String getMimeType(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "js":
                return "application/javascript";
            case "css":
                return "text/css";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return type == null ? "application/octet-stream" : type;
        }
    }
}
