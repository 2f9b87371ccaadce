package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

/**
 * One notice of the notice bar, as sent by the notice interface.
 */
public class NoticeEntity {
    @SerializedName("msg_title")
    private String msgTitle;
    @SerializedName("msg_content")
    private String msgContent;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
