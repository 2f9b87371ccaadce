package com.torderix.metro.homepage.common.util.permission;

import com.torderix.metro.basebiz.api.entity.ModuleItemV3;

/**
 * Posted when a module item needs a runtime permission before it opens. key is "permission" (the
 * item's remark names the permission, optionally followed by ";" and the text shown when it is
 * always denied) or "scan" (the camera is needed). The page's presenter asks for the permission and
 * then opens the item.
 */
public class PermissionEventV3 {
    public final String key;
    public final ModuleItemV3 content;

    public PermissionEventV3(String key, ModuleItemV3 content) {
        this.key = key;
        this.content = content;
    }
}
