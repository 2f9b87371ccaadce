/*
 * Gson-mapped city record with codes and names for the city, country and province, a service scope
 * and a list of per-service entries.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市信息
 */
public class CityInfo {
    /**
     * The JSON key city_id lands in cityCode and is read back with getCityCode.
     */
    @SerializedName(value = "city_id")
    private String cityCode;
    @SerializedName(value = "city_name")
    private String cityName;
    @SerializedName(value = "country_code")
    private String countryCode;
    @SerializedName(value = "country_name")
    private String countryName;
    @SerializedName(value = "provice_code")
    private String proviceCode;
    @SerializedName(value = "provice_name")
    private String proviceName;
    @SerializedName(value = "service_list")
    private List<ServiceListInfo> serviceList;
    @SerializedName(value = "service_scope")
    private String serviceScope;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProviceCode() {
        return proviceCode;
    }

    public String getProviceName() {
        return proviceName;
    }

    /**
     * Never returns null or empty. A missing or empty list is replaced by a new list holding a
     * single placeholder whose scope is this city's serviceScope and whose status is "01". For
     * example, a reply with service_scope "A" and no service_list yields one entry (A, "01"). The
     * field keeps that list, so later calls return the same object.
     */
    public List<ServiceListInfo> getServiceList() {
        if (serviceList == null || serviceList.isEmpty()) {
            serviceList = new ArrayList<>();
            ServiceListInfo placeholder = new ServiceListInfo();
            placeholder.setServiceScope(serviceScope);
            placeholder.setStatus("01");
            serviceList.add(placeholder);
        }

        return serviceList;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setProviceCode(String proviceCode) {
        this.proviceCode = proviceCode;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    /**
     * Setting null or an empty list here makes the next getServiceList build the placeholder
     * again.
     */
    public void setServiceList(List<ServiceListInfo> serviceList) {
        this.serviceList = serviceList;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }
}
