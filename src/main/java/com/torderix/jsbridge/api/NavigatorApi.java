/*
 * Implements the "navigator" bridge module, which lets page script control the native navigation
 * bar, its title, its left and right buttons and the status bar. Each static method logs its JSON
 * argument, reads fields with optString/optInt defaults, and then works on the container's nav
 * control, its web control or the device helper. Methods that register click hooks store the
 * callback's port with the web control under an event name (OnClickNbTitle, OnClickBack,
 * OnClickNbBack, OnClickNbLeft, OnClickNbRight plus an index) and do not answer right away. The
 * other methods answer through applySuccess or applyFail.
 */
package com.torderix.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.jsbridge.util.JsonUtil;
import com.torderix.jsbridge.view.widget.segbar.ActionBarSeg;
import com.torderix.jsbridge.view.widget.segbar.SegActionCallBack;
import com.torderix.metro.tools.DeviceUtil;

import org.json.JSONObject;

public class NavigatorApi implements IBridgeImpl {
    private static final String MODULE_NAME = "navigator";

    /**
     * 设置导航栏标题，可点击时同时注册标题栏的点击事件
     *
     * @param param { title: string, subTitle: string, clickable: string, direction: string }
     *              <p>
     *              title: 显示的标题
     *              subTitle: 小字显示, 可为空
     *              clickable: 标题栏是否能被点击 "0" 不可点击 "1" 可点击，默认 "0"
     *              direction: 方向，默认为bottom
     *              <p>
     *              调用示例：
     *              param: { title: "标题", subTitle: "小标题", clickable: "1" };
     */


    @JsNativeMethod
    public static void setNavTitle(final IWebContainer webContainer,
                                   WebView webView,
                                   JSONObject param,
                                   Callback retCallback) {
        JsLogger.json(param);
        String title = param.optString("title");
        String subTitle = param.optString("subTitle");
        // Only the exact string "1" makes the title clickable. A missing key falls back to "0",
        // and values such as "true" or "yes" also give false.
        boolean isClickable = TextUtils.equals("1", param.optString("clickable", "0"));
        // When no direction is passed, "bottom" is used.
        String direction = param.optString("direction", "bottom");
        webContainer.getNavControl().setTitle(title, subTitle, isClickable, direction);
        if (isClickable) {
            // 如果导航栏可以点击的话，为OnClickNbTitle事件注册监听端口
            webContainer.getWebControl().addPort("OnClickNbTitle", retCallback.getPort());
        } else {
            // A non-clickable title clears any OnClickNbTitle port left by an earlier clickable
            // call or by setMultiTitle. No callback result is sent on either branch.
            webContainer.getWebControl().removePort("OnClickNbTitle");
        }
    }

    @JsNativeMethod
    public static void setMultiTitle(final IWebContainer webContainer,
                                     WebView webView, JSONObject param,
                                     final Callback retCallback) {
        JsLogger.json(param);
        // The "titles" array is turned into a String[] whose default is null. That default is
        // passed unchanged into the ActionBarSeg constructor.
        String[] titleArr = JsonUtil.parseJSONArray(param.optJSONArray("titles"), (String[]) null);
        // The port is registered before the segmented view is built, so the port is already stored
        // when a segment is tapped.
        webContainer.getWebControl().addPort("OnClickNbTitle", retCallback.getPort());
        ActionBarSeg segTitleView = new ActionBarSeg(webContainer.getCurActivity(), titleArr, new SegActionCallBack() {
            @Override
            public void segAction(int position) {
                // A tapped segment's zero-based position goes to the auto-callback event's
                // onClickNbTitle, which uses the same event name that setNavTitle registers.
                webContainer.getWebControl().getAutoCallbackEvent().onClickNbTitle(position);
            }
        });

        // The created segment view goes into the nav bar as a custom title view. The callback
        // itself is never applied, because its port is kept for later taps.
        webContainer.getNavControl().addCustomTitleView(segTitleView.create());
    }

    /**
     * 显示导航栏
     *
     * @param params { }
     */

    @JsNativeMethod
    public static void show(final IWebContainer webContainer, WebView webView, JSONObject params, Callback retCallback) {
        JsLogger.json(params);
        webContainer.getNavControl().show();
        // Success is reported as soon as show() returns, without checking whether the bar was
        // hidden before.
        retCallback.applySuccess();
    }

    /**
     * 隐藏导航栏
     *
     * @param params { }
     */

    @JsNativeMethod
    public static void hide(final IWebContainer webContainer, WebView webView, JSONObject params, Callback retCallback) {
        JsLogger.json(params);
        webContainer.getNavControl().hide();
        retCallback.applySuccess();
    }

    @JsNativeMethod
    public static void showStatusBar(final IWebContainer webContainer, WebView webView, JSONObject params, Callback retCallback) {
        JsLogger.json(params);
        // The status bar is toggled on the current activity of the container, not on the WebView's
        // own context.
        DeviceUtil.setStatusBarVisibility(webContainer.getCurActivity(), true);
        retCallback.applySuccess();
    }

    @JsNativeMethod
    public static void hideStatusBar(final IWebContainer webContainer, WebView webView, JSONObject params, Callback retCallback) {
        JsLogger.json(params);
        DeviceUtil.setStatusBarVisibility(webContainer.getCurActivity(), false);
        retCallback.applySuccess();
    }

    // 为系统返回键事件OnClickBack注册监听端口
    @JsNativeMethod
    public static void hookSysBack(final IWebContainer webContainer,
                                   WebView webView,
                                   JSONObject param,
                                   Callback retCallback) {
        JsLogger.json(param);
        // Only the port is stored, and no result is sent now, so the callback stays pending for
        // OnClickBack events.
        webContainer.getWebControl().addPort("OnClickBack", retCallback.getPort());
    }

