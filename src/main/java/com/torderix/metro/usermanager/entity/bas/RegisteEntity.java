/*
 * A Gson-mapped registration response with the same user and user_token keys as LoginEntity, and
 * UserHelper has an overload that copies its user to UserManager.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

public class RegisteEntity {
	
    @SerializedName(value = "user_token")
	private String userToken;

    @SerializedName(value = "user")
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Returns an empty string, never null, when the token is missing.
     */
    public String getUserToken() {
        return userToken == null ? "" : userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
