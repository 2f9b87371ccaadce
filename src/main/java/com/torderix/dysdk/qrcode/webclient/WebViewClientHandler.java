/*
 * Forwards WebView page events to one optional PageListener set through setPageListener. The
 * finish and error hooks run the base WebViewClient behaviour first and then notify the listener,
 * if one is set.
 */
package com.torderix.dysdk.qrcode.webclient;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientHandler extends WebViewClient {
    private PageListener pageListener;

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageListener != null) {
            pageListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (pageListener != null) {
            pageListener.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (pageListener != null) {
            pageListener.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This string-URL overload is the only navigation hook overridden here. A true result
        // stops WebView from loading the URL, and false lets it load.
        if (pageListener != null) {
            return pageListener.shouldOverrideUrl(view, url);
        }
        // With no listener every navigation is blocked, since true tells WebView the host has
        // handled it.
        return true;
    }
}
