package com.torderix.metro.homepage.common.api.entity.bas;

import com.google.gson.annotations.SerializedName;

/**
 * Number of the user's one-sided trips (entered without exit, or the reverse).
 */
public class UnilateralCount {
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
