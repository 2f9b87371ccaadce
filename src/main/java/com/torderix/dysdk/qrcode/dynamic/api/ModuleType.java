/*
 * Maps each module kind to a module id, a directory under the app's external files area and an
 * entry page, and builds the paths where a module's versions live. getLoaderDirPath,
 * getLoaderFilePath and getZipFilePath each first resolve the kind from Module.getModuleId and
 * read Module.getVersion. Each returns null when the kind is unknown or the version is empty, and
 * builds the rest of the path from getAbsoluteDirPath.
 */
package com.torderix.dysdk.qrcode.dynamic.api;

import android.Manifest.permission;

import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

import java.io.File;
import java.io.FilenameFilter;

public enum ModuleType {
    CORE("CORE", "core", "3", "core.html"),
    GENCODE("gencode", "gencode", "2", ""),
    H5("H5", "H5", "1", "index.html");

    private String moduleId;
    private String name;
    //模块目录名
    private String dirName;
    //模块下用于加载（入口）的主页面
    private String anchor;

    ModuleType(String name, String dirName, String moduleId, String anchor) {
        this.name = name;
        this.dirName = dirName;
        this.moduleId = moduleId;
        this.anchor = anchor;
    }

    /**
     * Joins the kind's directory with the version, e.g. a CORE module at version 1.2 gives the
     * core directory with 1.2 joined on.
     */
    public static String getLoaderDirPath(Module mod) {
        ModuleType mt = getModuleType(mod);
        if (ValidateUtil.isNull(mt)) {
            return null;
        }
        String version = mod.getVersion();
        if (ValidateUtil.isEmpty(version)) {
            return null;
        }

        return ValidateUtil.joinPath(mt.getAbsoluteDirPath(), version);
    }

    public static String getLoaderFilePath(Module mod) {
        ModuleType mt = getModuleType(mod);
        if (ValidateUtil.isNull(mt)) {
            return null;
        }
        String version = mod.getVersion();
        if (ValidateUtil.isEmpty(version)) {
            return null;
        }
        File verDir = new File(ValidateUtil.joinPath(mt.getAbsoluteDirPath(), version));
        if (ValidateUtil.isNotNull(verDir) && verDir.exists() && verDir.isDirectory()) {
            // File.list returns bare names in no guaranteed order, so the result is the name of
            // one file with a case-insensitive .html ending, not a full path; a missing or empty
            // version directory gives null.
            String[] files = verDir.list(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    return null != name && name.toLowerCase().endsWith(".html");
                }
            });
            if (files == null || 0 == files.length) {
                return null;
            } else {
                return files[0];
            }
        }

        return null;
    }

    public static ModuleType getModuleType(Module mod) {
        if (ValidateUtil.isNull(mod)) {
            return null;
        }
        String moduleId = mod.getModuleId();
        // Matching is by module id only; a null module or an unknown id gives null.
        if (ValidateUtil.isEqual(CORE.moduleId, moduleId)) {
            return CORE;
        } else if (ValidateUtil.isEqual(GENCODE.moduleId, moduleId)) {
            return GENCODE;
        } else if (ValidateUtil.isEqual(H5.moduleId, moduleId)) {
            return H5;
        }
        return null;
    }


    public static String getZipFilePath(Module mod) {
        ModuleType mt = getModuleType(mod);
        if (ValidateUtil.isNull(mt)) {
            return null;
        }
        String version = mod.getVersion();
        if (ValidateUtil.isEmpty(version)) {
            return null;
        }
        return ValidateUtil.joinPath(mt.getAbsoluteDirPath(), version, ".zip");
    }

    public String getAbsoluteDirPath() {
        // Uses the same getExternalFilesDir type argument as BundleManager.init, so module
        // directories sit under the root that BundleManager scans.
        return QrCodeSdkUtil.joinUrl(
                AppContextHolder.getInstance().getApplicationContext().getExternalFilesDir(permission.WRITE_EXTERNAL_STORAGE).getAbsolutePath(),
                dirName);
    }

    public String getAnchor() {
        return anchor;
    }

    public String getDirName() {
        return dirName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are process-wide singletons, so a new anchor is seen by every user of that
     * constant until the process ends.
     */
    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }
}
