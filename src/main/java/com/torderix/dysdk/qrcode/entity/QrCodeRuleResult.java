/*
 * Carries the rule set returned by the server, parsed with Gson: top-level refresh times and a
 * refresh period, plus a rule_list of RuleInfo entries, each with its own service_scope,
 * rule_type, city_id, offsets, limits and expiry. createTimeStamp is not tied to a snake_case key;
 * it records when this instance was built, and a setter lets a caller overwrite it.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrCodeRuleResult {
    //规则刷新时间
    @SerializedName(value = "rule_refresh_time")
    private String ruleRefreshTime;
    //强制刷新时间
    @SerializedName(value = "force_refresh_time")
    private String forceRefreshTime;
    //定时刷新周期
    @SerializedName(value = "refresh_period")
    private int refreshPeriod;

    private long createTimeStamp = System.currentTimeMillis();

    public String getForceRefreshTime() {
        return forceRefreshTime;
    }

    public String getRuleRefreshTime() {
        return ruleRefreshTime;
    }

    /**
     * Gson leaves refreshPeriod at 0 when refresh_period is missing.
     */
    public int getRefreshPeriod() {
        return refreshPeriod;
    }

    public void setRefreshPeriod(int refreshPeriod) {
        this.refreshPeriod = refreshPeriod;
    }

    public void setForceRefreshTime(String forceRefreshTime) {
        this.forceRefreshTime = forceRefreshTime;
    }

    public void setRuleRefreshTime(String ruleRefreshTime) {
        this.ruleRefreshTime = ruleRefreshTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    /**
     * Overwrites the construction time, for example to restore a stored value.
     */
    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    //规则list
    @SerializedName(value = "rule_list")
    private List<RuleInfo> ruleInfos;

    /**
     * Returns the list field itself: null when rule_list is absent, empty for an empty JSON array.
     */
    public List<RuleInfo> getRuleInfos() {
        return ruleInfos;
    }

    public void setRuleInfos(List<RuleInfo> ruleInfos) {
        this.ruleInfos = ruleInfos;
    }

    /**
     * One rule entry; as a non-static inner class each instance belongs to an enclosing
     * QrCodeRuleResult. The offsets are long while the limits, counts and expiry are int, and
     * every numeric field defaults to 0 when its key is missing.
     */
    public class RuleInfo {
        @SerializedName(value = "service_scope")
        private String serviceScope;
        @SerializedName(value = "rule_type")
        private String ruleType;
        /**
         * Returned as raw text; nothing in this class evaluates the script.
         */
        @SerializedName(value = "criterion_script")
        private String criterionScript;
        @SerializedName(value = "city_id")
        private String cityId;
        @SerializedName(value = "backward_time_offset")
        private long backwardTimeOffset;
        @SerializedName(value = "forward_time_offset")
        private long forwardTimeOffset;
        @SerializedName(value = "max_gen_count")
        private int maxGenCount;
        @SerializedName(value = "payment_limit")
        private int paymentLimit;
        @SerializedName(value = "voucher_scan_interval")
        private int voucherScanInterval;
        @SerializedName(value = "expires_in")
        private int expiresIn;
        @SerializedName(value = "custom_data")
        private String customData;
        @SerializedName(value = "terminal_time")
        private String terminalTime;

        public long getBackwardTimeOffset() {
            return backwardTimeOffset;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCriterionScript() {
            return criterionScript;
        }

        /**
         * Kept as a single string and not parsed here.
         */
        public String getCustomData() {
            return customData;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public String getRuleType() {
            return ruleType;
        }

        public String getServiceScope() {
            return serviceScope;
        }

        public int getMaxGenCount() {
            return maxGenCount;
        }

        public int getPaymentLimit() {
            return paymentLimit;
        }

        /**
         * Both offsets are held as long and returned without any unit conversion.
         */
        public long getForwardTimeOffset() {

            return forwardTimeOffset;
        }

        public int getVoucherScanInterval() {
            return voucherScanInterval;
        }

        public String getTerminalTime() {
            return terminalTime;
        }

        public void setBackwardTimeOffset(long backwardTimeOffset) {
            this.backwardTimeOffset = backwardTimeOffset;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCriterionScript(String criterionScript) {
            this.criterionScript = criterionScript;
        }

        public void setCustomData(String customData) {
            this.customData = customData;
        }

        public void setExpiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setMaxGenCount(int maxGenCount) {
            this.maxGenCount = maxGenCount;
        }

        public void setPaymentLimit(int paymentLimit) {
            this.paymentLimit = paymentLimit;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public void setServiceScope(String serviceScope) {
            this.serviceScope = serviceScope;
        }

        public void setTerminalTime(String terminalTime) {
            this.terminalTime = terminalTime;
        }

        /**
         * The int overload widens its argument to long and stores it just as the long overload
         * does; a call with an int argument picks this one.
         */
        public void setForwardTimeOffset(int offset) {
            this.forwardTimeOffset = offset;
        }

        public void setForwardTimeOffset(long forwardTimeOffset) {
            this.forwardTimeOffset = forwardTimeOffset;
        }

        public void setVoucherScanInterval(int voucherScanInterval) {
            this.voucherScanInterval = voucherScanInterval;
        }
    }

}
