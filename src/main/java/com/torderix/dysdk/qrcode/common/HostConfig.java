package com.torderix.dysdk.qrcode.common;

import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.util.Map;

/**
 * Hosts of the ride-code SDKs that are settings of bwtconfig.json rather than fixed in the code:
 * ridecode/&lt;release|debug&gt;/&lt;name&gt;, e.g. "hotUpdateServer" (hot update and monitor
 * events) and "logUploadServer" (log files).
 */
public class HostConfig {

    public static final String HOT_UPDATE_SERVER = "hotUpdateServer";
    public static final String LOG_UPLOAD_SERVER = "logUploadServer";

    /**
     * The configured host, or fallback when the setting is absent or empty.
     */
    public static String get(String name, String fallback) {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        String value = config == null ? null : config.get(new BwtConfigPath().appPath(BwtAutoModuleRegister.RIDECODE)
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath(name).toString());
        return value == null || value.trim().length() == 0 ? fallback : value.trim();
    }
}
