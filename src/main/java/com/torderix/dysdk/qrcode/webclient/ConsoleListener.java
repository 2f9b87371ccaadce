/*
 * Receiver for the console and JavaScript confirm events that ChromeClientHandler forwards; each
 * boolean result goes back to WebView.
 */
package com.torderix.dysdk.qrcode.webclient;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebView;

public interface ConsoleListener {
    boolean handleConsoleMessage(ConsoleMessage message);

    boolean handleJsConfirm(WebView view, String url, String message, JsResult result);
}
