/*
 * Receiver for the page-finished, load-error, HTTP-error and URL-override events that
 * WebViewClientHandler forwards from WebView. Only shouldOverrideUrl returns a value, and that
 * value decides whether WebView loads the URL itself.
 */
package com.torderix.dysdk.qrcode.webclient;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface PageListener {
    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    boolean shouldOverrideUrl(WebView view, String url);
}
