package com.torderix.metro.message.api;

import com.google.gson.annotations.SerializedName;

/**
 * Number of the user's messages not read yet.
 */
public class UnreadMsgEntity {
    @SerializedName("unread_count")
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
