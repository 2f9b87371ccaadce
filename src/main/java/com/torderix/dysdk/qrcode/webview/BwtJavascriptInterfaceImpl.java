/*
 * Gives the page loaded in the SDK's WebView a set of native helpers that its scripts call through
 * this object, whose @JavascriptInterface methods WebViewManager registers. Most methods log their
 * input and output with logWithData and hand the work to encoding, hashing, AES/RSA, MAC, CRC and
 * signing utilities, then return the result at once. protogenesisRequest and onAppAuth block the
 * calling bridge thread on a CountDownLatch until a network reply or the app's auth callback
 * arrives. getQrCodeByQrCodeAuth answers later by having WebViewManager call a named page
 * function. response passes page-sent JSON to the consumer stored by registerResponseCallback, on
 * the main thread.
 */
package com.torderix.dysdk.qrcode.webview;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.request2.RequestHelper;
import com.torderix.dysdk.qrcode.request.sign.NonceGenerator;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;
import com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.controller.QrCodeController;
import com.torderix.dysdk.qrcode.create.QrCodeCreator;
import com.torderix.dysdk.qrcode.create.QrCodeEncoder;
import com.torderix.dysdk.qrcode.dynamic.core.ResponseFields;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.entity.helper.QrCodeAuthHelper;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.google.gson.JsonSyntaxException;
import com.torderix.dysdk.qrcode.log.AesCipher;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.Crc16Calculator;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.FileUtil2;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.mac.MacGenerator;
import com.android.volley.Request;
import com.torderix.dysdk.qrcode.request.RequestManager;
import com.torderix.dysdk.qrcode.request.VariantRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewManager registers one instance under two JavaScript names, so both names reach the same
 * object and the same responseCallback.
 */
public class BwtJavascriptInterfaceImpl {
    private static final String TAG = "BwtJavascriptInterfaceImpl: ";

    /**
     * Set by registerResponseCallback and read by response when its posted main-thread task runs;
     * it stays null until a consumer is registered.
     */
    FunctionalTypes.Consumer2<JSONObject> responseCallback;

    private static void log(String msg) {
        QrCodeSdkUtil.logDebug(TAG + msg);
    }

    /**
     * Writes each traced call as method name, a direction tag ("<<---IN" for arguments, "OUT--->>"
     * for the result) and the payload, e.g. [method:CRC16,vectorTag:OUT--->>]--> followed by the
     * CRC text.
     */
    private static void logWithData(String methodName, String methodTag, String data) {
        log(String.format("[method:%s,vectorTag:%s]--> %s", methodName, methodTag, data));
    }

    private static void logwithMethodName(String methodName, String msg) {
        log(String.format("[method:%s]:%s", methodName, msg));
    }


    /**
     * Has no body, so a call from JavaScript returns without any effect.
     */
    @JavascriptInterface
    public void bwtTestPing() {
    }

    /**
     * 记录前端日志
     *
     */
    @JavascriptInterface
    public void writeLogToNative(String level, String msg) {
        // Level and message are joined into one debug line.
        logwithMethodName("writeLogToNative", ValidateUtil.concat("level:", level, ", msg:", msg));
        if (!TextUtils.isEmpty(level) && TextUtils.isEmpty(msg)) {
        }
    }

    @JavascriptInterface
    public void logWithTagLog(String tag, String msg) {
        // Only the message is written; the tag argument does not appear in the log text.
        log("jslog:  " + msg);
    }

    /**
     * 获取密钥
     *
     */
    @JavascriptInterface
    public String getPlatFormPublicKey() {
        return StringSlots.getPlatformPublicKey();
    }

    /**
     * 获取随机数
     */
    @JavascriptInterface
    public String getRandomNumbers() {
        return SignatureUtil.randomDigits();
    }

    /**
     * 获取md5
     *
     */
    @JavascriptInterface
    public String getMD5(String text) {
        return FileUtil2.md5(text);
    }

