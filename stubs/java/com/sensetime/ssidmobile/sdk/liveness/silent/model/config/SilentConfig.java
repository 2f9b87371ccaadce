/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the files a detector
 * is made from, its license and its model; check() refuses a config whose files are missing.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent.model.config;

import com.sensetime.ssidmobile.sdk.liveness.silent.STException;

import java.io.File;

public class SilentConfig {

    private final String licensePath;
    private final String modelPath;

    public SilentConfig(String licensePath, String modelPath) {
        this.licensePath = licensePath;
        this.modelPath = modelPath;
    }

    public void check() throws STException {
        if (licensePath == null || !new File(licensePath).isFile()) {
            throw new STException("license file not found: " + licensePath, -1000);
        }
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new STException("model file not found: " + modelPath, -1000);
        }
    }
}
