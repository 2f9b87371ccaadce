package com.torderix.metro.homepage.common.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The user's unfinished trip, sent along with errcode 1103 or 1104.
 */
public class TripResult {
    @SerializedName("tripNo")
    private String tripNo;

    public String getTripNo() {
        return tripNo;
    }
}
