/*
 * Builds a QR code string from a SignedPayloadQrCodeData carrying the criterion version, the
 * certificate text, the creation time and a serial number the data object derives. The inherited
 * signData signs the digest from buildSignData, using the algorithm name, an optional sm2_userid
 * and the key strings in the Pair from QrCodeUtils.encryptor. A null CertInfo or creation time,
 * malformed userSecret JSON, a missing or empty key, or an empty signature ends the call with
 * null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.SignedPayloadQrCodeData;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as the plain variant, but it uses SignedPayloadQrCodeData and signs through a Pair built by
 * the shared encryptor.
 */
public class SignedQrCodeGenerator extends QrCodeCreator {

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
        // The serial number is derived after version, certificate and creation time are assigned,
        // and before the digest is built.
        qrcodeData.serialNumber = qrcodeData.buildSerialNumber();
        String digest = qrcodeData.buildSignData();
        String sm2_userid = "";
        String userPublicKey = "";
        String userPrivateKey = "";
        // The comparison is exact, so only "SM2" reads sm2_userid; any other value, or null, signs
        // with an empty user id.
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
            // Keys that are present but empty are rejected here, before the encryptor is called.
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
        Pair keyPair = QrCodeUtils.encryptor.apply(signAlgorithms, userPublicKey, userPrivateKey);
        // The casts assume encryptor puts String values in both halves of the Pair.
        qrcodeData.userSign = signData(signAlgorithms, sm2_userid, digest, (String) keyPair.privateKey, (String) keyPair.publicKey);
        // An empty signature returns null, so toQrCode is never called without userSign set.
        if (TextUtils.isEmpty(qrcodeData.userSign)) return null;
        return qrcodeData.toQrCode(qrcodeFormat);
    }
}
