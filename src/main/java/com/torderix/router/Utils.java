/*
 * Checks links opened from outside against the whitelist domains in the route file, loading the
 * route file first if Router has not been initialized. A msx link must have a trusted host, and if
 * its "url" parameter is a web address, that host must be trusted as well.
 */
package com.torderix.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * 路由白名单：路由文件 whiteList 中的域名。外部打开的链接只有在白名单内才被接受。
 */
public class Utils {

    /**
     * 白名单域名（如 "torderix.com"），路由文件未加载时先加载
     */
    public static List<String> getWhiteUrlList(Context context) {
        // With a null context nothing is loaded, and the current list, empty before any load, is
        // returned.
        if (!Router.getInstance().isLoaded() && context != null) {
            Router.init(context);
        }
        return Router.getInstance().getWhiteList();
    }

    /**
     * msx链接是否可信：其域名在白名单内，且其url参数若是网页链接，该网页的域名也在白名单内。
     * "torderix.com" 接受 torderix.com 与 m.torderix.com，不接受 badtorderix.com。
     */
    public static boolean isInWhiteList(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        List<String> whiteList = getWhiteUrlList(context);
        if (!isTrustedHost(uri.getHost(), whiteList)) {
            return false;
        }
        // An opaque URI has no query, so only its host is checked.
        String url = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        // A "url" parameter that is not http(s), such as another msx link, does not affect the
        // result.
        if (!TextUtils.isEmpty(url)) {
            Uri target = Uri.parse(url);
            String scheme = target.getScheme() == null ? "" : target.getScheme().toLowerCase(Locale.US);
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return isTrustedHost(target.getHost(), whiteList);
            }
        }
        return true;
    }

    private static boolean isTrustedHost(String host, List<String> whiteList) {
        // An empty or missing host is never trusted.
        if (TextUtils.isEmpty(host) || whiteList == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        for (String domain : whiteList) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String d = domain.toLowerCase(Locale.US);
            // A leading dot is dropped, so ".example.org" and "example.org" accept the same hosts.
            if (d.startsWith(".")) {
                d = d.substring(1);
            }
            // Requiring the dot before the domain means "example.org" accepts "a.b.example.org"
            // but not "myexample.org".
            if (h.equals(d) || h.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }
}
