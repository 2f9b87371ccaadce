package com.torderix.metro.face.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Real-name status of the user: auth_status 1 means verified, then user_name and cert_no hold the
 * verified name and certificate number. The string getters return "" instead of null.
 */
public class AuthStatusEntity {

    @SerializedName("auth_status")
    private int authStatus;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("cert_no")
    private String certNo;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertNo() {
        return certNo == null ? "" : certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }
}
