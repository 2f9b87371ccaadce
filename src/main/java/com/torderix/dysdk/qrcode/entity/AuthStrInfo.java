/*
 * Holds the four values of an auth string. They are filled either by Gson through the annotated
 * keys using the no-arg constructor, or by parsing a JSON string in the one-argument constructor.
 */
package com.torderix.dysdk.qrcode.entity;

import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthStrInfo {
    @SerializedName(value = "user_id")
    private String userId;
    @SerializedName(value = "timestamp")
    private String timestamp;
    @SerializedName(value = "nonce")
    private String nonce;
    @SerializedName(value = "random")
    private String random;

    /**
     * All four keys are read before any setter runs. If any key is missing, getString throws, the
     * stack trace is printed and every field stays null. Input that ValidateUtil rejects also
     * leaves all fields null.
     */
    public AuthStrInfo(String authString) {
        if(ValidateUtil.isValid(authString)){
            try {
                JSONObject jsonObject = new JSONObject(authString);
                String userId = jsonObject.getString("user_id");
                String timestamp = jsonObject.getString("timestamp");
                String nonce = jsonObject.getString("nonce");
                String random = jsonObject.getString("random");
                setUserId(userId);
                setTimestamp(timestamp);
                setNonce(nonce);
                setRandom(random);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public AuthStrInfo() {

    }

    public String getNonce() {
        return nonce;
    }

    public String getRandom() {
        return random;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
