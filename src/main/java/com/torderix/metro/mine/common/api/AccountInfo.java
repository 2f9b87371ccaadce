/*
 * Holds one account entry from the balance_account_list data, filled from JSON through Gson's
 * @SerializedName keys and read back through getters. Every String getter turns a missing or null
 * field into an empty string, so callers can display or compare values without null checks.
 * priority is a primitive and reads 0 when its key is absent.
 */
package com.torderix.metro.mine.common.api;

import com.google.gson.annotations.SerializedName;

/**
 * 账户信息(balance_account_list对象)
 */
public class AccountInfo {
    @SerializedName("account_id")
    private String accountId;               //账户id
    @SerializedName("bank_account_no")
    private String bankAccountNo;         //城市卡账号
    @SerializedName("account_type")
    private String accountType;             //账户类型
    @SerializedName("account_sub_type")
    private String accountSubType;          //子账户类型
    @SerializedName("display_name")
    private String displayName;             //展示名称
    @SerializedName("bg_img_url")
    private String bgImgUrl;                //账户背景图
    @SerializedName("logo_url")
    private String logoUrl;                 //账户logo
    @SerializedName("account_desc")
    private String accountDesc;             //账户描述
    @SerializedName("open_agreement_url")
    private String openAgreementUrl;        //开通协议
    /**
     * Gson matches keys case-sensitively, so this field is filled only from "Priority" with a
     * capital P. A lowercase "priority" key in the JSON would leave it at 0.
     */
    @SerializedName("Priority")
    private int priority;                   //账户优先级
    /**
     * Likewise, this is read only from the capitalized "Account_properties" key, unlike the
     * lowercase account_properties key that BalanceResult uses.
     */
    @SerializedName("Account_properties")
    private String accountProperties;       //账户属性

    /**
     * Returns "" rather than null when the account id was absent, so an empty string is the sign
     * of a missing id.
     */
    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBankAccountNo() {
        return bankAccountNo == null ? "" : bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getAccountType() {
        return accountType == null ? "" : accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountSubType() {
        return accountSubType == null ? "" : accountSubType;
    }

    public void setAccountSubType(String accountSubType) {
        this.accountSubType = accountSubType;
    }

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBgImgUrl() {
        return bgImgUrl == null ? "" : bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAccountDesc() {
        return accountDesc == null ? "" : accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public String getOpenAgreementUrl() {
        return openAgreementUrl == null ? "" : openAgreementUrl;
    }

    public void setOpenAgreementUrl(String openAgreementUrl) {
        this.openAgreementUrl = openAgreementUrl;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAccountProperties() {
        return accountProperties == null ? "" : accountProperties;
    }

    public void setAccountProperties(String accountProperties) {
        this.accountProperties = accountProperties;
    }
}
