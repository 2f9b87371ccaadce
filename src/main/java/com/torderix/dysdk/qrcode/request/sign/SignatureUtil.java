/*
 * Assembles request signatures and signed header maps. buildSignedMap is the main path: it takes a
 * fresh timestamp from currentTimestamps, a nonce from generateRequestId and a sequence from
 * NonceGenerator. It feeds them, together with appId, version, random and message, to a
 * caller-supplied sign-string builder. It then signs the result with QrCodeSdkUtil.signData under
 * the StringSlots sign type and returns those same values with the signature as a map.
 * buildHeaderMap instead takes timestamp, nonce and random from an existing auth string, for a
 * signature the caller already holds.
 */
package com.torderix.dysdk.qrcode.request.sign;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.entity.AuthStrInfo;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Function7;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SignatureUtil {

    /**
     * Shared by randomDigits and generateRequestId for their random digits.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 创建8位随机字符串
     */
    public static String randomDigits() {
        String digits = "0123456789";
        StringBuilder result = new StringBuilder();
        // Eight draws of 0–9, so the result is always exactly eight characters and may start with
        // 0.
        for (int i = 0; i < 8; ++i) {
            int character = RANDOM.nextInt(10);
            result.append(digits.charAt(character));
        }
        return result.toString();
    }

    /**
     * 先解码再编码
     *
     * @param value 待编码的字符串
     * @return 返回URL编码后的字符串
     */
    public static String urlEncode(String value) {
        final String defaultCharset = "UTF-8";
        // Null and empty input return "" without encoding.
        if (value == null || value.equals("")) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so a space becomes '+' rather than %20.
            return URLEncoder.encode(
                    new String(value.getBytes(), defaultCharset),
                    defaultCharset);
        } catch (Exception e) {
            // Any exception is only logged and falls through to the "" below, so callers cannot
            // tell a failure from empty input.
            SdkLogger.log("toURLEncoded error:" + e.getMessage());
        }
        return "";
    }

    public static String buildSignString(
            String appId,
            String version,
            String random,
            String message,
            String timestamp,
            String nonce,
            String sequence) {
        // Keys are in alphabetical order, and random is left out entirely when empty, e.g.
        // appid=A&message=M&nonce=N&random=R&sequence=S&timestamp=T&version=V.
        String randomSequence = TextUtils.isEmpty(random) ? "" : "&random=" + random;
        // Values go in exactly as passed, without urlEncode, and a null value appears as the text
        // "null".
        return "appid=" + appId
                + "&message=" + message
                + "&nonce=" + nonce
                + randomSequence
                + "&sequence=" + sequence
                + "&timestamp=" + timestamp
                + "&version=" + version;
    }

    /**
     * 构建请求的header
     *
     * @param appId     appId
     * @param authStr   auth字符串
     * @param signature 签名
     * @param version   版本
     * @param sequence  序列号
     * @return header map
     */
    public static Map<String, String> buildHeaderMap(String appId,
                                                     String authStr,
                                                     String signature,
                                                     String version,
                                                     String sequence) {
        Map<String, String> map = new HashMap<>();

        // timestamp, nonce and random are taken from the parsed authStr rather than generated
        // here, so the headers repeat the values carried in that string.
        AuthStrInfo authStrInfo = QrCodeSdkUtil.buildAuthStr(authStr);
        String timestamp = authStrInfo.getTimestamp();
        String nonce = authStrInfo.getNonce();

        // Lower-case appid key here, whereas buildSignedMap writes appId.
        map.put("appid", appId);
        map.put("nonce", nonce);
        map.put("timestamp", timestamp);
        map.put("version", version);
        map.put("sequence", sequence);
        // Put even when empty or null, unlike putRandom, which skips empty values.
        map.put("random", authStrInfo.getRandom());
        map.put("signtype", StringSlots.getSignType());
        map.put("signature", signature);
        return map;
    }

    public static Map<String, String> buildSignedMap(
            String appId,
            String version,
            String message,
            String privateKey,
            String random,
            Function7<String, String, String, String, String, String, String, String> signFunc,
            BiConsumer<Map<String, String>, String> randomPutter) {
        // 不在日志中输出私钥内容
        SdkLogger.log("-->sign privateKey: ******");
        // Null becomes "", so the sign string reads message= with nothing after it instead of
        // message=null.
        if (message == null) {
            message = "";
        }

        // Index 0 is the 17-digit yyyyMMddHHmmssSSS form.
        String[] timeStamps = currentTimestamps();

        String timestamp = timeStamps[0];
        // A 20-character id: the 17-digit millisecond stamp plus three random digits. It reads the
        // clock again, so its leading digits can differ from timestamp.
        String nonce = generateRequestId();
        // 24 digits: a 14-digit second stamp plus ten random digits.
        String sequence = NonceGenerator.generateNonce();

        // The same timestamp, nonce, sequence and random are signed here and put in the map below,
        // so the map carries exactly the signed values.
        String signString = signFunc.apply(appId, version, random, message, timestamp, nonce, sequence);
        // The same sign type is used to sign and to fill the signtype entry, keeping the two in
        // agreement.
        String signature = QrCodeSdkUtil.signData(signString, privateKey, StringSlots.getSignType());
        Map<String, String> signedMap = new HashMap<>();
        signedMap.put("appId", appId);
        signedMap.put("nonce", nonce);
        signedMap.put("timestamp", timestamp);
        signedMap.put("version", version);
        signedMap.put("sequence", sequence);
        // The caller decides whether random appears; with putRandom an empty random is left out,
        // matching buildSignString, which also omits it.
        randomPutter.accept(signedMap, random);
        signedMap.put("signtype", StringSlots.getSignType());
        signedMap.put("signature", signature);
        return signedMap;
    }

    public static void putRandom(Map<String, String> params, String random) {
        if (!TextUtils.isEmpty(random)) {
            params.put("random", random);
        }
    }

    /**
     * A 17-digit millisecond timestamp followed by three random digits, 20 characters in all.
     */
    public static String generateRequestId() {
        String ts = new SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(new Date(System.currentTimeMillis()));
        StringBuilder requestId = new StringBuilder();
        requestId.append(ts);
        for (int i = 0; i < 3; i++) {
            requestId.append("0123456789".charAt(RANDOM.nextInt(10)));
        }
        return requestId.toString();
    }

    /**
     * Both strings format one Date, so they name the same instant. Fresh SimpleDateFormat objects
     * per call mean no formatter is shared between threads.
     */
    public static String[] currentTimestamps() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SimpleDateFormat sdfString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
        Date now = new Date(System.currentTimeMillis());
        return new String[]{sdf.format(now), sdfString.format(now)};
    }
}
