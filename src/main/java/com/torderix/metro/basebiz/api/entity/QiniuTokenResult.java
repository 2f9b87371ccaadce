package com.torderix.metro.basebiz.api.entity;

/**
 * Upload token for the file storage, asked for before a picture is uploaded.
 */
public class QiniuTokenResult {
    private String upToken;

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }
}
