/*
 * Stand-in for the SenseID silent liveness SDK, which is not served: a frame's size in pixels.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
