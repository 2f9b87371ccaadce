/*
 * Holds one certificate entry that Gson fills from the JSON keys in the SerializedName
 * annotations, plus two local timestamps. CertInfoHelpr reads it. clockSyncSegment corrects the
 * device clock, expiresIn and the two offsets set a code's validity window, ruleType and
 * authExpireTime gate the checks, and createTimeStamp marks how recently the object was built or
 * refreshed. Setters only assign and validate nothing.
 */
package com.torderix.newsdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class CertInfo {
    /**
     * Milliseconds that CertInfoHelpr.getRelativeTime subtracts from System.currentTimeMillis(),
     * so a positive value means the local clock runs ahead. It has no SerializedName, so Gson maps
     * it by field name and it stays 0 when absent, giving no correction. CertInfoHelpr treats an
     * absolute value of 600000 or more as abnormal.
     */
    private long clockSyncSegment;
    /**
     * Wall-clock millis taken when the object is constructed. CertInfoHelpr.isNearest counts the
     * certificate as fresh for up to 5000 ms after it: 1000 ms later it is fresh, 6000 ms later it
     * is not.
     */
    private long createTimeStamp = System.currentTimeMillis();

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    /**
     * Restarts the freshness window that CertInfoHelpr.isNearest measures and touches no other
     * field.
     */
    public void updateCreateTimeStamp() {
        this.createTimeStamp = System.currentTimeMillis();
    }

    public long getClockSyncSegment() {
        return clockSyncSegment;
    }

    public void setClockSyncSegment(long clockSyncSegment) {
        this.clockSyncSegment = clockSyncSegment;
    }

    /**
     * 规则信息.
     */
    @SerializedName("rule_type")
    private String ruleType;

    @SerializedName("criterion_type")
    private String criterionType;

    @SerializedName("criterion_version")
    private String criterionVersion;
    /**
     * 签名算法.
     */
    @SerializedName("sign_algorithms")
    private String signAlgorithms;

    /**
     * Kept as raw text. CertInfoHelpr parses it through UserSecretHelpr and, in hasUnuseVoucherNo,
     * as a JSON object holding the voucher_no_list array.
     */
    @SerializedName("user_secret")
    private String userSecret;
    /**
     * 业务类型配置.
     */
    @SerializedName("service_scope")
    private String serviceScope;
    /**
     * 权证授权证号.
     */
    @SerializedName("cert_no")
    private String certNo;
    /**
     * 权证授权证截止时间.
     */
    @SerializedName("auth_expire_time")
    private String authExpireTime;

    /**
     * The Java field name matches neither the JSON key nor its accessors getCertInfo and
     * setCertInfo, which read and write this field.
     */
    @SerializedName("cert_info")
    private String certInfoStr;
    /**
     * the validity of that how long the qr-code will take effect since qrcode create by terminal in seconds.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    /**
     * 当前终端时间.
     */
    @SerializedName("terminal_time")
    private String terminalTime;
    /**
     * 二维码最大生成次数.
     */
    @SerializedName("max_gen_count")
    private int maxGenCount;
    /**
     * 凭证单位刷新频率.
     */
    @SerializedName("voucher_scan_interval")
    private int voucherScanInterval;
    /**
     * 支付限额信息.
     */
    @SerializedName("payment_limit")
    private int paymentLimit;

    @SerializedName("custom_data")
    private String customData;

    /**
     * 二维码数据向前的修正时间.
     */
    @SerializedName("forward_time_offset")
    private long forwardTimeOffset;
    /**
     * 二维码数据向后的修正时间.
     */
    @SerializedName("backward_time_offset")
    private long backwardTimeOffset;

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("criterion_script")
    private String criterionScript;

    /**
     * 二维码格式.
     */
    @SerializedName("qrcode_format")
    private String qrcodeFormat;

    /**
     * CertInfoHelpr.check runs its expiry and count checks only when this equals "01". Any other
     * value, null included, ends the check early with a pass.
     */
    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getCriterionType() {
        return criterionType;
    }

    public void setCriterionType(String criterionType) {
        this.criterionType = criterionType;
    }

    public String getCriterionVersion() {
        return criterionVersion;
    }

    public void setCriterionVersion(String criterionVersion) {
        this.criterionVersion = criterionVersion;
    }

    public String getSignAlgorithms() {
        return signAlgorithms;
    }

    public void setSignAlgorithms(String signAlgorithms) {
        this.signAlgorithms = signAlgorithms;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    /**
     * Matched by ScopeUtils.containsScope against the requested scope, near the start of
     * CertInfoHelpr.check.
     */
    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    /**
     * Kept as text. CertInfoHelpr turns it into epoch millis with QrCodeUtils.parseTimestamp and
     * compares it with the uncorrected System.currentTimeMillis().
     */
    public String getAuthExpireTime() {
        return authExpireTime;
    }

    public void setAuthExpireTime(String authExpireTime) {
        this.authExpireTime = authExpireTime;
    }

    public String getCertInfo() {
        return certInfoStr;
    }

    public void setCertInfo(String certInfo) {
        this.certInfoStr = certInfo;
    }

    /**
     * Seconds. CertInfoHelpr adds both offsets to it, so expiresIn 60 with forward 5 and backward
     * 10 gives a 75-second validity window.
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getTerminalTime() {
        return terminalTime;
    }

    public void setTerminalTime(String terminalTime) {
        this.terminalTime = terminalTime;
    }

    /**
     * An exclusive upper bound on the stored generation count for a user and card, used only when
     * userSecret has no voucher list. With count 2 and max 3 generation passes; with count 3 it
     * fails.
     */
    public int getMaxGenCount() {
        return maxGenCount;
    }

    public void setMaxGenCount(int maxGenCount) {
        this.maxGenCount = maxGenCount;
    }

    public int getVoucherScanInterval() {
        return voucherScanInterval;
    }

    public void setVoucherScanInterval(int voucherScanInterval) {
        this.voucherScanInterval = voucherScanInterval;
    }

    public int getPaymentLimit() {
        return paymentLimit;
    }

    public void setPaymentLimit(int paymentLimit) {
        this.paymentLimit = paymentLimit;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    /**
     * Seconds. CertInfoHelpr moves a code's creation time back by this value times 1000, so 5
     * gives relative now minus 5000 ms.
     */
    public long getForwardTimeOffset() {
        return forwardTimeOffset;
    }

    public void setForwardTimeOffset(long forwardTimeOffset) {
        this.forwardTimeOffset = forwardTimeOffset;
    }

    /**
     * Seconds. CertInfoHelpr only adds it to the validity window in getExpiresInUnitSecond.
     */
    public long getBackwardTimeOffset() {
        return backwardTimeOffset;
    }

    public void setBackwardTimeOffset(long backwardTimeOffset) {
        this.backwardTimeOffset = backwardTimeOffset;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Callers get this only after CertInfoHelpr.getJsFromCert passes it through
     * QrCodeUtils.encryptSensitive.
     */
    public String getCriterionScript() {
        return criterionScript;
    }

    public void setCriterionScript(String criterionScript) {
        this.criterionScript = criterionScript;
    }

    public String getQrcodeFormat() {
        return qrcodeFormat;
    }

    public void setQrcodeFormat(String qrcodeFormat) {
        this.qrcodeFormat = qrcodeFormat;
    }
}
