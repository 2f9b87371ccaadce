/*
 * Gson-mapped result of QR-code auth. It holds the refresh times as raw strings, a refresh period
 * as an int, and the list of CertInfo entries.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrCodeAuthResult {
    @SerializedName(value = "auth_refresh_time")
    private String authRefreshTime;
    @SerializedName(value = "refresh_period")
    private int refreshPeriod;
    @SerializedName(value = "rule_refresh_time")
    private String ruleRefreshTime;
    /**
     * Stays null when the reply has no cert_list key.
     */
    @SerializedName(value = "cert_list")
    private List<CertInfo> certList;
    /**
     * Local build time taken from the device clock. It has no setter and no JSON key annotation,
     * so it records when this object was created.
     */
    private long createTimeStamp = System.currentTimeMillis();

    public String getAuthRefreshTime() {
        return authRefreshTime;
    }

    public List<CertInfo> getCertList() {
        return certList;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public int getRefreshPeriod() {
        return refreshPeriod;
    }

    public String getRuleRefreshTime() {
        return ruleRefreshTime;
    }

    public void setAuthRefreshTime(String authRefreshTime) {
        this.authRefreshTime = authRefreshTime;
    }

    public void setCertList(List<CertInfo> certList) {
        this.certList = certList;
    }

    public void setRefreshPeriod(int refreshPeriod) {
        this.refreshPeriod = refreshPeriod;
    }

    public void setRuleRefreshTime(String ruleRefreshTime) {
        this.ruleRefreshTime = ruleRefreshTime;
    }
}
