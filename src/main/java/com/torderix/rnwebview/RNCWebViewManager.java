/*
 * Registers a React Native native view component backed by an Android WebView. React Native asks
 * the manager for its name, creates one WebView per component instance, applies the "source" prop
 * to it whenever the prop is set, and destroys the WebView when the instance is dropped.
 */
package com.torderix.rnwebview;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * The "RNCWebView" component: a WebView with JavaScript and DOM storage on, whose links open in
 * the view itself. Its source is {uri} or {html, baseUrl}.
 */
public class RNCWebViewManager extends SimpleViewManager<WebView> {

    /**
     * React Native matches this string against the component name used on the JavaScript side, so
     * changing it breaks that lookup.
     */
    private static final String REACT_CLASS = "RNCWebView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        WebView webView = new WebView(reactContext);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @ReactProp(name = "source")
    public void setSource(WebView view, ReadableMap source) {
        if (source == null) {
            return;
        }
        // When a source has both "html" and "uri", the HTML is loaded and the uri is ignored.
        if (source.hasKey("html")) {
            String baseUrl = source.hasKey("baseUrl") ? source.getString("baseUrl") : null;
            view.loadDataWithBaseURL(baseUrl, source.getString("html"), "text/html", "UTF-8", null);
        } else if (source.hasKey("uri")) {
            String uri = source.getString("uri");
            // Skips reloading when the prop is applied again with the URL already shown, and
            // ignores an empty uri.
            if (!TextUtils.isEmpty(uri) && !TextUtils.equals(uri, view.getUrl())) {
                view.loadUrl(uri);
            }
        }
    }

    @Override
    public void onDropViewInstance(WebView view) {
        super.onDropViewInstance(view);
        // Called after the base cleanup so the view's resources are freed last; the WebView cannot
        // be used afterwards.
        view.destroy();
    }
}
