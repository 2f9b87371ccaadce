package com.torderix.sdk.cashier.jsbridge.view;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torderix.sdk.cashier.core.PageClient;
import com.torderix.sdk.cashier.core.api.ApiSupport;

public class BwtWebChromeClient2 extends WebChromeClient {

    private PageClient session;

    public BwtWebChromeClient2(PageClient webView) {
        this.session = webView;
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        session.getFileChooser().showFileChooser(webView, filePathCallback, fileChooserParams);
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(session.getCashierContext().getPageEntity().getTitle())) {
            session.getCashierContext().getNavBar().configure(title, "", false, "bottom");
        }

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        session.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        String response = ApiSupport.handlePrompt(session.getCashierContext(), message, session.getApiHandler());
        result.confirm(response);

        return true;
    }
}
