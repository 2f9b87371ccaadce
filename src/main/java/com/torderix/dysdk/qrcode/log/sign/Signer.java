package com.torderix.dysdk.qrcode.log.sign;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.DataEncoder;

import java.nio.charset.StandardCharsets;

/**
 * SM2 signer of QR code content. The content is the hex text of the code data; the signature is
 * the 64-byte r||s value as 128 upper-case hex digits. The user id (sm2_userid) is the SM2 signer
 * id; without one the SM2 default id is used.
 */
public class Signer {

    private Signer() {
    }

    private static final class Holder {
        private static final Signer INSTANCE = new Signer();
    }

    public static Signer getInstance() {
        return Holder.INSTANCE;
    }

    private static byte[] contentBytes(String content) {
        byte[] bytes = DataEncoder.toBytes(content);
        return bytes != null && content.length() % 2 == 0 ? bytes : content.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] idBytes(String userId) {
        return TextUtils.isEmpty(userId) ? null : userId.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Empty string when a key is missing or signing fails. The public key is not needed to sign
     * but the callers pass the pair.
     */
    public String sign(String content, String userId, String publicKey, String privateKey) {
        if (content == null || TextUtils.isEmpty(privateKey)) {
            return "";
        }
        try {
            return DataEncoder.encode(CipherUtil.sm2SignPlain(contentBytes(content), privateKey, idBytes(userId)));
        } catch (Exception e) {
            return "";
        }
    }

    public boolean verify(String content, String userId, String publicKey, String signature) {
        if (content == null || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        byte[] sig = DataEncoder.toBytes(signature);
        if (sig == null) {
            return false;
        }
        try {
            return CipherUtil.sm2VerifyPlain(contentBytes(content), sig, publicKey, idBytes(userId));
        } catch (Exception e) {
            return false;
        }
    }
}
