/*
 * Holds one fetched page of home entries, together with the time it was cached and an offset
 * string. The getters never return null: a missing offset reads as an empty string and a missing
 * list as a new empty list. That new list is not stored back, so adding to it has no effect.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleTyResult {



    /**
     * 缓存拉取数据的时间
     */
   private long cachedTime;

   private String offset;


    private List<HomeModuleTy> entity;


    public HomeModuleTyResult() {
    }

    public HomeModuleTyResult(long cachedTime, String offset, List<HomeModuleTy> homeTyList) {
        this.cachedTime = cachedTime;
        this.entity = homeTyList;
        this.offset = offset;
    }

    public long getCachedTime() {
        return cachedTime;
    }

    public void setCachedTime(long cachedTime) {
        this.cachedTime = cachedTime;
    }

    public String getOffset() {
        return offset == null ? "" : offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<HomeModuleTy> getEntity() {
        return entity == null ? new ArrayList<>() : entity;
    }

    public void setEntity(List<HomeModuleTy> entity) {
        this.entity = entity;
    }


}
