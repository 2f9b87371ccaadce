/*
 * Holds the registration reply parsed with Gson: a business user id, an sm2_userid value, public
 * and private key strings and a voucher number list, all exposed through plain getters and
 * setters.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户注册成功后返回的实体类
 */
public class UserSecret {
    //用户ID
    @SerializedName(value = "biz_user_id")
    private String bizUserId;
    @SerializedName(value = "sm2_userid")
    private String sm2Userid;
    //公钥
    @SerializedName(value = "public_secret")
    private String publicSecret;
    //私钥
    @SerializedName(value = "private_secret")
    private String privateSecret;
    /**
     * A plain array that is null when voucher_no_list is absent.
     */
    @SerializedName(value = "voucher_no_list")
    private String[] voucherNoList;

    public String getBizUserId() {
        return bizUserId;
    }

    /**
     * Returned as the received string with no decoding.
     */
    public String getPrivateSecret() {
        return privateSecret;
    }

    public String getPublicSecret() {
        return publicSecret;
    }

    public String getSm2Userid() {
        return sm2Userid;
    }

    /**
     * Returns the array field itself, so changes to its elements are also seen by this object.
     */
    public String[] getVoucherNoList() {
        return voucherNoList;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public void setPrivateSecret(String privateSecret) {
        this.privateSecret = privateSecret;
    }

    public void setPublicSecret(String publicSecret) {
        this.publicSecret = publicSecret;
    }

    public void setSm2Userid(String sm2Userid) {
        this.sm2Userid = sm2Userid;
    }

    public void setVoucherNoList(String[] voucherNoList) {
        this.voucherNoList = voucherNoList;
    }
}
