/*
 * Holds the answer of that validation as parsed by Gson, using the JSON names set by
 * SerializedName.
 */
package com.torderix.metro.ridecodebysdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the trip validation (bas/trip/v1/qrcode/trip-validate), cached by RideCodeDataHelper.
 */
public class TripValidateResult {

    /**
     * Gson leaves a missing key at the field's default, so a response without "pass" reads as
     * false, which is a refusal.
     */
    @SerializedName(value = "pass")
    private boolean pass;

    /**
     * Seconds the result stays valid; 0 lets the page use its own 300 s window.
     */
    @SerializedName(value = "duration")
    private int duration;

    /**
     * Stays null, as does rejectMsg, when the response does not include it.
     */
    @SerializedName(value = "reject_code")
    private String rejectCode;

    @SerializedName(value = "reject_msg")
    private String rejectMsg;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRejectCode() {
        return rejectCode;
    }

    public void setRejectCode(String rejectCode) {
        this.rejectCode = rejectCode;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }
}
