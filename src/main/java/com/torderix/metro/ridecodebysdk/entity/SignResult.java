/*
 * Holds the three strings of that answer, parsed by Gson under the JSON names given in each
 * SerializedName.
 */
package com.torderix.metro.ridecodebysdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of bas/app/v1/qrcode/sdk-auth: the signed auth string a ride-code SDK asked the app for.
 */
public class SignResult {

    /**
     * The JSON key lives only in the annotation, so renaming the field does not affect parsing,
     * but changing the value does. A key missing from the response leaves its field null.
     */
    @SerializedName(value = "auth_str")
    private String authStr;

    @SerializedName(value = "response_sign")
    private String responseSign;

    @SerializedName(value = "sign_algorithms")
    private String signAlgorithms;

    public String getAuthStr() {
        return authStr;
    }

    public void setAuthStr(String authStr) {
        this.authStr = authStr;
    }

    public String getResponseSign() {
        return responseSign;
    }

    public void setResponseSign(String responseSign) {
        this.responseSign = responseSign;
    }

    public String getSignAlgorithms() {
        return signAlgorithms;
    }

    public void setSignAlgorithms(String signAlgorithms) {
        this.signAlgorithms = signAlgorithms;
    }
}
