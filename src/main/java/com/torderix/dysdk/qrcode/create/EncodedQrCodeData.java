package com.torderix.dysdk.qrcode.create;

import java.util.Date;

/**
 * Code over the decoded certificate: version "02", certificate, business time and a serial number
 * taken from the generation count; then the signature.
 */
public class EncodedQrCodeData extends QrCodeEncoder {
    public String certInfo;
    public Date bizTime;
    public String serialNumber;
    public String sign;

    /**
     * The next serial number: the codes generated so far plus one, 2 bytes.
     */
    public String buildSerialNumber(int generatedCount) {
        return toPaddedHex(Integer.valueOf((generatedCount + 1) & 0xFFFF), 2);
    }

    public String buildSignData() {
        return "02" + lv(hexOf(certInfo)) + timeHex(bizTime) + serialNumber;
    }

    @Override
    public String getSignature() {
        return sign;
    }

    public String toQrCode(String qrcodeFormat) {
        return formatCode(buildSignData() + lv(hexOf(sign)), qrcodeFormat);
    }
}
