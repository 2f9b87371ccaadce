/*
 * A Gson-mapped holder for the sms_token value, and getSmsToken returns an empty string rather
 * than null when the key is absent.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

public class SmsTokenEntity {

    @SerializedName(value = "sms_token")
	private String smsToken;

    public String getSmsToken() {
        return smsToken == null ? "" : smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }
}
