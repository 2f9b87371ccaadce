package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

/**
 * Third-party login result. When the account behind the open id is already bound to a phone
 * number, is_bind is 1 and the token, user and number come with it; otherwise only open_id is
 * filled, for the binding step.
 */
public class ThirdLoginEntity {

    /**
     * 绑定状态
     * 1 已绑定，其他值为未绑定
     */
    @SerializedName(value = "is_bind")
    private int isBind;
    @SerializedName(value = "open_id")
    private String openId;
    @SerializedName(value = "user_token")
    private String token;
    @SerializedName(value = "mobile_phone")
    private String mobilePhone;
    @SerializedName(value = "user")
    private UserInfo user;

    /**
     * A missing is_bind parses as 0, so it reads as not bound.
     */
    public boolean getIsBind() {
        return isBind == 1;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    /**
     * Null when the response has no user, as for an unbound account.
     */
    public UserInfo getUser() {
        return user;
    }
}
