/*
 * Builds a QR code string for EncodedQrCodeData. Its certificate field holds the certificate text
 * turned into bytes, Base64 encoded without line wraps and passed through DataEncoder.encode. A
 * count that BwtDataHelper returns for statKey and appCode feeds the serial number, so this
 * generator reads that helper on every call. The digest from buildSignData is signed with keys
 * from the userSecret JSON after QrCodeUtils.encryptor prepares them. A null CertInfo or creation
 * time, a JSON error, an empty key or an empty signature returns null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.EncodedQrCodeData;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureQrCodeGenerator extends QrCodeCreator {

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

        EncodedQrCodeData qrcodeData = new EncodedQrCodeData();
        // The chain runs from the inside out: toBytes, then Base64 with NO_WRAP so no newline
        // enters the payload, then DataEncoder.encode.
        qrcodeData.certInfo = DataEncoder.encode(Base64Helper.encode(FileUtil2.toBytes(certInfoStr), Base64.NO_WRAP));
        qrcodeData.bizTime = ceateTime;

        // statKey and appCode are used only for this lookup, and the returned count goes unchanged
        // into buildSerialNumber.
        int nextSequence = BwtDataHelper.getQrCodeGenCount(statKey, appCode);
        qrcodeData.serialNumber = qrcodeData.buildSerialNumber(nextSequence);

        // The digest is built after both certInfo and serialNumber are set, so it covers the
        // sequence-based serial.
        String digest = qrcodeData.buildSignData();

        String userPublicKey = "";
        String userPrivateKey = "";
        String sm2_userid = "";
        // Only an exact "SM2" match reads sm2_userid. Both branches need non-empty public and
        // private keys.
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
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
                userPublicKey = jsonObject.getString("public_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) return null;
        }

        Pair keyPair = QrCodeUtils.encryptor.apply(signAlgorithms, userPublicKey, userPrivateKey);
        // The Pair's halves are cast to String before signData, which assumes encryptor returns
        // String keys.
        qrcodeData.sign = signData(signAlgorithms, sm2_userid, digest, (String) keyPair.privateKey, (String) keyPair.publicKey);
        // An empty signature returns null instead of a code without a signature.
        if (TextUtils.isEmpty(qrcodeData.sign)) return null;
        return qrcodeData.toQrCode(qrcodeFormat);
    }
}
