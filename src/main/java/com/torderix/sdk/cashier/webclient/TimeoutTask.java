/*
 * Fires on the timer thread when a load times out. It stops and clears the client's timer, then
 * posts the UI work to the view's thread.
 */
package com.torderix.sdk.cashier.webclient;

import android.view.View;

import java.util.TimerTask;

/**
 * 超时任务
 *
 */
  class TimeoutTask extends TimerTask {

    final PageViewClient pageClient;
    final View view;
    TimeoutTask(PageViewClient pageClient,View view) {
        this.pageClient = pageClient;
        this.view=view;
    }

    @Override
    public void run() {
        pageClient.timeoutTimer.cancel();
        pageClient.timeoutTimer.purge();
        pageClient.timeoutTimer =null;
        view.post(new TimeoutPostRunnable(this));
    }
}
