/*
 * Declares the QR code operations: setting the user, fetching cities, fetching the QR rules for a
 * city, and fetching a QR code, plus a boolean check. The three fetch methods return nothing and
 * deliver their results through the callbacks they are given.
 */
package com.torderix.newsdk.qrcode.auth;

import android.content.Context;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;

public interface QrCodeApi {

    void setUserId(String userId);

    /**
     * 获取城市列表
     */
    void getCityList(String userId, OnAppAuthCallBack onAppAuthCallBack, OnGetCityCallBack onGetCityCallBack);

    /**
     * 获取二维码规则
     */
    void getQrRule(String userId, String cityId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack);

    /**
     * 获取二维码
     */
    void getQrCode(String userId, String cityCode, String serviceScope, String cardId, String extra, OnGetQrCodeCallBack onGetQrCodeCallBack);

    /**
     * Unlike the fetch methods, this returns its answer synchronously as a boolean.
     */
    boolean checkQrCode(Context context, String appId, String secret, String contract);
}
