package com.torderix.dysdk.qrcode.create;

import java.util.Date;

/**
 * Code with custom data: citizen id (certificate number), card info, serial number, business time,
 * merchant field and business info; then the signature.
 */
public class CustomDataQrCodeData extends QrCodeEncoder {
    public String citizenId;
    public String cardInfo;
    public String sn;
    public Date bizTime;
    public String mchInfo;
    public String businessInfo;
    public String signature;

    /**
     * Business info when the certificate has no custom data: type "00" and the business time.
     */
    public String buildBusinessInfo() {
        return "00" + timeHex(bizTime);
    }

    public String buildSignData() {
        return lv(hexOf(citizenId)) + lv(hexOf(cardInfo)) + lv(hexOf(sn)) + timeHex(bizTime)
                + lv(hexOf(mchInfo)) + lv(hexOf(businessInfo));
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public String toQrCode(String qrcodeFormat) {
        return formatCode(buildSignData() + lv(hexOf(signature)), qrcodeFormat);
    }
}
