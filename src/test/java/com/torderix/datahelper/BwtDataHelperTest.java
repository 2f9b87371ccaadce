package com.torderix.datahelper;

import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.usermanager.LoginTest.logIn;
import static com.torderix.metro.usermanager.LoginTest.logOut;
import static org.junit.Assert.*;

import com.torderix.ride.sdk.common.UserInfoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the Yi SDK keeps (BwtDataHelper): kept across reads, and forgotten when a rider logs in
 * (the login page's LoginSuccEvent, which RideCodeModule answers with the SDKs' clear), except the
 * platform key of init.
 */
@RunWith(RobolectricTestRunner.class)
public class BwtDataHelperTest {

    private static final String PLATFORM_KEY = "YI1.6.0PLATPUBLICKEY";

    @After
    public void tearDown() {
        logOut();
    }

    @Test
    public void loginForgetsTheLastRidersDataButKeepsPlatformKey() {
        startBackend();
        String platformKey = BwtDataHelper.getValue(PLATFORM_KEY);
        assertTrue(platformKey, platformKey.startsWith("MIIB"));
        UserInfoManager.getInstance().saveUserId("m1", "u1");
        UserInfoManager.getInstance().saveUserId("m2", "u2");
        BwtDataHelper.saveServiceScope("0100");
        BwtDataHelper.incrementQrCodeGenCount("u1", "0001");
        BwtDataHelper.incrementQrCodeGenCount("u1", "0001");
        BwtDataHelper.saveRideCodeH5("page", "v1");
        assertEquals("u1", UserInfoManager.getInstance().getUserId("m1"));
        assertEquals("u2", UserInfoManager.getInstance().getUserId("m2"));
        assertEquals("0100", BwtDataHelper.getServiceScope());
        assertEquals(2, BwtDataHelper.getQrCodeGenCount("u1", "0001"));
        assertEquals("v1", BwtDataHelper.getRideCodeH5("page"));

        logIn("13900008801", "metro2024");
        assertNull(UserInfoManager.getInstance().getUserId("m1"));
        assertTrue(isEmpty(BwtDataHelper.getServiceScope()));
        assertEquals(0, BwtDataHelper.getQrCodeGenCount("u1", "0001"));
        assertNull(BwtDataHelper.getRideCodeH5("page"));
        assertEquals(platformKey, BwtDataHelper.getValue(PLATFORM_KEY));

        // keys written after a clear are recorded again, so the next rider's login takes them too
        BwtDataHelper.saveCityId("0001");
        logOut();
        logIn("13900008802", "metro2024");
        assertTrue(isEmpty(BwtDataHelper.getCityId()));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
