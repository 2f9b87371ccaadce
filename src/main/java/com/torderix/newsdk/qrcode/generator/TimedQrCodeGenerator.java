/*
 * Builds a QR code string for CityQrCodeData from the certificate text, an admin code made from
 * the CertInfo city id, the value of randomDigits(16) as sn, and the creation time. The check code
 * is built before the digest and the merchant info after it. The digest is signed with key strings
 * from the userSecret JSON after QrCodeUtils.encryptor prepares them. Both algorithm branches read
 * the same two keys and sign with an empty user id, so sm2_userid is never read. A null CertInfo
 * or creation time, bad JSON, empty keys or an empty signature return null.
 */
package com.torderix.newsdk.qrcode.generator;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.CityQrCodeData;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedQrCodeGenerator extends QrCodeCreator {

    @Override
    protected String buildPayload(String statKey, String appCode, CertInfo certInfo) {
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }
        CertInfoHelpr helpr = new CertInfoHelpr(certInfo);
        String certNo = certInfo.getCertNo();
        String certInfoStr = certInfo.getCertInfo();
        String signAlgorithms = certInfo.getSignAlgorithms();
        String userSecret = certInfo.getUserSecret();
        String serviceScope = certInfo.getServiceScope();
        String qrcodeFormat = certInfo.getQrcodeFormat();
        Date ceateTime = helpr.getQrCodeCreateTime();
        String strCeateTime = QrCodeUtils.formatDate(ceateTime, "yyyyMMddHHmmss");
        if (ValidateUtil.isNull(ceateTime)) return null;

        CityQrCodeData qrcodeData = new CityQrCodeData();
        String cityCode = certInfo.getCityId();
        if (!ValidateUtil.isNotBlank(cityCode))  //设置默认cityCode
            cityCode = "0000";
        qrcodeData.certInfo = certInfoStr;
        // Two zeros are appended to the city code, so the fallback gives "000000" and a city id of
        // "1234" gives "123400".
        qrcodeData.adminCode = cityCode + "00";
        qrcodeData.sn = randomDigits(16);
        qrcodeData.bizTime = ceateTime;
        // checkCode is set after certInfo, adminCode, sn and bizTime, and before buildSignData, so
        // the digest is built with it in place.
        qrcodeData.checkCode = qrcodeData.buildCheckCode();
        String digest = qrcodeData.buildSignData();
        // mchInfo is assigned only after buildSignData has already run.
        qrcodeData.mchInfo = qrcodeData.buildMchInfo();

        String userPublicKey = "";
        String userPrivateKey = "";
        // The SM2 and other branches do the same work here. Both return null on malformed JSON, a
        // missing key or an empty key.
        if ("SM2".equals(signAlgorithms)) {
            try {
                JSONObject jsonObject = new JSONObject(userSecret);
                userPrivateKey = jsonObject.getString("private_secret");
                userPublicKey = jsonObject.getString("public_secret");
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
        // The user id argument is always empty for this generator, and the Pair's halves are cast
        // to String.
        qrcodeData.sign = signData(signAlgorithms, "", digest, (String) keyPair.privateKey, (String) keyPair.publicKey);
        // An empty signature returns null instead of a code without a signature.
        if (TextUtils.isEmpty(qrcodeData.sign)) return null;
        return qrcodeData.toQrCode(qrcodeFormat);
    }
}
