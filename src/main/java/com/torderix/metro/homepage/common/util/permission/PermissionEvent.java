package com.torderix.metro.homepage.common.util.permission;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;

/**
 * The ModuleInfo form of PermissionEventV3, posted by the older module views: key "scan" asks for
 * the camera before the module opens.
 */
public class PermissionEvent {
    public final String key;
    public final ModuleInfo content;

    public PermissionEvent(String key, ModuleInfo content) {
        this.key = key;
        this.content = content;
    }
}
