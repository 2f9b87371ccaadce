/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served (its detector runs in a
 * native library: a device): a task handing a camera frame for the detector. Without a native
 * engine it does nothing.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

class FrameInputTask implements Runnable {

    final SilentTaskServer server;
    final byte[] frameData;
    final int format;
    final int frameWidth;
    final int frameHeight;

    FrameInputTask(SilentTaskServer server, byte[] frameData, int format, int frameWidth, int frameHeight) {
        this.server = server;
        this.frameData = frameData;
        this.format = format;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public void run() {
        // The native engine that would take it is not served (server.engine stays null).
    }
}
