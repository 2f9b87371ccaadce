/*
 * Bridge module "auth", whose config call registers the native interfaces a page asks for. On a
 * new thread it marks the page's WebControl as configured, maps each name in jsApiList to a class
 * name through ModulesUtil and registers that class with JSBridge. It then reports success or
 * failure once through the callback.
 */
package com.torderix.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.bridge.JSBridge;
import com.torderix.jsbridge.control.WebControl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.jsbridge.util.ModulesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthApi implements IBridgeImpl {

    private static final String MODULE_NAME = "auth";

    /**
     * 初始化
     */
    @JsNativeMethod
    public static void config(final IWebContainer webLoader, final WebView wv, final JSONObject param, final Callback callback) {
        JsLogger.json(param);
        //权限验证
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cansuccess = true;
                WebControl webControl = webLoader.getWebControl();
                // Set before any lookup, so the flag stays true even when registration later
                // fails.
                webControl.setHasConfig(true);
                try {
                    JSONArray arrays = param.optJSONArray("jsApiList");
                    // A missing or empty list registers nothing and goes straight to success.
                    if (arrays != null && arrays.length() > 0) {
                        for (int i = 0; i < arrays.length(); i++) {
                            String iFace = arrays.optString(i);
                            String moduleMapper = ModulesUtil.getProperties(wv.getContext(), iFace);
                            // Names with no mapping are skipped without failing the call.
                            if (!TextUtils.isEmpty(moduleMapper)) {
                                try {
                                    Class<? extends IBridgeImpl> b_class = (Class<? extends IBridgeImpl>) Class
                                            .forName(moduleMapper);
                                    JSBridge.register(iFace, b_class);
                                } catch (ClassNotFoundException e) {
                                    cansuccess = false;
                                    e.printStackTrace();
                                    callback.applyFail(e.toString());
                                    // Stops at the first class that cannot be loaded; interfaces
                                    // registered before it stay registered.
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    cansuccess = false;
                    e.printStackTrace();
                    callback.applyFail(e.toString());
                }
                // cansuccess is false after either catch, so success and failure are never both
                // sent.
                if (cansuccess) {
                    callback.applySuccess();
                }
            }
        }).start();
    }

    public static String getModuleName() {
        return MODULE_NAME;
    }
}
