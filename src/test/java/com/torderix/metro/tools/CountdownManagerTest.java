/*
 * Checks the countdown that CountdownManager keeps per key: a listener is bound to one key, the
 * main looper's clock is moved forward in two steps, and the test reads the time left and the
 * ticks and finish the listener heard. The state is held by the shared singleton, so it outlives
 * the page that started it.
 */
package com.torderix.metro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The SMS code countdown that a reopened verify-code page picks up again. */
@RunWith(RobolectricTestRunner.class)
public class CountdownManagerTest {

    @Test
    public void countdownOutlivesItsPageAndEndsOnce() {
        List<String> seen = new ArrayList<>();
        CountdownManager.onTimerChangeListener page = new CountdownManager.onTimerChangeListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                seen.add("tick");
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        };
        CountdownManager cm = CountdownManager.getInstance();
        // A key that was never started counts as finished, so a fresh page may ask for a code.
        assertTrue(cm.hasCountFinished("sms_test1"));
        cm.setListener("sms_test1", page).startCountdown("sms_test1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(cm.hasCountFinished("sms_test1"));
        // Another key stays finished, so each key has its own countdown.
        assertTrue(cm.hasCountFinished("sms_test0"));
        long left = cm.getMillisUntilFinished("sms_test1");
        // After 20 s, between 39000 and 40000 ms remain, which puts the whole countdown at about
        // 60 s.
        assertTrue(String.valueOf(left), left > 39000 && left <= 40000);
        assertTrue(seen.contains("tick"));

        // 20 s plus 41 s passes the 60 s length, so the countdown must have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(cm.hasCountFinished("sms_test1"));
        assertEquals("finish", seen.get(seen.size() - 1));
        // The finish is reported exactly once, even after the clock runs well past the end.
        assertEquals(1, seen.stream().filter("finish"::equals).count());
    }
}
