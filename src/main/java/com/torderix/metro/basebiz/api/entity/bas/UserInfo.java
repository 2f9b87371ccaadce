/*
 * Holds a user profile returned by the server: id, phone, gender, profession, birthday, avatar
 * path, nickname and three integer status codes. Gson fills it from snake_case keys. String
 * getters replace null with "". Integer fields read 0 whenever their key is absent, so a sent 0
 * cannot be told apart from a missing value.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("mobile_phone")
    private String mobilePhone;
    /**
     * An integer code kept as sent; nothing in this class maps it to a label.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("profession")
    private String profession;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("user_image_path")
    private String userImagePath;
    /**
     * The Java name nickName maps to the JSON key nickname, so renaming the field leaves parsing
     * unchanged but editing the annotation does not.
     */
    @SerializedName("nickname")
    private String nickName;
    /**
     * authStatus, obtainCodeStatus and faceRiskOpen are stored as received. No getter turns them
     * into booleans, so callers compare the codes themselves.
     */
    @SerializedName("auth_status")
    private int authStatus;
    @SerializedName("obtain_code_status")
    private int obtainCodeStatus;
    @SerializedName("face_risk_open")
    private int faceRiskOpen;

    public String getUserId() {
        if (userId == null) {
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A missing number reads as "", so one empty check covers both an absent and an empty phone
     * value.
     */
    public String getMobilePhone() {
        if (mobilePhone == null) {
            return "";
        }
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProfession() {
        if (profession == null) {
            return "";
        }
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBirthday() {
        if (birthday == null) {
            return "";
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns the path text as sent, or "" when absent; nothing here checks that it is a valid
     * address.
     */
    public String getUserImagePath() {
        if (userImagePath == null) {
            return "";
        }
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getNickName() {
        if (nickName == null) {
            return "";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getObtainCodeStatus() {
        return obtainCodeStatus;
    }

    public void setObtainCodeStatus(int obtainCodeStatus) {
        this.obtainCodeStatus = obtainCodeStatus;
    }

    public int getFaceRiskOpen() {
        return faceRiskOpen;
    }

    public void setFaceRiskOpen(int faceRiskOpen) {
        this.faceRiskOpen = faceRiskOpen;
    }
}
