/*
 * Wires the ride-code feature into the app. init stores the context and shared config map,
 * registers for EventBus events, sets the multichannel flag, and initializes both SDK families
 * through the static initSDK and initYiiSDK. Those static methods read the static mContext and
 * mLocalConfigMap, so they only log and return until init has set both fields. Main-thread event
 * handlers clear cached validation data and SDK caches on login, card unbinding, ticket and push
 * events, then ask QrCodeUtil to prefetch or sync. The SDKs' authorization and dredge callbacks
 * are routed back to QrCodeUtil, which answers them.
 */
package com.torderix.metro.ridecodebysdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.ridecodebysdk.api.RideCodeApi;
import com.torderix.metro.ridecodebysdk.business.GuideHelper;
import com.torderix.metro.ridecodebysdk.data.RideCodeDataHelper;
import com.torderix.metro.ridecodebysdk.entity.TripValidateResult;
import com.torderix.metro.ridecodebysdk.entity.ValidateResult;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.BackToForegroundEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.EnterBackgroundEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.PushEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.newsdk.qrcode.BwtTravelSdk;
import com.torderix.newsdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.newsdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.yisdk.BwtYiiSdk;
import com.torderix.yisdk.yisdkinterface.DredgeBackListener;
import com.torderix.yisdk.yisdkinterface.OnAppDredgeCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAppAuthCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAuthApplyCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * sdk module类
 */
public class RideCodeModule {

    private static Context mContext;
    private static Map<String, String> mLocalConfigMap;

