/*
 * The upload form of one advert event. It has no setters, so its values are fixed when it is
 * built, and Gson writes each field under its snake_case key. UpdateAdvertDao.getNeedUploadInfos
 * builds these objects straight from the table columns.
 */
package com.torderix.metro.bwtadui.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One advert event as sent to the adEventNotice interface.
 */
public class UpdateAdvertInfo {
    @SerializedName("advertisement_id")
    private String advertisementId;
    @SerializedName("adspace_code")
    private String adspaceCode;
    @SerializedName("ad_materiel_id")
    private int adMaterielId;
    @SerializedName("event_type")
    private String eventType;
    @SerializedName("event_time")
    private long eventTime;

    /**
     * The arguments follow the column order of getNeedUploadInfos' query (id, code, materiel id,
     * type, time); because the first two are both strings, swapping them would still compile.
     */
    public UpdateAdvertInfo(String advertisementId, String adspaceCode, int adMaterielId, String eventType, long eventTime) {
        this.advertisementId = advertisementId;
        this.adspaceCode = adspaceCode;
        this.adMaterielId = adMaterielId;
        this.eventType = eventType;
        this.eventTime = eventTime;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public String getAdspaceCode() {
        return adspaceCode;
    }

    public int getAdMaterielId() {
        return adMaterielId;
    }

    public String getEventType() {
        return eventType;
    }

    public long getEventTime() {
        return eventTime;
    }
}
