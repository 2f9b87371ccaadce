/*
 * Builds a QR code string for MetroWuxiQrCodeData. It sets the certificate text and creation time,
 * signs the digest the data object computes from statKey, then appends a CRC-16 over the assembled
 * content. The steps run in a fixed order: digest, signature through the inherited signPayload
 * with the raw userSecret, content as header plus body plus signature, then the CRC source and its
 * checksum. A null CertInfo or creation time, empty certificate text, or an empty signature
 * returns null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.logger.Logger2;

import java.util.Date;

/**
 * 二维码生成类（无锡地铁）
 */
public class MetroWuxiQrCodeGenerator extends QrCodeCreator {

    @Override
    protected String buildPayload(String statKey, String appCode, CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) return null;

        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certInfoStr = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String qrcodeFormat = certInfo.getQrcodeFormat();

        Date ceateTime = helpr.getQrCodeCreateTime();
        if (ValidateUtil.isNull(ceateTime)) return null;

        // Empty certificate text logs a warning and returns null before the data object exists.
        if (TextUtils.isEmpty(certInfoStr)) {
            Logger2.log("w", "QrCodeGenerator", "OfflineQrcodeInfoMetroWUXI", "certInfo为空");
            return null;
        }
        MetroWuxiQrCodeData codeData = new MetroWuxiQrCodeData();
        codeData.certInfo = certInfoStr;
        codeData.createTime = ceateTime;
        String digest = codeData.digest(statKey);

        //对签名部分进行签名
        codeData.signature = signPayload(signAlgorithms, userSecret, digest);
        // An empty signature stops here, before the content and CRC are built.
        if (TextUtils.isEmpty(codeData.signature)) return null;
        // The signature is the last segment, and content is fully set before crcSource() is called
        // on the next line.
        codeData.content = codeData.header + codeData.body() + codeData.signature;
        codeData.crcSource = codeData.crcSource();
        // DataEncoder.toBytes turns the CRC source string into bytes. The int result is widened to
        // Long for toPaddedHex with a width argument of 2.
        int crc16 = Crc16Calculator.compute(DataEncoder.toBytes(codeData.crcSource));
        codeData.crc = toPaddedHex(Long.valueOf(crc16), 2);

        SdkLogger.log("-->CRC data：" + codeData.crcSource);
        SdkLogger.log("-->CRC：" + codeData.crc);

        return codeData.toQrString(qrcodeFormat);
    }
}
