/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the tracked face's
 * rectangle in the input picture.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent.model;

import android.graphics.Rect;

public class Location {

    private final Rect rect;

    public Location(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
