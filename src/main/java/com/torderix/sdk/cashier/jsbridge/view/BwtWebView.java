/*
 * Applies one fixed WebSettings profile from every constructor, so an instance inflated from XML
 * behaves the same as one built in code.
 */
package com.torderix.sdk.cashier.jsbridge.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 收银台的WebView：打开JS、DOM存储、文件访问，UA后加JSBridge容器标识(页面据此走prompt通道)
 */
public class BwtWebView extends WebView {
    private static final String UA_SUFFIX = ";adrJSBridgeWebView ";

    public BwtWebView(Context context) {
        super(context);
        init();
    }

    public BwtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BwtWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Keeps the web view from offering to store form passwords.
        settings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21; compatibility mode lets a secure page
            // load some insecure subresources under the WebView's own rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appended to the default agent once per instance, because init runs once per constructor.
        settings.setUserAgentString(settings.getUserAgentString() + UA_SUFFIX);
    }
}
