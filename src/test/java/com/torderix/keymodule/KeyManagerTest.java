/*
 * Checks that KeyManager decodes the public key from each stored form: an XOR-coded string, the
 * plain key with surrounding whitespace, null, the default asset and a named asset file.
 */
package com.torderix.keymodule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Crypto;

/** The public keys the network layer signs and checks with, as the config and asset files hold them. */
@RunWith(RobolectricTestRunner.class)
public class KeyManagerTest {

    @Test
    public void keysAreDecodedFromTheirStoredForms() {
        // Coding with KeyUtil.encryptByXor and decoding through getPublicKey must give back the
        // same key.
        String coded = KeyUtil.encryptByXor(Crypto.PUBLIC_KEY, "XOR_KEY_PLACEHOLDER");
        assertEquals(Crypto.PUBLIC_KEY, KeyManager.getPublicKey(coded));
        assertEquals(Crypto.PUBLIC_KEY, KeyManager.getPublicKey(" " + Crypto.PUBLIC_KEY + "\n"));
        // Null and a missing asset file both give an empty string rather than throwing.
        assertEquals("", KeyManager.getPublicKey((String) null));
        assertEquals(Crypto.PUBLIC_KEY, KeyManager.getPublicKey(RuntimeEnvironment.getApplication()));
        assertEquals(Crypto.PUBLIC_KEY, KeyManager.getPublicKeyByFileName(RuntimeEnvironment.getApplication(), "logkey.txt"));
        assertEquals("", KeyManager.getPublicKeyByFileName(RuntimeEnvironment.getApplication(), "nokey.txt"));
    }
}
