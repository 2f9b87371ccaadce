package com.torderix.newsdk.qrcode.auth;

import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.entity.CityInfo;

import java.util.List;

/**
 * Hands the city list result of an authorized request on to the caller's callback unchanged,
 * logging it under the request's tag.
 */
class CityAuthCallback implements OnGetCityCallBack {
    final CityManager2 owner;
    final String qrTag;
    final OnGetCityCallBack callBack;

    CityAuthCallback(CityManager2 owner, String qrTag, OnGetCityCallBack callBack) {
        this.owner = owner;
        this.qrTag = qrTag;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(List<CityInfo> cityInfos) {
        CityManager2.log(String.format("<<< getCityList ^_^. <TAG:%s> ...", qrTag));
        callBack.onSuccess(cityInfos);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        CityManager2.log(String.format("<<< getCityList >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", qrTag, errorCode, errorMsg));
        callBack.onFail(errorCode, errorMsg);
    }
}
