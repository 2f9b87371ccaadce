/*
 * Runs on the web view's thread after a load timeout: it resets the progress bar and loads the
 * bundled error page into the timed-out view.
 */
package com.torderix.sdk.cashier.webclient;

import android.webkit.WebView;

/**
 * 超时处理
 *
 */
  class TimeoutPostRunnable implements Runnable {

    final TimeoutTask task;
    TimeoutPostRunnable(TimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.pageClient.host.getProgressBar().setProgress(0);
        task.pageClient.showErrorPage((WebView)task. view);
    }
}
