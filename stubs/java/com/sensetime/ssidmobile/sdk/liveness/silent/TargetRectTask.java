/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served (its detector runs in a
 * native library: a device): a task handing the detection area for the detector. Without a native
 * engine it does nothing.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

class TargetRectTask implements Runnable {

    final SilentTaskServer server;
    final android.graphics.Rect rect;

    TargetRectTask(SilentTaskServer server, android.graphics.Rect rect) {
        this.server = server;
        this.rect = rect;
    }

    @Override
    public void run() {
        // The native engine that would take it is not served (server.engine stays null).
    }
}
