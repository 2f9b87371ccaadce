/*
 * Public entry point of the SDK: a single instance whose methods pass each call straight to the
 * TravelSdkFacade singleton, which forwards it to the implementation SdkRouter picked. Call
 * initRideSdk first: the online implementation answers the city, code and rule requests with
 * INIT_FAIL until it has succeeded.
 */
package com.torderix.newsdk.qrcode;

import android.content.Context;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.log.SdkLogger;

public class BwtTravelSdk {

    //--------------《系统接口》----------------

    private BwtTravelSdk() {
    }

    /**
     * @return 获取实例 <code>BwtTravelSdk</code>
     */
    public static final BwtTravelSdk getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 判断是否是 调试模式
     */
    public static boolean isDebug() {
        return TravelSdkFacade.isDebug();
    }

    public void setDebug(boolean isDebug) {
        // Sets the facade's mode and the logger's switch together, so both follow the same flag.
        TravelSdkFacade.getInstance().setDebugMode(isDebug);
        SdkLogger.setDebugEnabled(isDebug);
    }

    //sdk 初始化
    public boolean initRideSdk(Context context, String appId, String secret, String contract) {
        // Returns the result of the selected implementation's checkQrCode; the online one also
        // stores it as the shared initialized flag.
        return TravelSdkFacade.getInstance().checkQrCode(context, appId, secret, contract);
    }

    public void setIPAddress(String url) {
        TravelSdkFacade.getInstance().setBaseUrl(url);
    }

    //获取可用城市列表
    public void getCityList(String userId, OnGetCityCallBack callBack) {
        // No auth callback is passed here; the offline implementation hands this null on to
        // CityManager2.
        TravelSdkFacade.getInstance().getCityList(userId, null, callBack);
    }

    //获取二维码
    public void getQrCode(String userId, String cityCode, String serviceScope, String cardId, String extra, OnGetQrCodeCallBack callBack) {
        TravelSdkFacade.getInstance().getQrCode(userId, cityCode, serviceScope, cardId, extra, callBack);
    }

    //同步最新二维码发码规则
    @Deprecated
    public void synQrCodeRule(String userId, String cityCode, OnQrRuleCallBack callBack) {
        // Likewise passes null in place of the auth callback.
        TravelSdkFacade.getInstance().getQrRule(userId, cityCode, null, callBack);
    }

    //注册sdk授权回调接口
    public void registerOnAppAuthCallBack(OnAppAuthCallBack authCallBack) {
        // A null callback makes AuthCallBackManager throw IllegalArgumentException.
        TravelSdkFacade.getInstance().registerOnAppAuthCallBack(authCallBack);
    }

    //清除用户缓存信息
    public void clearCache() {
        // Clears the data held by PersistenceHelper, through the facade.
        TravelSdkFacade.getInstance().clearCache();
    }

    private static final class InstanceHolder {
        private static final BwtTravelSdk instance = new BwtTravelSdk();
    }
}