    /**
     * 读取配置并初始化sdk
     *
     * @param ctx
     */
    public void init(Context ctx) {
        // This must be set before initSDK and initYiiSDK run, since both return early when
        // mContext is null.
        mContext = ctx;
        // Registration lets the @Subscribe methods below receive events. EventBus throws if the
        // same instance registers twice, so call init once per instance.
        EventBus.getDefault().register(this);
        mLocalConfigMap = BwtAutoModuleRegister.getInstance().getConfig();
        // The key is the path appInfo → multichannel. An empty or absent value leaves the default.
        // "true" turns multichannel on, and any other text, such as "false" or "yes", turns it
        // off.
        String value = mLocalConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath("multichannel").toString());
        if (!TextUtils.isEmpty(value)) {
            RideCodeManager.setMultichannel("true".equals(value));
        }
        // initSDK runs before initYiiSDK. Either one throws a RuntimeException when credentials
        // are missing, which aborts init before the login check.
        initSDK();
        initYiiSDK();
        if (UserManager.getInstance(mContext).isLogin()) {
            // After an app update, a logged-in user gets the guide flag turned off and the new
            // version saved, so this branch runs once per update.
            if (RideCodeDataHelper.isAppUpdate(ctx)) {
                GuideHelper.setShowGuide(ctx, false);
                RideCodeDataHelper.saveAppVersion(ctx);
            }
            // Only a logged-in user triggers the prefetch at startup.
            preGetCode();
        }
    }

    /**
     * Returns null when the package name cannot be resolved or the app has no meta-data.
     */
    private static final String getMetaData(Context context, String key) {
        // It is called with the key WEIXIN_SIGN_ID. Bundle.getString also returns null when the
        // key is absent or does not map to a String.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindCardEvent(final CommBizEvent event) {
        if (event == null) {
            return;
        }
        if ("unBindCard".equals(event.key)) {
            // This runs only when a validation record is cached for the current user. It clears
            // all cached data, then requests a fresh prevalidation with type "01" and the risk
            // code chosen by the multichannel flag.
            if (RideCodeDataHelper.getValidate(mContext, UserManager.getInstance(mContext).getUserInfo().getUserId()) != null) {
                RideCodeDataHelper.clear(mContext);
                // The request runs on the io scheduler, and both callbacks are delivered on the
                // main thread.
                RideCodeApi.preValidate("01", RideCodeManager.getRishCode()).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new BaseApiResultConsumer<BaseResponse<ValidateResult>>() {

                            @Override
                            protected void handleResult(BaseResponse<ValidateResult> resultBaseResponse) throws Exception {
                                super.handleResult(resultBaseResponse);
                                Logger.d("rideCode", RideCodeModule.class.getName(), "onUnBindCardEvent", "-->prevalidate success");
                                // On success, the new result is stored under the current user id.
                                RideCodeDataHelper.saveValidate(mContext, resultBaseResponse.getResult(), UserManager.getInstance(mContext).getUserInfo().getUserId(), true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure, the cache stays cleared and nothing is retried.
                                RideCodeDataHelper.clear(mContext);
                                Logger.d("rideCode", RideCodeModule.class.getName(), "onUnBindCardEvent", "-->preValidate fail");
                            }
                        });
            }

        } else if ("BWTTorderixTicket".equals(event.key)) {
            // An empty content clears both SDK caches, but only in multichannel mode. A non-empty
            // content is ignored.
            if (TextUtils.isEmpty(event.content)) {
                if (RideCodeManager.isMultichannel()) {
                    BwtYiiSdk.getInstance().clearCache();
                    BwtTravelSdk.getInstance().clearCache();
                }
            }
        }
    }

    /**
     * 进入后台
     *
     * @param enterBackgroundEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEnterBackground(EnterBackgroundEvent enterBackgroundEvent) {
        // Going to the background triggers the one-argument sync check, whereas preGetCode passes
        // true.
        QrCodeUtil.getInstance().checkNeedSynValidate(mContext);
    }


    /**
     * 进入前台
     *
     * @param backToForegroundEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEnterForgrund(BackToForegroundEvent backToForegroundEvent) {

    }

    /**
     * 登入成功
     *
     * @param loginSuccEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSucc(LoginSuccEvent loginSuccEvent) {
        // Login clears the caches of all three SDK singletons, including the dysdk one. It then
        // writes empty ValidateResult and TripValidateResult objects under the new user id,
        // replacing whatever was stored there.
        BwtYiiSdk.getInstance().clearCache();
        BwtTravelSdk.getInstance().clearCache();
        com.torderix.dysdk.qrcode.BwtTravelSdk.getInstance().clearCache();
        RideCodeDataHelper.saveValidate(mContext, new ValidateResult(), UserManager.getInstance(mContext).getUserInfo().getUserId(), true);
        RideCodeDataHelper.saveTripValidate(mContext, new TripValidateResult(), UserManager.getInstance(mContext).getUserInfo().getUserId());
        // This records the current version, as init does after it detects an update, then
        // prefetches.
        RideCodeDataHelper.saveAppVersion(mContext);
        preGetCode();
    }

    /**
     * 清除缓存
     *
     * @param pushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearCache(PushEvent pushEvent) {
        // Only push type 10 is handled. The null check skips events that arrive before init has
        // stored the context.
        if (pushEvent.type == 10) {
            if (mContext != null) {
                RideCodeDataHelper.clear(mContext);
                BwtTravelSdk.getInstance().clearCache();
                BwtYiiSdk.getInstance().clearCache();
            }
        }
    }

    /**
     * 登出
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {

    }

    /**
     * 预获取乘车码
     */
    private void preGetCode() {
        // The true argument is what separates this prefetch from the background sync check.
        QrCodeUtil.getInstance().checkNeedSynValidate(mContext, true);
    }

    public static void initYiiSDK() {
        // It only logs and returns; unlike initSDK, it gives no result. The log tag names initSDK.
        if (mLocalConfigMap == null || mLocalConfigMap.isEmpty() || mContext == null) {
            Logger.w("w", "RideCodeModule", "initSDK", "sdk初始化失败");
            return;
        }
        boolean debug = BwtAutoModuleRegister.debug;
        // All four values come from cgyx.<release or debug>, and the branch is chosen by
        // getReleaseOrDebug. ipAddress is not checked and is passed on even when null.
        String ipAddress = mLocalConfigMap.get(new BwtConfigPath().appPath("cgyx").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("server").toString());
        String appId = mLocalConfigMap.get(new BwtConfigPath().appPath("cgyx").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("appId").toString());
        String appkey = mLocalConfigMap.get(new BwtConfigPath().appPath("cgyx").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiKey").toString());
        String platPublicKey = mLocalConfigMap.get(new BwtConfigPath().appPath("cgyx").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("publicKey").toString());
        // The checks run in order (appId, apiKey, publicKey), so the exception names the first
        // missing value and stops the rest of init.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("请在bwtconfig.json中配置易行[appid]");
        }
        if (TextUtils.isEmpty(appkey)) {
            throw new RuntimeException("请在bwtconfig.json中配置易行[apiKey]");
        }
        if (TextUtils.isEmpty(platPublicKey)) {
            throw new RuntimeException("请在bwtconfig.json中配置易行[publicKey]");
        }
        // The credentials are stored in RideCodeManager's YiSDK fields before the SDK itself is
        // initialized.
        RideCodeManager.setAppIdYiSDK(appId);
        RideCodeManager.setAppKeyYiSDK(appkey);
        RideCodeManager.setPlatPublicKeyYiSDK(platPublicKey);
        BwtYiiSdk.getInstance().setDebug(debug);
        BwtYiiSdk.getInstance().setIPAddress(ipAddress);
        BwtYiiSdk.getInstance().initRideSdk(mContext, appId, appkey, platPublicKey);
        // The sign id comes from manifest meta-data and may be null. The last argument is 2 in
        // debug builds and 0 otherwise.
        BwtYiiSdk.getInstance().setWeChatInfo(getMetaData(mContext, "WEIXIN_SIGN_ID"), "gh_placeholder", debug ? 2 : 0);
        BwtYiiSdk.getInstance().registerYXOnAppAuthCallBack(new OnYXAppAuthCallBack() {

            @Override
            public void onAppAuth(String appId, String userId, String mobile, String
                    cardId, OnYXAuthApplyCallBack onYXAuthApplyCallBack) {
                Logger.w("RideCodeSdk", RideCodeModule.class.getName(), "BwtYiiSdk.onYXAuthApplyCallBack", "yisdk needAuth  ,then invoke to App ");
                // The SDK's own callback is handed to QrCodeUtil.sdkYiAuth, which becomes
                // responsible for answering the authorization request.
                QrCodeUtil.getInstance().sdkYiAuth(mContext, cardId, appId, userId, mobile, onYXAuthApplyCallBack);

            }
        });
        BwtYiiSdk.getInstance().registerYXOnAppDredgeCallBack(new OnAppDredgeCallBack() {
            @Override
            public void onAppDredge(String userId, String mobile, DredgeBackListener dredgeBackListener) {
                // A dredge request registers the user with type "01" and passes the SDK's listener
                // through for the reply.
                QrCodeUtil.getInstance().registerUser(mContext, userId, mobile, "01", dredgeBackListener);
            }
        });
    }

    /**
     * sdk初始化
     */
    public static boolean initSDK() {
        // The boolean result is ignored by init. Missing credentials throw instead of returning
        // false.
        if (mLocalConfigMap == null || mLocalConfigMap.isEmpty() || mContext == null) {
            Logger.w("w", "RideCodeModule", "initSDK", "sdk初始化失败");
            return false;
        }
        boolean debug = BwtAutoModuleRegister.debug;
        // cardId is read from ridecode.<env>.sdkCardId, but cardName from ridecode.sdkCardName,
        // which has no env segment. Neither is validated, so either may be stored as null.
        String cardId = mLocalConfigMap.get(new BwtConfigPath().appPath("ridecode").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("sdkCardId").toString());
        String cardName = mLocalConfigMap.get(new BwtConfigPath().appPath("ridecode").appPath("sdkCardName").toString());
        String ipAddress = mLocalConfigMap.get(new BwtConfigPath().appPath("ridecode").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("server").toString());
        String appId = mLocalConfigMap.get(new BwtConfigPath().appPath("ridecode").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("appId").toString());
        String appkey = mLocalConfigMap.get(new BwtConfigPath().appPath("ridecode").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiKey").toString());
        String platPublicKey = mLocalConfigMap.get(new BwtConfigPath().appPath("ridecode").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("platPublicKey").toString());
        // The check order matches initYiiSDK, but the third key here is platPublicKey.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("请在bwtconfig.json中配置出行[appid]");
        }
        if (TextUtils.isEmpty(appkey)) {
            throw new RuntimeException("请在bwtconfig.json中配置出行[apiKey]");
        }
        if (TextUtils.isEmpty(platPublicKey)) {
            throw new RuntimeException("请在bwtconfig.json中配置出行[platPublicKey]");
        }
        RideCodeManager.setAppId(appId);
        RideCodeManager.setAppKey(appkey);
        RideCodeManager.setPlatPublicKey(platPublicKey);
        RideCodeManager.setCardId(cardId);
        RideCodeManager.setCardName(cardName);
        // Two SDK generations run side by side: com.torderix.newsdk (marked old) and com.torderix.dysdk
        // (marked 2.6.0). Both get the same debug flag and credentials.
        BwtTravelSdk.getInstance().setDebug(debug);// 老的
        com.torderix.dysdk.qrcode.BwtTravelSdk.getInstance().setDebug(debug);// 2.6.0的
        // The old SDK gets an address only when one is configured. The 2.6.0 SDK receives
        // ipAddress as an init argument even when it is empty.
        if (!TextUtils.isEmpty(ipAddress)) {
            BwtTravelSdk.getInstance().setIPAddress(ipAddress);// 老的
        }
        // The old SDK is initialized before its auth callback is registered, while the 2.6.0 SDK
        // registers its callback before initRideSdk.
        BwtTravelSdk.getInstance().initRideSdk(mContext, appId, appkey, platPublicKey); // 老的
        BwtTravelSdk.getInstance().registerOnAppAuthCallBack(new OnAppAuthCallBack() {// 老的

            @Override
            public void onAppAuth(String appId, String userId, String mobile, String
                    cardId, AuthApplyCallBack onAppAuthApplyCallBack) {
                Logger.w("RideCodeSdk", RideCodeModule.class.getName(), "BwtTravelSdk.onAppAuthCallBack", "sdk needAuth  ,then invoke to App ");
                // Auth requests from the old SDK go to sdkAuth, while those from the 2.6.0 SDK go
                // to newSdkAuth. Each one passes its SDK's own callback type.
                QrCodeUtil.getInstance().sdkAuth(mContext, cardId, appId, userId, mobile, onAppAuthApplyCallBack);
            }
        });

        com.torderix.dysdk.qrcode.BwtTravelSdk.getInstance().registerOnAppAuthCallBack(new com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack() {// 2.6.0的

            @Override
            public void onAppAuth(String appId, String userId, String mobile, String cardId, com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack onAppAuthApplyCallBack) {
                Logger.w("RideCodeSdk", RideCodeModule.class.getName(), "BwtTravelSdk.onAppAuthCallBack", "2.6.0 sdk needAuth  ,then invoke to App ");
                QrCodeUtil.getInstance().newSdkAuth(mContext, cardId, appId, userId, mobile, onAppAuthApplyCallBack);
            }
        });

        com.torderix.dysdk.qrcode.BwtTravelSdk.getInstance().initRideSdk(mContext, appId, appkey, platPublicKey, ipAddress);// 2.6.0的

        return true;
    }
}
