package com.torderix.metro.sharedata.event;

/**
 * The app's general EventBus event: key names what happened (e.g. "BWTRefreshToken",
 * "BWTLocation") and content carries its data as text, empty when there is none.
 */
public class CommBizEvent {

    public String key;
    public String content;

    public CommBizEvent(String key, String content) {
        this.key = key;
        this.content = content;
    }
}
