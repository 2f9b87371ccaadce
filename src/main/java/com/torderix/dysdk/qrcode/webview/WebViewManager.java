/*
 * Owns one WebView, built from the application context, that hosts the SDK's H5 pages and exposes
 * a BwtJavascriptInterfaceImpl to their scripts. init3 must receive a non-null context before the
 * first getInstance call, which otherwise throws. The lazy holder then creates the WebView and
 * sets up its settings, clients and interface once. Listeners and the response callback are passed
 * to the client and interface objects created with the manager, and callJavascript lets native
 * code run a named page function on the main thread.
 */
package com.torderix.dysdk.qrcode.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.webclient.ChromeClientHandler;
import com.torderix.dysdk.qrcode.webclient.ConsoleListener;
import com.torderix.dysdk.qrcode.webclient.PageListener;
import com.torderix.dysdk.qrcode.webclient.WebViewClientHandler;

import org.json.JSONObject;

public class WebViewManager {

    private WebView webView;
    private ChromeClientHandler chromeClient = new ChromeClientHandler();
    private WebViewClientHandler webViewClient = new WebViewClientHandler();
    private BwtJavascriptInterfaceImpl jsInterface = new BwtJavascriptInterfaceImpl();

    /**
     * Set once by init3 and read by the constructor, so it must be set before SingletonHolder is
     * first loaded.
     */
    private static Context appContext;

    private static final class SingletonHolder {
        private static final WebViewManager instance = new WebViewManager();
    }

    public static final WebViewManager getInstance() {
        if (appContext == null) {
            throw new IllegalStateException("need call init(Context context)  before");
        }
        return SingletonHolder.instance;
    }

    private WebViewManager() {
        webView = new WebView(appContext);
        configureWebView();
    }

    public final static void init3(Context context) {
        // Once a context is stored, later calls are ignored. A null context leaves it unset, so
        // getInstance keeps throwing.
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        }
    }

    private void loadUrlInternal(String url) {
        webView.loadUrl(url);
    }

    private void configureWebView() {
        // setMixedContentMode exists only from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        // A private app directory named database holds the geolocation permission data.
        String dir = appContext.getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(dir);

        webView.getSettings().setDomStorageEnabled(true);

        // 同一个对象以两个名字暴露给JS
        webView.addJavascriptInterface(jsInterface, "bwtJsObj");
        webView.addJavascriptInterface(jsInterface, "BWT");

        allowMediaWithoutGesture();

        String userAgentString = webView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent, which the loaded pages can read to detect
        // this WebView.
        webView.getSettings().setUserAgentString(userAgentString + ";adrBaseWebView");

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        // Remote content debugging is turned on only when the host app is built debuggable, and
        // only on API 19 or later, where the method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            webView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * 媒体播放支持
     */
    private void allowMediaWithoutGesture() {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    public void registerResponseCallback(FunctionalTypes.Consumer2<JSONObject> callback) {
        jsInterface.registerResponseCallback(callback);
    }

    public void setConsoleListener(ConsoleListener listener) {
        chromeClient.setConsoleListener(listener);
    }

    public void setClientCallback(PageListener listener) {
        webViewClient.setPageListener(listener);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void callJavascript(String type, final String json) {
        // type is a JavaScript function name and json is inserted as its argument as is, e.g. type
        // "onOk" with json {"a":1} loads javascript:onOk({"a":1});.
        final String finalJson = String.format("javascript:%s(%s);", type, json);
        // The call is posted to the main thread because WebView methods must run there, while
        // callers such as the QR generation callbacks may run on other threads.
        AsyncRunner.runOnMainThread(() -> WebViewManager.this.loadUrlInternal(finalJson));
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void clearHistory() {
        webView.clearHistory();
    }
}
