/*
 * Builds a signed city QR code string from a CertInfo. It checks the input and the creation time,
 * then fills a CityQrCodeData with the certificate text, an admin code, a number from
 * buildQrCodeNo(16) and the time, and lets the entity derive its merchant info and the text to
 * sign. That text is signed with keys parsed from the user secret JSON, and the entity is rendered
 * in the certificate's QR code format. Every failure along the way returns null instead of
 * throwing, including a missing time, bad secret JSON or an empty signature.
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

public class CityQrCodeCreator extends QrCodeCreator {

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        String qrcodeFormat;
        String userSecret;
        String signString;
        String signAlgorithm;
        String certInfoStr;
        Date createTime;
        String signStr = null;
        String userPrivateKey = null;
        String userPublicKey = null;

        CertInfoHelpr certInfoHelpr = new CertInfoHelpr(certInfo);
        certInfo.getCertNo();
        certInfoStr = certInfo.getCertInfo();
        // 证书签名算法
        signAlgorithm = certInfo.getSignAlgorithms();
        // 证书公私钥
        userSecret = certInfo.getUserSecret();
        // 适用范围
        certInfo.getServiceScope();
        // 码内容格式
        qrcodeFormat = certInfo.getQrcodeFormat();
        // 码生成时间
        createTime = certInfoHelpr.getQrCodeCreateTime();
        QrCodeSdkUtil.formatDate(createTime, "yyyyMMddHHmmss");
        if (ValidateUtil.isEmpty(createTime)) {
            return null;
        }
        CityQrCodeData qrCodeEntity = new CityQrCodeData();
        String cityName = certInfo.getCityId();
        // A blank city id falls back to "0000", and the two zeros appended below then give
        // "000000"; a city id of "3301" gives "330100" instead.
        String cityCode = "0000";
        if (ValidateUtil.isNotEmpty(cityName))
            cityCode = cityName;
        // 证书信息
        qrCodeEntity.certInfo = certInfoStr;
        qrCodeEntity.adminCode = cityCode + "00";
        qrCodeEntity.sn = buildQrCodeNo(16);
        qrCodeEntity.bizTime = createTime;
        qrCodeEntity.mchInfo = qrCodeEntity.buildMchInfo();
        // The sign text is taken here, before checkCode and sign are assigned, so those two later
        // assignments cannot change the returned string.
        String signContent = qrCodeEntity.buildSignData();
        qrCodeEntity.checkCode = qrCodeEntity.buildCheckCode();
        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                // The secret must be JSON holding both private_secret and public_secret. getString
                // throws when either is missing, which ends generation with null, and empty
                // strings are rejected just after.
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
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
                userPublicKey = jsonObjectSecret.getString("public_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }
        // 码内容签名
        String extractKey = "";

        Pair keyPair = QrCodeSdkUtil.signPairFactory.apply(signAlgorithm, userPublicKey, userPrivateKey);
        // This creator reads no SM2 user id, so the id argument is always the empty extractKey.
        // The right half of the factory's pair is passed first, then the left half.
        signString = signData(signAlgorithm, extractKey, signContent, (String) keyPair.right, (String) keyPair.left);
        if (TextUtils.isEmpty(signString)) {
            return null;
        } else {
            signStr = signString;
        }
        qrCodeEntity.sign = signStr;
        return qrCodeEntity.toQrCode(qrcodeFormat);
    }

}
