/*
 * Builds a MAC-authenticated QR code instead of a signed one. From the certificate and the
 * creation time it fills a MacQrCodeData, reads an account MAC key and a terminal MAC key from the
 * user secret JSON, and computes two MACs with MacGenerator. The terminal MAC takes the account
 * MAC as one of its inputs, so the account MAC has to be computed first. Both MACs are stored on
 * the entity, which is rendered in the certificate's QR code format; any parsing failure or empty
 * key returns null.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.mac.MacGenerator;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MacQrCodeCreator extends QrCodeCreator {

    @Override
    protected String buildPayload(String appId, String cityId, CertInfo certInfo) {
        if (ValidateUtil.isEmpty(certInfo)) {
            return null;
        }
        String qrcodeFormat;
        String userSecret;
        String certInfoStr;
        Date createTime;
        String userPrivateKey = null;
        String userPublicKey = null;

        CertInfoHelpr certInfoHelpr = new CertInfoHelpr(certInfo);
        certInfo.getCertNo();
        certInfoStr = certInfo.getCertInfo();
        certInfo.getSignAlgorithms();
        // 码密钥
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
        MacQrCodeData qrCodeEntity = new MacQrCodeData();
        qrCodeEntity.certificate = certInfoStr;
        // The creation time is stored as hex text through toHexTime, and that same stored value
        // feeds both MACs.
        qrCodeEntity.payTime = toHexTime(createTime);
        qrCodeEntity.payLimit = validatePair("", "");
        // 账户MAC密钥和终端MAC密钥
        try {
            JSONObject jsonObjectSecret = new JSONObject(userSecret);
            // The account key is read into userPrivateKey and the terminal key into userPublicKey.
            // If either is missing or empty, generation ends with null.
            userPrivateKey = jsonObjectSecret.getString("account_mac_key");
            userPublicKey = jsonObjectSecret.getString("terminal_mac_key");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (TextUtils.isEmpty(userPublicKey) || TextUtils.isEmpty(userPrivateKey)) {
            return null;
        }
        // 密钥不输出到日志
        SdkLogger.log("-->accountMacKey: ***");
        SdkLogger.log("-->terminalMacKey:***");
        // Both MACs use the segment that extractSegment takes from the certificate, plus the
        // entity's sequenceNumber, which this method never assigns.
        String accountMac = MacGenerator.computeAccountMac(userPrivateKey, extractSegment(certInfoStr), qrCodeEntity.payTime,
                qrCodeEntity.sequenceNumber);
        // On top of the shared inputs, the terminal MAC also covers the account MAC and payLimit.
        String terminalMac = MacGenerator.computeTerminalMac(userPublicKey, extractSegment(certInfoStr), qrCodeEntity.payTime,
                qrCodeEntity.sequenceNumber, accountMac, qrCodeEntity.payLimit);
        SdkLogger.log("-->accountMac: " + accountMac);
        SdkLogger.log("-->terminalMac:" + terminalMac);
        qrCodeEntity.accountMac = accountMac;
        qrCodeEntity.terminalMac = terminalMac;
        return qrCodeEntity.toQrCode(qrcodeFormat);
    }

}
