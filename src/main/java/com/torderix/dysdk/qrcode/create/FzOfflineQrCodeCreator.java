/*
 * Builds the FZ offline QR code. Beyond the usual certificate and keys it requires a specification
 * version, and it carries an inner serial from buildQrCodeNo(32), the certificate's payment limit,
 * the creation time, and an expiry time that CertInfoHelpr derives from that same createTime. It
 * can also carry a service code and an encoded business user id. The text to sign is built from
 * the entity together with the raw certificate string. A missing version or certificate is logged
 * through Logger2 before returning null, while bad secret JSON or an empty signature return null
 * without logging.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.logger.Logger2;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FZ离线二维码
 */
public class FzOfflineQrCodeCreator extends com.torderix.dysdk.qrcode.create.QrCodeCreator {

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        String qrcodeFormat;
        String useScope;
        String criterionVersion;
        String userSecret;
        String signString;
        String signAlgorithm;
        String certInfoStr;
        Date createTime;
        int paymentLimit;
        String signStr = null;
        String userPrivateKey = null;
        String userPublicKey = "";
        String bizUserid = null;

        CertInfoHelpr certInfoHelpr = new CertInfoHelpr(certInfo);
        certInfo.getCertNo();
        // 证书内容
        certInfoStr = certInfo.getCertInfo();
        // 自定义数据
        certInfo.getCustomData();
        // 证书签名算法
        signAlgorithm = certInfo.getSignAlgorithms();
        // 证书公私钥
        userSecret = certInfo.getUserSecret();

        useScope = certInfo.getServiceScope();
        // 码内容格式
        qrcodeFormat = certInfo.getQrcodeFormat();
        // 规范版本
        criterionVersion = certInfo.getCriterionVersion();

        // 证书有效期
        certInfo.getExpiresIn();
        // 账户扣费上限
        paymentLimit = certInfo.getPaymentLimit();
        // 码生成时间
        createTime = certInfoHelpr.getQrCodeCreateTime();
        QrCodeSdkUtil.formatDate(createTime, "yyyyMMddHHmmss");
        if (ValidateUtil.isEmpty(createTime)) {
            return null;
        }
        // The entity is created only after the time check. An empty or null criterionVersion is
        // logged and stops generation, so any code this method returns has its version set.
        FzOfflineQrCodeData qrCodeEntity = new FzOfflineQrCodeData();
        // 规范版本号
        if (!TextUtils.isEmpty(criterionVersion)) {
            qrCodeEntity.version = criterionVersion;
        } else {
            Logger2.log("w", "QrCodeGenerator", "generateOfflineQrCodeFZ", "criterionVersion为空");
            return null;
        }
        if (!TextUtils.isEmpty(certInfoStr)) {
            // serviceCode is set to "0002" only when the service scope equals "0100"; for any
            // other scope it keeps the value the entity starts with.
            if (ValidateUtil.isEqual("0100", useScope)) {
                qrCodeEntity.serviceCode = "0002";
            }
            // 证书信息
            qrCodeEntity.certificate = certInfoStr;
        } else {
            Logger2.log("w", "QrCodeGenerator", "generateOfflineQrCodeFZ", "certInfo为空");
            return null;
        }

        // 码内序列号(流水号)
        qrCodeEntity.qrCodeInnerId = buildQrCodeNo(32);
        // 账户扣费上限
        qrCodeEntity.paymentLimit = paymentLimit;
        //设置码生成时间
        qrCodeEntity.createTime = createTime;
        //设置码失效时间
        qrCodeEntity.validTime = certInfoHelpr.getQrCodeInValidTime(createTime);
        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
                // biz_user_id is read only in the SM2 branch and is optional there. A non-empty
                // value is Base64-decoded and re-encoded with DataEncoder before being stored as
                // bizUserId.
                if (jsonObjectSecret.has("biz_user_id")) {
                    bizUserid = jsonObjectSecret.getString("biz_user_id");
                    if (!TextUtils.isEmpty(bizUserid)) {
                        qrCodeEntity.bizUserId = DataEncoder.encode(Base64Helper.decode(bizUserid, Base64.NO_WRAP));
                    }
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
            // In this branch only the private key must be non-empty. public_secret must exist as a
            // key, since getString throws otherwise, but it may be an empty string.
            if (TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }
        SdkLogger.log("-->userPublicKey: " + userPublicKey);
        // 私钥不输出到日志
        SdkLogger.log("-->userPrivateKey:***");
        //要签名的原文
        String dataOutboundSignData = qrCodeEntity.buildSignData(certInfoStr);
        // 码内容签名
        Pair keyPair = QrCodeSdkUtil.signPairFactory.apply(signAlgorithm, userPublicKey, userPrivateKey);
        // The sign text was built from the entity plus the raw certificate string. No SM2 user id
        // is forwarded here; the id argument is always the empty string.
        signString = signData(signAlgorithm, "", dataOutboundSignData, (String) keyPair.right, (String) keyPair.left);
        if (TextUtils.isEmpty(signString)) {
            return null;
        } else {
            signStr = signString;
        }
        // 二维码签名信息
        qrCodeEntity.signature = signStr;
        return qrCodeEntity.toQrCode(qrcodeFormat);
    }
}
