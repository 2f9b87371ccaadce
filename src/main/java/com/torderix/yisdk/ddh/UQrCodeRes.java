package com.torderix.yisdk.ddh;

/**
 * The server's data for a Bluetooth ride code, handed to DaDuHuiActivityHelper.getQrCodeContinue.
 * refreshInterval is the code's refresh period in seconds, as a number string.
 */
public class UQrCodeRes {
    public String mobile;
    public String channelMac;
    public String dataMac;
    public String cardType;
    public String accountCertCode;
    public String refreshInterval;
    public String factor;
    public String processKey;
    public String accountToken;
}
