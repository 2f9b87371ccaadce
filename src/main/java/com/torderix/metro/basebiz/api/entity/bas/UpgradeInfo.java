/*
 * Carries an app upgrade offer from a version check: download address, forced marker, frequency,
 * tip text and expiry time. It is Serializable, so it can travel through Java serialization, for
 * example as part of VersionUpdateEntity.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {
    @SerializedName("download_url")
    private String downloadUrl;
    /**
     * forced and frequency stay raw strings; their getters only turn null into "", so callers
     * decide what each value means.
     */
    @SerializedName("forced")
    private String forced;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("tips")
    private String tips;
    /**
     * Read by Gson as a plain number, and 0 when the key is absent.
     */
    @SerializedName("expired_time")
    private long expiredTime;

    /**
     * The text getters of this class all return "" instead of null.
     */
    public String getTips() {
        if (tips == null) {
            return "";
        }
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDownloadUrl() {
        if (downloadUrl == null) {
            return "";
        }
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getForced() {
        if (forced == null) {
            return "";
        }
        return forced;
    }

    public void setForced(String forced) {
        this.forced = forced;
    }

    public String getFrequency() {
        if (frequency == null) {
            return "";
        }
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }
}
