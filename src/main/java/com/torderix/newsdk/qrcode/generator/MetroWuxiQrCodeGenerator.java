package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.newsdk.qrcode.entity.CertInfo;
import com.torderix.newsdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.newsdk.qrcode.support.Crc16Util;
import com.torderix.newsdk.qrcode.support.HexUtil2;
import com.torderix.newsdk.qrcode.support.LogUtil;
import com.torderix.newsdk.qrcode.support.ObjectUtils;
import com.torderix.newsdk.qrcode.support.log.QrCodeLogger;

import java.util.Date;

/**
 * 二维码生成类（无锡地铁）
 */
public class MetroWuxiQrCodeGenerator extends QrCodeGenerator {

    /**
     * Signing is done by signPayload from the raw secret. An empty signature returns null before
     * content and CRC are built.
     */
    @Override
    protected String generate(String statKey, String appCode, CertInfo certInfo) {
        if (ObjectUtils.isNull(certInfo)) return null;

        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certInfoStr = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String qrcodeFormat = certInfo.getQrcodeFormat();

        Date ceateTime = helpr.getQrCodeCreateTime();
        if (ObjectUtils.isNull(ceateTime)) return null;

        // Empty certificate text is logged under "OfflineQrcodeInfoMetroWUXI" and yields null.
        if (TextUtils.isEmpty(certInfoStr)) {
            QrCodeLogger.log("w", "QrCodeGenerator", "OfflineQrcodeInfoMetroWUXI", "certInfo为空");
            return null;
        }
        MetroWuxiQrCodeData codeData = new MetroWuxiQrCodeData();
        codeData.certInfo = certInfoStr;
        codeData.createTime = ceateTime;
        // The digest is keyed by statKey, not by the certificate text.
        String digest = codeData.digest(statKey);

        //对签名部分进行签名
        codeData.signature = signPayload(signAlgorithms, userSecret, digest);
        if (TextUtils.isEmpty(codeData.signature)) return null;
        // Content is header, body, then signature. The CRC source is read after content is set.
        codeData.content = codeData.header + codeData.body() + codeData.signature;
        codeData.crcSource = codeData.crcSource();
        // crcSource is hex and is converted to bytes. The CRC-16 result is padded to 4 characters.
        int crc16 = Crc16Util.crc16(HexUtil2.toBytes(codeData.crcSource));
        codeData.crc = padLeft(crc16, 4);

        LogUtil.print("-->CRC data：" + codeData.crcSource);
        LogUtil.print("-->CRC：" + codeData.crc);

        return codeData.toQrString(qrcodeFormat);
    }
}
