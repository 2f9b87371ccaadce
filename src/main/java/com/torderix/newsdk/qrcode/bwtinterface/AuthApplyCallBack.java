package com.torderix.newsdk.qrcode.bwtinterface;

/**
 * The app's answer to an auth request of this SDK: the SDK's AuthApplyCallBack
 * (com.torderix.dysdk.qrcode.bwtinterface) under this SDK's name.
 */
public interface AuthApplyCallBack extends com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack {
}
