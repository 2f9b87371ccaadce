/*
 * Builds the code text for a certificate whose user secret is a JSON object holding the key pair.
 * buildPayload, called by the parent generate template, reads the certificate fields and puts a
 * time-based code number and the certificate's creation time into a QrCodePayload, which is then
 * hashed. It signs the encoded certificate data with keys taken from the secret and renders the
 * result in the certificate's own format. A missing input, an unparsable secret or an empty
 * signature ends the build with null, which generate treats as failure.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonSecretQrCodeCreator
 * <p>
 * 从 JSON 格式的 userSecret 中读取密钥的二维码创建器。
 */
public class JsonSecretQrCodeCreator extends QrCodeCreator {

    @Override
    protected String buildPayload(String userId, String cityId, CertInfo certInfo) {
        // ① Guard: 核心参数不能为空
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }

        // ② 从 CertInfo 提取所需字段
        CertInfoHelpr certHelpr = new CertInfoHelpr(certInfo);
        certInfo.getCertNo();
        String criterionVersion = certInfo.getCriterionVersion();
        String certData = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        certInfo.getServiceScope();
        String qrcodeFormat = certInfo.getQrcodeFormat();

        // ③ 获取二维码生成时间
        Date qrcodeCreateTime = certHelpr.getQrCodeCreateTime();
        QrCodeSdkUtil.formatDate(qrcodeCreateTime, "");

        // A null creation time stops the build before the payload is filled, so createTime is
        // never null below.
        if (ValidateUtil.isNull(qrcodeCreateTime)) {
            return null;
        }

        // ④ 填充 QrCodePayload
        QrCodePayload payload = new QrCodePayload();
        payload.criterionVersion = criterionVersion;
        payload.certInfo = certData;
        // Width 8 takes the buildQrCodeNo branch that appends no random digits, so the number
        // comes only from the current time.
        payload.qrCodeNo = buildQrCodeNo(8);
        payload.createTime = qrcodeCreateTime;

        // ⑤ 准备数据并计算 hash
        payload.prepare();
        payload.hash = payload.buildHash();

        // ⑥ 生成待签名数据
        String signData = payload.encodeCertInfo(certData);

        // ⑦ 解析 userSecret（JSON 格式）
        String sm2_userid = "";
        String userPublicKey = "";
        String userPrivateKey = "";
        // 签名算法为 SM2 时读取公私钥及可选的 sm2_userid
        if ("SM2".equals(signAlgorithms)) {
            // For SM2 both keys are required and sm2_userid is optional; getString throws
            // JSONException when private_secret or public_secret is absent, and that ends the
            // build with null.
            try {
                JSONObject secretObj = new JSONObject(userSecret);
                userPrivateKey = secretObj.getString("private_secret");
                userPublicKey = secretObj.getString("public_secret");
                if (secretObj.has("sm2_userid")) {
                    sm2_userid = secretObj.getString("sm2_userid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        } else {
            // Other algorithms also read both keys with getString, but the check below requires a
            // non-empty sm2_userid and private key while letting an empty public key through.
            try {
                JSONObject secretObj = new JSONObject(userSecret);
                userPrivateKey = secretObj.getString("private_secret");
                userPublicKey = secretObj.getString("public_secret");
                sm2_userid = secretObj.optString("sm2_userid");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(sm2_userid) || TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }

        SdkLogger.log("-->userPublicKey: " + userPublicKey);
        SdkLogger.log("-->userPrivateKey:***");
        // 处理密钥
        Pair pairSign = QrCodeSdkUtil.signPairFactory.apply(signAlgorithms, userPublicKey, userPrivateKey);

        payload.signature = signData(signAlgorithms, sm2_userid, signData, (String) pairSign.privateKey, (String) pairSign.publicKey);
        // A null or empty signature from signData, whether from missing keys or a failed RSA or
        // Signer call, aborts the build.
        if (TextUtils.isEmpty(payload.signature)) {
            return null;
        }

        // ⑧ 按 qrcodeFormat 返回二维码字符串
        return payload.toQrCodeString(qrcodeFormat);
    }

}
