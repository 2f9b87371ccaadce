package com.torderix.dysdk.qrcode.log;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.error.StringSlots;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Checks the platform's signature on a response: header "signature" holds the Base64 signature
 * of the UTF-8 body made with the platform key, header "signtype" says "RSA" (SHA1withRSA) or
 * anything else for SM2. For SM2 the signer id is signKey (the user id of the request) or the
 * default id when there is none.
 */
public class SignUtil {

    private static String header(Map<String, String> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static boolean checkSign(Map<String, String> headers, byte[] body, String signKey) {
        String signature = header(headers, "signature");
        String publicKey = StringSlots.getPlatformPublicKey();
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(publicKey) || body == null) {
            return false;
        }
        String content = new String(body, StandardCharsets.UTF_8);
        if ("RSA".equals(header(headers, "signtype"))) {
            return CipherUtil.verifyRsa(content, signature, publicKey);
        }
        return CipherUtil.verifySm2(content, signature, publicKey, signKey);
    }
}
