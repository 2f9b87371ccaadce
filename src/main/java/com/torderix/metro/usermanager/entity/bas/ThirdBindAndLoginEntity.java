package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

/**
 * Result of binding a third-party account to a phone number, which logs the user in. The bound
 * number is sent beside the user, not inside it.
 */
public class ThirdBindAndLoginEntity {

    @SerializedName(value = "user_token")
    private String token;
    @SerializedName(value = "mobile_phone")
    private String mobilePhone;
    @SerializedName(value = "user")
    private UserInfo user;

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    /**
     * Null if the user key is missing from the JSON.
     */
    public UserInfo getUser() {
        return user;
    }
}
