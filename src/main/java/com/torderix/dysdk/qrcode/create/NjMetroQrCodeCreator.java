/*
 * Builds a signed QR code from account information and the creation time only. The certificate
 * text becomes userInfo, the creation time is stored as the timestamp, and the sign text is built
 * with an app id read from StringSlots rather than from the method's parameters. Keys and an
 * optional SM2 user id come from the user secret JSON, and the signature is stored in the entity
 * before it is rendered in the requested format. An empty certificate is logged through Logger2,
 * and every failure returns null.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NjMetroQrCodeCreator extends QrCodeCreator {

    @Override
    protected String buildPayload(String userId, String cityId, CertInfo certInfo) {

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
        String userPublicKey = "";
        String sm2_Userid = "";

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
        ValidateUtil.isEmpty(certInfo.getCityId());
        // An empty or null certificate text is logged and rejected before the entity gets any
        // field.
        NjMetroQrCodeData payload = new NjMetroQrCodeData();
        // 账户信息
        if (TextUtils.isEmpty(certInfoStr)) {
            Logger2.log("w", "QrCodeGenerator", "generateOfflineQrCodeNJMetro", "certInfo为空");
            return null;
        }
        payload.userInfo = certInfoStr;
        payload.qrcodeTimestamp = createTime;
        // The sign text depends on StringSlots.getAppId(), so whatever app id that store holds at
        // call time is what gets signed.
        String signContent = payload.buildSignData(StringSlots.getAppId());
        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
                // sm2_userid is optional and stays empty when absent.
                if (jsonObjectSecret.has("sm2_userid")) {
                    sm2_Userid = jsonObjectSecret.getString("sm2_userid");
                }
            } catch (JSONException e) {
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        } else {
            // Other algorithms read both keys too, as signData needs both.
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
            } catch (JSONException e) {
                return null;
            }
            // For non-SM2 algorithms only the private key has to be non-empty, although
            // public_secret must still be present for getString to succeed.
            if (TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }
        // 码内容签名
        String extractKey = sm2_Userid;
        Pair keyPair = QrCodeSdkUtil.signPairFactory.apply(signAlgorithm, userPublicKey, userPrivateKey);
        // The optional SM2 user id is forwarded as the id argument, and a null or empty signature
        // aborts generation.
        signString = signData(signAlgorithm, extractKey, signContent, (String) keyPair.right, (String) keyPair.left);
        if (TextUtils.isEmpty(signString)) {
            return null;
        } else {
            signStr = signString;
        }
        payload.sign = signStr;
        return payload.toQrCode(qrcodeFormat);
    }

}
