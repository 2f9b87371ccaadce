package com.torderix.ridecode.sdk.entity;

import com.torderix.dysdk.qrcode.entity.UserDeviceInfo;

/**
 * Device identifiers (IMEI, IMSI, MAC) kept by BwtDataHelper: the SDKs' UserDeviceInfo.
 */
public class DeviceInfo2 extends UserDeviceInfo {
}
