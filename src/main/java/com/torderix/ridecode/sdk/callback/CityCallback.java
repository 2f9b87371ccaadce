package com.torderix.ridecode.sdk.callback;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;

/**
 * The host app's auth callback handed to the session and QR-code auth (QrCodeRule): the SDKs'
 * OnAppAuthCallBack under the name this core uses.
 */
public interface CityCallback extends OnAppAuthCallBack {
}
