/*
 * Forwards page lifecycle and error events to a PageClient session and, when caching is enabled,
 * intercepts resource requests. Two configured script URLs are answered from bundled assets.
 * Image, script and style URLs are served from a disk cache whose file names are the MD5 of the
 * URL, and a miss fills that cache. Anything not served locally falls back to the base string
 * overload of shouldInterceptRequest, which by default lets WebView fetch it from the network.
 */
package com.torderix.sdk.cashier.jsbridge.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderix.sdk.cashier.container.PageClient;
import com.torderix.jsbridge.JSBridgeManager;
import com.torderix.sdk.cashier.web.CacheDirResolver;
import com.torderix.sdk.cashier.web.WebCacheConfig;
import com.torderix.sdk.cashier.web.WebResourceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BwtWebViewClient2 extends WebViewClient {

    private PageClient session;
    /**
     * Fixed at construction; when false, every request skips both the asset path and the
     * disk-cache path.
     */
    private boolean cacheEnabled = false;

    public BwtWebViewClient2(PageClient session, boolean cacheEnabled) {
        this.session = session;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        if (!this.cacheEnabled) {
            // This calls the string overload, which is not overridden here, so the base default of
            // null applies and WebView loads the request itself.
            return shouldInterceptRequest(webView, request.getUrl().toString());
        }
        String url = request.getUrl().toString();
        // serve these scripts from the bundled assets
        if (url.equals(JSBridgeManager.getInstance().getRemRule())) {
            // The match is exact string equality, so a URL with an extra query string or a
            // different scheme misses the rule and takes the cache path instead.
            return loadAssetResponse(webView, "rem.js", url);
        } else if (url.equals(JSBridgeManager.getInstance().getVendorDllRule())) {
            return loadAssetResponse(webView, "vendor.dll.js", url);
        }

        String extensionName = "";
        int endIndex = url.contains("?") ? url.indexOf("?") : url.length();
        try {
            // If the last dot comes after the '?', as in b.png?v=1.2, the start index exceeds the
            // end and substring throws, leaving the extension empty so caching is skipped. If the
            // URL has no dot at all, the start is 0, the whole URL becomes the extension, and it
            // fails the match.
            extensionName = url.substring(url.lastIndexOf(".") + 1, endIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // matches() needs the whole lowercased extension to equal one alternative, so JS and Jpeg
        // qualify but json does not.
        if (!TextUtils.isEmpty(extensionName) && extensionName.toLowerCase().matches("jpg|png|jpeg|js|css|gif")) {
            String md5URL = WebResourceUtils.md5(url);
            // Without a hash there is no cache file name, so the request goes to the base
            // implementation untouched.
            if (TextUtils.isEmpty(md5URL)) {
                return super.shouldInterceptRequest(webView, request);
            }
            String dir = CacheDirResolver.getCacheDir(webView.getContext(), WebCacheConfig.WEBVIEW_CACHE_DIR);

            File storageDir = new File(dir);
            if (storageDir.exists()) {
                // The file name is the hash of the full URL, so two URLs that differ only in their
                // query string get separate entries.
                File localFile = new File(dir + File.separator + md5URL);
                if (localFile.exists()) {
                    return WebResourceUtils.buildWebResponse(localFile);
                } else {
                    // On a miss, WebView still loads this request itself; if the download leaves a
                    // file, later requests for the same URL are served from it.
                    WebResourceUtils.downloadToFile(localFile, url);
                }
            } else {
                // When the directory is missing, the request only creates it and downloads
                // nothing, so caching starts with the next request.
                storageDir.mkdirs();
            }
        }
        return shouldInterceptRequest(webView, request.getUrl().toString());
    }

    private WebResourceResponse loadAssetResponse(WebView webView, String assetName, String url) {
        try {
            // Assets are looked up under html/. The MIME type comes from the URL's extension, so a
            // rule URL ending in .js is served as JavaScript.
            InputStream inputStream = webView.getResources().getAssets().open("html/" + assetName);
            return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8", inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset cannot be opened, the URL is left to WebView's normal loading.
        return shouldInterceptRequest(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        session.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        session.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Before Android M this legacy overload is the only error callback. From M on, the newer
        // overload reports errors and its super call can reach this one, so the check keeps the
        // session from getting two reports.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            session.onReceivedError(webView, failingUrl, errorCode, description);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // There is no main-frame filter here, so failures of images and scripts reach the session
        // as well as page failures.
        session.onReceivedError(view, request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());

    }
}
