package com.torderix.ridecode.sdk.entity;

import com.torderix.dysdk.qrcode.entity.SessionAuthResult;

/**
 * Session (SDK) auth of a city kept by BwtDataHelper: the SDKs' SessionAuthResult.
 */
public class SdkAuthInfo extends SessionAuthResult {
}
