/*
 * Holds one module entry as Gson builds it from a module list response. It carries an id, name,
 * type, version, zip hash and download URL, plus publish and online-use fields kept as strings.
 */
package com.torderix.dysdk.qrcode.dynamic.model;

import com.google.gson.annotations.SerializedName;

public class Module {
    private String moduleId;
    private String name;
    private String desc;
    private String type;
    private String version;
    /**
     * The JSON key is "zipHash", while the field and getter say hash. Fields without the
     * annotation take their key from Gson's field naming policy.
     */
    @SerializedName(value = "zipHash")
    private String hash;
    private String zipUrl;
    private String publishTime;
    /**
     * These flags are kept as the text received, not parsed into booleans.
     */
    private String isForceUpdate;
    private String isUseOnlineUrl;
    private String onlineUrl;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHash() {
        return hash;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    @Override
    public String toString() {
        return "ModulePojo{" +
                "moduleId='" + moduleId + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", hash='" + hash + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", isForceUpdate='" + isForceUpdate + '\'' +
                ", isUseOnlineUrl='" + isUseOnlineUrl + '\'' +
                ", onlineUrl='" + onlineUrl + '\'' +
                '}';
    }
}