    /**
     * 为导航栏返回按钮的点击事件OnClickNbBack注册监听端口
     *
     * @param param {}
     * @param retCallback
     */
    @JsNativeMethod
    public static void hookBackBtn(final IWebContainer webContainer, WebView webView, JSONObject param, Callback retCallback) {
        JsLogger.json(param);
        // setLeftBtn with index 0 registers under this same OnClickNbBack name.
        webContainer.getWebControl().addPort("OnClickNbBack", retCallback.getPort());
    }


    /**
     * 设置导航栏右侧按钮，并注册该按钮的点击事件
     *
     * @param param { isShow: string, index: number, imageUrl: string, text: string }
     *              <p>
     *              isShow: "1" 表示显示
     *              index: 第几个按钮，默认为0
     *              imageUrl: 图片地址
     *              text: 文字，可为空
     *              <p>
     *              调用示例：
     *              param: { isShow: "1", index: 0, text: "设置" };
     */

    @JsNativeMethod
    public static void setRightBtn(final IWebContainer webContainer, WebView webView, JSONObject param, Callback retCallback) {
        JsLogger.json(param);
        // isShow is true only for the string "1", so a missing key or the number 1 sent as a
        // string other than "1" gives false.
        boolean isShow = TextUtils.equals("1", param.optString("isShow"));
        int index = param.optInt("index", 0);
        String imageUrl = param.optString("imageUrl");
        String text = param.optString("text");
        // All four values go to the nav control. A missing imageUrl or text arrives as an empty
        // string, because optString defaults to "".
        webContainer.getNavControl().setRightBtn(isShow, index, imageUrl, text);
        // The port is registered even when isShow is false. The index is added to the event name,
        // so index 2 registers "OnClickNbRight2" and each right button has its own event.
        webContainer.getWebControl().addPort("OnClickNbRight" + index, retCallback.getPort());
    }


    /**
     * 设置导航栏左侧按钮，并注册该按钮的点击事件
     *
     * @param param { isShow: string, index: number, imageUrl: string, text: string }
     *              <p>
     *              isShow: "1" 表示显示
     *              index: 第几个按钮，默认为0
     *              imageUrl: 图片地址
     *              text: 文字，可为空
     *              <p>
     *              调用示例：
     *              param: { isShow: "1", index: 0, text: "设置" };
     */
    // index 为 0 时注册返回按钮事件，否则注册左侧按钮事件
    @JsNativeMethod
    public static void setLeftBtn(final IWebContainer webContainer,
                                  WebView webView,
                                  JSONObject param,
                                  Callback retCallback) {
        JsLogger.json(param);
        boolean isShow = TextUtils.equals("1", param.optString("isShow"));
        int index = param.optInt("index", 0);
        String imageUrl = param.optString("imageUrl");
        String text = param.optString("text");
        webContainer.getNavControl().setLeftBtn(isShow, index, imageUrl, text);
        // Index 0 maps to the back-button event "OnClickNbBack". Any other index, for example 1 or
        // 3, maps to the single name "OnClickNbLeft" with no index suffix, so all non-zero left
        // buttons share one event name.
        webContainer.getWebControl().addPort(index == 0 ? "OnClickNbBack" : "OnClickNbLeft", retCallback.getPort());
    }


    @JsNativeMethod
    public static void showRightBtn(final IWebContainer webContainer,
                                    WebView webView,
                                    JSONObject param,
                                    Callback retCallback) {
        JsLogger.json(param);
        int index = param.optInt("index", 0);
        // The nav control returns false when it has no right button at this index. The failure
        // message then names setRightBtn as the call to make first.
        if (webContainer.getNavControl().showRightBtn(index)) {
            retCallback.applySuccess();
        } else {
            retCallback.applyFail("setRightBtn未被调用过");
        }

    }


    @JsNativeMethod
    public static void showLeftBtn(final IWebContainer webContainer,
                                   WebView webView,
                                   JSONObject param,
                                   Callback retCallback) {
        JsLogger.json(param);
        int index = param.optInt("index", 0);
        // This mirrors showRightBtn for the left side, and the failure message names setLeftBtn.
        if (webContainer.getNavControl().showLeftBtn(index)) {
            retCallback.applySuccess();
        } else {
            retCallback.applyFail("setLeftBtn未被调用过");
        }

    }


    @JsNativeMethod
    public static void hideRightBtn(final IWebContainer webContainer,
                                    WebView webView,
                                    JSONObject param,
                                    Callback retCallback) {
        JsLogger.json(param);
        int index = param.optInt("index", 0);
        // Hiding reports success whatever the nav control does, unlike showRightBtn, which checks
        // a return value.
        webContainer.getNavControl().hideRightBtn(index);
        retCallback.applySuccess();
    }


    @JsNativeMethod
    public static void hideLeftBtn(final IWebContainer webContainer,
                                   WebView webView,
                                   JSONObject param,
                                   Callback retCallback) {
        JsLogger.json(param);
        int index = param.optInt("index", 0);
        webContainer.getNavControl().hideLeftBtn(index);
        retCallback.applySuccess();
    }


    /**
     * 设置导航栏右上角菜单，当前不支持，总是返回失败
     *
     * @param param { }
     */

    @JsNativeMethod
    public static void setRightMenu(IWebContainer webContainer, WebView webView, JSONObject param, final Callback retCallback) {
        JsLogger.json(param);
        // The request is logged and then always answered with a failure meaning "not supported".
        retCallback.applyFail("不支持");
    }


    public static String getModuleName() {
        // Returns "navigator", the module name this class is exposed under.
        return MODULE_NAME;
    }
}
