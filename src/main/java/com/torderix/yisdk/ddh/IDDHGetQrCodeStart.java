package com.torderix.yisdk.ddh;

/**
 * Start of the Bluetooth ride code: start with the config, and hand back the server's code data
 * that IGetInfoFromDDHServer was asked for.
 */
public interface IDDHGetQrCodeStart {

    void start(DDHQrCodeConfig config);

    void getQrCodeContinue(UQrCodeRes qrCodeInfo);
}
