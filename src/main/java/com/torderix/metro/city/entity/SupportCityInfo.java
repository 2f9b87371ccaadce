/*
 * Models one city entry as Gson reads it from snake_case JSON keys. The is_test and is_show flags
 * stay raw ints, so callers compare the numbers themselves.
 */
package com.torderix.metro.city.entity;

import com.google.gson.annotations.SerializedName;

/**
 * supportCityList 中的每一项
 */
public class SupportCityInfo {
    /**
     * The JSON key "id" fills cityId; the other annotated fields map keys in the same way, such as
     * "router_url" to routeUrl.
     */
    @SerializedName("id")
    private int cityId;
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("city_name")
    private String cityName;
    /**
     * The int is copied from "is_test" unchanged; the code applies no meaning to any value.
     */
    @SerializedName("is_test")
    private int betaStatus;
    @SerializedName("city_desc")
    private String cityDesc;
    /**
     * Gson assigns this by field name, so the Java property name plays no part in parsing.
     */
    @SerializedName("is_show")
    private int isShow;
    @SerializedName("router_url")
    private String routeUrl;


    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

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

    public int getBetaStatus() {
        return betaStatus;
    }

    public void setBetaStatus(int betaStatus) {
        this.betaStatus = betaStatus;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    /**
     * The name reads like a boolean test, but it returns the raw int stored from "is_show".
     */
    public int isShow() {
        return isShow;
    }

    public void setShow(int show) {
        isShow = show;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }


    /**
     * Used for debug output only, and it prints routeUrl under the label routerUrl and without
     * quotes.
     */
    @Override
    public String toString() {
        return "SupportCityInfo{" +
                "cityId=" + cityId +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", betaStatus=" + betaStatus +
                ", cityDesc='" + cityDesc + '\'' +
                ", isShow=" + isShow +
                ", routerUrl=" + routeUrl +
                '}';
    }
}
