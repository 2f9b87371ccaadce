/*
 * Checks the app's signing and encryption helpers directly against the backend's Crypto class,
 * with no network involved. App-signed bodies must verify on the backend side, and backend-signed
 * answers must pass the app's checks. It then checks an AES key sent under RSA and field data
 * encrypted in each direction.
 */
package com.torderix.metro.network.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hjy.encryption.Aes;
import com.hjy.encryption.Rsa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Crypto;

/** The app's request signing, answer checking and field encryption, against the stand-in's side. */
@RunWith(RobolectricTestRunner.class)
public class HttpReqParamUtilTest {

    private static final String KEY = Crypto.PUBLIC_KEY;

    @Test
    public void requestSignatureCoversTheBodyAndAnswerSignaturesAreChecked() {
        String body = "{\"mobile_phone\":\"13900000306\",\"nickname\":\"小王\"}";
        String signature = HttpReqParamUtil.signReqJsonBody(body, KEY);
        assertTrue(Crypto.verifyRequest(body, signature));
        // Changing one digit of the body breaks verification, so the signature covers the whole
        // body.
        assertFalse(Crypto.verifyRequest(body.replace("306", "307"), signature));
        // An empty key gives an empty signature rather than an exception.
        assertEquals("", HttpReqParamUtil.signReqJsonBody(body, ""));

        String answer = "{\"errcode\":\"0000\",\"errmsg\":\"成功\"}";
        assertTrue(HttpRespUtil.checkResponse(Crypto.signResponse(answer), answer, KEY));
        assertFalse(HttpRespUtil.checkResponse(Crypto.signResponse(answer), answer.replace("0000", "0001"), KEY));
        // A missing signature, or one that is not Base64, is reported as false rather than thrown.
        assertFalse(HttpRespUtil.checkResponse(null, answer, KEY));
        assertFalse(HttpRespUtil.checkResponse("not base64 at all!", answer, KEY));

        // Extend gateway answers are signed over appid, message, nonce, sequence and timestamp in
        // this order; changing only the nonce from N1 to N2 must fail.
        String extend = "appid=metro-gateway&message=" + answer + "&nonce=N1&sequence=S1&timestamp=T1";
        assertTrue(HttpRespUtil.checkResponse(Crypto.signResponse(extend), "metro-gateway", "N1", "S1", "T1", answer, KEY));
        assertFalse(HttpRespUtil.checkResponse(Crypto.signResponse(extend), "metro-gateway", "N2", "S1", "T1", answer, KEY));
    }

    @Test
    public void encryptedFieldsRoundTripWithTheStandIn() {
        String aesKey = HttpReqParamUtil.genAesKey();
        assertEquals(16, aesKey.length());
        assertEquals(aesKey, Crypto.rsaDecrypt(Rsa.encryptByPublicKey(aesKey, KEY)));
        assertEquals("pässwörd-123", Crypto.aesDecryptHex(Aes.encryptByECBPKCS5("pässwörd-123", aesKey), aesKey));
        assertEquals("{\"balance\":\"12.50\"}", AESUtil.decryptFromHex(Crypto.aesEncryptHex("{\"balance\":\"12.50\"}", aesKey), aesKey));
        // Decrypting with a different, freshly generated key returns null instead of throwing.
        assertEquals(null, AESUtil.decryptFromHex(Crypto.aesEncryptHex("x", aesKey), HttpReqParamUtil.genAesKey()));
    }
}
