/*
 * Relays WebView chrome events to a PageClient session: file chooser requests go to the session's
 * own chrome client, progress goes to the session, and a page title fills the nav bar when none
 * was configured. JavaScript prompt() calls serve as the native bridge channel, and ApiSupport
 * answers them synchronously.
 */
package com.torderix.sdk.cashier.jsbridge.view;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torderix.sdk.cashier.container.PageClient;
import com.torderix.sdk.cashier.bridge.core.ApiSupport;

public class BwtWebChromeClient2 extends WebChromeClient {

    private PageClient session;

    public BwtWebChromeClient2(PageClient session) {
        this.session = session;
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        session.getChromeClient().onShowFileChooser(webView, filePathCallback, fileChooserParams);
        // Returning true tells WebView that the app now owns filePathCallback, so the delegated
        // chooser is responsible for invoking it.
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title set on the page entity wins; the document title is used only when the entity's
        // title is empty.
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(session.getHost().getPageEntity().getTitle())) {
            session.getHost().getNavBar().configure(title, "", false, "bottom");
        }

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        session.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        String response = ApiSupport.handlePrompt(session.getHost(), message, session.isErrorPage());
        // The string passed to confirm becomes the return value of prompt() in JavaScript, and
        // returning true keeps WebView from showing its own dialog.
        result.confirm(response);

        return true;
    }
}
