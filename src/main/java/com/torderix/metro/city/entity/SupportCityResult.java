/*
 * Wraps the two city lists read by Gson from "support_city_infos" and "download_city_infos". A
 * list stays null when its key is missing from the JSON.
 */
package com.torderix.metro.city.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportCityResult {

    /**
     * Elements are parsed as SupportCityInfo, so they follow that class's key mapping.
     */
    @SerializedName("support_city_infos")
    private List<SupportCityInfo> supportCityInfos;
    @SerializedName("download_city_infos")
    private List<SupportCityInfo> downloadCityInfos;

    public List<SupportCityInfo> getSupportCityInfos() {
        return supportCityInfos;
    }

    public void setSupportCityInfos(List<SupportCityInfo> supportCityInfos) {
        this.supportCityInfos = supportCityInfos;
    }

    public List<SupportCityInfo> getDownloadCityInfos() {
        return downloadCityInfos;
    }

    public void setDownloadCityInfos(List<SupportCityInfo> downloadCityInfos) {
        this.downloadCityInfos = downloadCityInfos;
    }
}
