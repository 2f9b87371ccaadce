/*
 * Receives deep-link intents, decides whether the incoming URI may open the app, and forwards
 * allowed ones to the home page route; others fall back to the app's normal launch intent.
 * onCreate reads the URI's scheme and "url" parameter and builds a whitelist flag from the scheme.
 * The private isInWhiteList can then override that flag for a webview return URL. The activity
 * finishes itself after dispatching.
 */
package com.torderix.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderix.metro.tools.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 路由接收Activity
 *
 */
public class RouteDispatchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent && null != intent.getData()) {
            Uri uri = getIntent().getData();
            String routerUrl = uri.getQueryParameter("url");
            String scheme = uri.getScheme();
            boolean isInWhiteList = false;
            // Only schemes starting with "msx" get the whitelist check here; any other scheme
            // starts out not whitelisted.
            if (scheme != null && scheme.startsWith("msx")) {
                //如果是白名单的url，则直接进入webview处理
                isInWhiteList = Utils.isInWhiteList(this, uri);
            }

            // 实名认证
            String returnUrl = "";
            // These scheme checks run in order, so a later match overwrites returnUrl, and each
            // match sets the flag true whatever the earlier check said.
            if (scheme != null && scheme.startsWith("msxauthcncomthitwxmetro")) {
                returnUrl = RouteConsts.URL_REAL_NAME;
                isInWhiteList = true;
            }
            // 支付宝授权码
            if (scheme != null && scheme.startsWith(RouteConsts.ALIPAY_AUTH_SCHEME)) {
                returnUrl = RouteConsts.getAlipayAuthReturnUrl();
                isInWhiteList = true;
            }
            // 苏宁金融授权
            if (scheme != null && scheme.startsWith(RouteConsts.SUNING_AUTH_SCHEME)) {
                returnUrl = RouteConsts.getSuningAuthReturnUrl();
                isInWhiteList = true;
            }

            // 客户可以主动通过api=msx://m.torderix.com/webview来进入webview
            // 限定一下
            if (returnUrl.startsWith("msx://m.torderix.com/webview")) {
                Map<String, String> paramMap = Router.getInstance().parseQueryParams(Uri.parse(returnUrl));
                String urlKey = "url";
                if (paramMap.containsKey(urlKey)) {
                    isInWhiteList = isInWhiteList(this, Uri.parse(paramMap.get(urlKey)));
                }
            }

            //如果不是白名单也不是合法路由，则不进入该应用
            if ((!TextUtils.isEmpty(routerUrl) && !uri.toString().contains("webview")) || isInWhiteList) {
                // The route case wins over the whitelist case and sends routerUrl as "router".
                // Otherwise the return URL is sent, or the full incoming URI if none was chosen.
                if (!TextUtils.isEmpty(routerUrl) && !uri.toString().contains("webview")) {
                    Router.getInstance().buildWithUrl(RouteConsts.URL_HOME_PAGE)
                            .withString("router", routerUrl).navigation(this);
                } else {
                    Router.getInstance().buildWithUrl(RouteConsts.URL_HOME_PAGE)
                            .withString("url", "".equals(returnUrl) ? uri.toString() : returnUrl).navigation(this);
                }
            } else {
                //非白名单和合法路由，不进入应用，进入app默认页面
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // getLaunchIntentForPackage may return null, and then nothing is started.
                if (null != launchIntent) {
                    startActivity(launchIntent);
                }
            }
        }
        // Runs on every path, including a missing intent or data.
        finish();
    }

    /**
     * Matches by substring, so host "a.b.com" matches entry "b.com". Empty entries are skipped,
     * and a null host or empty list gives false.
     */
    private boolean isInWhiteList(Context context, Uri uri) {
        //如果是白名单的url，则直接进入webview处理
        String uriHost = uri.getHost();
        List<String> list = Utils.getWhiteUrlList(context);
        if (list != null && !list.isEmpty()) {
            for (String h : list) {
                if (null != uriHost && !StringUtil.isEmpty(h) && uriHost.contains(h)) {
                    return true;
                }
            }
        }
        return false;
    }
}
