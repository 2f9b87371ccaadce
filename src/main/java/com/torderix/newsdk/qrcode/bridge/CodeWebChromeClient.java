/*
 * Logs the page's JavaScript dialogs and load progress through the static
 * QrCodeWebManager.logMessage. Every override also calls the WebChromeClient default, so the
 * WebView's behaviour is the platform's own. Dialog events are logged before the default runs, and
 * progress is logged after it.
 */
package com.torderix.newsdk.qrcode.bridge;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the code-generating WebView: it only logs the page's dialogs and load progress,
 * under QrCodeWebManager's log prefix.
 */
class CodeWebChromeClient extends WebChromeClient {
    /**
     * The shown methods log through the static QrCodeWebManager.logMessage, not through this
     * reference.
     */
    final QrCodeWebManager owner;

    CodeWebChromeClient(QrCodeWebManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        QrCodeWebManager.logMessage("onJsBeforeUnload");
        // Returning super's result keeps the platform's default handling of the dialog.
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        QrCodeWebManager.logMessage("onJsConfirm");
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        QrCodeWebManager.logMessage("onJsPrompt");
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress is the platform's 0 to 100 load value, e.g. "onProgressChanged:  80".
        QrCodeWebManager.logMessage("onProgressChanged:  " + newProgress);
    }
}
