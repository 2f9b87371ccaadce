/*
 * Passes WebView page lifecycle events and errors to an IPageLoader. When built with caching on,
 * it also serves some requests locally: two configured script URLs come from bundled assets.
 * Image, script and style URLs are looked up in an on-disk cache whose file names are the MD5 of
 * the URL. Requests it does not answer fall through to the String-URL interception path.
 */
package com.torderix.jsbridge.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torderix.jsbridge.IPageLoader;
import com.torderix.jsbridge.JSBridgeManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.FileUtil;
import com.torderix.metro.tools.SaveWebCacheUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BwtWebViewClient extends WebViewClient {


    private IPageLoader mPageLoader;
    private boolean isNeedCache = false;

    public BwtWebViewClient(IPageLoader loader, boolean needCache) {
        mPageLoader = loader;
        isNeedCache = needCache;
    }

    /**
     * Both overloads defer to the default, so WebView handles every navigation itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (!isNeedCache) {
            // Falls back to the String overload, which the base class answers with null, letting
            // WebView fetch the resource normally.
            return shouldInterceptRequest(view,request.getUrl().toString());
        }
        String url = request.getUrl().toString();
        // Exact string equality, so the same script with a different query string is not served
        // from assets.
        if (url.equals(JSBridgeManager.getInstance().getRemRule())) {
            return getLocalJsByName(view, "rem.js", url);
        }
        if (url.equals(JSBridgeManager.getInstance().getVendorDllRule())) {
            return getLocalJsByName(view, "vendor.dll.js", url);
        }

        String extension = "";
        int lastIndex = url.contains("?") ? url.indexOf("?") : url.length();
        try {
            extension = url.substring(url.lastIndexOf(".") + 1, lastIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // matches() needs the whole string, so "json" or "svg" are not cached.
        if (!TextUtils.isEmpty(extension) && extension.toLowerCase().matches("jpg|png|jpeg|js|css|gif")) {
            String md5 = SaveWebCacheUtils.md5(url);
            // Without a hash there is no cache file name, so the request gets default handling.
            if (TextUtils.isEmpty(md5)) {
                return super.shouldInterceptRequest(view, request);
            }
            String cachePath = CommonUtil.getOwnCacheDirectory(view.getContext(), FileUtil.FILE_WEBVIEW_CACHE);
            File file = new File(cachePath);

            // A miss only starts caching; the current request still falls through to the network
            // below. On a fresh install, the first request creates the directory and the second
            // writes the file. A later request is served from disk once writeUrlToStream has
            // produced the file.
            if (file.exists()) {
                File targetFile = new File(cachePath + File.separator + md5);
                if (targetFile.exists()) {
                    return SaveWebCacheUtils.getWebResource(targetFile, url);
                } else {
                    SaveWebCacheUtils.writeUrlToStream(targetFile, url);
                }
            } else {
                file.mkdirs();
            }
        }
        return shouldInterceptRequest(view, request.getUrl().toString());
    }


    /**
     * Serves a copy bundled under assets/html/, with the MIME type guessed from the URL's
     * extension. If the asset cannot be opened, the request falls back to the network path.
     */
    private WebResourceResponse getLocalJsByName(WebView view, String fileName, String url) {
        InputStream localCopy;
        try {
            localCopy = view.getResources().getAssets().open("html/" + fileName);
            return new WebResourceResponse(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)),
                    "UTF-8", localCopy);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mPageLoader.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mPageLoader.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From M on, the base implementation of the request-based overload already calls this
        // legacy method for main-frame errors. Forwarding here only below M keeps errors from
        // reaching the loader twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPageLoader.onReceivedError(view, failingUrl, errorCode, description);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload is forwarded without filtering, so on M and later, errors from
        // subresources reach the loader as well as main-frame ones.
        mPageLoader.onReceivedError(view, request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());
    }

}
