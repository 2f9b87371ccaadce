package com.torderix.dysdk.qrcode.create;

import android.text.TextUtils;
import android.util.Base64;

import com.torderix.dysdk.qrcode.log.DataEncoder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.Date;

public abstract class QrCodeEncoder implements QrCodeSigner {

    static long toUnixSeconds(Date date) {
        return QrCodeSdkUtil.toEpochSecondsOffset(date);
    }

    /**
     * 将Integer转为大写Hex字符串，并根据byteLen左侧补0。
     * byteLen表示hex字节数；最终字符串长度是 byteLen * 2。
     */
    public static String toPaddedHex(Integer value, int byteLen) {
        String hex = Integer.toHexString(value).toUpperCase();
        int need = byteLen * 2 - hex.length();
        if (need > 0) {
            StringBuffer sb = new StringBuffer();
            while (need > 0) {
                sb.append("0");
                need--;
            }
            sb.append(hex);
            hex = sb.toString();
        }
        return hex;
    }

    /**
     * 将long转为大写Hex字符串，并根据byteLen左侧补0。
     * 注意：如果原始hex长度>byteLen*2，该方法不会截断。
     */
    public static String toPaddedHex(Long value, int byteLen) {
        String hex = Long.toHexString(value).toUpperCase();
        int need = byteLen * 2 - hex.length();
        if (need > 0) {
            StringBuffer sb = new StringBuffer();
            while (need > 0) {
                sb.append("0");
                need--;
            }
            sb.append(hex);
            hex = sb.toString();
        }
        return hex;
    }


    static long toEpochSeconds(Date date) {
        return date.getTime() / 1000;
    }

    /**
     * 组合签名。
     */
    public String encodeSignature(String signAlgorithm) {
        String sig = getSignature();
        if (ValidateUtil.isSame("03", signAlgorithm)) {// 算法为03时不做Base64编码
            return sig;
        }
        return Base64.encodeToString(DataEncoder.toBytes(sig), Base64.NO_WRAP);
    }

    // ------------------------------------------------------------------ code layout helpers
    // Code data is built as upper-case hex: fixed fields as they are, variable fields with a
    // 2-byte length (in bytes) in front.

    /**
     * Hex text stays as it is (upper-cased); other text becomes the hex of its UTF-8 bytes; null
     * gives "".
     */
    protected static String hexOf(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.length() % 2 == 0 && value.matches("[0-9a-fA-F]+")) {
            return value.toUpperCase();
        }
        return DataEncoder.encode(value);
    }

    /**
     * The hex field with its 2-byte length in front.
     */
    protected static String lv(String hex) {
        String h = hex == null ? "" : hex;
        return toPaddedHex(Integer.valueOf(h.length() / 2), 2) + h;
    }

    /**
     * A time as 4 bytes: seconds since 2017-01-01 00:00 (UTC+8).
     */
    protected static String timeHex(Date date) {
        return toPaddedHex(Long.valueOf(date == null ? 0L : toUnixSeconds(date)), 4);
    }

    /**
     * The code text for the certificate's qrcode_format: "03" gives Base64 of the bytes, any other
     * format the hex text.
     */
    protected static String formatCode(String hexContent, String qrcodeFormat) {
        if (TextUtils.isEmpty(hexContent)) {
            return null;
        }
        if ("03".equals(qrcodeFormat)) {
            return Base64.encodeToString(DataEncoder.toBytes(hexContent), Base64.NO_WRAP);
        }
        return hexContent;
    }
}
