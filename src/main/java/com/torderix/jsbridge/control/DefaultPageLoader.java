/*
 * Handles WebView page-load events for the container. It drives the progress bar and loading view,
 * reports load errors through the bridge, and gives pages outside the whitelist a close button. It
 * also loads a local error page when a load takes longer than the timeout. onPageStarted arms a
 * timer, and onPageFinished or onReceivedError disarms it; the timer field is shared state guarded
 * by synchronized methods. File-upload requests go to a BwtFileChooser built on the same
 * container.
 */
package com.torderix.jsbridge.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.torderix.jsbridge.IFileChooser;
import com.torderix.jsbridge.IPageLoader;
import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.view.widget.LoadingView;
import com.torderix.metro.tools.StringUtil;
import com.torderix.router.Utils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DefaultPageLoader implements IPageLoader {
    /**
     * Only stored and returned through setHasConfig and hasConfig.
     */
    private boolean isConfig = false;
    /**
     * Delay in milliseconds from page start to the error page.
     */
    private static int TIME_OUT = 20000;// 默认20秒超时
    /**
     * At most one pending timeout; null when none is armed.
     */
    private Timer timer;
    private final IWebContainer mWebContainer;
    private IFileChooser mFileChooser;

    public DefaultPageLoader(IWebContainer webContainer) {
        mWebContainer = webContainer;
        mFileChooser = new BwtFileChooser(webContainer);
    }

    @Override
    public IWebContainer getContainer() {
        return mWebContainer;
    }

    @Override
    public IFileChooser getFileChooser() {
        return mFileChooser;
    }

    @Override
    public void onProgressChanged(final WebView view, int progress) {
        final ProgressBar progressBar = mWebContainer.getProgressBar();
        final LoadingView loadingView = mWebContainer.getLoadingView();
        progressBar.setProgress(progress);
        // At 90 or more the load is treated as done. Each such callback posts its own hide of the
        // loading view and progress bar, delayed 500 ms on the view's thread.
        if (progress >= 90) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.hideLoadingView();
                    loadingView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);

        } else {
            // Below 90 the bar is shown again if an earlier load hid it.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void forwardUrl(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The blank placeholder URL gets no close button and no timeout.
        if (WebControl.BLANK.equals(url)) {
            return;
        }
        // When the host is not whitelisted, the left button is replaced by a close icon that
        // finishes the activity.
        if (!isInWhiteList(mWebContainer.getCurActivity(), Uri.parse(url))) {
            mWebContainer.getNavControl().setLeftBtn(true, "https://assets.example/android/close.png", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWebContainer.getCurActivity().finish();
                }
            });
        }
        setTimeKeeper(view);
    }

    /**
     * Returns false when the list is null or empty or the URI has no host; otherwise true on the
     * first matching entry.
     */
    private boolean isInWhiteList(Context context, Uri uri) {
        String host = uri.getHost();
        List<String> whiteUrlList = Utils.getWhiteUrlList(context);
        if (whiteUrlList != null && !whiteUrlList.isEmpty()) {
            for (String domainUrl : whiteUrlList) {
                if (host != null && !StringUtil.isEmpty(domainUrl) && matchesDomain(host, domainUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive suffix match on a dot boundary. Domain "example.org" matches "example.org"
     * and "sub.example.org" but not "badexample.org". A leading dot, as in ".example.org", matches
     * subdomains and the bare "example.org".
     */
    private static boolean matchesDomain(String host, String domain) {
        String h = host.toLowerCase(java.util.Locale.US);
        String d = domain.trim().toLowerCase(java.util.Locale.US);
        if (d.startsWith(".")) {
            return h.endsWith(d) || h.equals(d.substring(1));
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    @Override
    public void onReceivedError(WebView view, String failingUrl, int errorCode, String description) {
        // A missing favicon (404) is ignored, so it neither resets progress nor reports an error.
        if (failingUrl.endsWith("favicon.ico") && errorCode == 404) {
            return;
        }
        mWebContainer.getProgressBar().setProgress(0);
        // The WebView error code serves as the callback port, and the description is sent with the
        // failing URL.
        new Callback(String.valueOf(errorCode), mWebContainer.getWebView()).applyNativeError(failingUrl, description);
        if (failingUrl.equals(mWebContainer.getWebPageEntity().getPageUrl())) {
            // do nothing
        } else if (failingUrl.equals(mWebContainer.getWebPageEntity().getPageUrl() + "/")) {
            // do nothing
        }
        // The load has already failed, so the timeout must not also fire.
        cancelTimeKeeper();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, so the page is not shown.
        handler.cancel();
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // The load completed in time, so the error page is not loaded.
        cancelTimeKeeper();
    }

    @Override
    public void onReceivedTitle(String title, String url) {

    }

    @Override
    public boolean hasConfig() {
        return isConfig;
    }

    @Override
    public void setHasConfig(boolean hasConfig) {
        this.isConfig = hasConfig;
    }

    /**
     * 设置超时
     */
    private synchronized void setTimeKeeper(final View view) {
        // Cancels any earlier timer so that only the latest load is timed.
        cancelTimeKeeper();
        if (timer == null) {
            timer = new Timer();
        }
        final Timer current = timer;
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task cancels its own timer first, so despite the 1 ms period it runs only
                // once.
                current.cancel();
                current.purge();
                synchronized (DefaultPageLoader.this) {
                    // Clears the field only if no later call has already replaced it with a newer
                    // timer.
                    if (timer == current) {
                        timer = null;
                    }
                }
                // TimerTask runs on a background thread, so the view work is posted to the UI
                // thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebContainer.getProgressBar().setProgress(0);
                        loadErrorPage((WebView) view);
                    }
                });
            }
        };
        timer.schedule(task, TIME_OUT, 1);

    }

    /**
     * 取消超时时间
     */
    private synchronized void cancelTimeKeeper() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Loads the bundled error page from app assets; a null view is ignored.
     */
    public void loadErrorPage(WebView view) {
        if (view != null)
            view.loadUrl("file:///android_asset/html/" + "webview_error.html");
    }
}
