/*
 * Exposes helper calls to page JavaScript and relays the page's final QR result back to Java. Most
 * bridge methods log their input, hand it to an encoding, crypto or certificate utility, log the
 * output and return a string; some secret inputs, such as the MAC key, the private key and cert
 * text, appear in the log only as "***". The page ends a run by calling onResult or onFail. Those
 * forward to the success and fail callbacks installed through setCallbacks and removed through
 * clearCallbacks, and these two fields are the only instance state. qrCodeCreateTime chains
 * qrcodeCreateDate, timestampFrom2017 and a hex padding step.
 */
package com.torderix.dysdk.qrcode.bridge;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiFunction;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Function3;
import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.QrCodeEncoder;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.entity.helper.QrCodeAuthHelper;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.google.gson.JsonParseException;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods exposed to the page's JavaScript under the name "BWT".
 */
public class JsApi {

    /**
     * Prefix on every log line from this class, e.g. "JsApi: ".
     */
    private static final String LOG_TAG = JsApi.class.getSimpleName() + ": ";

    /**
     * Receives (tag, message) when the page reports failure or when onResult gets empty or
     * unparsable JSON; while null, failures are only logged.
     */
    private BiConsumer<String, String> failCallback;

    /**
     * Receives the parsed result from onResult; while null, a parsed result is dropped without an
     * OUT log.
     */
    private Consumer2<QrCodeResult> successCallback;

    /**
     * Empty or null data yields null. Otherwise the string's bytes in the platform default charset
     * go to Crc16Calculator, so non-ASCII input can give different results on devices with
     * different default charsets.
     */
    @JavascriptInterface
    public String CRC16(String data) {
        logCall("CRC16", "<<---IN", data);
        String result = null;
        if (ValidateUtil.isNotEmpty(data)) {
            result = Crc16Calculator.calculate(data.getBytes());
        }
        logCall("CRC16", "OUT--->>", result);
        return result;
    }

    /**
     * Takes no page input and asks QrCodeCreator.buildQrCodeNo for a code number, passing 16.
     */
    @JavascriptInterface
    public String QRCodCodeNo() {
        logCall("QRCodCodeNo", "<<---IN", "-----no params---");
        String result = QrCodeCreator.buildQrCodeNo(16);
        logCall("QRCodCodeNo", "OUT--->>", result);
        return result;
    }

    /**
     * WebViewController calls this once a run finishes, so later onResult or onFail calls from the
     * page reach no caller.
     */
    public void clearCallbacks() {
        this.successCallback = null;
        this.failCallback = null;
    }

    /**
     * Replaces both callbacks together; WebViewController calls this before loading each script.
     */
    public void setCallbacks(Consumer2<QrCodeResult> mSuccess, BiConsumer<String, String> mFail) {
        this.successCallback = mSuccess;
        this.failCallback = mFail;
    }

    /**
     * Both key and data must be non-empty, else null. AesCipher.decrypt receives data first and
     * key second, the reverse of this method's order. The key is not logged.
     */
    @JavascriptInterface
    public String aes128Decrypt(String key, String data) {
        logCall("aes128Decrypt", "<<---IN", data);
        String result = null;
        if (ValidateUtil.allNotEmpty(new String[]{key, data})) {
            result = AesCipher.decrypt(data, key);
        }
        logCall("aes128Decrypt", "OUT--->>", result);
        return result;
    }

    /**
     * There is no empty check: data goes straight to DataEncoder.toBytes, and the Base64 output
     * uses NO_WRAP, so no line breaks are inserted.
     */
    @JavascriptInterface
    public String base64Encoded(String data) {
        logCall("base64Encoded", "<<---IN", data);
        String result = Base64.encodeToString(DataEncoder.toBytes(data), Base64.NO_WRAP);
        logCall("base64Encoded", "OUT--->>", result);
        return result;
    }

