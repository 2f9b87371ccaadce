/*
 * Gson fills the four string fields from the JSON keys of the same names. There are no setters,
 * and an absent key leaves its getter returning null.
 */
package com.torderix.metro.homepage.common.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One news entry of the old home page news module.
 */
public class NewsInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("publishTime")
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
