package com.torderix.newsdk.qrcode.generator;

import com.torderix.dysdk.qrcode.create.QrCodeEncoder;

import java.util.Date;

/**
 * Wuxi metro code: header, body (certificate and creation time), the signature over the body and
 * the statistics key, and a CRC-16 (4 hex digits) over header, body and signature.
 */
public class MetroWuxiQrCodeData extends QrCodeEncoder {
    /**
     * Format version of the code.
     */
    public String header = "02";
    public String certInfo;
    public Date createTime;
    public String signature;
    public String content;
    public String crcSource;
    public String crc;

    public String body() {
        return lv(hexOf(certInfo)) + timeHex(createTime);
    }

    /**
     * The signed part: the body and the statistics key.
     */
    public String digest(String statKey) {
        return body() + lv(hexOf(statKey));
    }

    public String crcSource() {
        return content;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public String toQrString(String qrcodeFormat) {
        if (content == null || crc == null) {
            return null;
        }
        return formatCode(content + crc, qrcodeFormat);
    }
}
