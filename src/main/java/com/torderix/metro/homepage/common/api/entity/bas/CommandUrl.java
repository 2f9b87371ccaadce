package com.torderix.metro.homepage.common.api.entity.bas;

import com.google.gson.annotations.SerializedName;

/**
 * What a copied command text stands for: the page to open, with a title and a description for the
 * dialog that offers it.
 */
public class CommandUrl {
    @SerializedName("url")
    private String url;
    @SerializedName("digest")
    private String digest;
    @SerializedName("des")
    private String des;

    public String getUrl() {
        return url;
    }

    public String getDigest() {
        return digest;
    }

    public String getDes() {
        return des;
    }
}
