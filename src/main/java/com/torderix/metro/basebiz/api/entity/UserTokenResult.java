package com.torderix.metro.basebiz.api.entity;

/**
 * Answer of the old token refresh interface. An empty token leaves the stored one in place.
 */
public class UserTokenResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
