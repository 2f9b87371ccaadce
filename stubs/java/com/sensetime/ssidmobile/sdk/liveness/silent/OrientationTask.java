/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served (its detector runs in a
 * native library: a device): a task handing the picture orientation for the detector. Without a
 * native engine it does nothing.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

class OrientationTask implements Runnable {

    final SilentTaskServer server;
    final int orientation;

    OrientationTask(SilentTaskServer server, int orientation) {
        this.server = server;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        // The native engine that would take it is not served (server.engine stays null).
    }
}
