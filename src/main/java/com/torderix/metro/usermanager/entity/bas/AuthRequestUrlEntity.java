/*
 * A Gson-mapped holder for the auth_request_url value from a JSON response.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

public class AuthRequestUrlEntity {
    @SerializedName("auth_request_url")
    private String authRequestUrl;

    /**
     * Returns null, not an empty string, when the JSON lacked the key.
     */
    public String getAuthRequestUrl() {
        return authRequestUrl;
    }

    public void setAuthRequestUrl(String authRequestUrl) {
        this.authRequestUrl = authRequestUrl;
    }
}
