package com.torderix.dysdk.qrcode.create;

import java.security.SecureRandom;

/**
 * MAC code: certificate, pay time, sequence number, pay limit, account MAC and terminal MAC.
 */
public class MacQrCodeData extends QrCodeEncoder {
    private static final SecureRandom RANDOM = new SecureRandom();

    public String certificate;
    public String payTime;
    public String payLimit;
    /**
     * 2 random bytes, drawn when the code is built.
     */
    public String sequenceNumber = toPaddedHex(Integer.valueOf(RANDOM.nextInt(0x10000)), 2);
    public String accountMac;
    public String terminalMac;

    @Override
    public String getSignature() {
        return terminalMac;
    }

    public String toQrCode(String qrcodeFormat) {
        if (accountMac == null || terminalMac == null) {
            return null;
        }
        return formatCode(lv(hexOf(certificate)) + payTime + sequenceNumber + lv(hexOf(payLimit)) + accountMac + terminalMac,
                qrcodeFormat);
    }
}
