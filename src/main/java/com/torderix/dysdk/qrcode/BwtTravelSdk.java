package com.torderix.dysdk.qrcode;

import android.content.Context;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;

/**
 * 对外API
 */
public class BwtTravelSdk {

    private BwtTravelSdk() {
    }

    public static final BwtTravelSdk getInstance() {
        return BwtTravelSdkHolder.INSTANCE;
    }

    private static final class BwtTravelSdkHolder {
        private static final BwtTravelSdk INSTANCE = new BwtTravelSdk();
    }

    public static boolean isDebug() {
        return AuthManager.isDebugMode();
    }


    /**
     * 初始化SDK
     *
     * @param context
     * @param appId   授权信息
     * @param appKey  授权信息
     * @param appSecret
     * @param publicKey
     * @return boolean
     */
    public boolean initRideSdk(Context context, String appId, String appKey, String appSecret,
                               String publicKey) {
        return SdkFacade.getInstance().init(context, appId, appKey, appSecret, publicKey);
    }

    /**
     * 控制是否打印SDK日志
     *
     * @param debug true: 打印
     */
    public void setDebug(boolean debug) {
        SdkFacade.getInstance().setDebugMode(debug);
    }

    /**
     * 获取支持的城市列表
     *
     * @param userID           用户ID
     * @param onGetCityCallBack
     */
    public void getCityList(String userID, OnGetCityCallBack onGetCityCallBack) {
        SdkFacade.getInstance().getCity(userID, null, onGetCityCallBack);
    }

    /**
     * 获取二维码
     *
     * @param userID      用户登录返回的ID
     * @param cardID       领取交通卡返回的ID
     * @param serviceScope 业务类型
     * @param lng    经度
     * @param lat    纬度
     */
    public void getQrCode(String userID, String cardID, String serviceScope, String lng, String lat,
                          OnGetQrCodeCallBack onGetQrCodeCallBack) {
        SdkFacade.getInstance().getQrCode(userID, cardID, serviceScope, lng, lat, onGetQrCodeCallBack);
    }

    /**
     * 获取二维码规则
     *
     * @param userID           用户ID
     * @param cityCode        城市code
     * @param onQrRuleCallBack
     */
    @Deprecated
    public void synQrCodeRule(String userID, String cityCode, OnQrRuleCallBack onQrRuleCallBack) {
        SdkFacade.getInstance().syncRule(userID, cityCode, null, onQrRuleCallBack);
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        SdkFacade.getInstance().clearCache();
    }

    /**
     * 注册回调
     * @param onAppAuthCallBack
     */
    public void registerOnAppAuthCallBack(OnAppAuthCallBack onAppAuthCallBack){
        SdkFacade.getInstance().registerOnAppAuthCallBack(onAppAuthCallBack);
    }



}
