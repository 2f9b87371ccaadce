/*
 * Checks that the ride SDK's init keeps the ridecode settings from the app config and, in a
 * restarted process, restores the last rider's saved access keys. The test first relies on the
 * app's own start having initialised the auth layer. It then saves a sealed session through
 * SdkAuthManager, clears the in-memory auth info and resets the initialised flag to act as a new
 * process. Finally it checks that a host without an http(s) scheme is refused without marking init
 * done, and that a proper init reloads the user id and request config from what was saved.
 */
package com.torderix.dysdk.qrcode.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Base64;

import com.torderix.dysdk.qrcode.BwtTravelSdk;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.request2.RequestConfig;
import com.torderix.dysdk.qrcode.request2.RequestManager;
import com.torderix.metro.testing.AppTestSupport;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * initRideSdk as RideCodeModule's init calls it with the ridecode settings of bwtconfig.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    @Test
    public void initRideSdkKeepsTheConfigAndRestoresTheLastRidersKeys() {
        AppTestSupport.startBackend();
        // the app's start did it
        assertTrue(AuthManager.isInitialized());
        // Each stored value must equal the entry under ridecode, then the release-or-debug branch,
        // then its name in the module config, so a change on either side fails here.
        assertEquals(config("server"), StringSlots.getHost());
        assertEquals(config("appId"), StringSlots.getAppId());
        assertEquals(config("apiKey"), StringSlots.getAppSecret());
        assertEquals(config("platPublicKey"), StringSlots.getPlatformPublicKey());

        // a rider's access keys as session auth saves them (sealed with the request's key)
        SessionAuthResult session = new SessionAuthResult();
        session.setAccessAppId("AK-RESTORE");
        // The secrets are AES-sealed with "req-7" as key and Base64 encoded, the same request id
        // passed to saveSdkAuth below, so the restore can open them.
        session.setAccessPublicSecret(seal("public-key-of-the-rider", "req-7"));
        session.setAccessPrivateSecret(seal("private-key-of-the-rider", "req-7"));
        session.setAccessExpiresIn(7200);
        // The first element of the returned pair tells whether the save succeeded.
        assertTrue(SdkAuthManager.saveSdkAuth("dysdk-rider-9401", "0001", "req-7", System.currentTimeMillis(), session).first);
        // Clearing the in-memory auth info makes the later restore come from stored data, not from
        // what this save left in memory.
        SdkAuthManager.setAuthInfo(null, null, null);

        // the app starts again in a new process; a host that is not http(s) is refused
        AuthManager.initialized = false;
        Context ctx = RuntimeEnvironment.getApplication();
        try {
            // The host has no scheme, so init must throw IllegalArgumentException and leave
            // isInitialized false.
            BwtTravelSdk.getInstance().initRideSdk(ctx, config("appId"), config("apiKey"), config("platPublicKey"), "127.0.0.1:18480");
            fail("a host without http was taken");
        } catch (IllegalArgumentException expected) {
            assertFalse(AuthManager.isInitialized());
        }
        // With the configured server, init returns true and reloads the saved rider: user id,
        // access app key and the unsealed private key end up in the request config.
        assertTrue(BwtTravelSdk.getInstance().initRideSdk(ctx, config("appId"), config("apiKey"), config("platPublicKey"), config("server")));
        assertEquals("dysdk-rider-9401", AppDataStore.getUserId());
        RequestConfig restored = RequestManager.getInstance().getConfig();
        assertEquals("AK-RESTORE", restored.getAppKey());
        assertEquals("private-key-of-the-rider", restored.getPrivateKey());
        // the auth headers encrypt their random with the platform key
        assertEquals(config("platPublicKey"), restored.getEncryptKey());
    }

    /**
     * Encrypts the text with AesCipher under the key and Base64-encodes it without line breaks,
     * the form the session result carries its secrets in.
     */
    private static String seal(String text, String key) {
        return Base64.encodeToString(AesCipher.encrypt(text, key), Base64.NO_WRAP);
    }

    /**
     * Builds the path ridecode, then the release-or-debug branch, then the name, so the expected
     * values follow whichever build type runs.
     */
    private static String config(String name) {
        return BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("ridecode")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath(name).toString());
    }
}
