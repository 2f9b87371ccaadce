/*
 * Checks that a login, a nickname and the current city are read back after a simulated process
 * restart, and that a logout survives a restart too. restart clears the static sInstance fields of
 * UserManager and SharePreference by reflection and reruns ShareDataModule.init, so every value
 * asserted after it must come from persistent storage rather than from memory. The test records
 * the city on entry and, in its finally block, logs out and restores that city, so later tests on
 * the same Robolectric application find their city unchanged and no user logged in.
 */
package com.torderix.metro.sharedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.sharedata.sp.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The signed-in user and the chosen city, as the next start of the app finds them. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** A new process: the singletons are gone; the app's start (ShareDataModule) makes them again. */
    private static void restart(Context app) throws Exception {
        // Both singletons are cleared: if either kept its instance, its in-memory values could
        // answer the reads below, and a value that was never persisted would still pass.
        for (Class<?> c : new Class<?>[]{UserManager.class, SharePreference.class}) {
            Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        new ShareDataModule().init(app);
    }

    @Test
    public void loginAndCitySurviveARestart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Restarting first means the singletons are built from storage, not from state that
        // earlier tests left in memory.
        restart(app);
        int cityBefore = CityManager.getCurrCityId();
        String cityNameBefore = CityManager.getCurrCityName();
        try {
            BwtUserInfo info = new BwtUserInfo();
            info.setUserId("100777");
            info.setMobile("13900000305");
            assertTrue(UserManager.getInstance(app).updateOrSaveUserInfo(info));
            assertTrue(UserManager.getInstance(app).setTokenAndLoginStatus("0123456789abcdef0123456789abcdef", true));
            UserManager.getInstance(app).updateNickName("小王");
            CityManager.setCurrentCity(3202, "无锡");

            // From here on, every assertion reads from storage, because the restart has dropped
            // the in-memory user, token and nickname.
            restart(app);
            UserManager users = UserManager.getInstance(app);
            assertTrue(users.isLogin());
            assertEquals("0123456789abcdef0123456789abcdef", users.getToken());
            assertEquals("100777", users.getUserInfo().getUserId());
            assertEquals("小王", users.getUserInfo().getNickname());
            assertEquals(3202, CityManager.getCurrCityId());
            assertEquals("无锡", CityManager.getCurrCityName());

            users.logout();
            restart(app);
            assertFalse(UserManager.getInstance(app).isLogin());
            // After a logout and a restart, the stored user info has no user id, while the city,
            // which is stored separately, survives the logout.
            assertEquals(null, UserManager.getInstance(app).getUserInfo().getUserId());
            assertEquals(3202, CityManager.getCurrCityId());
        } finally {
            // This runs even when an assertion fails, so a failure here does not leave a logged-in
            // user or a changed city for later tests.
            UserManager.getInstance(app).logout();
            CityManager.setCurrentCity(cityBefore, cityNameBefore);
        }
    }
}
