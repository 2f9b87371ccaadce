/*
 * Holds the user profile that Gson parses from the user object of login, registration and
 * third-party responses, and UserHelper reads it to fill a BwtUserInfo. String getters turn null
 * into an empty string. The int fields stay at 0 when their key is absent, and UserHelper's checks
 * for 1 then treat them as not set.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

	/**
	 * auth_status：实名认证状态，0：未认证，1：已认证 obtain_code_status：乘车码状态，0：未获取，1：已获取
	 */

    @SerializedName(value = "user_id")
	private String userId;

    /**
     * The JSON key is nickname in lowercase, and UserHelper uses this one value as both the user
     * name and the nickname.
     */
    @SerializedName(value = "nickname")
    private String nickName;

    @SerializedName(value = "mobile_phone")
	private String mobilePhone;

    /**
     * UserHelper passes gender unchanged to BwtUserInfo.setSex, and no value meanings are defined
     * here.
     */
    @SerializedName(value = "gender")
	private int gender;

    @SerializedName(value = "profession")
	private String profession;

    /**
     * The birthday is kept as the text received, and no date format is checked here.
     */
    @SerializedName(value = "birthday")
	private String birthday;

    @SerializedName(value = "user_image_path")
	private String userImagePath;

    /**
     * UserHelper tests only for 1, so any other value, including the default 0, counts as not
     * authenticated.
     */
    @SerializedName(value = "auth_status")
    private int authStatus;

    /**
     * Only the value 1 turns on the ride-code flag in UserHelper, and every other value leaves it
     * false.
     */
    @SerializedName(value = "obtain_code_status")
    private int obtainCodeStatus;



    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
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
        return profession == null ? "" : profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserImagePath() {
        return userImagePath == null ? "" : userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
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
}
