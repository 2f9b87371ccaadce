/*
 * Stand-in for the SoundSdk (decodes sound-beacon codes heard by the microphone), which is not
 * served. The microphone and the decoder are a device: this stand-in keeps the SDK's state (init
 * with app id and key, the privacy consent, start/stop of receiving, the listener) and hands the
 * listener whatever decoded codes a test feeds it through deliver(raw), while it is receiving.
 * init answers on the main thread, as the real SDK does, with 0 when the app id and key are both
 * given and 1 when one is missing. start() before the privacy consent reports the data error
 * SDK_PRIVACY_POLICY_ERROR to the listener and does not start.
 */
package com.miterix.swsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.miterix.swsdk.bean.SoundData;
import com.miterix.swsdk.callback.OnInitListener;

import org.json.JSONObject;

public class SoundSdk {

    /**
     * The receiving callback: one onReceive per decoded code (raw JSON text and its SoundData).
     */
    public interface onSoundListener {
        void onReceive(String raw, SoundData soundData);

        void onUpdateResFinish();
    }

    /**
     * The SDK's parameters: the app id (pid) it was started with and the privacy consent.
     */
    public static final class Params {
        private volatile String pid;
        private volatile boolean userAgreePolicy;

        public String getPid() {
            return pid;
        }

        public void setUserAgreePolicy() {
            userAgreePolicy = true;
        }

        public boolean isUserAgreePolicy() {
            return userAgreePolicy;
        }
    }

    public static final Params params = new Params();

    public static final int RESULT_OK = 0;
    public static final int RESULT_INIT_FAIL = 1;
    public static final int RESULT_NOT_INITED = -1;
    public static final int RESULT_NO_POLICY = -2;

    private static final SoundSdk sInstance = new SoundSdk();
    private static volatile Application sApplication;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mInited;
    private volatile boolean mRecording;
    private volatile boolean mKeepStart;
    private volatile onSoundListener mListener;

    private SoundSdk() {
    }

    public static SoundSdk getInstance() {
        return sInstance;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static void setUserAgreePolicy() {
        params.setUserAgreePolicy();
    }

    public static void init(Application application, String pid, String key, final OnInitListener listener) {
        sApplication = application;
        params.pid = pid;
        final int result = TextUtils.isEmpty(pid) || TextUtils.isEmpty(key) ? RESULT_INIT_FAIL : RESULT_OK;
        sInstance.mInited = result == RESULT_OK;
        sInstance.mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(result);
                }
            }
        });
    }

    public void setSoundListener(onSoundListener listener) {
        mListener = listener;
    }

    /**
     * Starts receiving: 0 when receiving (also when it already was), otherwise an error code.
     */
    public int start() {
        if (!mInited) {
            return RESULT_NOT_INITED;
        }
        if (!params.isUserAgreePolicy()) {
            postError("SDK_PRIVACY_POLICY_ERROR");
            return RESULT_NO_POLICY;
        }
        mRecording = true;
        return RESULT_OK;
    }

    public int stop() {
        mRecording = false;
        return RESULT_OK;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Whether receiving is to go on while the app is in the background.
     */
    public void keepStart(boolean keep) {
        mKeepStart = keep;
    }

    public boolean isKeepStart() {
        return mKeepStart;
    }

    /**
     * What the decoder would report: the raw JSON text of one decoded code. It reaches the
     * listener (on the main thread) only while receiving; returns whether it was delivered.
     */
    public boolean deliver(final String raw) {
        final onSoundListener listener = mListener;
        if (!mRecording || listener == null) {
            return false;
        }
        final SoundData data = new SoundData(raw);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceive(raw, data);
            }
        });
        return true;
    }

    private void postError(String errCode) {
        final onSoundListener listener = mListener;
        if (listener == null) {
            return;
        }
        final String raw;
        try {
            raw = new JSONObject().put("errCode", errCode).toString();
        } catch (Exception e) {
            return;
        }
        final SoundData data = new SoundData(raw);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceive(raw, data);
            }
        });
    }
}
