/*
 * Holds the auth_id value parsed by Gson, and its getter turns a missing or null value into an
 * empty string.
 */
package com.torderix.metro.usermanager.entity;

import com.google.gson.annotations.SerializedName;

public class CheckCodeEntity {

    @SerializedName(value = "auth_id")
    private String authId;

    public String getAuthId() {
        return authId == null ? "" : authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }
}