    /**
     * 获取时间戳
     *
     */
    @JavascriptInterface
    public long timestampFrom2017(Date date) {
        // Only whether the date is null gets logged, not the date itself.
        logWithData("timestampFrom2017", "<<---IN", "[param : date] is null?" + (date == null));

        // Stays 0 when date is null, so a missing date gives 0 instead of an error.
        long timeInterval = 0;
        if (!ValidateUtil.isNull(date)) {
            timeInterval = QrCodeSdkUtil.toEpochSecondsOffset(date);
        }
        logWithData("timestampFrom2017", "OUT--->>", Long.toString(timeInterval));
        return timeInterval;
    }

    /**
     * AES解密
     *
     */
    @JavascriptInterface
    public String aes128Decrypt(String key, String data) {
        logWithData("aes128Decrypt", "<<---IN", data);
        String result = null;
        // Both key and ciphertext must be non-empty, otherwise null is returned without calling
        // AesCipher. AesCipher.decrypt takes the data first and the key second, the reverse of
        // this method's parameter order.
        if (ValidateUtil.allNotEmpty(new String[] {key, data})) {
            result = AesCipher.decrypt(data, key);
        }
        logWithData("aes128Decrypt", "OUT--->>", result);
        return result;
    }

    /**
     * 字符串转16进制字符串
     *
     */
    @JavascriptInterface
    public String strToHexCharCode(String data) {
        // The input is not logged here, only the hex result.
        logWithData("strToHexCharCode", "<<---IN", "");
        String result = DataEncoder.strToHex(data);
        logWithData("strToHexCharCode", "OUT--->>", result);
        return result;
    }

    /**
     * 原样返回传入的字符串
     *
     */
    @JavascriptInterface
    public String stringToHex(String data) {
        logWithData("stringToHex", "<<---IN", data);
        String result = data;
        logWithData("stringToHex", "OUT--->>", result);
        return result;
    }

    /**
     * base64的16进制字节码
     *
     */
    @JavascriptInterface
    public String base64StrToHexCharCode(String data) {
        logWithData("base64StrToHexCharCode", "<<---IN", data);
        String result = null;
        // Null or empty input returns null. Otherwise the Base64 text is decoded without line
        // wrapping and the bytes are turned into hex, e.g. "AQI=" decodes to bytes 0x01 0x02
        // before conversion.
        if (!ValidateUtil.isEmpty(data)) {
            result = DataEncoder.bytesToHex(Base64Helper.decode(data, Base64.NO_WRAP));
        }
        logWithData("base64StrToHexCharCode", "OUT--->>", result);
        return result;
    }

    /**
     * 16进制字符串转10进制
     */
    @JavascriptInterface
    public String numberHexString(String data) {
        logWithData("numberHexString", "<<---IN", data);
        // Function3 is used here as a one-argument function that is built and applied to data
        // right away.
        String result = new FunctionalTypes.Function3<String, String>() {
            @Override
            public String apply(String s) {
                if (ValidateUtil.isEmpty(s)) {
                    return null;
                }
                // A radix of 16 turns "1A" into 26 and "ff" into 255. Non-hex text, or a value
                // above 7fffffff, makes parseInt throw NumberFormatException, which reaches the
                // caller.
                int value = Integer.parseInt(s, 16);  // 16进制->10进制
                return value + "";
            }
        }.apply(data);

        logWithData("numberHexString", "OUT--->>", result);
        return result;
    }

    /**
     * 二维码创建时间
     */
    @JavascriptInterface
    public Date qrcodeCreateDate(String userId, String cardId) {
        logWithData("qrcodeCreateDate", "<<---IN", ValidateUtil.concat("userId:", userId, ", cardId:", cardId));


        FunctionalTypes.BiFunction<String, String, Date> callback = new FunctionalTypes.BiFunction<String, String, Date>() {

            @Override
            public Date apply(String userId, String cardId) {
                PersistenceHelper.getInstance().getQrCodeAuthResult(userId, cardId);

                // Returns null when no auth helper exists for this user and card, which in turn
                // makes qrCodeCreateTime return null.
                QrCodeAuthHelper helper = QrCodeSdkUtil.getQrCodeAuthHelper(userId, cardId);
                if (ValidateUtil.isNull(helper)) {
                    return null;
                }
                // The create time comes from the cert info held by the auth helper, read through
                // CertInfoHelpr.
                CertInfoHelpr infoHelpr = new CertInfoHelpr(helper.getCertInfo());
                if (ValidateUtil.isNull(infoHelpr)) {
                    return null;
                }
                return infoHelpr.getQrCodeCreateTime();
            }
        };
        Date date = callback.apply(userId, cardId);

        logWithData("qrcodeCreateDate", "OUT--->>", "date is null?" + (date == null));
        return date;
    }

