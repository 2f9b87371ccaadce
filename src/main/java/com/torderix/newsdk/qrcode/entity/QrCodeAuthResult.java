/*
 * Holds an authorization response that Gson fills from the SerializedName keys: refresh times as
 * text, a refresh period and the list of CertInfo entries. Accessors only read and assign.
 */
package com.torderix.newsdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrCodeAuthResult {
    /**
     * Local construction time in millis, with no setter. Each CertInfo in certList keeps its own
     * separate createTimeStamp.
     */
    private long createTimeStamp = System.currentTimeMillis();
    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    /**
     * 规则刷新时间.
     */
    @SerializedName("rule_refresh_time")
    private String ruleRefreshTime;

    /**
     * 权限刷新时间
     */
    @SerializedName("auth_refresh_time")
    private String authRefreshTime;
    /**
     * 证书刷新频率.
     */
    @SerializedName("refresh_period")
    private int refreshPeriod;
     /**
     * 证书列表
     */
    @SerializedName("cert_list")
    private List<CertInfo> certList;

    public String getRuleRefreshTime() {
        return ruleRefreshTime;
    }

    public void setRuleRefreshTime(String ruleRefreshTime) {
        this.ruleRefreshTime = ruleRefreshTime;
    }

    public String getAuthRefreshTime() {
        return authRefreshTime;
    }

    public void setAuthRefreshTime(String authRefreshTime) {
        this.authRefreshTime = authRefreshTime;
    }

    public int getRefreshPeriod() {
        return refreshPeriod;
    }

    public void setRefreshPeriod(int refreshPeriod) {
        this.refreshPeriod = refreshPeriod;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up here. It is null when the
     * JSON had no cert_list.
     */
    public List<CertInfo> getCertList() {
        return certList;
    }

    public void setCertList(List<CertInfo> certList) {
        this.certList = certList;
    }
}
