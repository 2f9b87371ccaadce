/*
 * Builds a QR code string for NjMetroQrCodeData. The certificate text and creation time go into
 * userInfo and qrcodeTimestamp, and a digest is built from statKey. That digest is signed with
 * keys from the userSecret JSON after QrCodeUtils.encryptor prepares them. The content is then
 * header plus body plus sign, a CRC-16 over the CRC source is stored through toPaddedHex, and
 * toQrCode renders the result in qrcodeFormat. Content and CRC are assembled before the
 * signature's emptiness is checked, and an empty signature still ends in null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.NjMetroQrCodeData;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.dysdk.qrcode.log.logger.Logger2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码生成类（南京地铁）
 */
public class NjMetroQrCodeGenerator extends QrCodeCreator {

    @Override
    protected String buildPayload(String statKey, String appCode, CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) return null;
        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certNo = certInfo.getCertNo();
        String certInfoStr = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String serviceScope = certInfo.getServiceScope();
        String qrcodeFormat = certInfo.getQrcodeFormat();
        Date ceateTime = helpr.getQrCodeCreateTime();
        String strCeateTime = QrCodeUtils.formatDate(ceateTime, "yyyyMMddHHmmss");
        if (ValidateUtil.isNull(ceateTime)) return null;
        ValidateUtil.isNotBlank(certInfo.getCityId());

        NjMetroQrCodeData qrcodeData = new NjMetroQrCodeData();
        // Empty certificate text logs a warning and returns null before any field is set.
        if (TextUtils.isEmpty(certInfoStr)) {
            Logger2.log("w", "QrCodeGenerator", "generateOfflineQrCodeNJMetro", "certInfo为空");
            return null;
        }
        qrcodeData.userInfo = certInfoStr;
        qrcodeData.qrcodeTimestamp = ceateTime;
        // The digest is taken once userInfo and qrcodeTimestamp are set, with statKey passed in as
        // given.
        String digest = qrcodeData.buildSignData(statKey);
        String userPublicKey = "";
        String userPrivateKey = "";
        String sm2_userid = "";
        // Only the exact string "SM2" reads the optional sm2_userid; other algorithms sign with an
        // empty user id.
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
                userPublicKey = jsonObject.getString("public_secret");
            } catch (JSONException e) {
                return null;
            }
            // For non-SM2 algorithms only the private key must be non-empty, so an empty public
            // key still reaches the encryptor.
            if (TextUtils.isEmpty(userPrivateKey)) return null;
        }
        //对签名部分进行签名
        Pair keyPair = QrCodeUtils.encryptor.apply(signAlgorithms, userPublicKey, userPrivateKey);
        // The Pair's halves are cast to String, which assumes encryptor returns String keys.
        qrcodeData.sign = signData(signAlgorithms, sm2_userid, digest, (String) keyPair.privateKey, (String) keyPair.publicKey);
        // The signature is the last segment of the content string that the CRC source is built
        // from next.
        qrcodeData.content = qrcodeData.header + qrcodeData.body() + qrcodeData.sign;
        qrcodeData.crcSource = qrcodeData.crcSource();
        int crc16 = Crc16Calculator.compute(DataEncoder.toBytes(qrcodeData.crcSource));
        // The int CRC is widened to Long for toPaddedHex with a width argument of 2.
        qrcodeData.crc = toPaddedHex(Long.valueOf(crc16), 2);

        SdkLogger.log("-->CRC data：" + qrcodeData.crcSource);
        SdkLogger.log("-->CRC：" + qrcodeData.crc);
        // An empty signature returns null here, after the CRC has already been computed and
        // logged.
        if (TextUtils.isEmpty(qrcodeData.sign)) return null;
        return qrcodeData.toQrCode(qrcodeFormat);
    }
}
