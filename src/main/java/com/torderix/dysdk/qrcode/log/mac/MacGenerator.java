package com.torderix.dysdk.qrcode.log.mac;

import com.torderix.dysdk.qrcode.log.DataEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * CBC-MAC of transit codes: data and key are hex; an 8-byte key gives a DES MAC, a 16- or
 * 24-byte key a triple-DES MAC. The MAC is the first 4 bytes of the last block, 8 hex digits.
 */
public class MacGenerator {

    /**
     * @param padMode 0: ISO 9797-1 method 2 (0x80 then zeros); otherwise zeros only (method 1)
     * @return 8 upper-case hex digits, null when data or key is not usable hex
     */
    public static String createMac(String data, String key, int padMode) {
        byte[] dataBytes = DataEncoder.toBytes(data == null ? "" : data);
        byte[] keyBytes = DataEncoder.toBytes(key == null ? "" : key);
        if (dataBytes == null || keyBytes == null
                || (keyBytes.length != 8 && keyBytes.length != 16 && keyBytes.length != 24)) {
            return null;
        }
        int padded = padMode == 0 ? dataBytes.length + 1 : dataBytes.length;
        int length = Math.max(8, ((padded + 7) / 8) * 8);
        byte[] block = new byte[length];
        System.arraycopy(dataBytes, 0, block, 0, dataBytes.length);
        if (padMode == 0) {
            block[dataBytes.length] = (byte) 0x80;
        }
        try {
            Cipher cipher;
            if (keyBytes.length == 8) {
                cipher = Cipher.getInstance("DES/CBC/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(new byte[8]));
            } else {
                byte[] k = new byte[24];
                System.arraycopy(keyBytes, 0, k, 0, keyBytes.length);
                if (keyBytes.length == 16) {
                    System.arraycopy(keyBytes, 0, k, 16, 8);
                }
                cipher = Cipher.getInstance("DESede/CBC/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"), new IvParameterSpec(new byte[8]));
            }
            byte[] out = cipher.doFinal(block);
            byte[] mac = new byte[4];
            System.arraycopy(out, out.length - 8, mac, 0, 4);
            return DataEncoder.encode(mac);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Account MAC over certificate segment, pay time and sequence number.
     */
    public static String computeAccountMac(String accountMacKey, String certSegment, String payTime, String sequenceNumber) {
        return createMac(join(certSegment, payTime, sequenceNumber), accountMacKey, 0);
    }

    /**
     * Terminal MAC over certificate segment, pay time, sequence number, account MAC and pay limit.
     */
    public static String computeTerminalMac(String terminalMacKey, String certSegment, String payTime, String sequenceNumber,
                                            String accountMac, String payLimit) {
        return createMac(join(certSegment, payTime, sequenceNumber, accountMac, payLimit), terminalMacKey, 0);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
