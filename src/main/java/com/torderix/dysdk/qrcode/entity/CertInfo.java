/*
 * Gson-mapped data for one cert in a QR-code auth result. It covers identity, time values and
 * offsets, generation and payment limits, signing settings and a criterion script, plus two local
 * fields that carry no JSON key annotation.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class CertInfo {

    @SerializedName(value = "cert_no")
    private String certNo;
    @SerializedName(value = "service_scope")
    private String serviceScope;
    /**
     * The value is held in certInfoStr but exposed through getCertInfo and setCertInfo, so the
     * accessor names don't match the field name.
     */
    @SerializedName(value = "cert_info")
    private String certInfoStr;
    /**
     * Time values such as authExpireTime and terminalTime are kept as the raw strings from the
     * reply; no parsing happens in this class.
     */
    @SerializedName(value = "auth_expire_time")
    private String authExpireTime;
    @SerializedName(value = "terminal_time")
    private String terminalTime;
    @SerializedName(value = "city_id")
    private String cityId;
    /**
     * Numeric fields are primitives, so any key absent from the JSON leaves them at 0.
     */
    @SerializedName(value = "max_gen_count")
    private int maxGenCount;
    @SerializedName(value = "backward_time_offset")
    private long backwardTimeOffset;
    @SerializedName(value = "voucher_scan_interval")
    private int voucherScanInterval;
    @SerializedName(value = "user_secret")
    private String userSecret;
    @SerializedName(value = "qrcode_format")
    private String qrcodeFormat;
    @SerializedName(value = "sign_algorithms")
    private String signAlgorithms;
    @SerializedName(value = "rule_type")
    private String ruleType;
    @SerializedName(value = "forward_time_offset")
    private long forwardTimeOffset;
    @SerializedName(value = "criterion_type")
    private String criterionType;
    @SerializedName(value = "payment_limit")
    private int paymentLimit;
    @SerializedName(value = "expires_in")
    private int expiresIn;
    @SerializedName(value = "criterion_version")
    private String criterionVersion;
    /**
     * criterionScript, together with criterionType and criterionVersion, is only stored as text
     * here; nothing in this class runs it.
     */
    @SerializedName(value = "criterion_script")
    private String criterionScript;
    @SerializedName(value = "custom_data")
    private String customData;
    /**
     * This field has no annotation, so Gson maps it by its own field name; otherwise it is set
     * only through setClockSyncSegment.
     */
    private long clockSyncSegment;
    /**
     * Set from the device clock when the object is built. For Gson parsing that is the parse time,
     * because the implicit no-arg constructor runs field initializers.
     */
    private long createTimeStamp = System.currentTimeMillis();

    public String getAuthExpireTime() {
        return authExpireTime;
    }

    public long getBackwardTimeOffset() {
        return backwardTimeOffset;
    }

    public String getCertInfo() {
        return certInfoStr;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCityId() {
        return cityId;
    }

    public long getClockSyncSegment() {
        return clockSyncSegment;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getCriterionScript() {
        return criterionScript;
    }

    public String getCriterionType() {
        return criterionType;
    }

    public String getCriterionVersion() {
        return criterionVersion;
    }

    public String getCustomData() {
        return customData;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public long getForwardTimeOffset() {
        return forwardTimeOffset;
    }

    public int getMaxGenCount() {
        return maxGenCount;
    }

    public int getPaymentLimit() {
        return paymentLimit;
    }

    public String getQrcodeFormat() {
        return qrcodeFormat;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public String getSignAlgorithms() {
        return signAlgorithms;
    }

    public String getTerminalTime() {
        return terminalTime;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public int getVoucherScanInterval() {
        return voucherScanInterval;
    }

    public void setAuthExpireTime(String authExpireTime) {
        this.authExpireTime = authExpireTime;
    }

    public void setBackwardTimeOffset(long backwardTimeOffset) {
        this.backwardTimeOffset = backwardTimeOffset;
    }

    public void setCertInfo(String certInfoStr) {
        this.certInfoStr = certInfoStr;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClockSyncSegment(long clockSyncSegment) {
        this.clockSyncSegment = clockSyncSegment;
    }

    public void setCriterionScript(String criterionScript) {
        this.criterionScript = criterionScript;
    }

    public void setCriterionType(String criterionType) {
        this.criterionType = criterionType;
    }

    public void setCriterionVersion(String criterionVersion) {
        this.criterionVersion = criterionVersion;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setForwardTimeOffset(long forwardTimeOffset) {
        this.forwardTimeOffset = forwardTimeOffset;
    }

    public void setMaxGenCount(int maxGenCount) {
        this.maxGenCount = maxGenCount;
    }

    public void setPaymentLimit(int paymentLimit) {
        this.paymentLimit = paymentLimit;
    }

    public void setQrcodeFormat(String qrcodeFormat) {
        this.qrcodeFormat = qrcodeFormat;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public void setSignAlgorithms(String signAlgorithms) {
        this.signAlgorithms = signAlgorithms;
    }

    public void setTerminalTime(String terminalTime) {
        this.terminalTime = terminalTime;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    public void setVoucherScanInterval(int voucherScanInterval) {
        this.voucherScanInterval = voucherScanInterval;
    }

    /**
     * Restamps createTimeStamp with the current device time, replacing the build time.
     */
    public void updateCreateTimeStamp() {
        createTimeStamp = System.currentTimeMillis();
    }
}
