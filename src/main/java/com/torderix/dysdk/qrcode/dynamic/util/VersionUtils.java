/*
 * Compares dotted version strings segment by segment and recognizes android_asset URLs.
 */
package com.torderix.dysdk.qrcode.dynamic.util;

import com.torderix.dysdk.qrcode.log.ValidateUtil;

public class VersionUtils {

    public static int compareVersion(String thisVersion, String anotherVersion) {
        if (thisVersion == null || anotherVersion == null) {
            return -1;
        }
        String[] version1Array = thisVersion.split("\\.");
        for (int i = 0; i < version1Array.length; ++i) {
            if (version1Array[i].length() == 1) {
                version1Array[i] = "0" + version1Array[i];
            }
        }
        String[] version2Array = anotherVersion.split("\\.");
        for (int i = 0; i < version2Array.length; ++i) {
            if (version2Array[i].length() == 1) {
                version2Array[i] = "0" + version2Array[i];
            }
        }
        int index = 0;
        int diff = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        // Single-character segments were padded with 0, then each pair is compared by length and
        // then as text, so 1.10 vs 1.9 compares 10 with 09 and is positive. If all shared segments
        // match, the longer version wins, e.g. 1.2 vs 1.2.1 gives -1. Only the sign is meaningful,
        // and a null argument gives -1.
        while (index < minLen && (diff = version1Array[index].length() - version2Array[index].length()) == 0 && (diff = version1Array[index].compareTo(version2Array[index])) == 0) {
            ++index;
        }
        diff = diff != 0 ? diff : version1Array.length - version2Array.length;
        return diff;
    }

    public static boolean isAssetUrl(String url) {
        if (ValidateUtil.isNotEmpty(url) && url.startsWith("file:///android_asset/")) {
            return true;
        }
        return false;
    }
}
