/*
 * Exposes native helpers to the QR-code generation script running in a WebView. The helpers cover
 * encoding conversions, signing, MAC, CRC, AES decryption, time values and certificate lookups,
 * and each logs its entry and exit through logCall. The script reports its outcome by calling
 * onResult or onFail, which forward to the mSuccess and mFail callbacks installed with
 * setCallbacks; when none are installed, the outcome is only logged. qrCodeCreateTime chains
 * qrcodeCreateDate, findCreateDate and timestampFrom2017 to turn a stored certificate's creation
 * time into a fixed-width hex value. Several helpers return null or an empty string on empty input
 * instead of throwing.
 */
package com.torderix.newsdk.qrcode.bridge;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.entity.helper.QrCodeAuthHelper;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.create.QrCodeEncoder;
import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.google.gson.JsonParseException;
import com.torderix.dysdk.qrcode.log.mac.MacGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Receives the tag and message of a failure; it is null until setCallbacks runs and again
     * after clearCallbacks, and while it is null failures are only logged.
     */
    private BiConsumer<String, String> mFail;
    /**
     * Receives the parsed QrCodeResult and follows the same null rules as mFail.
     */
    private Consumer2<QrCodeResult> mSuccess;
    private static final String logTag = JsBridge.class.getSimpleName() + ": ";

    /**
     * QrCodeWebManager.perform installs one-shot wrappers here before loading each script,
     * replacing any earlier pair.
     */
    public void setCallbacks(Consumer2<QrCodeResult> mSuccess, BiConsumer<String, String> mFail) {
        this.mSuccess = mSuccess;
        this.mFail = mFail;
    }

    /**
     * The manager's wrappers call this before forwarding an outcome, so a later onResult or onFail
     * from the same run finds null callbacks and goes no further than logging.
     */
    public void clearCallbacks() {
        this.mSuccess = null;
        this.mFail = null;
    }

    /**
     * Produces lines such as [method:sign,vectorTag:<<---IN]--> followed by the message, so each
     * entry line pairs with an OUT--->> line.
     */
    private static void logCall(String methodName, String vectorTag, String message) {
        logMessage(String.format("[method:%s,vectorTag:%s]--> %s", methodName, vectorTag, message));
    }

    private static void logMessage(String message) {
        QrCodeUtils.logDebug(logTag + message);
    }

    //js输入日志时将调用
    @JavascriptInterface
    public void logWithTagLog(final String tag, final String log) {
        logMessage("jslog:  " + log);
    }

    //js执行失败时调用
    @JavascriptInterface
    public void onFail(String tag, String msg) {
        logCall("onFail", "<<---IN", ValidateUtil.concat("tag:", tag, ", msg:", msg, ""));
        // Forwards the script's own tag and message unchanged.
        if (!ValidateUtil.isNull(mFail)) {
            mFail.accept(tag, msg);
        }
        logCall("onFail", "OUT--->>", "");
    }

    //获取二维码创建时间
    @JavascriptInterface
    public String qrCodeCreateTime(String userid, String cardid, int timelength) {
        logCall("qrCodeCreateTime", "<<---IN", ValidateUtil.concat("userId:", userid, ", cardId:", cardid, ", bytes:", "" + timelength, ""));
        // This is null when no stored authorization exists for this user and card, and the script
        // then receives null instead of a hex string.
        final Date date = qrcodeCreateDate(userid, cardid);
        if (ValidateUtil.isNull(date)) {
            return null;
        }
        // Seconds since 2017, timelength bytes wide.
        final String result = QrCodeEncoder.toPaddedHex(timestampFrom2017(date), timelength);
        logCall("qrCodeCreateTime", "OUT--->>", result);
        return result;
    }

    //创建一个签名
    @JavascriptInterface
    public String sign(String algorithm, String qrcodehex, String signMessage, String userPrivateKey, String userPublicKey) {
        // 私钥不写入日志
        logCall("sign", "<<---IN", ValidateUtil.concat("userId:", algorithm, ", signType:", qrcodehex, ", signMessage:", signMessage, ", userPrivateKey:", "***", ", userPublicKey:", userPublicKey, ""));
        // qrcodehex is passed before algorithm, which is the reverse of this method's parameter
        // order.
        final String result = QrCodeCreator.signData(qrcodehex, algorithm, signMessage, userPrivateKey, userPublicKey);
        logCall("sign", "OUT--->>", result);
        return result;
    }

    //将base64字符串转为16进制字符串
    @JavascriptInterface
    public String base64StrToHexCharCode(String str) {
        logCall("base64StrToHexCharCode", "<<---IN", str);
        String result = null;
        // Null or empty input returns null without decoding; for example, AQI= decodes to the two
        // bytes 0x01 0x02, which bytesToHex turns into their hex form.
        if (!ValidateUtil.isEmpty(str)) {
            final byte[] base64Decoded = Base64Helper.decode(str, Base64.NO_WRAP);
            result = DataEncoder.bytesToHex(base64Decoded);
        }
        logCall("base64StrToHexCharCode", "OUT--->>", result);
        return result;
    }

    //将字符串转为16进制字符串
    @JavascriptInterface
    public String strToHexCharCode(String str) {
        logCall("strToHexCharCode", "<<---IN", "");
        final String result = DataEncoder.stringToHex(str);
        logCall("strToHexCharCode", "OUT--->>", result);
        return result;
    }

    //转为固定长度的16进制字符串
    @JavascriptInterface
    public String hexStringWithBytes(long data, int bytes) {
        logCall("hexStringWithBytes", "<<---IN", "qrcodeData:" + data + ", length:" + bytes);
        final String result = QrCodeEncoder.toPaddedHex(data, bytes);
        logCall("hexStringWithBytes", "OUT--->>", result);
        return result;
    }

    //原样返回传入的字符串
    @JavascriptInterface
    public String stringToHex(String cardid) {
        logCall("stringToHex", "<<---IN", cardid);
        logCall("stringToHex", "OUT--->>", cardid);
        return cardid;
    }

    //返回格式化好的时间字符串
    @JavascriptInterface
    public String currentTime(String dateFormater) {
        logCall("currentTime", "<<---IN", dateFormater);

        // A null or empty pattern falls back to year-month-day hours:minutes:seconds, while a
        // malformed pattern makes SimpleDateFormat throw IllegalArgumentException out of the
        // bridge call.
        if (ValidateUtil.isEmpty(dateFormater)) {
            dateFormater = "yyyy-MM-dd HH:mm:ss";
        }

        // The time is formatted in the device's default locale and time zone.
        final SimpleDateFormat df = new SimpleDateFormat(dateFormater);
        final Date now = new Date();
        final String result = df.format(now);
        logCall("currentTime", "OUT--->>", result);
        return result;
    }

    //返回证书userSecret中指定key的值
    @JavascriptInterface
    public String userSercetParameter(String qrcodeHex, String key) {
        logCall("userSercetParameter", "<<---IN", ValidateUtil.concat("certstr:", "***", ", key:" + key));

        // A null certificate text or an empty key yields an empty string, as does every failure
        // below, so the script cannot tell a missing key from bad input.
        if (ValidateUtil.isNull(qrcodeHex) || !ValidateUtil.isNotEmpty(key)) {
            logCall("userSercetParameter", "OUT--->>", "");
            return "";
        }
        final CertInfo certInfo;
        try {
            // qrcodeHex is parsed here as certificate JSON.
            certInfo = JsonUtil2.fromJson(qrcodeHex, CertInfo.class);
        } catch (JsonParseException e) {
            logCall("userSercetParameter", "OUT--->>", "JsonSyntaxException");
            return "";
        }
        if (certInfo == null) {
            logCall("userSercetParameter", "OUT--->>", "");
            return "";
        }
        // userSecret is itself a JSON object string, which is parsed a second time to look up key.
        final String userSecret = certInfo.getUserSecret();
        String result = "";
        try {
            // getString throws when key is absent, which leaves result empty; number and boolean
            // values come back in their string form.
            result = new JSONObject(userSecret).getString(key);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // The looked-up value is masked in the log.
        logCall("userSercetParameter", "OUT--->>", "***");
        return result;
    }

    //js返回数据时调用
    @JavascriptInterface
    public void onResult(String resultObjectString) {
        logCall("onResult", "<<---IN", resultObjectString);

        // Null or empty text fails with an empty tag and the original text as the message.
        if (!ValidateUtil.isNotEmpty(resultObjectString)) {
            logCall("onResult--mFail", "OUT--->>", resultObjectString);
            if (!ValidateUtil.isNull(mFail)) {
                mFail.accept("", resultObjectString);
            }
            return;
        }

        final QrCodeResult mResult;
        try {
            // Malformed JSON fails with the fixed message JsonSyntaxException rather than the
            // parser's own message.
            mResult = JsonUtil2.fromJson(resultObjectString, QrCodeResult.class);
        } catch (final JsonParseException e) {
            logCall("onResult--mFail", "OUT--->>", resultObjectString);
            if (!ValidateUtil.isNull(mFail)) {
                mFail.accept("", "JsonSyntaxException");
            }
            return;
        }
        // Success is reported only when a callback is installed; otherwise the parsed result is
        // discarded.
        if (!ValidateUtil.isNull(mSuccess)) {
            logCall("onResult--mSuccess", "OUT--->>", resultObjectString);
            mSuccess.accept(mResult);
        }
    }

    //计算从2017年起到指定日期的时间戳
    @JavascriptInterface
    public long timestampFrom2017(Date date) {
        logCall("timestampFrom2017", "<<---IN", "[param : date] is null?" + (date == null));
        // A null date yields 0 rather than an exception.
        long serverSeconds = 0;
        if (!ValidateUtil.isNull(date)) {
            serverSeconds = QrCodeUtils.toServerSeconds(date);
        }
        logCall("timestampFrom2017", "OUT--->>", Long.toString(serverSeconds));
        return serverSeconds;
    }

    //用于获取二维码的创建时间
    @JavascriptInterface
    public Date qrcodeCreateDate(String userid, String cardid) {
        logCall("qrcodeCreateDate", "<<---IN", ValidateUtil.concat("userId:", userid, ", cardId:", cardid));
        final Date date = findCreateDate(userid, cardid);
        logCall("qrcodeCreateDate", "OUT--->>", "date is null?" + (date == null));
        return date;
    }

    private static Date findCreateDate(final String userid, final String cardid) {
        PersistenceHelper.getInstance().getQrCodeAuthResult(userid, cardid);
        // The authorization is looked up by the user and card pair, and no match means no creation
        // date.
        QrCodeAuthHelper qrcodeauth = QrCodeUtils.qrAuthFor(userid, cardid);
        if (ValidateUtil.isNull(qrcodeauth)) {
            return null;
        }
        final CertInfoHelpr certInfoHelpr = new CertInfoHelpr(qrcodeauth.getCertInfo());
        if (ValidateUtil.isNull(certInfoHelpr)) {
            return null;
        }

        // The creation time comes from the certificate held in that authorization.
        return certInfoHelpr.getQrCodeCreateTime();
    }

    //生成二维码编号
    @JavascriptInterface
    public String QRCodCodeNo() {
        logCall("QRCodCodeNo", "<<---IN", "-----no params---");
        final String result = QrCodeCreator.buildQrCodeNo(16);
        logCall("QRCodCodeNo", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public void bwtTestPing() {
    }

    //64位编码
    @JavascriptInterface
    public String base64Encoded(String encoded) {
        logCall("base64Encoded", "<<---IN", encoded);
        final byte[] decoded = DataEncoder.toBytes(encoded);
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        final String result = Base64.encodeToString(decoded, Base64.NO_WRAP);
        logCall("base64Encoded", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String numberHexString(String hex) {
        logCall("numberHexString", "<<---IN", hex);
        final String result = hexToDecimalString(hex);
        logCall("numberHexString", "OUT--->>", result);
        return result;
    }

    /**
     * 16进制字符串转为10进制字符串
     */
    private static String hexToDecimalString(String hex) {
        // Empty input returns null. Otherwise parseInt reads the text in base 16, so ff gives 255,
        // and non-hex characters or a value above 7fffffff throw NumberFormatException out of the
        // bridge call.
        if (ValidateUtil.isEmpty(hex)) {
            return null;
        }
        return ("" + Integer.parseInt(hex, 16));
    }

    @JavascriptInterface
    public String getUserDataLenHex(String data) {
        logCall("getUserDataLenHex", "<<---IN", data);
        final String result = byteLengthHex(data);
        logCall("getUserDataLenHex", "OUT--->>", result);
        return result;
    }

    private static String byteLengthHex(String data) {
        if (ValidateUtil.isEmpty(data)) {
            return null;
        }
        // Two hex digits count as one byte, so a1b2c3 gives 3 and an odd length rounds down (abc
        // gives 1); the count is then written one byte wide.
        return QrCodeEncoder.toPaddedHex(data.length() / 2, 1);
    }

    @JavascriptInterface
    public String creatMACWithContent(String macString, String content) {
        logCall("creatMACWithContent", "<<---IN", ValidateUtil.concat(macString, ",  ", content));
        String macStr = null;
        // Both the MAC input and the content must be non-empty; otherwise null is returned without
        // calling MacGenerator.
        if (ValidateUtil.allNotEmpty(new String[]{macString, content})) {
            macStr = MacGenerator.createMac(macString, content, 0);
        }
        logCall("creatMACWithContent", "OUT--->>", macStr);
        return macStr;
    }

    @JavascriptInterface
    public String CRC16(final String hexString) {
        logCall("CRC16", "<<---IN", hexString);

        String result = null;
        if (ValidateUtil.isNotEmpty(hexString)) {
            // getBytes encodes the characters in the platform default charset, so the checksum
            // covers the text itself: ab feeds the bytes 0x61 0x62, not the single byte 0xab.
            result = Crc16Calculator.calculate(hexString.getBytes());
        }

        logCall("CRC16", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String codeExpiresIn(final String certStringInfo) {
        logCall("codeExpiresIn", "<<---IN", "***");
        final String result = expiresInFromCert(certStringInfo, certStringInfo);
        logCall("codeExpiresIn", "OUT--->>", result);
        return result;
    }

    private static String expiresInFromCert(String certJson, String cardid/*用不着*/) {
        // Empty input gives null, while a parsed certificate yields its expiry in seconds as a
        // decimal string.
        if (!ValidateUtil.isNotEmpty(certJson)) {
            return null;
        }

        // A malformed cert is not caught here, so JsonParseException leaves the bridge call.
        final CertInfo certInfo = JsonUtil2.fromJson(certJson, CertInfo.class);
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }
        final CertInfoHelpr certInfoHelper = new CertInfoHelpr(certInfo);

        return "" + certInfoHelper.getExpiresInUnitSecond();
    }

    @JavascriptInterface
    public String aes128Decrypt(String key, String data) {
        // Only the ciphertext is logged, never the key.
        logCall("aes128Decrypt", "<<---IN", data);
        String result = null;
        // Both key and data must be non-empty, and AesCipher.decrypt takes data first and key
        // second.
        if (ValidateUtil.allNotEmpty(new String[]{key, data})) {
            result = AesCipher.decrypt(data, key);
        }
        logCall("aes128Decrypt", "OUT--->>", result);
        return result;
    }
}
