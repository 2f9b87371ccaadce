/*
 * Holds the session authorisation result parsed with Gson: refresh times and period, an access app
 * id, public and private key strings, their expiry and a certificate list. hasQrCodeAuthResult
 * checks that both refresh times and the certificates are present. genQrCodeAuthResult copies only
 * the refresh and certificate fields into a separate QrCodeAuthResult and leaves the access
 * credentials behind. createTimeStamp marks when this instance was built.
 */
package com.torderix.dysdk.qrcode.entity;

import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionAuthResult {
    //授权刷新时间
    @SerializedName(value = "auth_refresh_time")
    private String authRefreshTime;
    //规则刷新时间
    @SerializedName(value = "rule_refresh_time")
    private String ruleRefreshTime;
    //定时刷新周期
    @SerializedName(value = "refresh_period")
    private int refreshPeriod;
    //DY—SDK访问app id
    @SerializedName(value = "access_app_id")
    private String accessAppId;
    //公钥
    @SerializedName(value = "access_public_secret")
    private String accessPublicSecret;
    //私钥
    @SerializedName(value = "access_private_secret")
    private String accessPrivateSecret;
    //过期时间
    @SerializedName(value = "access_expires_in")
    private int accessExpiresIn;
    //证书列表
    @SerializedName(value = "cert_list")
    private List<CertInfo> certList;

    /**
     * Construction time in milliseconds; unlike QrCodeRuleResult there is no setter, though Gson
     * can still fill it from a "createTimeStamp" key because the field has no annotation.
     */
    private long createTimeStamp = System.currentTimeMillis();

    public String getAccessAppId() {
        return accessAppId;
    }

    /**
     * Defaults to 0 when access_expires_in is absent.
     */
    public int getAccessExpiresIn() {
        return accessExpiresIn;
    }

    public String getAccessPrivateSecret() {
        return accessPrivateSecret;
    }

    public String getAccessPublicSecret() {
        return accessPublicSecret;
    }

    public String getAuthRefreshTime() {
        return authRefreshTime;
    }

    public String getRuleRefreshTime() {
        return ruleRefreshTime;
    }

    public int getRefreshPeriod() {
        return refreshPeriod;
    }

    public List<CertInfo> getCertList() {
        return certList;
    }

    public void setAccessAppId(String accessAppId) {
        this.accessAppId = accessAppId;
    }

    public void setAccessPublicSecret(String accessPublicSecret) {
        this.accessPublicSecret = accessPublicSecret;
    }

    public void setAccessExpiresIn(int accessExpiresIn) {
        this.accessExpiresIn = accessExpiresIn;
    }

    public void setAccessPrivateSecret(String accessPrivateSecret) {
        this.accessPrivateSecret = accessPrivateSecret;
    }

    public void setAuthRefreshTime(String authRefreshTime) {
        this.authRefreshTime = authRefreshTime;
    }

    public void setRuleRefreshTime(String ruleRefreshTime) {
        this.ruleRefreshTime = ruleRefreshTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setRefreshPeriod(int refreshPeriod) {
        this.refreshPeriod = refreshPeriod;
    }

    public void setCertList(List<CertInfo> certList) {
        this.certList = certList;
    }

    /**
     * True only when ValidateUtil.isAllNotEmpty accepts both refresh-time strings and
     * ValidateUtil.isNotEmpty accepts certList; refreshPeriod is not checked, so a missing period
     * still passes as 0.
     */
    public boolean hasQrCodeAuthResult(){
        return ValidateUtil.isAllNotEmpty(new String[]{this.authRefreshTime, this.ruleRefreshTime}) && ValidateUtil.isNotEmpty(this.certList);
    }

    /**
     * Returns null when the check fails, so callers must test the result. Otherwise the new object
     * gets the two refresh times, the period and the cert list, and never the app id, the secrets
     * or the access expiry.
     */
    public QrCodeAuthResult genQrCodeAuthResult(){
        if(!hasQrCodeAuthResult()){
            return null;
        }

        QrCodeAuthResult qrCodeAuthResult = new QrCodeAuthResult();
        qrCodeAuthResult.setAuthRefreshTime(authRefreshTime);
        qrCodeAuthResult.setRefreshPeriod(refreshPeriod);
        qrCodeAuthResult.setRuleRefreshTime(ruleRefreshTime);
        qrCodeAuthResult.setCertList(certList);
        return qrCodeAuthResult;
    }
}
