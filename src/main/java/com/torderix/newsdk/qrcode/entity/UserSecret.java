/*
 * Maps the JSON object held as raw text in CertInfo's user_secret: SM2 user id, business user id,
 * an optional voucher_no_list array and a public/private secret pair.
 * CertInfoHelpr.hasUnuseVoucherNo reads voucher_no_list from that raw text with org.json, not
 * through this class.
 */
package com.torderix.newsdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class UserSecret {
    @SerializedName("sm2_userid")
    private String sm2Userid;
    /**
     * 乘车码SDK使用的业务端用户号
     */
    @SerializedName("biz_user_id")
    private String bizUserId;

    /**
     * An array rather than a List, and null when the key is absent. CertInfoHelpr counts a voucher
     * as unused only when the first element is a non-empty string.
     */
    @SerializedName("voucher_no_list")
    private String [] voucherNoList;

    @SerializedName("public_secret")
    private String publicSecret;
    @SerializedName("private_secret")
    private String privateSecret;

    public String getSm2Userid() {
        return sm2Userid;
    }

    public void setSm2Userid(String sm2Userid) {
        this.sm2Userid = sm2Userid;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    /**
     * Returns the internal array itself, so writing into it changes this object.
     */
    public String[] getVoucherNoList() {
        return voucherNoList;
    }

    public void setVoucherNoList(String[] voucherNoList) {
        this.voucherNoList = voucherNoList;
    }

    public String getPublicSecret() {
        return publicSecret;
    }

    public void setPublicSecret(String publicSecret) {
        this.publicSecret = publicSecret;
    }

    public String getPrivateSecret() {
        return privateSecret;
    }

    public void setPrivateSecret(String privateSecret) {
        this.privateSecret = privateSecret;
    }
}
