/*
 * Describes one bundle version (its version string, path, expected hash and extra data) and
 * decides whether its files are genuine. isValid checks a key that BundleManager derives from the
 * attached BundleFiles against the stored hash and caches the result. compareTo orders versions
 * through VersionUtils, and that is the ordering Arrays.sort uses in VersionManager.
 */
package com.torderix.dysdk.qrcode.dynamic.version;

import com.torderix.dysdk.qrcode.dynamic.bundle.BundleFiles;
import com.torderix.dysdk.qrcode.dynamic.bundle.BundleManager;
import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;
import com.torderix.dysdk.qrcode.log.HashUtils;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

/**
 * version当前的版本，path版本的路径，hashcode当前模块的hashcode
 */

public class Version implements Comparable {
    private String version;
    private String path;
    private String hashCode;
    private String extra;

    /**
     * Must be set through setSource before isValid can pass; without it isValid returns false.
     */
    private BundleFiles source;

    /**
     * resolved marks that valid holds a computed answer. It is set only after a check against a
     * valid source.
     */
    private boolean resolved;
    private boolean valid;

    public Version() {
    }

    public Version(String version, String path, String hashCode, String extra) {
        this.version = version;
        this.path = path;
        this.hashCode = hashCode;
        this.extra = extra;
    }

    public String getVersion() {
        return version;
    }

    public void setSource(BundleFiles source) {
        this.source = source;
    }

    public String getPath() {
        return path;
    }

    public boolean isValid() {
        if (resolved) {
            return valid;
        }
        // A missing or invalid source yields false without setting resolved, so a later setSource
        // gets a fresh check. Once resolved, the cached answer is returned even if the source
        // changes.
        if (!ValidateUtil.isNull(source) && source.isValid()) {
            String bundleKey = BundleManager.getBundleKey(source);
            QrCodeSdkUtil.logDebug("MD5 WITH salt:   " + version + " -> " + HashUtils.md5(bundleKey));
            // A null key or a null stored hash counts as a failed check rather than throwing.
            if (bundleKey != null && hashCode != null) {
                valid = HashUtils.verifyMd5(bundleKey, hashCode);
            } else {
                valid = false;
            }
            resolved = true;
            QrCodeSdkUtil.logDebug("MD5 WITH salt check result :   " + valid);
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * If VersionUtils throws, the trace is printed and -1 is returned, which orders this version
     * before the other.
     */
    public int compareVersion(Version other) {
        try {
            return VersionUtils.compareVersion(this.version, other.version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when o is not a Version.
        return compareVersion((Version) o);
    }

    @Override
    public String toString() {
        return "VersionPojo{" +
                "version='" + version + '\'' +
                ", path='" + path + '\'' +
                ", hashCode='" + hashCode + '\'' +
                '}';
    }
}
