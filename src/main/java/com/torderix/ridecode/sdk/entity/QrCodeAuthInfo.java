package com.torderix.ridecode.sdk.entity;

import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;

/**
 * QR-code auth (certs, refresh times) kept by BwtDataHelper: the SDKs' QrCodeAuthResult.
 */
public class QrCodeAuthInfo extends QrCodeAuthResult {
}
