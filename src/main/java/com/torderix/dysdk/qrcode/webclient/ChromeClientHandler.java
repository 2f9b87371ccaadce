/*
 * Relays a WebView's console messages and JavaScript confirm dialogs to one optional
 * ConsoleListener, set through setConsoleListener. Without a listener both hooks return false,
 * which leaves WebView to its default handling.
 */
package com.torderix.dysdk.qrcode.webclient;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ChromeClientHandler extends WebChromeClient {
    private ConsoleListener consoleListener;

    public void setConsoleListener(ConsoleListener consoleListener) {
        this.consoleListener = consoleListener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        onConsoleMessage(message.message(), message.lineNumber(), message.sourceId());
        ConsoleMessage.MessageLevel mLevel = message.messageLevel();
        if (consoleListener != null) {
            // The listener's result is passed straight back to WebView, so returning true marks
            // the message as handled.
            return consoleListener.handleConsoleMessage(message);
        } else {
            return false;
        }

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (consoleListener != null) {
            return consoleListener.handleJsConfirm(view, url, message, result);
        } else {
            return false;
        }
    }
}
