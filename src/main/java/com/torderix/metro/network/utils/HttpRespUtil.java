/*
 * Verifies server answers. Both checkResponse overloads build the signed text and hand it to
 * verify, which checks a Base64 SHA256withRSA signature against a PEM or bare Base64 public key.
 * Any failure is reported as false.
 */
package com.torderix.metro.network.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;

/**
 * @Description: 应答验签：服务端用私钥对应答做SHA256withRSA签名（Base64），客户端用公钥校验
 */
public class HttpRespUtil {

    /**
     * 主工程应答验签，签名内容为应答报文
     *
     * @return true 验签通过
     */
    public static boolean checkResponse(String signature, String body, String publicKey) {
        return verify(body, signature, publicKey);
    }

    /**
     * 扩展工程应答验签，签名内容为
     * appid={appId}&message={body}&nonce={nonce}&sequence={sequence}&timestamp={timestamp}
     *
     * @return true 验签通过
     */
    public static boolean checkResponse(String signature, String appId, String nonce, String sequence, String timestamp,
                                        String body, String publicKey) {
        // The fields are in alphabetical key order, with the raw body as message. For example,
        // appid a1, nonce 42, sequence s1, timestamp t1 and body {} give
        // "appid=a1&message={}&nonce=42&sequence=s1&timestamp=t1". A null argument becomes the
        // text "null".
        String content = "appid=" + appId + "&message=" + body + "&nonce=" + nonce + "&sequence=" + sequence
                + "&timestamp=" + timestamp;
        return verify(content, signature, publicKey);
    }

    private static boolean verify(String content, String signature, String publicKey) {
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(publicKey) || content == null) {
            return false;
        }
        try {
            // Removes PEM header and footer lines such as -----BEGIN PUBLIC KEY----- and all
            // whitespace, leaving the Base64 of an X.509 SubjectPublicKeyInfo. A bare Base64 key
            // passes through unchanged.
            String keyText = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(keyText, Base64.NO_WRAP)));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            // The signature is decoded with DEFAULT, which tolerates line breaks in the text.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (SignatureException | IllegalArgumentException e) {
            // A signature of the wrong form (or not Base64) simply does not verify.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
