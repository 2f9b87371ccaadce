package com.torderix.dysdk.qrcode.create;

import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;

import java.util.Date;

/**
 * NJ metro code: header, body (user info and timestamp), the signature (made over them and the app
 * id), and a CRC-16 over everything before it.
 */
public class NjMetroQrCodeData extends QrCodeEncoder {
    /**
     * Format version of the code.
     */
    public String header = "01";
    public String userInfo;
    public Date qrcodeTimestamp;
    public String sign;
    /**
     * Header, body and signature; built by toQrCode when not set before.
     */
    public String content;
    public String crcSource;
    public String crc;

    public String buildSignData(String appId) {
        return body() + lv(hexOf(appId));
    }

    public String body() {
        return lv(hexOf(userInfo)) + timeHex(qrcodeTimestamp);
    }

    /**
     * The hex text the CRC is taken over: the content.
     */
    public String crcSource() {
        return content != null ? content : header + body() + lv(hexOf(sign));
    }

    @Override
    public String getSignature() {
        return sign;
    }

    public String toQrCode(String qrcodeFormat) {
        String code = crcSource();
        String check = crc != null ? crc : Crc16Calculator.calculate(DataEncoder.toBytes(code));
        return formatCode(code + check, qrcodeFormat);
    }
}
