/*
 * A WebView that applies the same settings whichever constructor creates it, from code or from a
 * layout. Each constructor calls init after super. init enables scripts, DOM and database storage,
 * file and location access, and wide-viewport layout. It then appends a container marker and the
 * user's locale to the default user agent.
 */
package com.torderix.jsbridge.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torderix.metro.language.LocaleUtil;

/**
 * H5容器的WebView：打开JS、DOM存储、文件访问、地理位置，UA后加容器标识与语言
 */
public class BwtWebView extends WebView {
    private static final String UA_SUFFIX = ";adrJSBridgeWebView ";

    public BwtWebView(Context context) {
        super(context);
        init(context);
    }

    public BwtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BwtWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSavePassword(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The suffix goes after the default agent, giving "<default>;adrJSBridgeWebView <locale>",
        // which pages can read from navigator.userAgent.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + UA_SUFFIX + LocaleUtil.getUserLocaleForH5(context));
    }
}