    /**
     * 计算CRC16
     *
     */
    @JavascriptInterface
    public String CRC16(String text) {
        logWithData("CRC16", "<<---IN", text);

        String data = null;
        if (ValidateUtil.isNotEmpty(text)) {
            // String.getBytes uses the platform default charset, which is UTF-8 on Android, so the
            // CRC covers the UTF-8 bytes of the text.
            byte[] bytes = text.getBytes();
            data = Crc16Calculator.crc16(bytes);
        }
        logWithData("CRC16", "OUT--->>", data);
        return data;
    }

    /**
     * 生成二维码Id
     *
     */
    @JavascriptInterface
    public String QRCodCodeNo() {
        logWithData("QRCodCodeNo", "<<---IN", "-----no params---");
        // A new number is built on every call; nothing is cached.
        String qrCodeNo = QrCodeCreator.buildQrCodeNo(16);
        logWithData("QRCodCodeNo", "OUT--->>", qrCodeNo);
        return qrCodeNo;
    }

    /**
     * Stores the consumer that response hands parsed JSON to, and a later call replaces the
     * earlier one. WebViewManager.registerResponseCallback forwards here.
     */
    public void registerResponseCallback(FunctionalTypes.Consumer2<JSONObject> callback) {
        responseCallback = callback;
    }

