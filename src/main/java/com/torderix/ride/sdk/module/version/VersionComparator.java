package com.torderix.ride.sdk.module.version;

import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;

/**
 * Module version order ("1.2.10" after "1.2.9"): the SDKs' VersionComparator, also for plain
 * version strings.
 */
public class VersionComparator extends com.torderix.dysdk.qrcode.dynamic.version.VersionComparator {

    /**
     * Negative when version1 is lower, 0 when equal, positive when higher.
     */
    public static int compare(String version1, String version2) {
        return VersionUtils.compareVersion(version1, version2);
    }
}
