/*
 * Wraps the user_token value of a token response. Its getter returns "" instead of null, so an
 * empty check detects a missing token.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

public class UserTokenResult {
    @SerializedName("user_token")
    private String userToken;

    public String getUserToken() {
        if (userToken == null) {
            return "";
        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
