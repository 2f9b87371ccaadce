/*
 * Produces time-based digit strings from the device's local clock. formatTimestamp gives a
 * 14-digit stamp to the second (yyyyMMddHHmmss), and generateNonce appends ten SecureRandom digits
 * to it, making 24 digits. SignatureUtil.buildSignedMap uses the result as its sequence.
 */
package com.torderix.dysdk.qrcode.request.sign;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 随机数生成器。
 */
public class NonceGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String formatTimestamp(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        return sdf.format(cal.getTime());
    }

    private static String randomDigits(int maxDigits){
        StringBuilder sb = new StringBuilder();
        for(int i = 0 ;i < maxDigits; i++){
            sb.append(RANDOM.nextInt(10));
        }

       return sb.toString();
    }

    public static String generateNonce(){
        return formatTimestamp() + randomDigits(10);
    }


}
