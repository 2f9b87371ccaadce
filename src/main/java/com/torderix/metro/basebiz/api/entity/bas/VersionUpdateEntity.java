/*
 * Pairs the latest version string with an optional UpgradeInfo. Both are Serializable, so the
 * whole object can pass through Java serialization.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionUpdateEntity implements Serializable {
    @SerializedName("recent_version")
    private String recentVersion;
    @SerializedName("upgrade_info")
    private UpgradeInfo upgradeInfo;


    public String getRecentVersion() {
        if (recentVersion == null) {
            return "";
        }
        return recentVersion;
    }

    public void setRecentVersion(String recentVersion) {
        this.recentVersion = recentVersion;
    }

    /**
     * Returns null when upgrade_info is absent, unlike getRecentVersion, so callers must check
     * before reading upgrade details.
     */
    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }
}
