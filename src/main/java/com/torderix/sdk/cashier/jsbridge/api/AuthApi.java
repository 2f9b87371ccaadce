package com.torderix.sdk.cashier.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.sdk.cashier.web.CashierContext;
import com.torderix.sdk.cashier.web.annotation.JsApiMethod;
import com.torderix.sdk.cashier.web.bridge.ApiSupport;
import com.torderix.sdk.cashier.web.bridge.CashierCallback;
import com.torderix.sdk.cashier.web.bridge.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;
import com.torderix.sdk.cashier.webclient.WebWebPageController;
import com.torderix.sdk.cashier.web.util.ApiClassResolver;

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
                webPage.setErrorPageFlag(true);

                boolean isSuccess = true;
                try {
                    JSONArray jsApiList = param.optJSONArray("jsApiList");
                    if (jsApiList != null) {
                        for (int i = 0; i < jsApiList.length(); i++) {
                            String moduleName = jsApiList.optString(i);
                            String className = ApiClassResolver.getClassName(wv.getContext(), moduleName);
                            if (!TextUtils.isEmpty(className)) {
                                try {
                                    ApiSupport.registerModule(moduleName, Class.forName(className));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                    isSuccess = false;
                                    callback.onError(e.toString());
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
