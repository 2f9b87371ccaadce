/*
 * Produces an offline QR code string by filling an FzOfflineQrCodeData with the criterion version,
 * the certificate text, the value of randomDigits(32) as the inner id, the payment limit, the
 * creation time and a validity time derived from it. Among these generators it alone logs and
 * rejects an empty criterionVersion or certInfo and sets a serviceCode from serviceScope. On the
 * SM2 path it also stores an encoded biz_user_id from the userSecret JSON. It signs the data built
 * from the certificate text through QrCodeUtils.encryptor and signData with an empty user id, and
 * returns null when an input check, the JSON parse or signing fails.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.FzOfflineQrCodeData;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.Pair;
import com.torderix.dysdk.qrcode.log.logger.Logger2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FzOfflineQrCodeGenerator extends QrCodeCreator {

    @Override
    protected String buildPayload(String statKey, String appCode, CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }
        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certNo = certInfo.getCertNo();
        String certInfoStr = certInfo.getCertInfo();
        String customData = certInfo.getCustomData();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String serviceScope = certInfo.getServiceScope();
        String qrcodeFormat = certInfo.getQrcodeFormat();
        String criterionVersion = certInfo.getCriterionVersion();
        int expiresIn = certInfo.getExpiresIn();
        int paymentLimit = certInfo.getPaymentLimit();
        Date ceateTime = helpr.getQrCodeCreateTime();
        String strCeateTime = QrCodeUtils.formatDate(ceateTime, "yyyyMMddHHmmss");
        if (ValidateUtil.isNull(ceateTime)) return null;

        FzOfflineQrCodeData qrcodeData = new FzOfflineQrCodeData();
        // This check runs after the data object is created but before any field is set. An empty
        // or null version logs a warning and ends generation.
        if (TextUtils.isEmpty(criterionVersion)) {
            Logger2.log("w", "QrCodeGenerator", "generateOfflineQrCodeFZ", "criterionVersion为空");
            return null;
        }
        qrcodeData.version = criterionVersion;
        // Empty certificate text is rejected the same way, before any key parsing.
        if (TextUtils.isEmpty(certInfoStr)) {
            Logger2.log("w", "QrCodeGenerator", "generateOfflineQrCodeFZ", "certInfo为空");
            return null;
        }
        // Only a serviceScope equal to "0100" sets serviceCode to "0002". For any other scope,
        // including null, the field keeps whatever FzOfflineQrCodeData gives it.
        if (ValidateUtil.isEqual("0100", serviceScope)) {
            qrcodeData.serviceCode = "0002";
        }
        qrcodeData.certificate = certInfoStr;
        qrcodeData.qrCodeInnerId = randomDigits(32);
        qrcodeData.paymentLimit = paymentLimit;
        qrcodeData.createTime = ceateTime;
        // The validity time comes from the same creation time, so both timestamps share one base.
        qrcodeData.validTime = helpr.getQrCodeInValidTime(ceateTime);
        String userPublicKey = "";
        String userPrivateKey = "";
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
                // biz_user_id is optional and is read only on the SM2 path. A non-empty value is
                // turned into bytes, Base64 encoded with NO_WRAP so no line breaks enter it, and
                // then passed through DataEncoder.encode.
                if (jsonObject.has("biz_user_id")) {
                    String bizUserId = jsonObject.getString("biz_user_id");
                    if (!TextUtils.isEmpty(bizUserId)) {
                        qrcodeData.bizUserId = DataEncoder.encode(Base64Helper.encode(FileUtil2.toBytes(bizUserId), Base64.NO_WRAP));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key returns null here and logs nothing.
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
            } catch (JSONException e) {
                return null;
            }
            // The non-SM2 branch requires only a private key, so an empty public_secret is still
            // passed on to the encryptor.
            if (TextUtils.isEmpty(userPrivateKey)) return null;
        }

        SdkLogger.log("-->userPublicKey: " + userPublicKey);
        // The digest is built only after every field, including bizUserId and validTime, has been
        // assigned.
        String digest = qrcodeData.buildSignData(certInfoStr);
        Pair keyPair = QrCodeUtils.encryptor.apply(signAlgorithms, userPublicKey, userPrivateKey);
        // An empty string is passed as the user id, so this generator never reads sm2_userid.
        qrcodeData.signature = signData(signAlgorithms, "", digest, (String) keyPair.privateKey, (String) keyPair.publicKey);
        if (TextUtils.isEmpty(qrcodeData.signature)) return null;
        return qrcodeData.toQrCode(qrcodeFormat);
    }
}
