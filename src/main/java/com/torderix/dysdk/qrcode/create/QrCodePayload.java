package com.torderix.dysdk.qrcode.create;

import com.torderix.dysdk.qrcode.log.DataEncoder;

import java.security.MessageDigest;
import java.util.Date;

/**
 * Code with a digest: spec version, certificate, code number and creation time, followed by the
 * first 8 bytes of their SHA-256; then the signature.
 */
public class QrCodePayload extends QrCodeEncoder {
    public String criterionVersion;
    public String certInfo;
    public String qrCodeNo;
    public Date createTime;
    public String hash;
    public String signature;

    /**
     * Missing text fields become "".
     */
    public void prepare() {
        criterionVersion = criterionVersion == null ? "" : criterionVersion;
        certInfo = certInfo == null ? "" : certInfo;
        qrCodeNo = qrCodeNo == null ? "" : qrCodeNo;
    }

    private String body(String cert) {
        return lv(hexOf(criterionVersion)) + lv(hexOf(cert)) + lv(hexOf(qrCodeNo)) + timeHex(createTime);
    }

    public String buildHash() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(DataEncoder.toBytes(body(certInfo)));
            byte[] head = new byte[8];
            System.arraycopy(digest, 0, head, 0, 8);
            return DataEncoder.encode(head);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The signed part over the given certificate text: the fields and the digest.
     */
    public String encodeCertInfo(String cert) {
        return body(cert) + (hash == null ? "" : hash);
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public String toQrCodeString(String qrcodeFormat) {
        return formatCode(encodeCertInfo(certInfo) + lv(hexOf(signature)), qrcodeFormat);
    }
}
