/*
 * Stand-in for the Alibaba NUI speech SDK, which is not served (its native recognizer cannot run
 * here). A dialog opens the app's audio source, pulls audio from it while it runs, and on stop
 * pauses it (a next dialog opens it again) and answers a final result with no recognised text, as
 * the service does for silence.
 * Only a test's own call to setResultForTest gives a recognised text instead: as a partial result
 * once audio flows (when the recognizer's nls_config enables intermediate results) and as the final.
 */
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {

    private static volatile String sResultForTest;

    private INativeNuiCallback callback;
    private volatile boolean running;
    private boolean intermediate;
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
        if (callback == null) {
            return 240011;
        }
        try {
            JSONObject nls = new JSONObject(params).optJSONObject("nls_config");
            intermediate = nls != null && nls.optBoolean("enable_intermediate_result");
        } catch (JSONException e) {
            return 240002;
        }
        return 0;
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
        final String partial = intermediate ? sResultForTest : null;
        reader = new Thread(() -> {
            byte[] buffer = new byte[640];
            boolean heard = false;
            while (running) {
                if (cb.onNuiNeedAudioData(buffer, buffer.length) < 0) {
                    break;
                }
                if (!heard && partial != null) {
                    heard = true;
                    cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, new AsrResult(false, 0, result(partial)));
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
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null,
                new AsrResult(true, 0, result(sResultForTest == null ? "" : sResultForTest)));
        return 0;
    }

    private static String result(String text) {
        try {
            return new JSONObject().put("payload", new JSONObject().put("result", text)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public int release() {
        running = false;
        callback = null;
        return 0;
    }
}
