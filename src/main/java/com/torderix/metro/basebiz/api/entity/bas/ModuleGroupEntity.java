/*
 * Wraps a menu configuration response: a last publish time, a list of menu groups and an update
 * flag. Its getters replace a null time with "0" and a null list with an empty one.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModuleGroupEntity {
    @SerializedName("last_publish_time")
    private String lastPublishTime;
    @SerializedName("menu_groups")
    private List<ModuleGroupInfo> menuGroups;
    /**
     * Holds 1 in instances built through the constructor, so needUpdate() returns true there until
     * setNeedUpdate changes it.
     */
    @SerializedName("need_update")
    private int needUpdate = 1;

    public ModuleGroupEntity(String lastPublishTime,List<ModuleGroupInfo> menuGroups){
        this.lastPublishTime = lastPublishTime;
        this.menuGroups = menuGroups;
    }

    public List<ModuleGroupInfo> getMenuGroups() {
        // Returns a new empty list on each null read without storing it, so additions made to that
        // list are lost.
        if (menuGroups == null) {
            return new ArrayList<>();
        }
        return menuGroups;
    }

    public void setMenuGroups(List<ModuleGroupInfo> menuGroups) {
        this.menuGroups = menuGroups;
    }

    public String getLastPublishTime() {
        // A null time reads as "0", so callers always receive a non-null string.
        if (lastPublishTime == null) {
            return "0";
        }
        return lastPublishTime;
    }

    public void setLastPublishTime(String lastPublishTime) {
        this.lastPublishTime = lastPublishTime;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    public boolean needUpdate() {
        return 1 == needUpdate;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }
}
