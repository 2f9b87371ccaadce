/*
 * Prepares a page before it loads by putting the signed-in user's token, read from UserManager on
 * each call, into the WebView cookie store as a "token" cookie for the given address. The cookie
 * store is shared by every WebView in the process.
 */
package com.torderix.jsbridge.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.torderix.metro.sharedata.UserManager;

/**
 * 页面加载前的准备
 */
public class BridgeUtil {

    /**
     * 把当前用户的token写入该地址的cookie，未登录或地址为空时不写
     */
    public static void setCookies(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String token = UserManager.getInstance(context).getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + token);
        // Flushes so the cookie is written to persistent storage and not only held in memory.
        cookieManager.flush();
    }
}
