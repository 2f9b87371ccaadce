package com.torderix.yisdk.config.wechat;

/**
 * WeChat settings of the Yi SDK, set with BwtYiiSdk.setWeChatInfo: the app's WeChat app id, the
 * mini program it opens (its original id, "gh_...") and the mini program type (0 release,
 * 1 test, 2 preview).
 */
public class WeChatConfig {
    public static String appId;
    public static String appSecret;
    public static int loginType;
}
