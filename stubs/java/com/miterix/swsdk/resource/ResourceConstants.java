/*
 * Stand-in for the SoundSdk (sound-beacon decoding), which is not served: the name pattern of
 * the resource packages it ships in assets. Group 1 is the package version.
 */
package com.miterix.swsdk.resource;

public final class ResourceConstants {

    /**
     * Matched against lower-cased asset names, e.g. "swsdk_res_12.zip" is version 12.
     */
    public static final String ASSET_ZIP_PATTERN = "^swsdk_res_(\\d+)\\.zip$";

    private ResourceConstants() {
    }
}
