/*
 * Gives the web view clients one target: they reach the hosting container and the file chooser
 * through it, and forward page-load progress, start, finish and error events to it.
 */
package com.torderix.sdk.cashier.container;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;

/**
 * 收银台网页的加载回调(进度、开始、结束、出错)，由BwtWebViewClient2与BwtWebChromeClient2转来
 */
public interface PageClient {

    CashierContext getHost();

    ChromeClient getChromeClient();

    void onProgressChanged(WebView view, int newProgress);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedError(WebView view, String url, int errorCode, String description);

    /**
     * 页面是否已通过auth.config(由AuthApi.config经setErrorPageFlag置上)，之前只能调用auth模块
     */
    boolean isErrorPage();
}
