/*
 * Fetches an http or https URL into memory and writes the bytes to savePath/fileName.zip. download
 * checks the scheme, picks a connection helper by prefix, reads the whole body through readAll,
 * creates the target directory if it is absent, and closes both streams and the connection in
 * finally whether or not a step throws. The success log is reached only when nothing threw.
 */
package com.torderix.dysdk.qrcode.dynamic.download;

import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FileDownloader {

    /**
     * Opens a plain-http connection that gives up connecting after 5000 ms and sends a fixed
     * User-Agent header.
     */
    private static HttpURLConnection openHttpConnection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
        return conn;
    }

    /**
     * The cast to HttpsURLConnection holds because an https URL yields one. Both the connect and
     * the read wait at most 5000 ms.
     */
    private static HttpsURLConnection openHttpsConnection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        // the platform's default certificate and host name checks apply
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        return conn;
    }

    public static void download(String urlStr, String fileName, String savePath) throws IOException {
        if (ValidateUtil.isEmpty(urlStr)) {
            throw new IOException("urlStr is null");
        }
        if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
            throw new IOException("urlStr is not a http(s)  url");
        }

        URL url = new URL(urlStr);
        HttpURLConnection httpConn = urlStr.startsWith("http://") ? openHttpConnection(urlStr)
                : openHttpsConnection(urlStr);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = httpConn.getInputStream();
            // The whole body is held in memory before any file is touched, so a failed read leaves
            // no partial file.
            byte[] b = readAll(inputStream);
            File file = new File(savePath);
            // mkdir creates only the last path element and its result is not checked. If a parent
            // is missing, the FileOutputStream below throws.
            if (!file.exists()) {
                file.mkdir();
            }
            // Example: savePath "/data/m" and fileName "core" give /data/m/core.zip. An existing
            // file with that name is overwritten, not appended to.
            File zipFile = new File(file + File.separator + fileName + ".zip");
            fileOutputStream = new FileOutputStream(zipFile);
            fileOutputStream.write(b);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
            httpConn.disconnect();
        }

        QrCodeSdkUtil.logDebug("info:" + url + " download success");
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1; for example, 2500
     * bytes might arrive as 1024, 1024 and 452. The input is left open for the caller to close,
     * and closing the ByteArrayOutputStream has no effect.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        byte[] bt = new byte[1024];
        int index;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        while ((index = in.read(bt)) != -1) {
            os.write(bt, 0, index);
        }
        os.close();
        return os.toByteArray();
    }

}
