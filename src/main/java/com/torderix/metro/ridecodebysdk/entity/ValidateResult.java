package com.torderix.metro.ridecodebysdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the ride-code pre-validation (bas/trip/v1/qrcode/pre-validate). It is also cached as
 * JSON by RideCodeDataHelper, needRefresh included.
 */
public class ValidateResult {

    /**
     * Whether the rider may take a code now.
     */
    @SerializedName(value = "pass")
    private boolean pass;

    /**
     * Seconds the result stays valid; 0 means it may not be reused.
     */
    @SerializedName(value = "duration")
    private int duration;

    /**
     * Code and message of the refusal when pass is false, e.g. "RISK_10053".
     */
    @SerializedName(value = "reject_code")
    private String rejectCode;

    @SerializedName(value = "reject_msg")
    private String rejectMsg;

    /**
     * Logo shown over the code.
     */
    @SerializedName(value = "icon_url")
    private String iconUrl;

    /**
     * Seconds after which the shown code is refreshed.
     */
    @SerializedName(value = "refresh_time")
    private int refreshTime;

    @SerializedName(value = "need_refresh")
    private boolean needRefresh;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRejectCode() {
        return rejectCode;
    }

    public void setRejectCode(String rejectCode) {
        this.rejectCode = rejectCode;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
