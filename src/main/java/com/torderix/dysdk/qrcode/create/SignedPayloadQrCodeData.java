package com.torderix.dysdk.qrcode.create;

import java.security.SecureRandom;
import java.util.Date;

/**
 * Signed code: spec version, certificate, creation time and serial number; then the user's
 * signature.
 */
public class SignedPayloadQrCodeData extends QrCodeEncoder {
    private static final SecureRandom RANDOM = new SecureRandom();

    public String version;
    public String certificate;
    public Date createTime;
    public String serialNumber;
    public String userSign;

    /**
     * The creation time and 2 random bytes.
     */
    public String buildSerialNumber() {
        return timeHex(createTime) + toPaddedHex(Integer.valueOf(RANDOM.nextInt(0x10000)), 2);
    }

    public String buildSignData() {
        return lv(hexOf(version)) + lv(hexOf(certificate)) + timeHex(createTime) + serialNumber;
    }

    @Override
    public String getSignature() {
        return userSign;
    }

    public String toQrCode(String qrcodeFormat) {
        return formatCode(buildSignData() + lv(hexOf(userSign)), qrcodeFormat);
    }
}
