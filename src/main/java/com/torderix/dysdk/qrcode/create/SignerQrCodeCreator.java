/*
 * Builds the same SignedPayloadQrCodeData as the signed-payload creator, from the version,
 * certificate, creation time and an entity-built serial. It then hands the sign text, the SM2 user
 * id and the raw key strings to the Signer singleton, without a key-pair factory step. The
 * signature is written straight into userSign and checked there. A missing time, bad secret JSON
 * or an empty signature returns null.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.sign.Signer;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs through Signer directly instead of signData and passes the SM2 user id straight to
 * it.
 */
public class SignerQrCodeCreator extends QrCodeCreator {

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        String qrcodeFormat;
        String criterionVersion;
        String userSecret;
        String signAlgorithm;
        String certInfoStr;
        Date createTime;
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
        qrCodeEntity.serialNumber = qrCodeEntity.buildSerialNumber();
        // The sign text is taken before userSign is set, so the signature is not part of the
        // signed content.
        String dataToSign = qrCodeEntity.buildSignData();
        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
                // In the SM2 branch both keys are required, and sm2_userid is optional.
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
            // Non-SM2 algorithms read only private_secret, so userPublicKey stays null and
            // sm2_Userid stays empty when Signer is called.
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }
        // 码内容签名
        qrCodeEntity.userSign = Signer.getInstance().sign(dataToSign, sm2_Userid, userPublicKey, userPrivateKey);
        // A null or empty userSign ends generation with null; otherwise the entity is rendered in
        // the certificate's QR code format.
        if (TextUtils.isEmpty(qrCodeEntity.userSign)) {
            return null;
        }

        return qrCodeEntity.toQrCode(qrcodeFormat);
    }
}
