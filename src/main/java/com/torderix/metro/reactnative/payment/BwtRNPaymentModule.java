/*
 * Exposes payment and real-name authentication to React Native JavaScript under the name
 * BWTRNPaymentModule, delegating the actual work to the BwtPayManager singleton. getConstants
 * registers a result listener with that manager and also returns scheme and route-name maps.
 * nativeAlipayAuthLogin parks the JS callback in a field, and the listener later answers it with a
 * JSON string of the form {"success", "result"}. The signing methods are fire-and-forget and
 * return no result to JS. The install checks resolve a Promise with a boolean.
 */
package com.torderix.metro.reactnative.payment;

import android.content.Intent;
import android.net.Uri;

import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.payability.BwtPayManager;
import com.torderix.payability.IOnPayResultListener;
import com.torderix.payability.PayErrorCode;
import com.torderix.router.RouteConsts;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证/签约组件
 */
public class BwtRNPaymentModule extends ReactContextBaseJavaModule {

    /**
     * Pending JS callback for the current auth request; a React Native callback may only be
     * invoked once, so it is nulled after use.
     */
    private Callback mAliRealNameCallback;
    /**
     * One shared Gson instance serialises every result map sent back to JS.
     */
    private Gson mGson = new Gson();
    private static final String MODULE_NAME = "BWTRNPaymentModule";
    /**
     * 支付结果监听
     */
    private IOnPayResultListener mPayResultListener = new IOnPayResultListener() {
        @Override
        public void onPaySucc(String result) {
            if (mAliRealNameCallback != null) {
                Map resultMap = new HashMap();
                resultMap.put("success", true);
                resultMap.put("result", result);
                mAliRealNameCallback.invoke(mGson.toJson(resultMap));
                // Clearing after invoke keeps the callback to a single invocation.
                mAliRealNameCallback = null;
            }
        }

        @Override
        public void onPayFailed(PayErrorCode payErrorCode, String msg) {
            if (mAliRealNameCallback != null) {
                Map resultMap = new HashMap();
                resultMap.put("success", false);
                // Only the message is forwarded; payErrorCode does not reach JS.
                resultMap.put("result", msg);
                mAliRealNameCallback.invoke(mGson.toJson(resultMap));
                mAliRealNameCallback = null;
            }
        }
    };

    public BwtRNPaymentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @Override
    public String getName() {
        return MODULE_NAME;
    }

    private static final String CONSTANT_APP_SCHEME = "AppScheme";
    private static final String CONSTANT_APP_ROUTER = "AppRouter";

    //使用getConstants，先放置于constants中返回
    @Override
    public Map<String, Object> getConstants() {
        // The listener is registered as a side effect of JS reading the constants, so auth results
        // only reach JS once this has run.
        BwtPayManager.getInstance().setPayResultListener(mPayResultListener);
        Map appSchemeMap = new HashMap();
        appSchemeMap.put("AlipayAuthScheme", RouteConsts.getAlipayAuthScheme());
        appSchemeMap.put("SuningAuthScheme", RouteConsts.getSuningAuthScheme());
        appSchemeMap.put("CMBScheme", CommonUtil.getMetadata(getReactApplicationContext(), "CMB_SCHEME"));
        appSchemeMap.put("AppScheme", CommonUtil.getMetadata(getReactApplicationContext(), "APP_SCHEME"));

        Map appRouterMap = new HashMap();
        appRouterMap.put("LoginPageName", RouteConsts.URL_LOGIN);
        appRouterMap.put("AuthSelectPageName", RouteConsts.URL_REAL_NAME);
        appRouterMap.put("AuthIDPageName", RouteConsts.URL_UNION_REAL_NAME);
        appRouterMap.put("BindCardPageName", RouteConsts.URL_ADD_BANK_CARD);

        // JS receives two nested maps, keyed AppScheme and AppRouter.
        Map<String, Object> constants = new HashMap<String, Object>();
        constants.put(CONSTANT_APP_SCHEME, appSchemeMap);
        constants.put(CONSTANT_APP_ROUTER, appRouterMap);
        return constants;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Unregisters so the manager stops calling back into this module once the React instance
        // is torn down.
        BwtPayManager.getInstance().setPayResultListener(null);
        super.onCatalystInstanceDestroy();
    }

    @ReactMethod
    public void nativeAlipayAuthLogin(String payInfo, Callback callback) {
        // Without a current activity the flow cannot start, so the callback is answered at once
        // with success false in the same JSON shape.
        if (getCurrentActivity() != null) {
            // Stored before starting so the listener finds it; a second call before a result
            // replaces the earlier callback, which is then never invoked.
            this.mAliRealNameCallback = callback;
            BwtPayManager.getInstance().startAliRealName(getCurrentActivity(), payInfo);
        } else {
            Map map = new HashMap();
            map.put("success", false);
            map.put("result", "出现异常");
            callback.invoke(mGson.toJson(map));
        }
    }

    @ReactMethod
    public void nativeAlipaySigning(String payInfo) {
        // Nothing is reported back to JS here; only the third argument differs between the three
        // signing methods.
        BwtPayManager.getInstance().startSign(getCurrentActivity(), payInfo, 2);
    }

    @ReactMethod
    public void nativeWechatSigning(String payInfo) {
        BwtPayManager.getInstance().startSign(getCurrentActivity(), payInfo, 1);
    }

    @ReactMethod
    public void nativeCMBSigning(final String signReqUrl) {
        //在UI线程中发起签约
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BwtPayManager.getInstance().startSign(getCurrentActivity(), signReqUrl, 5);
            }
        });
    }

    @ReactMethod
    public void nativeAlipayInstalled(final Promise promise) {
        if (promise != null) {
            // Checks whether any installed activity can handle this URI; the Promise is resolved
            // true or false and never rejected.
            Uri uri = Uri.parse("alipays://platformapi/startApp");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            if (it.resolveActivity(getReactApplicationContext().getPackageManager()) != null) {
                promise.resolve(true);
            } else {
                promise.resolve(false);
            }
        }
    }

    @ReactMethod
    public void nativeWechatInstalled(final Promise promise) {
        if (promise != null) {
            // Checks by package name rather than by intent resolution.
            boolean isInstalled = CommonUtil.isAppInstalled(getReactApplicationContext(), "com.tencent.mm");
            promise.resolve(isInstalled);
        }
    }

    @ReactMethod
    public void nativeCMBInstalled(final Promise promise) {
        if (promise != null) {
            boolean isInstalled = BwtPayManager.getInstance().isCMBInstalled(getReactApplicationContext());
            promise.resolve(isInstalled);
        }
    }

}
