/*
 * Carries the detail for one balance account, decoded from JSON through Gson's @SerializedName
 * keys and used as the payload of the balance-detail request in MineApi. It repeats most
 * AccountInfo fields under the same lowercase keys and adds the bound card number, the balance,
 * and a reminder flag with its text. String getters map null to an empty string, except
 * getRemaindContent, which returns the stored value unchanged.
 */
package com.torderix.metro.mine.common.api;

import com.google.gson.annotations.SerializedName;

/**
 * 获取账户余额详情
 */
public class BalanceResult {
    @SerializedName("account_id")
    private String accountId;               //账户id
    @SerializedName("bank_account_no")
    private String bankAccountNo;         //城市卡账号
    @SerializedName("bind_card_no")
    private String bindCardNo;         //绑定卡号
    /**
     * The balance is held as whole fen in an int, so 1050 means 10.50 yuan; divide by 100 for
     * display. An absent key also yields 0, so this value alone cannot tell a zero balance from a
     * missing one.
     */
    @SerializedName("balance")
    private int balance;                   //账户余额（单位为分）
    @SerializedName("account_type")
    private String accountType;             //账户类型
    @SerializedName("account_sub_type")
    private String accountSubType;          //子账户类型
    @SerializedName("display_name")
    private String displayName;             //账户显示名称
    @SerializedName("bg_img_url")
    private String bgImgUrl;                //账户背景图片
    @SerializedName("logo_url")
    private String logoUrl;                 //账户logo
    @SerializedName("account_desc")
    private String accountDesc;             //账户描述
    @SerializedName("account_properties")
    private String accountProperties;       //账户属性
    /**
     * The key is spelled "remaind" and must stay so for Gson to match it. When the key is absent,
     * the flag reads false.
     */
    @SerializedName("remaind")
    private boolean remaind;                //是否展示温馨提醒
    @SerializedName("remaind_content")
    private String remaindContent;          //温馨提醒内容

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

    /**
     * Returns an empty string, not null, when the bind_card_no key is missing or null.
     */
    public String getBindCardNo() {
        return bindCardNo == null ? "" : bindCardNo;
    }

    public void setBindCardNo(String bindCardNo) {
        this.bindCardNo = bindCardNo;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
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

    public String getAccountProperties() {
        return accountProperties == null ? "" : accountProperties;
    }

    public void setAccountProperties(String accountProperties) {
        this.accountProperties = accountProperties;
    }

    public boolean isRemaind() {
        return remaind;
    }

    public void setRemaind(boolean remaind) {
        this.remaind = remaind;
    }

    /**
     * Unlike the other String getters, this one has no null fallback. Callers must handle null
     * when remaind_content is absent, even if isRemaind() is true.
     */
    public String getRemaindContent() {
        return remaindContent;
    }

    public void setRemaindContent(String remaindContent) {
        this.remaindContent = remaindContent;
    }
}
