/*
 * Receives the web page's file-input requests; the implementer answers through filePathCallback
 * with the chosen file URIs, or null when nothing is picked.
 */
package com.torderix.sdk.cashier.container;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的文件选择
 */
public interface ChromeClient {

    void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                           WebChromeClient.FileChooserParams fileChooserParams);
}
