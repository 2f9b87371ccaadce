package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted for a received push message; type tells what the push asks for (1
 * refreshes the ride code, 10 clears the ride-code caches).
 */
public class PushEvent {

    public int type;

    public PushEvent(int type) {
        this.type = type;
    }
}
