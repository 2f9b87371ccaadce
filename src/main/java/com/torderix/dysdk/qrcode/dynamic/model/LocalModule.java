/*
 * Describes one module version stored locally: its version, hash, publish date, path and module
 * type, with a copy constructor for subclasses.
 */
package com.torderix.dysdk.qrcode.dynamic.model;

import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;

public class LocalModule {
    /**
     * version, hashCode and publishDate have no setter; in this class they are assigned only by
     * the copy constructor.
     */
    private String version;
    private String hashCode;
    private String publishDate;
    private String path; // 本地路径

    private ModuleType moduleType; // 模块类型

    public LocalModule() {
    }

    /**
     * A copy of other's fields, for subclasses that describe the same module version.
     */
    protected LocalModule(LocalModule other) {
        // Copies the field references one by one. other must be non-null, or this throws
        // NullPointerException.
        this.version = other.version;
        this.hashCode = other.hashCode;
        this.publishDate = other.publishDate;
        this.path = other.path;
        this.moduleType = other.moduleType;
    }

    public String getVersion() {
        return version;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public String toString() {
        return "LocalModulePojo{" +
                "version='" + version + '\'' +
                ", hashCode='" + hashCode + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", path='" + path + '\'' +
                ", moduleType=" + moduleType +
                '}';
    }
}
