/*
 * Contract between the WebView callbacks and the page host. It receives load start, progress,
 * finish, title and error events, decides on outgoing URLs, and exposes the container and the file
 * chooser.
 */
package com.torderix.jsbridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * webview加载页面回调，和放行
 */
public interface IPageLoader {
    /**
     * 控制外链跳转和文件选择功能
     */
    void forwardUrl(WebView webView, String newUrl);

    /**
     * 发现标题
     */
    void onReceivedTitle(final String title, String url);

    /**
     * 获取容器
     */
    IWebContainer getContainer();

    /**
     * 获取文件选择器
     */
    IFileChooser getFileChooser();

    void setHasConfig(boolean hasConfig);

    boolean hasConfig();

    void onPageStarted(final WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, String failingUrl, int errorCode, String description);

    /**
     * Receives the SslErrorHandler, so the implementation decides whether the load proceeds or is
     * cancelled.
     */
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onProgressChanged(WebView view, int newProgress);
}
