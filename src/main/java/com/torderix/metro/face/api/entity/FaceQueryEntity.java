/*
 * Gson model for the face query payload; both getters turn a missing or null JSON field into an
 * empty string, so callers can compare without null checks.
 */
package com.torderix.metro.face.api.entity;

import com.google.gson.annotations.SerializedName;

public class FaceQueryEntity {

    @SerializedName("face_status")
    private String faceStatus;//刷脸状态
    @SerializedName("face_open_time")
    private String faceOpenTime;


    public String getFaceStatus() {
        return faceStatus == null ? "" : faceStatus;
    }

    public void setFaceStatus(String faceStatus) {
        this.faceStatus = faceStatus;
    }

    public String getFaceOpenTime() {
        return faceOpenTime == null ? "" : faceOpenTime;
    }

    public void setFaceOpenTime(String faceOpenTime) {
        this.faceOpenTime = faceOpenTime;
    }
}
