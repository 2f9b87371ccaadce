/*
 * Builds a signed QR code string from a CertInfo by filling a QrCodePayload with the criterion
 * version, the certificate text, the value of randomDigits(8) and the creation time, then signing
 * a digest taken from the certificate text. The keys come from the userSecret JSON under
 * private_secret and public_secret, with an optional sm2_userid read only when signAlgorithms is
 * exactly "SM2". QrCodeUtils.encryptor turns the raw keys into a Pair, and the inherited signData
 * uses that Pair to sign. A null CertInfo or creation time, bad JSON, empty keys or an empty
 * signature make buildPayload return null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.QrCodePayload;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultQrCodeGenerator extends QrCodeCreator {

    @Override
    protected String buildPayload(String statKey, String appCode, CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) {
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
        if (ValidateUtil.isNull(ceateTime)) return null;

        QrCodePayload qrcodeData = new QrCodePayload();
        qrcodeData.criterionVersion = criterionVersion;
        qrcodeData.certInfo = certInfoStr;
        qrcodeData.qrCodeNo = randomDigits(8);
        qrcodeData.createTime = ceateTime;
        // prepare() runs after all four fields are assigned and before buildHash(), so both calls
        // see the filled payload.
        qrcodeData.prepare();
        qrcodeData.hash = qrcodeData.buildHash();
        // The digest that gets signed comes from encodeCertInfo on the raw certificate text, not
        // from the hash field set just above.
        String digest = qrcodeData.encodeCertInfo(certInfoStr);

        String userPublicKey = "";
        String userPrivateKey = "";
        String sm2_userid = "";
        // The match is exact and case-sensitive, so "sm2" or a null algorithm falls to the else
        // branch. That branch reads the same two keys but leaves sm2_userid empty.
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                // getString throws JSONException when a key is absent, so a missing private_secret
                // or public_secret ends in the catch and returns null. Malformed userSecret text
                // fails the same way in the JSONObject constructor.
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
                if (jsonObject.has("sm2_userid"))
                    sm2_userid = jsonObject.getString("sm2_userid");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            // Keys that are present but empty are rejected too, so both branches need a non-empty
            // public and private key.
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        }

        SdkLogger.log("-->userPublicKey: " + userPublicKey);
        // Both halves of the Pair are cast to String, so encryptor must put String values there or
        // the cast throws ClassCastException.
        Pair keyPair = QrCodeUtils.encryptor.apply(signAlgorithms, userPublicKey, userPrivateKey);
        qrcodeData.signature = signData(signAlgorithms, sm2_userid, digest, (String) keyPair.privateKey, (String) keyPair.publicKey);
        // An empty or null signature from signData returns null instead of an unsigned code.
        if (TextUtils.isEmpty(qrcodeData.signature)) return null;
        return qrcodeData.toQrCodeString(qrcodeFormat);
    }
}
