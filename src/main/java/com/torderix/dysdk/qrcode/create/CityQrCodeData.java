package com.torderix.dysdk.qrcode.create;

import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;

import java.util.Date;

/**
 * City code: version "01", administrative code, certificate, serial number, business time and
 * merchant field; then a CRC-16 check code and the signature.
 */
public class CityQrCodeData extends QrCodeEncoder {
    public String certInfo;
    public String adminCode;
    public String sn;
    public Date bizTime;
    public String mchInfo;
    public String checkCode;
    public String sign;

    /**
     * Merchant field: the administrative code padded to 8 digits, then terminal "0000".
     */
    public String buildMchInfo() {
        StringBuilder sb = new StringBuilder(adminCode == null ? "" : adminCode);
        while (sb.length() < 8) {
            sb.append('0');
        }
        return sb.substring(0, 8) + "0000";
    }

    public String buildSignData() {
        return "01" + lv(hexOf(adminCode)) + lv(hexOf(certInfo)) + lv(hexOf(sn)) + timeHex(bizTime) + hexOf(mchInfo);
    }

    public String buildCheckCode() {
        return Crc16Calculator.calculate(DataEncoder.toBytes(buildSignData()));
    }

    @Override
    public String getSignature() {
        return sign;
    }

    public String toQrCode(String qrcodeFormat) {
        return formatCode(buildSignData() + checkCode + lv(hexOf(sign)), qrcodeFormat);
    }
}
