package com.torderix.metro.basebiz.event;

import com.torderix.metro.basebiz.api.entity.ModuleResult;

/**
 * Posted when the modules of a page have been fetched (or taken from the cache after a failed
 * fetch). success is false when no network was available.
 */
public class ModuleParamsEvent {

    public boolean success;

    public String pageUrl;

    public ModuleResult moduleResult;

    public ModuleParamsEvent(boolean success, String pageUrl, ModuleResult moduleResult) {
        this.success = success;
        this.pageUrl = pageUrl;
        this.moduleResult = moduleResult;
    }
}
