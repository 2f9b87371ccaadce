/*
 * Gson fills the three fields from the JSON keys of the same names. The publish time has no
 * setter, while content and read state can also be set locally.
 */
package com.torderix.metro.homepage.common.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement of the old home page notice bar.
 */
public class AnnouncementInfo {
    @SerializedName("msgContent")
    private String msgContent;
    /**
     * Publish time as "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("publishTime")
    private String publishTime;
    /**
     * 0 unread, 1 read.
     */
    @SerializedName("readStatus")
    private int readStatus;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    /**
     * Setting 1 marks the announcement read on this instance only.
     */
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
