package com.torderix.metro.basebiz.api.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of one page together with the time they were cached. DataHelper stores it as JSON
 * per city and page; the cache time lives in a separate file and is set back on reading.
 */
public class ModuleResult {
    private long cacheTime;
    private List<ModuleInfo> moduleInfos = new ArrayList<>();

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public List<ModuleInfo> getModuleInfos() {
        return moduleInfos;
    }

    public void setModuleInfos(List<ModuleInfo> moduleInfos) {
        this.moduleInfos = moduleInfos;
    }
}
