/*
 * Captures one warning event through MonitorManager and polls the stub backend's record of monitor
 * events until the event shows up, then checks the tags attached to it. Appending
 * System.nanoTime() to the message means only this run's event can match, even if events from
 * earlier runs are still recorded.
 */
package com.torderix.metro.monitor;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;

import com.torderix.metro.sharedata.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Monitor events (Sentry, initialised by MonitorModule at the app's start with the DSN of
 * bwtconfig.json) reach the monitor stand-in with the tags the app adds.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorManagerTest {

    @Test
    public void capturedEventReachesTheMonitorWithTheAppsTags() {
        startBackend();
        String message = "微信授权登录失败：errorCode=-2, msg=" + System.nanoTime();
        MonitorManager.getDefaultInstance().captureEvent(MonitorEventConstants.Level.WARNING, "TYPE_LOGIN_ERROR_WECHAT", message);
        String[] events = new String[1];
        // The one-element array lets the lambda keep the last dump it fetched, so the assertions
        // below can use it; idleUntil gives up after 10000 ms.
        idleUntil(() -> (events[0] = stub("GET", "__stub/sentry", null)).contains(message), 10000);
        // Cuts the dump from this message to the first "}}", so a tag check cannot match text that
        // belongs to another event.
        String event = events[0].substring(events[0].indexOf(message));
        event = event.substring(0, event.indexOf("}}") + 2);
        org.junit.Assert.assertTrue(event, event.contains("\"level\":\"warning\""));
        org.junit.Assert.assertTrue(event, event.contains("TYPE_LOGIN_ERROR_WECHAT"));
        org.junit.Assert.assertTrue(event, event.contains("\"cityId\":\"" + CityManager.getCurrCityId() + "\""));
        org.junit.Assert.assertTrue(event, event.contains("\"bundleId\":\"com.torderix.metro\""));
        org.junit.Assert.assertTrue(event, event.contains("\"serviceUrl\":\"mxsUrl:http://127.0.0.1:18480/, baseUrl:http://127.0.0.1:18480/\""));
    }
}
