package com.torderix.ride.sdk.common;

import com.torderix.dysdk.qrcode.log.ValidateUtil;

/**
 * Emptiness checks of the SDK: the SDKs' ValidateUtil.
 */
public class StringUtils extends ValidateUtil {
}
