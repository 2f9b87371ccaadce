/*
 * Shared base for code creators: static helpers build code numbers, hex fields and signatures, and
 * generate is a fixed template around the subclass's buildPayload. generate makes a result, copies
 * the certificate's format, asks buildPayload for the code text, and only on non-empty text runs
 * fillResult then onFilled; otherwise it returns null. Signing goes two ways: RSA encrypts the
 * content bytes with the private key and passes the Base64 text through DataEncoder.encode, while
 * any other algorithm goes to the Signer singleton. createAsync is a separate path that hands the
 * request to WebViewController on a background runner and reports through two callbacks.
 */
package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.bridge.WebViewController;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.Base64Helper;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.sign.Signer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class QrCodeCreator implements QrCodeGenerator {

    /**
     * 构建二维码编号。
     *
     * @param qrcodeFormat 8 => 仅时间
     *                     32 => 时间 + 18位随机数字
     *                     其它 => 时间 + 6位随机数字
     * @return qrcodeNo
     */
    public static String buildQrCodeNo(int qrcodeFormat) {
        String qrcodeNo;
        // Each branch formats the current time; only the random suffix differs: 8 adds none, 32
        // adds 18 digits, and any other value adds 6.
        if (qrcodeFormat == 8) {
            SimpleDateFormat sdf = new SimpleDateFormat("");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            qrcodeNo = sdf.format(cal.getTime());
        } else if (qrcodeFormat == 32) {
            SimpleDateFormat sdf = new SimpleDateFormat("");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            qrcodeNo = sdf.format(cal.getTime()) + randomDigits(18);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            qrcodeNo = sdf.format(cal.getTime()) + randomDigits(6);
        }
        SdkLogger.log("qrcodeNo: " + qrcodeNo);
        return qrcodeNo;
    }

    /**
     * 将 long 值转换为大写十六进制字符串，并根据 byteLen 左侧补 0。
     * <p>
     * byteLen 表示多少个“hex字节”，因此最终字符串长度为 byteLen * 2。
     */
    public static String toPaddedHex(Long value, int byteLen) {
        // The value is unboxed, so it must not be null. Example: 255 with byteLen 4 gives FF, need
        // is 6, result 000000FF; a hex longer than byteLen * 2 is returned whole, and a negative
        // value yields all 16 two's-complement digits.
        String s = Long.toHexString(value).toUpperCase();
        int need = byteLen * 2 - s.length();
        if (need > 0) {
            StringBuilder sb = new StringBuilder();
            while (need > 0) {
                sb.append("0");
                need--;
            }
            sb.append(s);
            s = sb.toString();
        }
        return s;
    }

    /**
     * 截取证书信息第28到36位的字符。
     *
     * @param certInfo 证书信息
     * @return 截取结果或空字符串
     */
    static String extractSegment(String certInfo) {
        // Strings shorter than 36 chars give an empty segment instead of a substring exception;
        // otherwise indexes 28 to 35, 8 chars, are returned.
        if (TextUtils.isEmpty(certInfo) || certInfo.length() < 36) {
            return "";
        }
        return certInfo.substring(28, 36);
    }

    /**
     * 无论参数是否为空都返回空字符串。
     */
    static String validatePair(String pin, String userSecret) {
        if (!TextUtils.isEmpty(pin) && !TextUtils.isEmpty(userSecret)) {
            return "";
        }
        return "";
    }

    /**
     * 非 RSA 算法的签名
     *
     * @param content        待签名数据
     * @param userId         userId
     * @param userPublicKey  userPublicKey
     * @param userPrivateKey userPrivateKey
     */
    static String signHex(String content, String userId, String userPublicKey, String userPrivateKey) {
        try {
            // Only userId is defaulted; a null userPublicKey throws in the log line below and
            // lands in the catch, so the result is an empty string.
            if (TextUtils.isEmpty(userId)) {//防止入参为null，造成NullPointerException
                userId = "";
            }
            SdkLogger.log("before signHex-->" + userPublicKey.length() + " " + userPublicKey);
            SdkLogger.log("before signHex content-->" + content);
            String res = Signer.getInstance().sign(content, userId, userPublicKey, userPrivateKey);
            // In debug mode the new signature is verified against the public key and the outcome
            // is only logged; a failed check does not change the returned value.
            if (AuthManager.isDebugMode()) {
                SdkLogger.log("-->verifyHex:" + Signer.getInstance().verify(content, userId, userPublicKey, res));
            }
            return res;

        } catch (Exception e) {
            // Any exception from logging, signing or verifying becomes an empty string, which
            // buildPayload callers treat as a failed signature.
            e.printStackTrace();
            return "";
        }
    }

    public static String signData(String signAlgorithms, String userId, String content, String userPrivateKey, String userPublicKey) {
        // Both keys must be non-empty even for RSA, where only the private key is used; the log
        // shows "***" in place of a non-empty private key.
        if (!ValidateUtil.isAllNotEmpty(userPublicKey, userPrivateKey)) {
            Log.e("CreateQrcode", String.format("[userPublicKey:%s,  userPrivateKey:%s]    userPublicKey or userPrivateKey is null", userPublicKey, TextUtils.isEmpty(userPrivateKey) ? userPrivateKey : "***"));
            return null;
        }
        if ("RSA".equals(signAlgorithms)) {
            // RSA path: the content bytes are encrypted with the private key, Base64-encoded
            // without line breaks, then passed through DataEncoder.encode.
            return DataEncoder.encode(Base64Helper.encode(CipherUtil.encrypt(DataEncoder.toBytes(content), userPrivateKey), Base64.NO_WRAP));
        } else {
            return signHex(content, userId, userPublicKey, userPrivateKey);
        }
    }

    /**
     * 将时间转换为秒级时间戳的“4字节hex”。
     */
    static String toHexTime(Date date) {
        // Milliseconds are truncated to whole seconds and padded to 8 hex chars; for example, 1000
        // seconds gives 000003E8.
        long seconds = date.getTime() / 1000;
        return toPaddedHex(seconds, 4);
    }


    /**
     * 随机生成指定位数数字字符串。
     */
    protected static String randomDigits(int n) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < n; ++i) {
            // Math.random() is in [0,1), so the cast yields 0 to 9 for each digit; an n of 0 or
            // less gives an empty string.
            sb.append((int) (Math.random() * 10));
        }
        return sb.toString();
    }

    /**
     * Signs content with the keys of a user secret JSON ("private_secret", "public_secret",
     * optional "sm2_userid"); empty when the secret has no private key or signing fails.
     */
    protected static String signPayload(String signAlgorithms, String userSecret, String content) {
        String privateKey;
        String publicKey;
        String sm2Userid;
        try {
            // A null secret is parsed as an empty string, which JSONObject rejects, so null and
            // unparsable secrets both give an empty result.
            org.json.JSONObject secret = new org.json.JSONObject(userSecret == null ? "" : userSecret);
            // optString with an empty default means missing keys never throw; only the private key
            // is required, so Signer may receive an empty public key or sm2_userid.
            privateKey = secret.optString("private_secret", "");
            publicKey = secret.optString("public_secret", "");
            sm2Userid = secret.optString("sm2_userid", "");
        } catch (org.json.JSONException e) {
            return "";
        }
        if (TextUtils.isEmpty(privateKey)) {
            return "";
        }
        if ("RSA".equals(signAlgorithms)) {
            return DataEncoder.encode(Base64Helper.encode(CipherUtil.encrypt(DataEncoder.toBytes(content), privateKey), Base64.NO_WRAP));
        }
        return Signer.getInstance().sign(content, sm2Userid, publicKey, privateKey);
    }

    // ------------------------ 模板方法：子类实现 ------------------------
    protected QrCodeResult newResult() {
        return new QrCodeResult();
    }

    @Override
    public final QrCodeResult generate(String userId, String cityId, CertInfo certInfo) {
        // A null certificate fails before a result is made, so newResult and the hooks only ever
        // see a non-null certificate.
        if (ValidateUtil.isNull(certInfo)) {
            return null;
        }
        QrCodeResult qrCodeResult = newResult();
        qrCodeResult.setQrcodeFormat(certInfo.getQrcodeFormat());
        String qrCodeString = buildPayload(userId, cityId, certInfo);
        // fillResult runs before onFilled, so an onFilled override sees the standard fields
        // already set; a null or empty payload skips both and returns null.
        if (ValidateUtil.isNotEmpty(qrCodeString)) {
            fillResult(qrCodeResult, certInfo, qrCodeString);
            onFilled(qrCodeResult, certInfo, qrCodeString);
            return qrCodeResult;
        }
        return null;
    }

    /**
     * The mode and direction values are fixed here, and subclasses can only change them by
     * overriding; the creation time is read when the result is filled, after the payload was
     * built.
     */
    protected void fillResult(QrCodeResult result, CertInfo certInfo, String qrCodeString) {
        result.setQrcodeMode("1");
        result.setDirection("00");
        result.setCreateTime(Clock.now());
        result.setExpiresIn(certInfo.getExpiresIn());
        result.setQrcodeData(qrCodeString);
    }

    /**
     * 生成二维码字符串（具体二维码生成，编码协议逻辑）。
     * <p>
     * 返回 null/空表示生成失败。
     */
    protected abstract String buildPayload(String userId, String cityId, CertInfo certInfo);

    /**
     * 成品完成回调（可称之为二次处理）；
     */
    protected void onFilled(QrCodeResult result, CertInfo certInfo, String qrCodeString) {
    }


    public final void createAsync(String script, String userId, String cardId, CertInfo certInfo, FunctionalTypes.Consumer2<QrCodeResult> onResult, FunctionalTypes.BiConsumer<String, String> onError) {
        // generate is not used on this path; requestSignature runs on AsyncRunner and results come
        // back only through the two callbacks.
        AsyncRunner.execute(
                () -> requestSignature(script, userId, cardId, certInfo, onError, onResult)
        );
    }

    private static void requestSignature(String script, String userId, String cardId, CertInfo certInfo, FunctionalTypes.BiConsumer<String, String> onError, FunctionalTypes.Consumer2<QrCodeResult> onResult) {
        WebViewController.getInstance().perform(script, userId, cardId, certInfo, result ->
              dispatchResult(onError, onResult, result), (code, msg) -> dispatchError(onError, code, msg));
    }

    private static void dispatchError(FunctionalTypes.BiConsumer<String, String> errorCallBack, String code, String msg) {
        errorCallBack.accept(code, msg);
    }

    private static void dispatchResult(FunctionalTypes.BiConsumer<String, String> errorCallBack, FunctionalTypes.Consumer2<QrCodeResult> callback, QrCodeResult qrCodeResult) {
        // A null result from the controller goes to the error callback with empty code and
        // message, so onResult only ever receives a non-null result.
        if (ValidateUtil.isNull(qrCodeResult)) {
            errorCallBack.accept("", "");
        } else {
            callback.accept(qrCodeResult);
        }
    }
}
