/*
 * Bridges EventBus and React Native JavaScript in both directions. Once the module is initialized
 * it subscribes to EventBus, and each handled native event is emitted to JS as a named device
 * event with no payload. The handled events are a user info refresh, a CommBizEvent with a known
 * key, and a payment password being set. In the other direction, sendNativeEvent lets JS post onto
 * EventBus, either an instance of a named class or a CommBizEvent carrying the key and data. The
 * subscription lasts until invalidate unregisters it.
 */
package com.torderix.metro.reactnative.event;

import android.text.TextUtils;

import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * RN事件处理
 */

public class BwtRNEventModule extends ReactContextBaseJavaModule {
    /**
     * 用户信息
     */
    public static final String USER_REFRESH_EVENT = "kNativeUserinfoEvent";
    /**
     * 充值
     */
    public static final String RECHARGE_COMPLETED_EVENT = "kNativeRechargeCompletedEvent";
    /**
     * 支付密码设置成功
     */
    public static final String PAYMENT_PASSWORD_COMPLETED_EVENT = "kNativePaymentPasswordCompletedEvent";
    /**
     * 银行卡
     */
    public static final String BANKCARD_EVENT = "kNativeBankCardEvent";
    /**
     * js页面跳入
     */
    public static final String DID_FOCUS_EVENT = "nativeDidFocus";
    /**
     * js页面跳离
     */
    public static final String DID_BLUR_EVENT = "nativeDidBlur";
    public BwtRNEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * JS reaches this module under this name.
     */
    private static final String MODULE_NAME = "BWTRNEventModule";

    @Override
    public void initialize() {
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void invalidate() {
        //反注册eventbus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUserInfoChange(UserInfoRefreshEvent event)
    {
        //用户信息通知js
        sendEvent(USER_REFRESH_EVENT,null);
    }
    @Subscribe
    public void onPaySuccess(CommBizEvent event)
    {
        // Only the keys BWTPaySuccess and unBindCard produce a JS event; any other key is ignored
        // here.
        if(TextUtils.equals("BWTPaySuccess",event.key))
        {
            //充值通知js
            sendEvent(RECHARGE_COMPLETED_EVENT,null);
        }else if(TextUtils.equals("unBindCard",event.key)){
            //银行卡
            sendEvent(BANKCARD_EVENT,null);
        }
    }
    @Subscribe
    public void onPaymentPasswordSuccess(PaymentPasswordEvent event)
    {
        //支付密码设置成功通知js
        sendEvent(PAYMENT_PASSWORD_COMPLETED_EVENT,null);
    }
    /**
     * JS listeners subscribe by eventName; params may be null, as every caller in this class
     * passes.
     */
    public void sendEvent(String eventName, WritableMap params) {
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void sendNativeEvent(String key,String data,String eventClazzName)
    {
        Object subscribeEvent = null;
        if(!TextUtils.isEmpty(eventClazzName)) {
            try {
                //反射创建实例
                Class cls = Class.forName(eventClazzName);
                // Needs a public no-argument constructor, and key and data are not handed to the
                // created instance.
                subscribeEvent = cls.newInstance();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Falls back when no class name is given or reflection failed; for example, an unknown
        // class name is logged and CommBizEvent(key, data) is posted instead.
        if(subscribeEvent ==  null) {
            subscribeEvent = new CommBizEvent(key, data);
        }
        EventBus.getDefault().post(subscribeEvent);
    }
}
