/*
 * Routes WebView chrome events to an IPageLoader. File-chooser requests, in all three callback
 * shapes, go to the loader's file chooser, and titles and progress go to its container and
 * progress handler. JavaScript prompt() calls are the channel from the page into native code
 * through JSBridge.
 */
package com.torderix.jsbridge.view;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torderix.jsbridge.IPageLoader;
import com.torderix.jsbridge.bridge.JSBridge;

public class BwtWebChromeClient extends WebChromeClient {

    private IPageLoader mPageLoader;

    public BwtWebChromeClient(IPageLoader loader) {
        mPageLoader = loader;
    }

    /**
     * These two methods are not overrides; with onShowFileChooser they pass both single-Uri and
     * Uri-array callbacks to the loader's chooser.
     */
    @Deprecated
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        mPageLoader.getFileChooser().showFileChooser(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mPageLoader.getFileChooser().showFileChooser(uploadMsg, acceptType, capture);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mPageLoader.getFileChooser().showFileChooser(webView, filePathCallback, fileChooserParams);
        // Returning true tells WebView that the chooser now owns filePathCallback and must invoke
        // it later, even with null on cancel.
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title)) {
            // A page's own title is used only when the entity has no title, so a title passed in
            // by the caller is never replaced.
            if (TextUtils.isEmpty(mPageLoader.getContainer().getWebPageEntity().getPageTitle())) {
                mPageLoader.getContainer().getNavControl().setTitle(title, "", false, "bottom");
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        mPageLoader.onProgressChanged(view, newProgress);
    }

    /**
     * 在JS中通过prompt调用Native代码，消息交给JSBridge处理并将结果返回给JS
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        // Every prompt() from the page lands here, so no prompt dialog is shown. The message and
        // the loader's config state go to JSBridge, and its returned string becomes the value
        // prompt() returns in JS.
        String callFromJs = JSBridge.callJava(mPageLoader.getContainer(), message, mPageLoader.hasConfig());
        result.confirm(callFromJs);
        return true;
    }
}
