package com.torderix.thirdlogin.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信用户信息
 * Parsed from the response as a whole; nothing reads single fields yet.
 */
public class WeChatUserInfo {

    @SerializedName("openid")
    private String openId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * 1 male, 2 female, 0 unknown.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("unionid")
    private String unionId;
}
