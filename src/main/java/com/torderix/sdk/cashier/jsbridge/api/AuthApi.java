/*
 * Lets the page switch on extra bridge modules at runtime. config takes a list of module names
 * from the request and looks up each name's class name through ModulesUtil. It then loads that
 * class by reflection and registers it with ApiSupport under the same name. The work runs on a new
 * background thread, so the callback fires from that thread. Each call reports onSuccess if every
 * registration went through, or onError on a failure.
 */
package com.torderix.sdk.cashier.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.ApiSupport;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;
import com.torderix.sdk.cashier.webclient.WebWebPageController;
import com.torderix.jsbridge.util.ModulesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthApi implements JsModule {

    private static final String MODULE_NAME = "auth";

    public static String getModuleName() {
        return MODULE_NAME;
    }

    @JsApiMethod
    public static void config(final CashierContext webLoader, final WebView wv, final JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WebWebPageController webPage = webLoader.getPageController();
                // The page controller's error-page flag is set before any module loading, whether
                // loading later succeeds or fails.
                webPage.setErrorPageFlag(true);

                boolean isSuccess = true;
                try {
                    JSONArray jsApiList = param.optJSONArray("jsApiList");
                    // A missing or non-array jsApiList registers nothing and still reports
                    // success; a null param throws here and is reported through the outer catch.
                    if (jsApiList != null) {
                        for (int i = 0; i < jsApiList.length(); i++) {
                            String moduleName = jsApiList.optString(i);
                            String className = ModulesUtil.getProperties(wv.getContext(), moduleName);
                            // Names with no mapped class name are skipped without error, so an
                            // unknown module does not make the call fail.
                            if (!TextUtils.isEmpty(className)) {
                                try {
                                    ApiSupport.register(moduleName, Class.forName(className));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                    isSuccess = false;
                                    callback.onError(e.toString());
                                    // Stops at the first class that cannot be loaded; modules
                                    // registered earlier in the list stay registered.
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                    callback.onError(e.toString());
                }
                if (isSuccess) {
                    callback.onSuccess();
                }
            }
        }).start();
    }

}
