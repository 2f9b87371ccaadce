/*
 * Handles a web view's file chooser request. It reads the first accepted MIME type and the capture
 * flag from the request and passes them to openChooser. openChooser only reports a foreground
 * visibility change to the host's page controller.
 */
package com.torderix.sdk.cashier.webclient;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torderix.sdk.cashier.container.ChromeClient;
import com.torderix.sdk.cashier.bridge.CashierContext;

public class FileChooserChromeClient implements ChromeClient {

    private CashierContext host;

    public FileChooserChromeClient(CashierContext host) {
        this.host = host;
    }

    public void openChooser(String acceptType, boolean capture) {
        host.getPageController().onVisibilityChanged(true);
    }

    public void resetCallback(ValueCallback<Uri[]> callback) {

    }

    /**
     * Android 5.0 及以上版本包括 5.0版本
     */
    @Override
    public void onShowFileChooser(WebView webView,
                                  ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams) {
        resetCallback(filePathCallback);
        String acceptTypes = "";
        boolean capture = false;
        // FileChooserParams is read only on API 21 and above; older versions keep an empty type
        // and capture set to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] accepts = fileChooserParams.getAcceptTypes();
            if (accepts != null && accepts.length > 0) {
                acceptTypes = accepts[0];
            }
            capture = fileChooserParams.isCaptureEnabled();
        }
        //取出即将要打开的文件的类型
        openChooser(acceptTypes, capture);

    }
}
