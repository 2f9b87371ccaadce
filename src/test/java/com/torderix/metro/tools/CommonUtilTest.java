package com.torderix.metro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torderix.keymodule.KeyUtil;

import org.junit.Test;

/** The phone number rules the login and profile pages rest on. */
public class CommonUtilTest {

    @Test
    public void phoneNumbersAreCheckedAndMasked() {
        assertTrue(CommonUtil.checkPhoneNumber("13900000306"));
        assertTrue(CommonUtil.checkPhoneNumber("19912345678"));
        assertFalse(CommonUtil.checkPhoneNumber("12900000306"));
        assertFalse(CommonUtil.checkPhoneNumber("1390000030"));
        assertFalse(CommonUtil.checkPhoneNumber("139 0000 0306"));
        assertFalse(CommonUtil.checkPhoneNumber(null));
        // the last login's number is kept XOR-coded: the check tells it from a plain number
        assertFalse(CommonUtil.checkPhoneNumber(KeyUtil.encryptByXor("13900000306", "XOR_KEY_PLACEHOLDER")));

        assertEquals("139****0306", StringUtil.hideMobileWithStar("13900000306"));
        assertEquals("0510-123", StringUtil.hideMobileWithStar("0510-123"));
        assertEquals("", StringUtil.hideMobileWithStar(null));
    }
}
