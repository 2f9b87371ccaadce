package com.torderix.newsdk.qrcode.auth;

import android.os.Message;

import com.torderix.dysdk.qrcode.log.Pair;

/**
 * Fired 10 s after a city list request starts: the waiting callbacks get the timeout failure.
 */
class CityListTimeout implements Runnable {
    final CityListManager manager;

    CityListTimeout(CityListManager manager) {
        this.manager = manager;
    }

    /**
     * handleMessage is called directly, so the failure is handled on the thread that fires the
     * timeout.
     */
    @Override
    public void run() {
        Message message = manager.handler.obtainMessage();
        message.what = 3;
        message.obj = new Pair<>("CITILIST_REQUEST_TIMEOUT", "请求超时");
        manager.handler.handleMessage(message);
    }
}
