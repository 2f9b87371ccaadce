package com.torderix.metro.bwtadui.api.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached adverts of one ad space in one city, with the time they were cached and the
 * server's update interval.
 */
public class AdvertInfoResult {
    private long cacheTime;
    private int updateInterval;
    private List<AdvertInfo> advertInfos = new ArrayList<>();

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public List<AdvertInfo> getAdvertInfos() {
        return advertInfos;
    }

    public void setAdvertInfos(List<AdvertInfo> advertInfos) {
        this.advertInfos = advertInfos;
    }
}
