/*
 * Delivers either a list of CityInfo entries on success, or an error code and message on failure.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

import com.torderix.dysdk.qrcode.entity.CityInfo;

import java.util.List;

public interface OnGetCityCallBack {
    void onSuccess(List<CityInfo> cityInfos);

    void onFail(String errorCode, String errorMsg);
}
