package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.newsdk.qrcode.entity.CertInfo;
import com.torderix.newsdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.newsdk.qrcode.support.Crc16Util;
import com.torderix.newsdk.qrcode.support.HexUtil2;
import com.torderix.newsdk.qrcode.support.LogUtil;
import com.torderix.newsdk.qrcode.support.ObjectUtils;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.newsdk.qrcode.support.crypto.KeyPair;
import com.torderix.newsdk.qrcode.support.log.QrCodeLogger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码生成类（南京地铁）
 */
public class NjMetroQrCodeGenerator extends QrCodeGenerator {

    /**
     * The digest is keyed by statKey. After signing, the content is header, body and signature,
     * and a CRC-16 over crcSource is padded to 4 characters.
     */
    @Override
    protected String generate(String statKey, String appCode, CertInfo certInfo) {
        if (ObjectUtils.isNull(certInfo)) return null;
        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certNo = certInfo.getCertNo();
        String certInfoStr = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String serviceScope = certInfo.getServiceScope();
        String qrcodeFormat = certInfo.getQrcodeFormat();
        Date ceateTime = helpr.getQrCodeCreateTime();
        String strCeateTime = QrCodeUtils.formatDate(ceateTime, "yyyyMMddHHmmss");
        if (ObjectUtils.isNull(ceateTime)) return null;
        ObjectUtils.hasText(certInfo.getCityId());

        MetroQrCodeData qrcodeData = new MetroQrCodeData();
        // Empty certificate text is logged under "generateOfflineQrCodeNJMetro" and yields null.
        if (TextUtils.isEmpty(certInfoStr)) {
            QrCodeLogger.log("w", "QrCodeGenerator", "generateOfflineQrCodeNJMetro", "certInfo为空");
            return null;
        }
        qrcodeData.certInfo = certInfoStr;
        qrcodeData.createTime = ceateTime;
        // The digest takes statKey as its argument, not the certificate text.
        String digest = qrcodeData.digest(statKey);
        String userPublicKey = "";
        String userPrivateKey = "";
        String sm2_userid = "";
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
                if (jsonObject.has("sm2_userid"))
                    sm2_userid = jsonObject.getString("sm2_userid");
            } catch (JSONException e) {
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
            } catch (JSONException e) {
                return null;
            }
            // For non-SM2 algorithms, only the private key is required, so an empty public key
            // passes.
            if (TextUtils.isEmpty(userPrivateKey)) return null;
        }
        //对签名部分进行签名
        KeyPair keyPair = QrCodeUtils.encryptor.generateKeyPair(signAlgorithms, userPublicKey, userPrivateKey);
        qrcodeData.signature = sign(signAlgorithms, sm2_userid, digest, (String) keyPair.publicKey, (String) keyPair.privateKey);
        // Content is joined as header, body, then signature. crcSource is taken only after content
        // is set.
        qrcodeData.content = qrcodeData.header + qrcodeData.body() + qrcodeData.signature;
        qrcodeData.crcSource = qrcodeData.crcSource();
        // crcSource is a hex string and is turned into bytes before the CRC-16 is computed.
        int crc16 = Crc16Util.crc16(HexUtil2.toBytes(qrcodeData.crcSource));
        // The CRC value is left-padded to a fixed width of 4 characters.
        qrcodeData.crc = padLeft(crc16, 4);

        LogUtil.print("-->CRC data：" + qrcodeData.crcSource);
        LogUtil.print("-->CRC：" + qrcodeData.crc);
        if (TextUtils.isEmpty(qrcodeData.signature)) return null;
        return qrcodeData.toQrString(qrcodeFormat);
    }
}
