/*
 * Produces a QR code whose certificate is stored re-encoded. The Base64 certificate text is
 * decoded and passed through DataEncoder, and a serial number is built from the count AppDataStore
 * returns for appId and cityId. The sign text built from those fields is then signed with keys
 * from the user secret JSON. It checks the creation time only after reading all certificate
 * fields, and it forwards an optional SM2 user id to signData. Any failure returns null.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedQrCodeCreator extends QrCodeCreator {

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
        String sm2_Userid = "";

        CertInfoHelpr dto = new CertInfoHelpr(certInfo);
        certInfo.getCertNo();
        certInfo.getCriterionVersion();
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
        EncodedQrCodeData qrCodeEntity = new EncodedQrCodeData();
        // 证书信息
        qrCodeEntity.certInfo = DataEncoder.encode(Base64Helper.decode(certInfoStr, Base64.NO_WRAP));
        qrCodeEntity.bizTime = createTime;

        // The serial depends on the stored count for this appId and cityId pair, so both
        // parameters affect the code even though no certificate field uses them.
        qrCodeEntity.serialNumber = qrCodeEntity.buildSerialNumber(AppDataStore.getQrCodeGenCount(appId, cityId));
        // The sign text is taken once certInfo, bizTime and serialNumber are set and before sign
        // is assigned.
        String signContent = qrCodeEntity.buildSignData();
        //公私钥对
        if ("SM2".equals(signAlgorithm)) {
            try {
                JSONObject jsonObjectSecret = new JSONObject(userSecret);
                userPrivateKey = jsonObjectSecret.getString("private_secret");
                userPublicKey = jsonObjectSecret.getString("public_secret");
                // A missing sm2_userid leaves the id empty, but both key strings must still be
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
        String extractKey = sm2_Userid;

        Pair keyPair = QrCodeSdkUtil.signPairFactory.apply(signAlgorithm, userPublicKey, userPrivateKey);

        // The SM2 user id, which is empty for other algorithms, goes to signData together with the
        // right and left halves of the factory's pair.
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
