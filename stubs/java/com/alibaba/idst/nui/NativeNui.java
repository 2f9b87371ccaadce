/*
 * Stand-in for the Alibaba NUI speech SDK, which is not served (its native recognizer cannot run
 * here). A dialog opens the app's audio source, pulls audio from it while it runs, and on stop
 * closes it and answers a final result with no recognised text, as the service does for silence.
 * Only a test's own call to setResultForTest gives a recognised text instead.
 */
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {

    private static volatile String sResultForTest;

    private INativeNuiCallback callback;
    private volatile boolean running;
    private Thread reader;

    public static void setResultForTest(String text) {
        sResultForTest = text;
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        if (callback == null || parameters == null) {
            return 240001;
        }
        try {
            new JSONObject(parameters);
        } catch (JSONException e) {
            return 240002;
        }
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        return callback == null ? 240011 : 0;
    }

    public synchronized int startDialog(Constants.VadMode mode, String params) {
        if (callback == null) {
            return 240011;
        }
        if (running) {
            return 240012;
        }
        running = true;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        final INativeNuiCallback cb = callback;
        reader = new Thread(() -> {
            byte[] buffer = new byte[640];
            while (running) {
                if (cb.onNuiNeedAudioData(buffer, buffer.length) < 0) {
                    break;
                }
            }
        }, "nui-stand-in");
        reader.start();
        return 0;
    }

    public synchronized int stopDialog() {
        if (!running) {
            return 240013;
        }
        running = false;
        try {
            reader.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        String text = sResultForTest == null ? "" : sResultForTest;
        String json;
        try {
            json = new JSONObject().put("payload", new JSONObject().put("result", text)).toString();
        } catch (JSONException e) {
            json = "{}";
        }
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, new AsrResult(true, 0, json));
        return 0;
    }

    public int release() {
        running = false;
        callback = null;
        return 0;
    }
}
