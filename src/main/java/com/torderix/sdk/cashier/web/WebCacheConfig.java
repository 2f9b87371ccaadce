/*
 * Relative WebView cache path, torderix then webview, joined with the platform separator.
 */
package com.torderix.sdk.cashier.web;

import java.io.File;

public class WebCacheConfig {
    /**
     * 缓存目录
     */
    public static final String WEBVIEW_CACHE_DIR = "torderix" + File.separator + "webview";
}
