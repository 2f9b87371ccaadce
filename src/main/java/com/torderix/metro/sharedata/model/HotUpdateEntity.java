package com.torderix.metro.sharedata.model;

import com.google.gson.annotations.SerializedName;

/**
 * A hot update offered by the server for one module (e.g. the route file): where to download it,
 * the MD5 of the file, and the module version it brings.
 */
public class HotUpdateEntity {

    @SerializedName("module_version")
    private String moduleVersion;
    @SerializedName("file_address")
    private String fileAddress;
    @SerializedName("file_md5")
    private String fileMd5;

    public String getModuleVersion() {
        return moduleVersion;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public String getFileMd5() {
        return fileMd5;
    }
}
