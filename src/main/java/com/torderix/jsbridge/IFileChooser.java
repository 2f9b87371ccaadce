/*
 * Handles file choosing for web pages. Three showFileChooser entry points take a raw, single-Uri
 * or Uri-array callback, and onChooseFileResult passes the picked activity result back.
 */
package com.torderix.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页文件选择：三种WebView入口，以及选择结果的回传
 */
public interface IFileChooser {

    void showFileChooser(ValueCallback uploadFile, String acceptType);

    void showFileChooser(ValueCallback<Uri> uploadFile, String openType, String capture);

    void showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onChooseFileResult(int requestCode, int resultCode, Intent intent);
}
