package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "result" of the city (region) list: the cities where ride codes are offered.
 */
public class CityListResult {
    @SerializedName(value = "city_list")
    private List<CityInfo> cityList;

    public List<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfo> cityList) {
        this.cityList = cityList;
    }
}
