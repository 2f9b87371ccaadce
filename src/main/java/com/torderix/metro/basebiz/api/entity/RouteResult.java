package com.torderix.metro.basebiz.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Where the current route file can be downloaded, with its MD5, which also names the download
 * folder.
 */
public class RouteResult {
    @SerializedName("hash_md5")
    private String hashMd5;
    private String path;

    public String getHashMd5() {
        return hashMd5;
    }

    public void setHashMd5(String hashMd5) {
        this.hashMd5 = hashMd5;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
