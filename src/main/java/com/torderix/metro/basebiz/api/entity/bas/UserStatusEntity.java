package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

/**
 * Registration status of a mobile number: 1 means a user is registered with it.
 */
public class UserStatusEntity {
    @SerializedName("user_status")
    private int userStatus;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
