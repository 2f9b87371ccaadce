/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served (its detector runs in a
 * native library: a device): the receiver of the native detector's log lines.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

public interface OnLogsCallback {
    void onLog(String log);
}
