/*
 * Builds a QR code whose business section can be supplied by the caller. The certificate number
 * and text, a number from buildQrCodeNo(16), the creation time and the appId as merchant info go
 * into a CustomDataQrCodeData, and the certificate's custom data replaces the generated business
 * info when present. The resulting sign text is signed with keys from the user secret JSON. The
 * signature is stored on the entity, and the entity is rendered in the certificate's QR code
 * format; every missing input or failed step returns null.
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

/**
 * 自定义数据和签名
 */
public class CustomDataQrCodeCreator extends com.torderix.dysdk.qrcode.create.QrCodeCreator {

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        String qrcodeFormat;
        String userCustomData;
        String signString;
        String signAlgorithm;
        String certInfoStr;
        Date createTime;
        String signStr = null;
        String userPrivateKey = null;
        String userPublicKey = null;
        String sm2IdString = "";

        CertInfoHelpr certInfoHelpr = new CertInfoHelpr(certInfo);
        String certNo = certInfo.getCertNo();
        certInfoStr = certInfo.getCertInfo();
        // 证书签名算法
        signAlgorithm = certInfo.getSignAlgorithms();
        // 证书公私钥
        String userSecret = certInfo.getUserSecret();
        // 自定义数据
        userCustomData = certInfo.getCustomData();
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
        CustomDataQrCodeData qrCodeEntity = new CustomDataQrCodeData();
        qrCodeEntity.citizenId = certNo;
        qrCodeEntity.cardInfo = certInfoStr;
        qrCodeEntity.sn = buildQrCodeNo(16);
        qrCodeEntity.bizTime = createTime;
        // The caller's appId parameter, not a certificate field, becomes the merchant info.
        qrCodeEntity.mchInfo = appId;
        // An empty or null custom data string falls back to the entity's own buildBusinessInfo
        // output; any other value is used verbatim.
        if (TextUtils.isEmpty(userCustomData)) {
            qrCodeEntity.businessInfo = qrCodeEntity.buildBusinessInfo();
        } else {
            qrCodeEntity.businessInfo = userCustomData;
        }

        // The sign text is captured after every content field is set and before signature is
        // assigned, so the signature is not part of what gets signed.
        String dataWaitSign = qrCodeEntity.buildSignData();

        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");//公钥
                // sm2_userid is optional. When it is absent the id stays the empty string set at
                // the top, and that empty id is still passed to signData.
                if (jsonObjectSecret.has("sm2_userid")) {
                    sm2IdString = jsonObjectSecret.getString("sm2_userid");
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
                // Non-SM2 algorithms still require both keys to be present and non-empty, and they
                // never read sm2_userid.
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");//公钥
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) {
                return null;
            }
        }
        // 码内容签名
        String sm2Userid = sm2IdString;
        Pair keyPair = QrCodeSdkUtil.signPairFactory.apply(signAlgorithm, userPublicKey, userPrivateKey);
        // A null or empty result from signData aborts generation rather than storing an empty
        // signature.
        signString = signData(signAlgorithm, sm2Userid, dataWaitSign, (String) keyPair.right, (String) keyPair.left);
        if (TextUtils.isEmpty(signString)) {
            return null;
        } else {
            signStr = signString;
        }
        qrCodeEntity.signature = signStr;
        return qrCodeEntity.toQrCode(qrcodeFormat);
    }
}