    /**
     * Decodes Base64 with NO_WRAP and renders the bytes through DataEncoder.bytesToHex; empty or
     * null input returns null.
     */
    @JavascriptInterface
    public String base64StrToHexCharCode(String data) {
        logCall("base64StrToHexCharCode", "<<---IN", data);
        String result = null;
        if (!ValidateUtil.isEmpty(data)) {
            result = DataEncoder.bytesToHex(Base64Helper.decode(data, Base64.NO_WRAP));
        }
        logCall("base64StrToHexCharCode", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public void bwtTestPing() {
    }

    /**
     * The cert JSON is passed to expiresInSeconds as its first argument; the lambda's own
     * parameter is the same string and is ignored there. Returns the CertInfoHelpr expiry in
     * seconds as text, or null for empty input or a JSON null.
     */
    @JavascriptInterface
    public String codeExpiresIn(String data) {
        logCall("codeExpiresIn", "<<---IN", "***");
        String result = ((Function3<String, String>) cert -> expiresInSeconds(data, cert)).apply(data);
        logCall("codeExpiresIn", "OUT--->>", result);
        return result;
    }

    /**
     * Requires non-empty data and key, else null. The key is masked in the log, and
     * MacGenerator.createMac is called with a third argument of 0.
     */
    @JavascriptInterface
    public String creatMAC(String data, String key) {
        logCall("creatMAC", "<<---IN", ValidateUtil.concat(data, ",  ", "***"));
        String result = null;
        if (ValidateUtil.allNotEmpty(new String[]{data, key})) {
            result = com.torderix.dysdk.qrcode.log.mac.MacGenerator
                    .createMac(data, key, 0);
        }
        logCall("creatMAC", "OUT--->>", result);
        return result;
    }

    /**
     * Non-empty data is used as the SimpleDateFormat pattern, and an invalid pattern makes the
     * constructor throw IllegalArgumentException. Formatting uses the device's default locale and
     * time zone.
     */
    @JavascriptInterface
    public String currentTime(String data) {
        logCall("currentTime", "<<---IN", data);
        String format = "yyyy-MM-dd HH:mm:ss";
        if (!ValidateUtil.isEmpty(data)) {
            format = data;
        }
        String result = new SimpleDateFormat(format).format(new Date());
        logCall("currentTime", "OUT--->>", result);
        return result;
    }

    /**
     * Counts bytes in a hex string. For example, "0A1B2C" has 6 characters, so 3 is passed to
     * toPaddedHex with width 1; an odd length rounds down, so 7 characters also give 3.
     */
    @JavascriptInterface
    public String getUserDataLenHex(String data) {
        logCall("getUserDataLenHex", "<<---IN", data);
        String result = ((Function3<String, String>) hex -> userDataLenHex(hex)).apply(data);
        logCall("getUserDataLenHex", "OUT--->>", result);
        return result;
    }

    /**
     * The long is boxed and handed to toPaddedHex together with the page-supplied length.
     */
    @JavascriptInterface
    public String hexStringWithBytes(long qrcodeData, int length) {
        logCall("hexStringWithBytes", "<<---IN",
                "qrcodeData:" + qrcodeData + ", length:" + length);
        String result = QrCodeEncoder.toPaddedHex(Long.valueOf(qrcodeData), length);
        logCall("hexStringWithBytes", "OUT--->>", result);
        return result;
    }

    /**
     * Only data is written to the log, prefixed "jslog:  "; text does not appear.
     */
    @JavascriptInterface
    public void logWithTagLog(String text, String data) {
        logMessage("jslog:  " + data);
    }

    /**
     * Parses data as a base-16 int: "1F" returns "31". Values above 7FFFFFFF or non-hex characters
     * throw NumberFormatException out of this call.
     */
    @JavascriptInterface
    public String numberHexString(String data) {
        logCall("numberHexString", "<<---IN", data);
        String result = ((Function3<String, String>) hex -> hexToDecimal(hex)).apply(data);
        logCall("numberHexString", "OUT--->>", result);
        return result;
    }

    /**
     * Forwards the page's tag and message; when no fail callback is set, the report is only
     * logged.
     */
    @JavascriptInterface
    public void onFail(String tag, String errorMessage) {
        logCall("onFail", "<<---IN",
                ValidateUtil.concat("tag:", tag, ", msg:", errorMessage, ""));
        if (!ValidateUtil.isNull(this.failCallback)) {
            this.failCallback.accept(tag, errorMessage);
        }
        logCall("onFail", "OUT--->>", "");
    }

    /**
     * Empty or null JSON fails with an empty tag and the raw text as the message. A parse error
     * fails with the message "JsonSyntaxException". Only a parsed result reaches the success
     * callback.
     */
    @JavascriptInterface
    public void onResult(String result) {
        logCall("onResult", "<<---IN", result);
        if (!ValidateUtil.isNotEmpty(result)) {
            logCall("onResult--mFail", "OUT--->>", result);
            if (!ValidateUtil.isNull(this.failCallback)) {
                this.failCallback.accept("", result);
            }
            return;
        }
        QrCodeResult qrCodeResult;
        try {
            qrCodeResult = JsonUtil2.fromJson(result, QrCodeResult.class);
        } catch (JsonParseException e) {
            logCall("onResult--mFail", "OUT--->>", result);
            if (!ValidateUtil.isNull(this.failCallback)) {
                this.failCallback.accept("", "JsonSyntaxException");
            }
            return;
        }
        if (!ValidateUtil.isNull(this.successCallback)) {
            logCall("onResult--mSuccess", "OUT--->>", result);
            this.successCallback.accept(qrCodeResult);
        }
    }

    /**
     * The creation time in seconds since 2017, padded to lenByte bytes. Returns null, without an
     * OUT log, when no creation date resolves.
     */
    @JavascriptInterface
    public String qrCodeCreateTime(String userId, String cardId, int lenByte) {
        logCall("qrCodeCreateTime", "<<---IN",
                ValidateUtil.concat("userId:", userId, ", cardId:", cardId, ", bytes:",
                        lenByte + "", ""));
        // A null date returns here, so no OUT line is logged for this call.
        Date date = qrcodeCreateDate(userId, cardId);
        if (ValidateUtil.isNull(date)) {
            return null;
        }
        // The seconds from timestampFrom2017 are boxed and padded to lenByte through toPaddedHex.
        String data = QrCodeEncoder.toPaddedHex(Long.valueOf(timestampFrom2017(date)), lenByte);
        logCall("qrCodeCreateTime", "OUT--->>", data);
        return data;
    }

    /**
     * The date comes from resolveCreateDate, and the log records only whether it is null.
     */
    @JavascriptInterface
    public Date qrcodeCreateDate(String userId, String cardId) {
        logCall("qrcodeCreateDate", "<<---IN",
                ValidateUtil.concat("userId:", userId, ", cardId:", cardId));
        Date date = ((BiFunction<String, String, Date>) (first, second) -> resolveCreateDate(first, second))
                .apply(userId, cardId);
        logCall("qrcodeCreateDate", "OUT--->>", "date is null?" + (date == null));
        return date;
    }

    /**
     * The private key is logged as "***", but the message and the public key are logged in full.
     * signData takes signType before userId, unlike this method's parameter order.
     */
    @JavascriptInterface
    public String sign(String userId, String signType, String signMessage, String userPrivateKey,
                       String userPublicKey) {
        logCall("sign", "<<---IN", ValidateUtil.concat("userId:", userId, ", signType:",
                signType, ", signMessage:", signMessage, ", userPrivateKey:", "***", ", userPublicKey:",
                userPublicKey, ""));
        String result = QrCodeCreator.signData(signType, userId, signMessage, userPrivateKey, userPublicKey);
        logCall("sign", "OUT--->>", result);
        return result;
    }

    /**
     * The input is not logged; DataEncoder.stringToHex produces the result.
     */
    @JavascriptInterface
    public String strToHexCharCode(String data) {
        logCall("strToHexCharCode", "<<---IN", "");
        String result = DataEncoder.stringToHex(data);
        logCall("strToHexCharCode", "OUT--->>", result);
        return result;
    }

    /**
     * Returns data unchanged; only the logging runs.
     */
    @JavascriptInterface
    public String stringToHex(String data) {
        logCall("stringToHex", "<<---IN", data);
        String result = data;
        logCall("stringToHex", "OUT--->>", result);
        return result;
    }

    /**
     * A null date gives 0; otherwise QrCodeSdkUtil.toEpochSecondsOffset supplies the seconds
     * value.
     */
    @JavascriptInterface
    public long timestampFrom2017(Date date) {
        logCall("timestampFrom2017", "<<---IN",
                "[param : date] is null?" + (date == null));
        long result = 0;
        if (!ValidateUtil.isNull(date)) {
            result = QrCodeSdkUtil.toEpochSecondsOffset(date);
        }
        logCall("timestampFrom2017", "OUT--->>", Long.toString(result));
        return result;
    }

    /**
     * parameter is CertInfo JSON whose userSecret field is itself a JSON object string, and the
     * value stored under key is returned. A null parameter, an empty key, or bad or null cert JSON
     * gives "". A userSecret that is not JSON, or that lacks key, makes JSONObject throw
     * JSONException, which is printed and leaves "" as the result.
     */
    @JavascriptInterface
    public String userSercetParameter(String parameter, String key) {
        logCall("userSercetParameter", "<<---IN",
                ValidateUtil.concat("certstr:", "***", ", key:" + key));
        if (ValidateUtil.isNull(parameter) || !ValidateUtil.isNotEmpty(key)) {
            logCall("userSercetParameter", "OUT--->>", "");
            return "";
        }
        CertInfo certInfo;
        try {
            certInfo = JsonUtil2.fromJson(parameter, CertInfo.class);
        } catch (JsonParseException e) {
            logCall("userSercetParameter", "OUT--->>", "JsonSyntaxException");
            return "";
        }
        if (certInfo == null) {
            logCall("userSercetParameter", "OUT--->>", "");
            return "";
        }
        String secret = certInfo.getUserSecret();
        String value = "";
        try {
            value = new JSONObject(secret).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logCall("userSercetParameter", "OUT--->>", "***");
        return value;
    }

    /**
     * The second parameter is not read. A JsonParseException from fromJson is not caught here and
     * propagates out of codeExpiresIn.
     */
    private static String expiresInSeconds(String cert, String unused) {
        if (!ValidateUtil.isNotEmpty(cert)) {
            return null;
        }
        CertInfo certInfo = JsonUtil2.fromJson(cert, CertInfo.class);
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }
        return "" + new CertInfoHelpr(certInfo).getExpiresInUnitSecond();
    }

    private static void logMessage(String content) {
        QrCodeSdkUtil.logDebug(LOG_TAG + content);
    }

    /**
     * Produces, e.g., "[method:CRC16,vectorTag:<<---IN]--> abc", and logMessage then prepends the
     * class prefix.
     */
    private static void logCall(String methodName, String direction, String data) {
        logMessage(String.format("[method:%s,vectorTag:%s]--> %s", methodName, direction, data));
    }

    private static String userDataLenHex(String data) {
        String result = null;
        if (!ValidateUtil.isEmpty(data)) {
            result = QrCodeEncoder.toPaddedHex(Integer.valueOf(data.length() / 2), 1);
        }
        return result;
    }

    /**
     * The getQrCodeAuthResult return value is discarded. The date comes from the auth helper's
     * CertInfo through CertInfoHelpr, and null is returned when no helper exists for this user and
     * card.
     */
    private static Date resolveCreateDate(String userId, String cardId) {
        PersistenceHelper.getInstance().getQrCodeAuthResult(userId, cardId);
        QrCodeAuthHelper authHelper = QrCodeSdkUtil.getQrCodeAuthHelper(userId, cardId);
        if (ValidateUtil.isNull(authHelper)) {
            return null;
        }
        CertInfoHelpr certInfoHelpr = new CertInfoHelpr(authHelper.getCertInfo());
        if (ValidateUtil.isNull(certInfoHelpr)) {
            return null;
        }
        return certInfoHelpr.getQrCodeCreateTime();
    }

    private static String hexToDecimal(String s) {
        String result = null;
        if (!ValidateUtil.isEmpty(s)) {
            result = "" + Integer.parseInt(s, 16);
        }
        return result;
    }
}
