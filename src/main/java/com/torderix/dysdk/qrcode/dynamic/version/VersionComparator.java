/*
 * Offers the same version ordering as Version.compareTo as a separate Comparator, returning -1
 * when VersionUtils throws.
 */
package com.torderix.dysdk.qrcode.dynamic.version;

import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;

import java.util.Comparator;

/**
 * 功能：模块之间的比较规则，如有其他比较规则可以在此中实现
 *
 */

public class VersionComparator implements Comparator {

    public int compareVersions(Version o1, Version o2) {
        try {
            return VersionUtils.compareVersion(o1.getVersion(), o2.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be Version objects, or the casts throw ClassCastException.
        return compareVersions((Version) o1, (Version) o2);
    }
}
