package com.torderix.yisdk.ddh;

/**
 * Told by DaDuHuiActivityHelper when Bluetooth turns on (1) or off (3), and that NFC must be
 * turned off (6).
 */
public interface IBlueToothStateChangeListener {
    void OnBlueToothStateChange(int status);
}
