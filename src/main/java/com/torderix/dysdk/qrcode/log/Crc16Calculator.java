package com.torderix.dysdk.qrcode.log;

/**
 * CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF).
 */
public class Crc16Calculator {

    public static int compute(byte[] data) {
        int crc = 0xFFFF;
        if (data != null) {
            for (byte b : data) {
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                    crc &= 0xFFFF;
                }
            }
        }
        return crc;
    }

    /**
     * The CRC as four upper-case hex digits.
     */
    public static String calculate(byte[] data) {
        return String.format("%04X", compute(data));
    }

    public static String crc16(byte[] data) {
        return calculate(data);
    }
}
