/*
 * Drives the loading UI and a load timeout for the web page. Progress below 90 keeps the progress
 * bar visible; from 90 on, the bar and the loading view are hidden 500 ms later. Each page start
 * other than the blank page arms a 20-second timer whose TimeoutTask shows a bundled error page. A
 * finished page or a load error cancels the timer, and errors are sent to the page with their
 * error code.
 */
package com.torderix.sdk.cashier.webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.container.ChromeClient;
import com.torderix.sdk.cashier.container.PageClient;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.jsbridge.view.widget.LoadingView;

import java.util.Timer;

public class PageViewClient implements PageClient {
    private static int TIMEOUT_MS = 20000;

    final CashierContext host;
    /**
     * Package-visible so TimeoutTask can cancel and clear it from the timer thread. Null means no
     * timeout is pending.
     */
    Timer timeoutTimer;
    private ChromeClient chromeClient;
    private boolean errorPage = false;

    public PageViewClient(CashierContext host) {
        this.host = host;
        this.chromeClient = new FileChooserChromeClient(host);
    }

    @Override
    public CashierContext getHost() {
        return this.host;
    }

    @Override
    public ChromeClient getChromeClient() {
        return this.chromeClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        final ProgressBar progressBar = this.host.getProgressBar();
        final LoadingView loadingView = this.host.getLoadingView();
        progressBar.setProgress(newProgress);
        // The hide is posted on the view and runs 500 ms later. Below 90, a bar hidden by an
        // earlier load is shown again.
        if (newProgress >= 90) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.stop();
                    loadingView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        cancelTimeout();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        //空白页不需要开启超时计时
        if (WebWebPageController.BLANK_URL.equals(url)) {
            return;
        }
        startTimeout(view);
    }

    @Override
    public void onReceivedError(WebView view, String url, int errorCode, String description) {
        //以/favicon.ico结尾的错误不做处理
        if (url.endsWith("favicon.ico") && errorCode == 404) {
            return;
        }
        host.getProgressBar().setProgress(0);
        CashierCallback callback = new CashierCallback(String.valueOf(errorCode), host.getWebView());
        callback.sendError(url, description);
        if (!url.equals(host.getConfig().getUrl()) && !url.equals(host.getConfig().getUrl() + "/")) {
        }
        cancelTimeout();
    }

    @Override
    public boolean isErrorPage() {
        return errorPage;
    }

    public void setErrorPage(boolean errorPage) {
        this.errorPage = errorPage;
    }

    /**
     * 开启超时任务
     */
    private void startTimeout(View view) {
        // Any earlier timer is cancelled first, so overlapping page starts leave only one timeout
        // pending.
        cancelTimeout();
        if (timeoutTimer == null) {
            timeoutTimer = new Timer();
        }
        // The task cancels this timer on its first run, so the 1 ms repeat period never produces a
        // second run.
        timeoutTimer.schedule(new TimeoutTask(this, view), TIMEOUT_MS, 1);
    }

    /**
     * 取消定时器
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            // A cancelled Timer cannot schedule again, so the field is set to null and the next
            // startTimeout builds a fresh one.
            timeoutTimer.purge();
            timeoutTimer = null;
        }
    }

    public void showErrorPage(WebView view) {
        if (view != null) {
            view.loadUrl("file:///android_asset/html/webview_error.html");
        }
    }
}
