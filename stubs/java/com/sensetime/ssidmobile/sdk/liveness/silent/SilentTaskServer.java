/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served (its detector runs in a
 * native library: a device): the detector's task queue, one worker thread taking tasks by kind (2
 * settings, 3 frames). engine is the native detector; it stays null here, because the native
 * library is not served, so the tasks have nothing to run on and end at once. state 0 means
 * running.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.sensetime.ssidmobile.sdk.liveness.silent.model.config.SilentConfig;

public class SilentTaskServer {

    public volatile int state = 1;
    public volatile Object engine;
    public volatile Handler handler;
    public volatile long timeOutDuration;

    Context context;
    SilentConfig config;
    OnSilentLivenessListener listener;
    private HandlerThread thread;

    public synchronized void init(Context context, SilentConfig config, OnSilentLivenessListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        if (thread == null) {
            thread = new HandlerThread("silent-liveness");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        state = 0;
    }

    public void postTask(int what, Runnable task) {
        Handler h = handler;
        if (h == null) {
            return;
        }
        Message message = Message.obtain(h, task);
        message.what = what;
        h.sendMessage(message);
    }
}
