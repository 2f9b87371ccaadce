package com.torderix.dysdk.qrcode.create;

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
        String sig = generateSignature();
        if (ValidateUtil.isSame("03", signAlgorithm)) {// 算法为03时不做Base64编码
            return sig;
        }
        return Base64.encodeToString(DataEncoder.toBytes(sig), Base64.NO_WRAP);
    }

}
