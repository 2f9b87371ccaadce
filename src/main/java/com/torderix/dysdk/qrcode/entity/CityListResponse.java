/*
 * Server reply for the city list: the BaseResponse envelope with its result object parsed as a
 * CityListResult.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class CityListResponse extends BaseResponse {
    @SerializedName(value ="result")
    CityListResult cityListResult;

    public CityListResult getCityListResult() {
        return cityListResult;
    }

    public void setCityListResult(CityListResult cityListResult) {
        this.cityListResult = cityListResult;
    }
}
