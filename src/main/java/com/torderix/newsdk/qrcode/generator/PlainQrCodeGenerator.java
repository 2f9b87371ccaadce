/*
 * Builds a QR code string from a SignedPayloadQrCodeData that holds the criterion version, the
 * certificate text, the creation time and a serial number the data object derives itself. The
 * Signer singleton signs the digest from buildSignData, taking the digest, the optional sm2_userid
 * and the raw public and private key strings. signAlgorithms only decides whether sm2_userid is
 * read. A null CertInfo or creation time, unreadable userSecret JSON, empty keys or an empty
 * signature make buildPayload return null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.SignedPayloadQrCodeData;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.sign.Signer;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Variant without a nonce. The payload comes from criterionVersion, the certificate text and the
 * creation time, and signing goes through Signer with raw key strings instead of a
 * KeyPair.
 */
public class PlainQrCodeGenerator extends QrCodeCreator {

    @Override
    protected String buildPayload(String statKey, String appCode, CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }
        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certNo = certInfo.getCertNo();
        String criterionVersion = certInfo.getCriterionVersion();
        String certInfoStr = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String serviceScope = certInfo.getServiceScope();
        String qrcodeFormat = certInfo.getQrcodeFormat();
        Date ceateTime = helpr.getQrCodeCreateTime();
        String strCeateTime = QrCodeUtils.formatDate(ceateTime, "yyyyMMddHHmmss");
        if (ValidateUtil.isNull(ceateTime)) return null;

        SignedPayloadQrCodeData qrcodeData = new SignedPayloadQrCodeData();
        qrcodeData.version = criterionVersion;
        qrcodeData.certificate = certInfoStr;
        qrcodeData.createTime = ceateTime;
        // The serial number is built after version, certificate and creation time are set and
        // before the digest, so buildSignData runs on an object that already has it.
        qrcodeData.serialNumber = qrcodeData.buildSerialNumber();
        String digest = qrcodeData.buildSignData();

        String sm2_userid = "";
        String userPublicKey = "";
        String userPrivateKey = "";
        // Only an exact "SM2" match reads sm2_userid. Either branch throws JSONException, and so
        // returns null, when private_secret or public_secret is missing.
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
                if (jsonObject.has("sm2_userid"))
                    sm2_userid = jsonObject.getString("sm2_userid");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            // An empty key in either branch ends generation before Signer is called.
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        }

        // 二维码计算
        qrcodeData.userSign = Signer.getInstance().sign(digest, sm2_userid, userPublicKey, userPrivateKey);
        // An empty result from Signer means signing failed, and null is returned instead
        // of an unsigned code.
        if (TextUtils.isEmpty(qrcodeData.userSign)) return null;
        // qrcodeFormat from CertInfo is handed to toQrCode unchanged.
        return qrcodeData.toQrCode(qrcodeFormat);
    }
}
