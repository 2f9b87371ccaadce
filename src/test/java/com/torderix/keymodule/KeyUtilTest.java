package com.torderix.keymodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class KeyUtilTest {

    /** The login flow keeps the phone number XOR-encrypted, three digits a character, and reads it back. */
    @Test
    public void xorRoundTripKeepsThePhoneNumber() {
        String stored = KeyUtil.encryptByXor("13800138000", "torderix");
        assertEquals(33, stored.length());
        assertNotEquals("13800138000", stored);
        assertEquals("13800138000", KeyUtil.decryptByXor(stored, "torderix"));
    }
}
