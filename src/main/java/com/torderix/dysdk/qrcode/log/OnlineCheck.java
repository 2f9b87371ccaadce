package com.torderix.dysdk.qrcode.log;

/**
 * Counts the online attempts allowed for one request: each isOut() call uses one, and once the
 * limit is used up isOut() answers true.
 */
public class OnlineCheck {

    private final int limit;
    private int used;

    public OnlineCheck(int limit) {
        this.limit = limit;
    }

    public synchronized boolean isOut() {
        if (used >= limit) {
            return true;
        }
        used++;
        return false;
    }
}
