package com.torderix.dysdk.qrcode.create;

import java.util.Date;

/**
 * FZ offline code: spec version, service code, certificate, inner serial number, payment limit,
 * creation and expiry time and the optional business user id; then the signature.
 */
public class FzOfflineQrCodeData extends QrCodeEncoder {
    public String version;
    public String serviceCode;
    public String certificate;
    public String qrCodeInnerId;
    public int paymentLimit;
    public Date createTime;
    public Date validTime;
    public String bizUserId;
    public String signature;

    /**
     * The signed part, built over the given certificate text.
     */
    public String buildSignData(String certInfo) {
        return lv(hexOf(version))
                + (serviceCode == null ? "0000" : hexOf(serviceCode))
                + lv(hexOf(certInfo))
                + lv(hexOf(qrCodeInnerId))
                + toPaddedHex(Integer.valueOf(paymentLimit), 4)
                + timeHex(createTime)
                + timeHex(validTime)
                + lv(hexOf(bizUserId));
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public String toQrCode(String qrcodeFormat) {
        return formatCode(buildSignData(certificate) + lv(hexOf(signature)), qrcodeFormat);
    }
}
