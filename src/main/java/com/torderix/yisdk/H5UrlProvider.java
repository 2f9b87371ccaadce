package com.torderix.yisdk;

import android.text.TextUtils;

/**
 * Addresses of the Yi SDK's H5 pages: the ride-code page on the H5 host (set from the server
 * address with BwtYiiSdk.setIPAddress) and the page a QR code jumps to
 * (BwtYiiSdk.setWebViewLoadUrl).
 */
public class H5UrlProvider {

    /**
     * Path of the ride-code page on the H5 host.
     */
    private static final String DEFAULT_H5_PATH = "yisdk/index.html";

    private String h5Host;
    private String webViewLoadUrl;

    private H5UrlProvider() {
    }

    public static H5UrlProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param h5Host e.g. "http://10.0.0.5:8080/"
     */
    public synchronized void setH5Host(String h5Host) {
        this.h5Host = h5Host;
    }

    /**
     * The ride-code page on the H5 host, e.g. "http://10.0.0.5:8080/yisdk/index.html"; "" before
     * a host is set.
     */
    public synchronized String getDefaultH5Url() {
        if (TextUtils.isEmpty(h5Host)) {
            return "";
        }
        return (h5Host.endsWith("/") ? h5Host : h5Host + "/") + DEFAULT_H5_PATH;
    }

    public synchronized void setWebViewLoadUrl(String webViewLoadUrl) {
        this.webViewLoadUrl = webViewLoadUrl;
    }

    /**
     * The page set with setWebViewLoadUrl, else the ride-code page.
     */
    public synchronized String getWebViewUrl() {
        return TextUtils.isEmpty(webViewLoadUrl) ? getDefaultH5Url() : webViewLoadUrl;
    }

    private static final class Holder {
        private static final H5UrlProvider INSTANCE = new H5UrlProvider();
    }
}
