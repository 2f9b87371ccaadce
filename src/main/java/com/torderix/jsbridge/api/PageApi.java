/*
 * Implements the "page" bridge module, which handles navigation between screens, reloads the
 * WebView and registers hooks for the page lifecycle. push turns a URL or route name plus an
 * optional flat params object into a RouteInfo from the Router and navigates with the WebView's
 * context. replace and pop finish activities after opening or instead of opening a page. appear
 * and disappear store the callback's port under OnPageResume or OnPagePause and leave the callback
 * pending.
 */
package com.torderix.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.metro.base.BaseApplication;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PageApi implements IBridgeImpl {
    private final static String MODULE_NAME = "page";

    /**
     * 替换当前页面：打开新页面后关闭当前页面
     *
     * @param param { url: string, params: { k1: v1, ...} }
     */
    @JsNativeMethod
    public static void replace(IWebContainer webContainer, WebView webView, JSONObject param, Callback retCallback) {
        // push runs first and reports success or failure by itself. The current activity is
        // finished afterwards, so the new page has already been launched when this one closes.
        push(webContainer, webView, param, retCallback);
        // An empty url made push fail and return early, so the current page stays open in that
        // case.
        if (!TextUtils.isEmpty(param.optString("url"))) {
            webContainer.getCurActivity().finish();
        }
    }


    /**
     * 在当前页面上打开一个新页面
     *
     * @param param { url: string, params: { k1: v1, ...} }
     *               <p>
     *               调用示例：
     *               params: {url: "page2.html"};
     */
    @JsNativeMethod
    public static void push(IWebContainer webContainer, WebView webView, JSONObject param, Callback retCallback) {
        JsLogger.json(param);
        String url = param.optString("url");
        // A missing or non-object "params" gives an empty map, so the url check below is not
        // affected by params.
        Map<String, String> paramsMap = jsonToMap(param.optJSONObject("params"));
        if (TextUtils.isEmpty(url)) {
            retCallback.applyFail("url为空");
            return;
        }
        RouteInfo routeInfo;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // http:// 或者 https://开头的时候， 打开http路由加载
            routeInfo = Router.getInstance().buildWithUrl("msx://m.torderix.com/hybird")
                    .withString("url", url);
        } else if (!url.contains("://")) {
            // 不包含 :// 说明直接传送路由名称的哦
            routeInfo = Router.getInstance().buildWithName(url);
        } else {
            // 包含url的时候，直接走路由
            routeInfo = Router.getInstance().buildWithUrl(url);
        }
        if (!paramsMap.isEmpty()) {
            for (Iterator<Map.Entry<String, String>> it = paramsMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                // Every param is attached as a string extra. For a web url, a param named "url"
                // would also be written into the same extra name as the target url.
                routeInfo.withString(entry.getKey(), entry.getValue());
            }
        }
        routeInfo.navigation(webView.getContext());
        // Success is reported after navigation() is called, without waiting for the new page to
        // open.
        retCallback.applySuccess();
    }


    private static Map<String, String> jsonToMap(JSONObject jsonObject) {
        HashMap<String, String> jsondataMap = new HashMap<>();
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            try {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString turns numbers and booleans into text, so {a:1} becomes "1". A
                    // JSONException ends the loop, and the entries read before it are kept.
                    String value = jsonObject.getString(key);
                    jsondataMap.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A null object gives an empty map, never null, so callers can call isEmpty() on it
        // directly.
        return jsondataMap;
    }

    /**
     * 返回上一个页面
     *
     * @param param { index: 1 }
     *              <p>
     *              index 大于 1 时按数量关闭页面，否则只关闭当前页面
     *              <p>
     *              调用示例：
     *              params: { index: 2 };
     */
    @JsNativeMethod
    public static void pop(IWebContainer webContainer, WebView webView, JSONObject param, Callback retCallback) {
        JsLogger.json(param);
        // A missing index defaults to 1. Zero and negative values are handled like 1 and close
        // only the current page.
        int index = param.optInt("index", 1);
        if (index > 1) {
            // For an index such as 3, the count goes unchanged to removeActivitysByCount, and
            // success is sent after the removal.
            BaseApplication.getINSTANCE().getHelper().removeActivitysByCount(index);
            retCallback.applySuccess();
        } else {
            // Success is sent before finishing the current activity, while its WebView is still
            // there to receive the reply.
            retCallback.applySuccess();
            BaseApplication.getINSTANCE().getHelper().finishCurrentActivity();
        }
    }


    /**
     * 重载当前的webview
     *
     * @param param { }
     */
    @JsNativeMethod
    public static void reloadWebview(IWebContainer webContainer, WebView webView, JSONObject param, Callback retCallback) {
        JsLogger.json(param);
        webView.reload();
        retCallback.applySuccess();
    }


    /**
     * 清除历史记录后重新加载页面
     *
     * @param param { }
     */
    @JsNativeMethod
    public static void reloadWebviewByUrl(IWebContainer webContainer,
                                          WebView webView,
                                          JSONObject param,
                                          Callback retCallback) {
        JsLogger.json(param);
        // History is cleared before the reload, so after loadWebPage the reloaded page has no
        // earlier entries to go back to.
        webContainer.getWebControl().clearHistoryUrls();
        webContainer.getWebControl().loadWebPage();
        retCallback.applySuccess();
    }


    /**
     * 为页面恢复事件OnPageResume注册监听端口
     *
     * @param param { }
     */
    @JsNativeMethod
    public static void appear(IWebContainer webContainer,
                              WebView webView,
                              JSONObject param,
                              Callback retCallback) {
        JsLogger.json(param);
        // The callback is not applied here. Its port stays registered under OnPageResume.
        webContainer.getWebControl().addPort("OnPageResume", retCallback.getPort());
    }

    @JsNativeMethod
    public static void disappear(IWebContainer webContainer,
                                 WebView webView,
                                 JSONObject param,
                                 Callback retCallback) {
        JsLogger.json(param);
        // This mirrors appear: the port is stored under OnPagePause and the callback stays
        // pending.
        webContainer.getWebControl().addPort("OnPagePause", retCallback.getPort());
    }

    public static String getModuleName() {

        // Returns "page", the module name this class is exposed under.
        return MODULE_NAME;
    }
}
