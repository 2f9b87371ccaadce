/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served (its detector runs in a
 * native library: a device): a failure with the SDK's error code (e.g. -1000 missing config, -1002
 * library not loaded).
 */
package com.sensetime.ssidmobile.sdk.liveness.silent;

public class STException extends Exception {

    private final int code;

    public STException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
