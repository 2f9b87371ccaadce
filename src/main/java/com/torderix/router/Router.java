package com.torderix.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.torderix.metro.logger.Logger;
import com.torderix.router.entity.RouteClassInfo;
import com.torderix.router.entity.RouteInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 路由：按路由文件把 msx:// URL 与路由名称映射到页面类。
 * <p>
 * The route file (the downloaded one when valid, else assets/bwtrouter.json) is JSON:
 * {"version": "...", "whiteList": [domains], "routes": {group: [{"url", "activityClass"}]},
 * "names": {routeName: url}}. A URL matches an entry by scheme, host and path; an entry URL with a
 * query matches only requests carrying the same query values. Text without "://" is a route name;
 * an http(s) link opens the web page route with the link as its "url" extra.
 */
public class Router {
    private static final String TAG = "Router";
    private static final String WEB_PAGE_URL = "msx://m.torderix.com/webview";

    private static final Router INSTANCE = new Router();
    private static RouteInitInterceptor sInitInterceptor;

    private Context mContext;
    // 路由（按 scheme://host/path 索引）
    private Map<String, List<RouteClassInfo>> mPathMap = new LinkedHashMap<>();
    // 路由名称 -> URL
    private Map<String, String> mNameMap = new LinkedHashMap<>();
    private List<String> mWhiteList = new ArrayList<>();

    /**
     * The route file's JSON form.
     */
    static class RouteFile {
        @SerializedName("version")
        String version;
        @SerializedName("whiteList")
        List<String> whiteList;
        @SerializedName("routes")
        Map<String, List<RouteClassInfo>> routes;
        @SerializedName("names")
        Map<String, String> names;
    }

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    /**
     * Must be set before init to see the file being loaded.
     */
    public static void setInitInterceptor(RouteInitInterceptor interceptor) {
        sInitInterceptor = interceptor;
    }

    /**
     * Loads (or reloads, after a new route file was downloaded) the current route file.
     */
    public static void init(Context context) {
        INSTANCE.load(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private synchronized void load(Context context) {
        mContext = context;
        RouteFile file = parse(RouterFileManager.getInstance().readRouterFile(context));
        if (file == null) {
            Logger.e(TAG, Router.class.getName(), "init", "路由文件读取失败");
            return;
        }
        Map<String, List<RouteClassInfo>> groups = file.routes != null ? file.routes : new LinkedHashMap<String, List<RouteClassInfo>>();
        Map<String, String> names = file.names != null ? file.names : new LinkedHashMap<String, String>();
        if (sInitInterceptor != null) {
            sInitInterceptor.onIntercept(groups, names);
        }
        Map<String, List<RouteClassInfo>> pathMap = new LinkedHashMap<>();
        for (List<RouteClassInfo> list : groups.values()) {
            if (list == null) {
                continue;
            }
            for (RouteClassInfo info : list) {
                if (info == null || TextUtils.isEmpty(info.url)) {
                    continue;
                }
                String key = pathKey(Uri.parse(info.url));
                List<RouteClassInfo> same = pathMap.get(key);
                if (same == null) {
                    same = new ArrayList<>();
                    pathMap.put(key, same);
                }
                same.add(info);
            }
        }
        mPathMap = pathMap;
        mNameMap = new LinkedHashMap<>(names);
        mWhiteList = file.whiteList != null ? new ArrayList<>(file.whiteList) : new ArrayList<String>();
    }

    /**
     * Reads a route file's text; null when it is no route file.
     */
    static RouteFile parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            RouteFile file = new Gson().fromJson(json, RouteFile.class);
            return file != null && file.routes != null ? file : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    synchronized List<String> getWhiteList() {
        return Collections.unmodifiableList(mWhiteList);
    }

    synchronized boolean isLoaded() {
        return mContext != null;
    }

    /**
     * Resolves a msx:// URL (its query, if any, picks among entries of one path, and goes along as
     * string extras), a route name, or an http(s) link.
     */
    public RouteInfo buildWithUrl(String url) {
        return build(url, false);
    }

    /**
     * Like buildWithUrl, but only an entry whose URL query equals the request's query matches
     * (an entry without query matches a request without query).
     */
    public RouteInfo buildWithUrlByFullUri(String url) {
        return build(url, true);
    }

    public RouteInfo buildWithName(String name) {
        String url;
        synchronized (this) {
            url = name == null ? null : mNameMap.get(name);
        }
        if (TextUtils.isEmpty(url)) {
            Logger.w(TAG, Router.class.getName(), "buildWithName", "no route named " + name);
            return new RouteInfo(null, null, mContext);
        }
        return build(url, false);
    }

    /**
     * The query parameters of uri (decoded), in order; empty when it has none.
     */
    public Map<String, String> parseQueryParams(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        if (uri == null || !uri.isHierarchical()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    private RouteInfo build(String url, boolean fullUri) {
        if (TextUtils.isEmpty(url)) {
            return new RouteInfo(null, null, mContext);
        }
        if (!url.contains("://")) {
            return buildWithName(url);
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
        if ("http".equals(scheme) || "https".equals(scheme)) {
            RouteClassInfo web = match(Uri.parse(WEB_PAGE_URL), false);
            return new RouteInfo(uri, web, mContext).withString("url", url);
        }
        return new RouteInfo(uri, match(uri, fullUri), mContext);
    }

    private synchronized RouteClassInfo match(Uri uri, boolean fullUri) {
        List<RouteClassInfo> candidates = mPathMap.get(pathKey(uri));
        if (candidates == null || candidates.isEmpty()) {
            return null;
        }
        Map<String, String> query = parseQueryParams(uri);
        RouteClassInfo best = null;
        int bestCount = -1;
        RouteClassInfo plain = null;
        for (RouteClassInfo info : candidates) {
            Map<String, String> entryQuery = parseQueryParams(Uri.parse(info.url));
            if (entryQuery.isEmpty() && plain == null) {
                plain = info;
            }
            if (fullUri ? entryQuery.equals(query) : containsAll(query, entryQuery)) {
                if (entryQuery.size() > bestCount) {
                    best = info;
                    bestCount = entryQuery.size();
                }
            }
        }
        if (best != null || fullUri) {
            return best;
        }
        return plain != null ? plain : candidates.get(0);
    }

    private static boolean containsAll(Map<String, String> query, Map<String, String> required) {
        for (Map.Entry<String, String> e : required.entrySet()) {
            if (!TextUtils.equals(e.getValue(), query.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static String pathKey(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.US);
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return scheme + "://" + host + path;
    }
}
