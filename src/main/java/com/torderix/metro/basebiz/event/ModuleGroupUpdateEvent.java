package com.torderix.metro.basebiz.event;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;

import java.util.List;

/**
 * Carries the module groups of a page. isCache is true when they come from the local cache
 * rather than from a fresh server answer; moduleGroups may then be null.
 */
public class ModuleGroupUpdateEvent {

    public boolean isCache;

    public String pageUrl;

    public List<ModuleGroupV3> moduleGroups;

    public ModuleGroupUpdateEvent(boolean isCache, String pageUrl, List<ModuleGroupV3> moduleGroups) {
        this.isCache = isCache;
        this.pageUrl = pageUrl;
        this.moduleGroups = moduleGroups;
    }
}
