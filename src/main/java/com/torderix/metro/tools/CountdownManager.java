package com.torderix.metro.tools;

import android.os.CountDownTimer;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Named countdowns (60 s, ticking each second) that outlive the page that started them: a page
 * opened again finds its countdown by key and attaches itself as the listener.
 */
public class CountdownManager {

    private static final long COUNTDOWN_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    public interface onTimerChangeListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final CountdownManager INSTANCE = new CountdownManager();

    private final Map<String, CountDownTimer> mTimers = new HashMap<>();
    private final Map<String, Long> mFinishTimes = new HashMap<>();
    private final Map<String, onTimerChangeListener> mListeners = new HashMap<>();

    private CountdownManager() {
    }

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    /** The listener for key, replacing the one before. */
    public synchronized CountdownManager setListener(String key, onTimerChangeListener listener) {
        mListeners.put(key, listener);
        return this;
    }

    /** Starts (or restarts) the countdown for key. */
    public synchronized CountdownManager startCountdown(final String key) {
        CountDownTimer old = mTimers.remove(key);
        if (old != null) {
            old.cancel();
        }
        mFinishTimes.put(key, SystemClock.elapsedRealtime() + COUNTDOWN_MILLIS);
        CountDownTimer timer = new CountDownTimer(COUNTDOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                onTimerChangeListener listener;
                synchronized (CountdownManager.this) {
                    listener = mListeners.get(key);
                }
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                onTimerChangeListener listener;
                synchronized (CountdownManager.this) {
                    mTimers.remove(key);
                    mFinishTimes.remove(key);
                    listener = mListeners.remove(key);
                }
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        mTimers.put(key, timer);
        timer.start();
        return this;
    }

    /** True when no countdown for key is running. */
    public synchronized boolean hasCountFinished(String key) {
        return getMillisUntilFinished(key) <= 0;
    }

    /** Milliseconds left on the countdown for key, 0 when none is running. */
    public synchronized long getMillisUntilFinished(String key) {
        Long finishTime = mFinishTimes.get(key);
        if (finishTime == null || !mTimers.containsKey(key)) {
            return 0;
        }
        return Math.max(0, finishTime - SystemClock.elapsedRealtime());
    }
}
