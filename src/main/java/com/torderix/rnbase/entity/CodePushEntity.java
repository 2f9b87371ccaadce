/*
 * Holds the CodePush deployment keys for one bundle name, with separate debug and release keys;
 * the class only stores these three strings and chooses nothing itself.
 */
package com.torderix.rnbase.entity;

public class CodePushEntity {

    private String bundleName;
    private String debugKey;
    private String releaseKey;

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getDebugKey() {
        return debugKey;
    }

    public void setDebugKey(String debugKey) {
        this.debugKey = debugKey;
    }

    public String getReleaseKey() {
        return releaseKey;
    }

    public void setReleaseKey(String releaseKey) {
        this.releaseKey = releaseKey;
    }
}
