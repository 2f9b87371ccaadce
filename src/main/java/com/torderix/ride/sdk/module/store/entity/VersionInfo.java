package com.torderix.ride.sdk.module.store.entity;

import com.torderix.dysdk.qrcode.dynamic.model.LocalModule;

import java.io.File;

/**
 * A local version of a hot-updated module (the SDKs' LocalModule): url is the version's folder,
 * file the module's entry page in it, so url + file path is the page to load.
 */
public class VersionInfo extends LocalModule {

    public VersionInfo(LocalModule module) {
        super(module);
    }

    /**
     * The version's folder, e.g. "file:///android_asset/H5/" or "/sdcard/.../H5/1.0.2/".
     */
    public String getUrl() {
        return getPath();
    }

    /**
     * The entry page relative to the folder (e.g. "index.html"); null when the module type has
     * none.
     */
    public File getFile() {
        if (getModuleType() == null || getModuleType().getAnchor() == null
                || getModuleType().getAnchor().length() == 0) {
            return null;
        }
        return new File(getModuleType().getAnchor());
    }
}