    /**
     * 将数据长度转为16进制(长度: 字节单位)
     */
    @JavascriptInterface
    public String getUserDataLenHex(String data) {
        logWithData("getUserDataLenHex", "<<---IN", data);

        String result = new FunctionalTypes.Function3<String, String>() {

            @Override
            public String apply(String hex) {
                // The input is treated as a hex string. Null or empty input returns null.
                if (ValidateUtil.isEmpty(hex)) {
                    return null;
                }
                int length = hex.length();
                // Halving rounds down, so an odd length loses a character, e.g. "abc" counts as 1
                // byte.
                int len = length / 2; // 2字符(16进制)=1字节
                // E.g. a 6-character string counts as 3 bytes, and 3 is passed to toPaddedHex with
                // a width of 1 byte.
                return QrCodeEncoder.toPaddedHex(len, 1);
            }
        }.apply(data);

        logWithData("getUserDataLenHex", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String getTravelUrl() {
        return StringSlots.getTravelUrl();
    }


    /**
     * 生成MAC
     *
     */
    @JavascriptInterface
    public String creatMAC(String data, String key) {
        // The key is masked as *** in the log; only the data is written in clear.
        logWithData("creatMAC", "<<---IN", ValidateUtil.concat(data, ",  ", "***"));
        String result = null;
        // Both data and key must be non-empty, otherwise null is returned.
        if (ValidateUtil.allNotEmpty(new String[] {data, key})) {
            result = MacGenerator.createMac(data, key, 0);
        }

        logWithData("creatMAC", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String toURLEncodedWithBase64FromAESEncrypt(String data, String keyString) {
        // Chains AES encryption, Base64 without line breaks, then URL encoding, so '+', '/' and
        // '=' from Base64 come out percent-escaped.
        String base64 = base64FromAESEncrypt(data, keyString);
        return SignatureUtil.urlEncode(base64);
    }

    @JavascriptInterface
    public String base64FromAESEncrypt(String data, String keyString) {
        // NO_WRAP keeps the Base64 output on one line.
        return Base64Helper.encodeToString(AesCipher.encrypt(data, keyString), Base64.NO_WRAP);
    }

    @JavascriptInterface
    public String decryptFromBase64(String data, String key) {
        // Same decryption as aes128Decrypt, but without the empty-input check or logging.
        return AesCipher.decrypt(data, key);
    }

    /**
     *  1. AES加密(password, str)
     *  2. Base64后
     *  3. url编码后
     */
    @JavascriptInterface
    public String getApiKey(final String str) {

        // The stored API key secret is the data being encrypted and str is the AES key, because
        // toURLEncodedWithBase64FromAESEncrypt takes the data first and the key second.
        return toURLEncodedWithBase64FromAESEncrypt(StringSlots.getApiKeySecret(), str);
    }

    /**
     * 获取请求头信息的md5
     */
    @JavascriptInterface
    public String getHeaderMD5() {
        // Prefix and suffix are joined with no separator, so the MD5 covers their exact
        // concatenation.
        String headerValue = StringSlots.getHeaderPrefix() + StringSlots.getHeaderSuffix();

        // md5生成摘要
        return FileUtil2.md5(headerValue);
    }

    /**
     * 获取二维码部分SDK的版本号
     */
    @JavascriptInterface
    public String getSdkVersion() {
        return "2.0.0";
    }

    /**
     * 终端信息
     *
     */
    @JavascriptInterface
    public String getTerminalInfo() {
        // Terminal info from AppDataStore is serialized to a JSON string with JsonUtil2.
        return JsonUtil2.toJson(AppDataStore.getTerminalInfo());
    }

    /**
     * Request请求
     */
    @JavascriptInterface
    public String protogenesisRequest(String url, String params, String requestTag) {
        // Empty params gives an empty header map. Otherwise params must be a JSON object with
        // string values, parsed through a Gson TypeToken for Map<String, String>.
        Map<String, String> mapParams = null;
        if (ValidateUtil.isEmpty(params)) {
            mapParams = new HashMap<>();
        } else {
            mapParams = JsonUtil2.fromJsonWithType(params,
                    new com.google.gson.reflect.TypeToken<Map<String, String>>() {
                    }.getType());
        }

        // A latch with count one lets this bridge call wait until either the success listener or
        // the error listener has run.
        CountDownLatch latch = new CountDownLatch(1);

        // A one-element array lets the listener lambdas store the reply, since locals they capture
        // must be effectively final.
        final String[] result = {null};
        // params are the request headers (as getSdkRequestHeaders builds them) and the third
        // argument is the request body.
        Request protogenesisRequest = VariantRequest.newRequest(url, mapParams, requestTag, response -> {
            // Success and error are both serialized with JsonUtil2, so the page always gets a JSON
            // string and must inspect it to tell the two apart.
            result[0] = JsonUtil2.toJson(response);
            latch.countDown();
        }, error -> {
            result[0] = JsonUtil2.toJson(error);
            latch.countDown();
        });

        // The request goes on the Volley queue from RequestManager, built from the application
        // context, and runs there while this thread waits.
        RequestManager.getInstance().getRequestQueue(AppContextHolder.getContext().getApplicationContext())
                .add(protogenesisRequest);

        try {
            // Blocks the JavaScript bridge thread. If the wait is interrupted, the stack trace is
            // printed and result[0] may still be null when returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }

    /**
     * 签名
     */
    @JavascriptInterface
    public String sign(String userId, String signType, String signMessage, String userPrivateKey, String userPublicKey) {
        // The private key is masked in the log, while the public key and the message are logged in
        // full.
        logWithData("sign", "<<---IN", ValidateUtil.concat("userId:", userId,
                ", signType:", signType,
                ", signMessage:", signMessage,
                ", userPrivateKey:", "***",
                ", userPublicKey:", userPublicKey, ""));

        // QrCodeCreator.signData takes signType first and userId second, a different order from
        // this method's parameters.
        String data = QrCodeCreator.signData(signType, userId, signMessage, userPrivateKey, userPublicKey);
        logWithData("sign", "OUT--->>", data);
        return data;
    }


    /**
     * 私钥签名
     */
    @JavascriptInterface
    public String signByPrivateKey(String data, String privateKey) {
        // The sign type comes from StringSlots, not from the caller, so signing and verifyCer use
        // the same type that getSignType reports.
        return QrCodeSdkUtil.signData(data, privateKey, StringSlots.getSignType());
    }

    /**
     * 验证签名
     */
    @JavascriptInterface
    public boolean verifyCer(String content, String sign, String publicKey) {
        return QrCodeSdkUtil.verifySign(content, sign, publicKey, StringSlots.getSignType());
    }

    @Deprecated
    @JavascriptInterface
    public String getUserSecret25(String userId, String cardId) {
        return QrCodeSdkUtil.getUserSecret(userId, cardId);
    }

    /**
     * 签名类型
     *
     */
    @JavascriptInterface
    public String getSignType() {
        return StringSlots.getSignType();
    }

    @JavascriptInterface
    public String hexStringWithBytes(String code, String len) {
        logWithData("hexStringWithBytes", "<<---IN", "qrcodeData:" + code + ", length:" + len);

        // Both arguments arrive as decimal strings, and non-numeric text throws
        // NumberFormatException. E.g. code "255" and len "2" pass the value 255 with a width of 2
        // bytes to toPaddedHex.
        long qrcodeData = Long.parseLong(code);
        int byteLength = Integer.parseInt(len);
        String data = QrCodeEncoder.toPaddedHex(qrcodeData, byteLength);
        logWithData("hexStringWithBytes", "OUT--->>", data);
        return data;
    }


    /**
     * 当前时间
     *
     */
    @JavascriptInterface
    public String currentTime(String pattern) {
        logWithData("currentTime", "<<---IN", pattern);

        String format = pattern;
        // A null or empty pattern falls back to the default. An invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        if (ValidateUtil.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Formats with the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String data = simpleDateFormat.format(new Date());
        logWithData("currentTime", "OUT--->>", data);
        return data;
    }

    @JavascriptInterface
    public String codeExpiresIn(String certInfo) {
        logWithData("codeExpiresIn", "<<---IN", certInfo);

        // The function ignores its codeID argument and reads the captured certInfo string
        // directly.
        FunctionalTypes.Function3<String, String> callback = new FunctionalTypes.Function3<String, String>() {

            @Override
            public String apply(String codeID) {
                // 码距离过期还有多少秒
                if (ValidateUtil.isNotEmpty(certInfo)) {
                    // certInfo must be JSON for CertInfo. The seconds left until expiry come from
                    // CertInfoHelpr and are returned as decimal text.
                    CertInfo info = JsonUtil2.fromJson(certInfo, CertInfo.class);
                    if (!ValidateUtil.isNull(info)) {
                        CertInfoHelpr helpr = new CertInfoHelpr(info);
                        return helpr.getExpiresInUnitSecond() + "";
                    }
                }
                return null;
            }
        };


        String data = callback.apply(certInfo);
        logWithData("codeExpiresIn", "OUT--->>", data);
        return data;
    }

    @JavascriptInterface
    public String userSercetParameter(String userSercet, String key) {
        logWithData("userSercetParameter", "<<---IN", ValidateUtil.concat("certstr:", userSercet, ", key:" + key));

        // A null secret or an empty key returns an empty string rather than null, unlike most
        // helpers here.
        if (ValidateUtil.isNull(userSercet) || !ValidateUtil.isNotEmpty(key)) {
            logWithData("userSercetParameter", "OUT--->>", "");
            return "";
        }
        CertInfo info = null;
        try {
            // Malformed JSON is caught as Gson's JsonSyntaxException and reported as an empty
            // string.
            info = JsonUtil2.fromJson(userSercet, CertInfo.class);
        } catch (JsonSyntaxException e) {
            logWithData("userSercetParameter", "OUT--->>", "JsonSyntaxException");
            return "";
        }
        if (info == null) {
            logWithData("userSercetParameter", "OUT--->>", "");
            return "";
        }
        // The userSecret field is itself expected to hold a JSON object, and key picks one
        // property from it.
        String toDecryptData = info.getUserSecret();
        String propertyValue = "";
        try {
            // A non-JSON secret or a missing key raises JSONException. It is printed, and
            // propertyValue stays empty.
            JSONObject jsonObject = new JSONObject(toDecryptData);
            propertyValue = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        logWithData("userSercetParameter", "OUT--->>", propertyValue);
        return propertyValue;
    }

    @JavascriptInterface
    public void getQrCodeByQrCodeAuth(String userId, String cardId, String serviceScope, String lat, String lng
            , String certInfoStr, String success, String fail) {

        // The result map starts out marked as failed. success and fail are names of page
        // JavaScript functions that WebViewManager.callJavascript invokes with this map as JSON.
        final Map<String, Object> result = new HashMap<>();
        result.put(ResponseFields.IS_SUCCESS_KEY, Boolean.toString(false));


        // Required inputs are checked in turn. The first missing one is reported to the fail
        // function with code 9999 and a message naming it, then the method returns. lat and lng
        // are not checked.
        if (TextUtils.isEmpty(userId)) {
            result.put(ResponseFields.ERROR_CODE_KEY, "9999");
            result.put(ResponseFields.ERROR_MSG_KEY, "userId为空");
            WebViewManager.getInstance().callJavascript(fail, JsonUtil2.toJson(result));
            return;
        }
        if (TextUtils.isEmpty(cardId)) {
            result.put(ResponseFields.ERROR_CODE_KEY, "9999");
            result.put(ResponseFields.ERROR_MSG_KEY, "cardId为空");
            WebViewManager.getInstance().callJavascript(fail, JsonUtil2.toJson(result));
            return;
        }
        if (TextUtils.isEmpty(serviceScope)) {
            result.put(ResponseFields.ERROR_CODE_KEY, "9999");
            result.put(ResponseFields.ERROR_MSG_KEY, "serviceScope为空");
            WebViewManager.getInstance().callJavascript(fail, JsonUtil2.toJson(result));
            return;
        }

        if (TextUtils.isEmpty(certInfoStr)) {
            result.put(ResponseFields.ERROR_CODE_KEY, "9999");
            result.put(ResponseFields.ERROR_MSG_KEY, "CertInfo为空");
            WebViewManager.getInstance().callJavascript(fail, JsonUtil2.toJson(result));
            return;
        }
        CertInfo certInfo = JsonUtil2.fromJson(certInfoStr, CertInfo.class);
        if (ValidateUtil.isNull(certInfo)) {
            result.put(ResponseFields.ERROR_CODE_KEY, "9999");
            result.put(ResponseFields.ERROR_MSG_KEY, "CertInfoObj为空");
            WebViewManager.getInstance().callJavascript(fail, JsonUtil2.toJson(result));
            return;
        }

        // A fixed prefix plus random digits gives each generation call its own tag.
        String transTag = "DynamicJavascriptInterfaceImpl" + SignatureUtil.randomDigits();

        // lng is passed before lat here, the reverse of this method's parameter order.
        QrCodeController.getInstance().offLineQrCodeGenerate(userId, cardId,
                serviceScope, lng, lat,
                certInfo, null, new OnGetQrCodeCallBack() {
                    @Override
                    public void onSuccess(QrCodeResult scanCodeResult) {
                        // On success the flag becomes true, and the QR result is nested as a JSON
                        // string under the result key, so the page must parse that inner string
                        // again.
                        result.put(ResponseFields.IS_SUCCESS_KEY, Boolean.toString(true));

                        result.put(ResponseFields.RESULT_KEY, JsonUtil2.toJson(scanCodeResult));
                        WebViewManager.getInstance().callJavascript(success, JsonUtil2.toJson(result));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The controller's error code and message replace the earlier failure
                        // fields before fail is called.
                        result.put(ResponseFields.ERROR_CODE_KEY, code);
                        result.put(ResponseFields.ERROR_MSG_KEY, msg);
                        WebViewManager.getInstance().callJavascript(fail, JsonUtil2.toJson(result));
                    }
                }, transTag);
    }

    @JavascriptInterface
    public String rsaEncryptByKey(String data, String key) {
        return CipherUtil.rsaEncrypt(data, key);
    }

    @JavascriptInterface
    public String rsaEncryptByPublicKey(String data) {
        // Encrypts with the same platform public key that getPlatFormPublicKey returns.
        return CipherUtil.rsaEncrypt(data, StringSlots.getPlatformPublicKey());
    }

    @JavascriptInterface
    public String base64Encoded(String data) {

        // Encodes with android.util.Base64 directly and no line wrapping, while the other methods
        // go through Base64Helper.
        return Base64.encodeToString(DataEncoder.toBytes(data), Base64.NO_WRAP);
    }

    /**
     * 保存敏感信息
     */
    @JavascriptInterface
    public void saveSecureH5Data(String key, String value) {
        // Stores the value under key in AppDataStore, and getSecureH5Data reads it back with the
        // same key.
        AppDataStore.saveSecureH5Data(key, value);
    }

    /**
     * 获取APP ID
     */
    @JavascriptInterface
    public String getAppId() {
        return StringSlots.getAppId();
    }

    /**
     * 获取敏感信息
     */
    @JavascriptInterface
    public String getSecureH5Data(String key) {
        return AppDataStore.getSecureH5Data(key);
    }

    @JavascriptInterface
    public String getVersion() {
        return "0200";
    }

    /**
     * 调用APP认证
     */
    @JavascriptInterface
    public String onAppAuth(String encryptRequestId, String version, String nonce, String userId) {
        // The latch holds this bridge call until the app's OnAppAuthCallBack reports back through
        // needAuthCallBack.
        CountDownLatch latch = new CountDownLatch(1);

        final Map<String, String> result = new HashMap<>();

        AuthApplyCallBack authApplyCallBack = new AuthApplyCallBack() {
            @Override
            public void needAuthCallBack(String authStr, String signature, String signType) {
                result.put("authStr", authStr);
                result.put("signature", signature);
                result.put("signType", signType);
                latch.countDown();
            }
        };

        OnAppAuthCallBack authCallback = AuthCallbackHolder.getInstance().getCallback();
        // Returns null at once when no app callback is registered in AuthCallbackHolder, so the
        // latch is never awaited.
        if (ValidateUtil.isNull(authCallback)) {
            return null;
        }
        authCallback.onAppAuth(encryptRequestId, version, nonce, userId, authApplyCallBack);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The JSON has the keys authStr, signature and signType. If the wait was interrupted
        // first, it may be an empty object.
        return JsonUtil2.toJson(result);
    }

    /**
     * web回传的JSON数据, 在主线程交给已注册的回调
     */
    @JavascriptInterface
    public void response(String json) {
        // Invalid JSON is printed and leaves jsonObject null, and that null is still handed to the
        // callback.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalJsonObject = jsonObject;
        // responseCallback is read when the posted task runs on the main thread, not when this
        // method is called.
        AsyncRunner.runOnMainThread(() -> responseCallback.accept(finalJsonObject));
    }

    /**
     * 记录web返回的结果
     */
    @JavascriptInterface
    public void onResult(String result) {
        logWithData("onResult", "<<---IN", result);
    }

    /**
     * 记录web报错
     */
    @JavascriptInterface
    public void onFail(String function, String description) {
        // Only logs the page-reported function and description; the empty OUT entry closes the
        // trace.
        logWithData("onFail", "<<---IN", ValidateUtil.concat("tag:", function, ", msg:", description, ""));
        logWithData("onFail", "OUT--->>", "");
    }

    @JavascriptInterface
    public String genSequence() {
        return NonceGenerator.generateNonce();
    }

    /**
     * 二维码创建时间(4字节16进制)
     */
    @JavascriptInterface
    public String qrCodeCreateTime(String userId, String cardId, int length) {
        logWithData("qrCodeCreateTime", "<<---IN", ValidateUtil.concat("userId:", userId, ", cardId:", cardId,
                ", bytes:", length+"", ""));

        long data;
        // Reuses qrcodeCreateDate and timestampFrom2017, so their own IN/OUT log lines appear
        // nested inside this method's.
        Date date = qrcodeCreateDate(userId, cardId);
        if (ValidateUtil.isNull(date)) {
            // Returns null without an OUT log line when no create date is found.
            return null;
        }
        data = timestampFrom2017(date);

        // length is the byte width of the hex output; the doc comment gives 4 bytes as the
        // expected width.
        String dataHexString = QrCodeEncoder.toPaddedHex(data, length);
        logWithData("qrCodeCreateTime", "OUT--->>", dataHexString);
        return dataHexString;
    }

    @JavascriptInterface
    public String getSdkRequestHeaders(String code, String enterType, String busiId) {
        // The header map is returned as JSON, in the form protogenesisRequest accepts as its
        // params.
        return JsonUtil2.toJson(RequestHelper.buildSdkRequestHeaders(code, enterType, busiId));
    }

    @JavascriptInterface
    public String decodeEncryptJsStr(String encryptJsStr) {
        return QrCodeSdkUtil.decryptWithFixedKey(encryptJsStr);
    }
}
