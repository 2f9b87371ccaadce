/*
 * Builds a signed QR code from the specification version, certificate text, creation time and a
 * serial that SignedPayloadQrCodeData derives itself. The entity's sign text is signed with keys
 * from the user secret JSON, and the result is stored as userSign before the entity is rendered in
 * the requested format. The version is copied without a check, so a null or empty version reaches
 * the entity. Any failure while parsing keys or signing returns null.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedPayloadQrCodeCreator extends QrCodeCreator {

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        String qrcodeFormat;
        String criterionVersion;
        String userSecret;
        String signString;
        String signAlgorithm;
        String certInfoStr;
        Date createTime;
        String signStr = null;
        String userPrivateKey = null;
        String userPublicKey = null;
        String sm2_Userid = "";

        CertInfoHelpr dto = new CertInfoHelpr(certInfo);
        certInfo.getCertNo();
        criterionVersion = certInfo.getCriterionVersion();
        // 证书内容
        certInfoStr = certInfo.getCertInfo();
        // 码生成时间
        createTime = dto.getQrCodeCreateTime();
        QrCodeSdkUtil.formatDate(createTime, "yyyyMMddHHmmss");
        // 证书签名算法
        signAlgorithm = certInfo.getSignAlgorithms();
        // 证书公私钥
        userSecret = certInfo.getUserSecret();
        // 适用范围
        certInfo.getServiceScope();
        // 码内容格式
        qrcodeFormat = certInfo.getQrcodeFormat();

        if (ValidateUtil.isEmpty(createTime)) {
            return null;
        }
        SignedPayloadQrCodeData qrCodeEntity = new SignedPayloadQrCodeData();
        // 规范版本
        qrCodeEntity.version = criterionVersion;
        // 证书信息
        qrCodeEntity.certificate = certInfoStr;
        qrCodeEntity.createTime = createTime;
        // The serial is derived by the entity with no arguments, after version, certificate and
        // createTime have been set.
        qrCodeEntity.serialNumber = qrCodeEntity.buildSerialNumber();
        // The sign text is captured before userSign is assigned, so the signature cannot cover
        // itself.
        String dataToSign = qrCodeEntity.buildSignData();
        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
                // The SM2 branch accepts an optional sm2_userid, but both key strings must be
                // present and non-empty.
                if (jsonObjectSecret.has("sm2_userid")) {
                    sm2_Userid = jsonObjectSecret.getString("sm2_userid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        } else {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                // For other algorithms public_secret is optional: optString with a null fallback
                // lets the public key reach the key-pair factory as null when it is absent. Only
                // the private key is checked.
                userPublicKey = jsonObjectSecret.optString("public_secret", null);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }
        // 码内容签名
        Pair keyPair = QrCodeSdkUtil.signPairFactory.apply(signAlgorithm, userPublicKey, userPrivateKey);
        String extractKey = sm2_Userid;
        signString = signData(signAlgorithm, extractKey, dataToSign, (String) keyPair.right, (String) keyPair.left);
        if (TextUtils.isEmpty(signString)) {
            return null;
        } else {
            signStr = signString;
        }
        qrCodeEntity.userSign = signStr;
        return qrCodeEntity.toQrCode(qrcodeFormat);
    }
}
