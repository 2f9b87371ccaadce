/*
 * Dispatches calls from the page to native code. register reflects over a module class and keeps
 * only exactly matching annotated methods, in a map from module name to method name. callJava
 * parses a prompt message into module, port, method and JSON parameters. It builds a Callback from
 * the port, applies the auth gate and invokes the method reflectively. Every rejection both fails
 * the Callback and is returned as the prompt's reply, while a successful dispatch returns "" and
 * leaves answering to the invoked method.
 */
package com.torderix.jsbridge.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.log.JsLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5调用原生的分发中心。
 * <p>
 * 页面以 prompt 发出调用：JSBridge://模块名:端口号/方法名?{json参数}，例如
 * JSBridge://device:12/getDeviceInfo?{}。模块先以 register 注册，模块类中带 @JsNativeMethod 的
 * public static (IWebContainer, WebView, JSONObject, Callback) 方法即可被调用；结果经 Callback
 * 以端口号交回页面。页面在 auth.config 成功之前只能调用 auth 模块。
 */
public class JSBridge {
    public static final String SCHEME = "JSBridge";
    private static final String MODULE_AUTH = "auth";

    /**
     * The outer map is keyed by module name and the inner map by method name. A method name can
     * appear in several modules.
     */
    private static final Map<String, Map<String, Method>> sExposedMethods = new ConcurrentHashMap<>();

    /**
     * 以名称注册模块，同名再注册时以新类为准
     */
    public static void register(String moduleName, Class<? extends IBridgeImpl> clazz) {
        // An empty name or null class is ignored without error.
        if (TextUtils.isEmpty(moduleName) || clazz == null) {
            return;
        }
        Map<String, Method> methods = new ConcurrentHashMap<>();
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getAnnotation(JsNativeMethod.class) == null) {
                continue;
            }
            int modifiers = method.getModifiers();
            Class<?>[] types = method.getParameterTypes();
            // The signature must match exactly. An instance method, a non-public one, or one
            // declaring a subtype such as a WebView subclass is skipped silently and cannot be
            // called.
            if (!Modifier.isStatic(modifiers) || !Modifier.isPublic(modifiers) || types.length != 4
                    || types[0] != IWebContainer.class || types[1] != WebView.class
                    || types[2] != JSONObject.class || types[3] != Callback.class) {
                continue;
            }
            methods.put(method.getName(), method);
        }
        // The whole method map is replaced, so methods of an earlier class under the same name
        // disappear.
        sExposedMethods.put(moduleName, methods);
    }

    /**
     * 是否能调用，api为"模块名.方法名"或只有方法名(任一模块有即可)
     */
    public static boolean isSupported(String api) {
        if (TextUtils.isEmpty(api)) {
            return false;
        }
        int dot = api.indexOf('.');
        // For "util.scan" the module is "util" and the method "scan". For "a.b.c" the module is
        // "a" and the method "b.c". A leading dot, as in ".scan", falls through to the search by
        // whole string below.
        if (dot > 0) {
            Map<String, Method> methods = sExposedMethods.get(api.substring(0, dot));
            return methods != null && methods.containsKey(api.substring(dot + 1));
        }
        for (Map<String, Method> methods : sExposedMethods.values()) {
            if (methods.containsKey(api)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理页面的一次调用
     *
     * @param container 发起调用的H5容器
     * @param message   prompt内容
     * @param hasConfig 页面是否已经通过auth.config
     * @return 交给prompt的返回值：已分发为空串，否则为错误说明
     */
    public static String callJava(IWebContainer container, String message, boolean hasConfig) {
        // Prompts that are not bridge calls get "" back and nothing is sent to any Callback.
        if (container == null || TextUtils.isEmpty(message) || !message.startsWith(SCHEME + "://")) {
            return "";
        }
        String moduleName;
        String methodName = "";
        String port;
        String param = "";
        // The JSON is split off at the first '?' before URI parsing, so characters inside it such
        // as '/' or '#' cannot change the host, port or path.
        int queryIndex = message.indexOf('?');
        if (queryIndex >= 0) {
            param = message.substring(queryIndex + 1);
        }
        Uri uri = Uri.parse(queryIndex >= 0 ? message.substring(0, queryIndex) : message);
        moduleName = uri.getHost();
        // A message with no port gives getPort() = -1, so the callback port becomes "-1".
        port = String.valueOf(uri.getPort());
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            // All slashes are removed, so "/getDeviceInfo" becomes "getDeviceInfo" and "/a/b"
            // becomes "ab".
            methodName = path.replace("/", "");
        }
        WebView webView = container.getWebView();
        Callback callback = new Callback(port, webView);
        JsLogger.d("callJava %s.%s port %s", moduleName, methodName, port);

        // Before auth.config succeeds, only "auth" methods get through; for example
        // "device.getDeviceInfo" is refused here.
        if (!hasConfig && !MODULE_AUTH.equals(moduleName)) {
            return fail(callback, "未通过auth.config验证，不能调用" + moduleName + "." + methodName);
        }
        Map<String, Method> methods = moduleName == null ? null : sExposedMethods.get(moduleName);
        if (methods == null) {
            return fail(callback, "模块" + moduleName + "未注册");
        }
        Method method = methods.get(methodName);
        if (method == null) {
            return fail(callback, moduleName + "." + methodName + "不存在");
        }
        JSONObject params;
        try {
            // An empty or missing query becomes {}, so methods can always call opt* on params.
            params = TextUtils.isEmpty(param) ? new JSONObject() : new JSONObject(param);
        } catch (JSONException e) {
            return fail(callback, "参数不是JSON：" + param);
        }
        try {
            // A null receiver is enough because register accepted only static methods.
            method.invoke(null, container, webView, params, callback);
        } catch (InvocationTargetException e) {
            // The method's own exception, for example a NullPointerException, is reported instead
            // of the reflection wrapper.
            Throwable cause = e.getCause() == null ? e : e.getCause();
            JsLogger.e(cause, "callJava %s.%s", moduleName, methodName);
            return fail(callback, cause.toString());
        } catch (IllegalAccessException e) {
            return fail(callback, e.toString());
        }
        // "" tells the prompt that the call was dispatched; the actual result arrives later
        // through the Callback.
        return "";
    }

    /**
     * Sends the message to the page through the Callback and also returns it for the prompt's
     * reply.
     */
    private static String fail(Callback callback, String msg) {
        callback.applyFail(msg);
        return msg;
    }
}
