package com.torderix.yisdk.yientity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city of the Yi SDK city list, with the cards (services) it offers.
 */
public class YXCityInfo {

    @SerializedName(value = "city_id")
    private String cityCode;

    @SerializedName(value = "city_name")
    private String cityName;

    @SerializedName(value = "service_list")
    private List<ServiceListInfo> serviceList;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * May be null or empty when the city offers no card yet.
     */
    public List<ServiceListInfo> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListInfo> serviceList) {
        this.serviceList = serviceList;
    }
}
