/*
 * A Gson-mapped login response that holds the user object, a user_token string and a
 * device_info_str string that is itself JSON. The user object is returned as parsed, while the
 * device text is decoded into a DeviceInfo only when requested.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.torderix.metro.tools.StringUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LoginEntity {

    @SerializedName(value = "user")
    private UserInfo user;

    /**
     * Unlike getToken, this can return null when the response had no user object.
     */
    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @SerializedName(value = "user_token")
    private String token;


    @SerializedName("device_info_str")
    private String deviceInfoStr;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * device_info_str 为 JSON 字符串，为空时返回空的 DeviceInfo
     */
    public DeviceInfo getDeviceInfoStr() {
        DeviceInfo deviceInfo = new DeviceInfo();
        if (StringUtil.isEmpty(deviceInfoStr)) {
            return deviceInfo;
        }
        // Each call parses again with a fresh Gson instance, so each call returns a separate
        // DeviceInfo, and malformed JSON makes Gson throw JsonSyntaxException.
        deviceInfo = new Gson().fromJson(deviceInfoStr, DeviceInfo.class);
        return deviceInfo;
    }

    public void setDeviceInfoStr(String deviceInfoStr) {
        this.deviceInfoStr = deviceInfoStr;
    }

}
