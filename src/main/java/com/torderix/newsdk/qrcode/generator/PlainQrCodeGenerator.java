package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.newsdk.qrcode.entity.CertInfo;
import com.torderix.newsdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.newsdk.qrcode.support.ObjectUtils;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.newsdk.qrcode.support.signer.CryptoProvider;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Variant without a nonce. The payload comes from criterionVersion, the certificate text and the
 * creation time, and signing goes through CryptoProvider with raw key strings instead of a
 * KeyPair.
 */
public class PlainQrCodeGenerator extends QrCodeGenerator {

    /**
     * Returns null for no cert info, no creation time, bad secret JSON, an empty key or an empty
     * signature.
     */
    @Override
    protected String generate(String statKey, String appCode, CertInfo certInfo) {
        if (ObjectUtils.isNull(certInfo)) {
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
        if (ObjectUtils.isNull(ceateTime)) return null;

        QrCodeData qrcodeData = new QrCodeData();
        qrcodeData.criterionVersion = criterionVersion;
        qrcodeData.certInfo = certInfoStr;
        qrcodeData.createTime = ceateTime;
        // The payload is built before digest() runs. Here digest() takes no argument, unlike the
        // offline variant, which passes the certificate text.
        qrcodeData.payload = qrcodeData.buildPayload();
        String digest = qrcodeData.digest();

        String sm2_userid = "";
        String userPublicKey = "";
        String userPrivateKey = "";
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
                // sm2_userid is optional. When it is absent, an empty string is passed on to
                // signWithKeys.
                if (jsonObject.has("sm2_userid"))
                    sm2_userid = jsonObject.getString("sm2_userid");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            // 非 SM2 时公钥恒为空，此处返回 null
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        }

        // 二维码计算
        qrcodeData.signature = CryptoProvider.getInstance().signWithKeys(digest, sm2_userid, userPublicKey, userPrivateKey);
        // An empty result from CryptoProvider means signing failed, and null is returned instead
        // of an unsigned code.
        if (TextUtils.isEmpty(qrcodeData.signature)) return null;
        return qrcodeData.toQrString(qrcodeFormat);
    }
}
