package com.torderix.thirdlogin.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信授权凭证：用授权码换得的 access_token 及用户的 openid。
 * Parsed from the response as a whole; nothing reads single fields yet.
 */
public class WeChatTokenInfo {

    @SerializedName("access_token")
    private String accessToken;
    /**
     * Seconds the access token stays valid.
     */
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("openid")
    private String openId;
    @SerializedName("scope")
    private String scope;
    @SerializedName("unionid")
    private String unionId;
}
