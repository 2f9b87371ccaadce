/*
 * Sets up login at startup. init first registers a router interceptor that switches fingerprint
 * login on or off from a route URL. It then reads the auth login setting from module config and
 * turns on the matching AuthLoginManager switches. The interceptor runs later, when the router
 * hands it its route table, so the context passed to init is kept for that call.
 */
package com.torderix.metro.usermanager;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.tools.BwtFingerPrintManager;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.router.RouteConsts;
import com.torderix.router.RouteInitInterceptor;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteClassInfo;

import java.util.List;
import java.util.Map;

public class LoginModule {

    private static final String LOGIN_TAG = "login";
    private static final String TAG_KEY = "showfingerprint";
    /**
     * Only this exact key and value pair enables fingerprint; the key with any other value
     * disables it.
     */
    private static final String KEY_ENABLE = TAG_KEY + "=1";// 0: 关闭指纹， 1：开启指纹

    private void initRouterInterceptor(final Context context) {
        Router.setInitInterceptor(new RouteInitInterceptor() {
            @Override
            public void onIntercept(Map<String, List<RouteClassInfo>> map, Map<String, String> nameMap) {
                // Among routes in the login group, the first one whose URL starts with the
                // fingerprint route decides, and the loop stops there. For example, a URL
                // containing showfingerprint=0 disables fingerprint, while one without the key
                // leaves the setting unchanged.
                if (map != null && map.containsKey(LOGIN_TAG)) {
                    List<RouteClassInfo> loginList = map.get(LOGIN_TAG);
                    if (loginList != null) {
                        for (RouteClassInfo info : loginList) {
                            String url = info.url;
                            if (url != null && url.startsWith(RouteConsts.URL_LOGIN_BY_FINGERPRINT)) {
                                if (url.contains(KEY_ENABLE)) {
                                    BwtFingerPrintManager.getInstence(context).enableFingerPrint(true);
                                } else if (url.contains(TAG_KEY)) {
                                    BwtFingerPrintManager.getInstence(context).enableFingerPrint(false);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    public void init(Context context) {
        initRouterInterceptor(context);

        String authlogin = BwtAutoModuleRegister.getInstance().getConfig().get("authlogin");
        // An empty or missing flat key falls back to the nested appInfo then authlogin path.
        if (TextUtils.isEmpty(authlogin)) {
            authlogin = BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("appInfo").appPath("authlogin").toString());
        }

        if (!TextUtils.isEmpty(authlogin)) {
            // Matching is a case-insensitive substring search, so a value like WeiXin,QQ turns on
            // weixin, qq and the master switch. Unmatched names are ignored, and nothing here is
            // ever set back to false.
            authlogin = authlogin.toLowerCase();
            if (authlogin.contains("weixin")) {
                AuthLoginManager.setOpenAuthLogin(true);
                AuthLoginManager.setOpenAuthWEIXIN(true);
            }
            if (authlogin.contains("alipay")) {
                AuthLoginManager.setOpenAuthLogin(true);
                AuthLoginManager.setOpenAuthALIPAY(true);
            }
            if (authlogin.contains("qq")) {
                AuthLoginManager.setOpenAuthLogin(true);
                AuthLoginManager.setOpenAuthQQ(true);
            }
            if (authlogin.contains("weibo")) {
                AuthLoginManager.setOpenAuthLogin(true);
                AuthLoginManager.setOpenAuthWEIBO(true);
            }
        }
    }
}
