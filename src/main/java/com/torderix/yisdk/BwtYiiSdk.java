/*
 * Public entry point of the ride SDK wrapper. It initialises the ride core and forwards
 * configuration such as the debug flag, the API and H5 hosts, and the WeChat credentials. It also
 * registers the host app's authorisation and activation callbacks and opens the QR-code H5 page in
 * BwtYXHybirdActivity. The loadQRCodePage variants do not stop when a check fails. Instead they
 * compute a numeric status, 0 when everything is ready or 1 to 6 for the first missing
 * prerequisite, and pass it in the page URL. Initialisation and callback registration should
 * therefore happen first, or the page receives a nonzero status.
 */
package com.torderix.yisdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torderix.ride.sdk.ListenerRegistry;
import com.torderix.ride.sdk.RideSdkCore;
import com.torderix.ride.sdk.callback.AuthReply;
import com.torderix.ride.sdk.callback.CityCallback;
import com.torderix.ride.sdk.callback.CityListCallback;
import com.torderix.ride.sdk.common.StringUtils;
import com.torderix.ride.sdk.common.UserInfoManager;
import com.torderix.ride.sdk.context.SdkContext;
import com.torderix.datahelper.BwtDataHelper;
import com.torderix.ride.sdk.data.ResultCode;
import com.torderix.json.util.JsonUtils;
import com.torderix.ride.sdk.util.LogUtils;
import com.torderix.json.util.Logger2;
import com.torderix.json.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.torderix.yisdk.config.wechat.WeChatConfig;
import com.torderix.yisdk.jsbridge.view.BwtYXHybirdActivity;
import com.torderix.yisdk.net.city.CityService;
import com.torderix.yisdk.webview.BwtQrCodeWebviewActivity;
import com.torderix.yisdk.wechat.WeChatResponseHandler;
import com.torderix.yisdk.yientity.YXCityInfo;
import com.torderix.yisdk.yientity.YXOnGetCityCallBack;
import com.torderix.yisdk.yisdkinterface.OnAppDredgeCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAppAuthCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAuthApplyCallBack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

public class BwtYiiSdk {

    /**
     * Created on the first getInstance call.
     */
    private static BwtYiiSdk sInstance;

    /**
     * 公共环境校验
     */
    private int checkEnvironment(String memberId, String phone) {
        // The checks run in order and only the first failure is reported. For example, an
        // initialised SDK with a listener but no activation callback yields 3, even if memberId is
        // also empty.
        int status = 0;
        if (!SdkContext.isInitialized()) {
            status = 1;
        } else if (ListenerRegistry.getInstance().isListenerUnset()) {
            status = 2;
        } else if (DredgeManager.getInstance().isCallBackUnset()) {
            status = 3;
        } else if (TextUtils.isEmpty(memberId)) {
            status = 4;
        } else if (TextUtils.isEmpty(phone)) {
            status = 5;
        }

        return status;
    }

    /**
     * The environment status takes priority. 6 is returned only when all environment checks pass
     * and cityId, cityName or cardId is empty.
     */
    private int checkParams(String memberId, String phone, String cityId, String cityName, String cardId, String cardName) {
        final int envStatus = checkEnvironment(memberId, phone);
        if (envStatus != 0) {
            return envStatus;
        } else if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cardId)) {
            return 6;
        }
        return 0;
    }

    /**
     * 构建扫码页面
     *
     * @param context   上下文
     * @param memberId  用户的memberId
     * @param phone     用户的手机号
     * @param cityId    城市ID
     * @param cityName  城市名称
     * @param cardId    城市下的某张卡
     * @param cardName  卡名称
     */
    private void openQrCodePage(Context context, int status, String memberId, String phone, String cityId, String cityName, String cardId, String cardName) {
        // memberId is stored first. When UserInfoManager maps it to a non-empty userId, that id
        // overwrites the stored value so the H5 side reads the mapped id.
        BwtDataHelper.saveUserId(memberId);
        String userId = UserInfoManager.getInstance().getUserId(memberId);
        if (ObjectUtils.isNotEmpty(userId)) {
            //传递给H5
            BwtDataHelper.saveUserId(userId);
        }
        // 调用H5加载方法
        String h5Url = DredgeManager.getH5Url();
        // Each text value is URI-encoded, so a memberId of "a b" is sent as "a%20b". debug is 1 or
        // 0 depending on the core's debug flag. The short loadQRCodePage passes empty city and
        // card values, so those parameters are present but empty.
        String parameters = "?status=" + status
                + "&memberId=" + Uri.encode(memberId)
                + "&userId=" + Uri.encode(userId)
                + "&phone=" + Uri.encode(phone)
                + "&cityId=" + Uri.encode(cityId)
                + "&cityName=" + Uri.encode(cityName)
                + "&cardId=" + Uri.encode(cardId)
                + "&cardName=" + Uri.encode(cardName)
                + "&debug=" + (RideSdkCore.getInstance().isDebug()?1:0);
        // This is a shared static field, so each call overwrites it with the latest phone before
        // the activity starts.
        BwtQrCodeWebviewActivity.phone = phone;
        Intent intent = new Intent(context, BwtYXHybirdActivity.class);
        intent.putExtra("url", h5Url + parameters);
        intent.putExtra("title", "");
        context.startActivity(intent);
    }

    /**
     * 设置后台服务的环境
     */
    private final void setApiUrl(String apiUrl) {
        RideSdkCore.getInstance().setApiUrl(apiUrl);
    }

    /**
     * Returns false without opening anything when memberId has no mapped userId. Unlike
     * openQrCodePage, this takes its base URL from H5UrlProvider's web-view URL and sends only
     * status and userId.
     */
    private boolean openPreQrCodePage(Context context, int status, String memberId) {
        String dataHelperUserId = UserInfoManager.getInstance().getUserId(memberId);
        if (StringUtils.isEmpty(dataHelperUserId)) {
            return false;
        }
        // 调用H5加载方法
        String h5Url = H5UrlProvider.getInstance().getWebViewUrl();
        String parameters = "?status=" + status
                + "&userId=" + dataHelperUserId;

        Intent intent = new Intent(context, BwtYXHybirdActivity.class);
        intent.putExtra("url", h5Url + parameters);
        intent.putExtra("title", "");
        context.startActivity(intent);
        return true;
    }

    /**
     * 设置H5Host环境
     */
    private final void setH5Host(String h5Host) {
        H5UrlProvider.getInstance().setH5Host(h5Host);
    }

    public static BwtYiiSdk getInstance() {
        if (sInstance == null)
            sInstance = new BwtYiiSdk();
        return sInstance;
    }

    /*****************************************外部接口**********************************************/

    // 清除本地缓存
    public void clearCache() {
        RideSdkCore.getInstance().clearCache();
    }

    /**
     * 获取城市列表
     */
    public void getCityList(String merchantId, String appId, final YXOnGetCityCallBack callback) {
        // With a null callback the method returns quietly, since there is nowhere to report a
        // result.
        if (ObjectUtils.isNull(callback)) {
            return;
        }
        // Both ids must be non-empty. Otherwise PARAMETER_ERROR is reported synchronously, before
        // any request is made.
        if (!ObjectUtils.isAllNotEmpty(new String[]{merchantId, appId})) {
            callback.onFail(ResultCode.PARAMETER_ERROR.getCode(), ResultCode.PARAMETER_ERROR.getMessage());
            return;
        }
        CityService.fetchCityList(merchantId, appId, new CityListCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<Object> result) {
                // The untyped result list is serialised to JSON and parsed back so that each
                // element becomes a YXCityInfo.
                List<YXCityInfo> yxCityInfos = JsonUtils.fromJson(JsonUtils.toJson(result),
                        new TypeToken<List<YXCityInfo>>() {
                        }.getType());
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onSuccess(yxCityInfos);
                }
            }
        });
    }

    /**
     * 初始化乘车SDK，已初始化时直接返回
     *
     * @param context    上下文Context
     * @param tenantId   租户ID
     * @param merchantId 商户ID
     * @param checkCode  验签串
     * @return 是否初始化成功
     */
    public boolean initRideSdk(Context context, String tenantId, String merchantId, String checkCode) {
        // When the SDK is already initialised this returns true without calling init again, so any
        // new tenant, merchant or checkCode arguments are ignored.
        if (SdkContext.isInitialized()) {
            return SdkContext.isInitialized();
        }

        return RideSdkCore.getInstance().init(context, tenantId, merchantId, checkCode);
    }

    /**
     * 加载二维码页面
     *
     * @param context  上下文
     * @param memberId 用户的memberId
     * @param phone    用户的手机号
     * @return 结果码
     */
    public String loadQRCodePage(Context context, String memberId, String phone) {
        if (ObjectUtils.isNull(context)) {
            LogUtils.error("-->参数错误：Context为空");
            return ResultCode.PARAMETER_ERROR.getCode();
        }
        // The status does not stop the page from opening. Even status 1 (not initialised) opens
        // it, and the method still returns SUCCESS.
        int status = checkEnvironment(memberId, phone);
        openQrCodePage(context, status, memberId, phone, "", "", "", "");
        return ResultCode.SUCCESS.getCode();
    }

    /**
     * 加载二维码页面，附带城市ID和名称，卡的ID和名称
     */
    public String loadQRCodePage(Context context, String memberId, String phone, String cityId, String cityName, String cardId, String cardName) {
        if (ObjectUtils.isNull(context)) {
            LogUtils.error("-->参数错误：Context为空");
            return ResultCode.PARAMETER_ERROR.getCode();
        }
        // Same pattern with the extra fields; status 6 marks a missing cityId, cityName or cardId.
        int status = checkParams(memberId, phone, cityId, cityName, cardId, cardName);
        openQrCodePage(context, status, memberId, phone, cityId, cityName, cardId, cardName);
        return ResultCode.SUCCESS.getCode();
    }

    /**
     * 处理微信回调，类型为19时交由SDK处理
     *
     * @param resp 微信回调信息
     */
    public void onWechatResponse(BaseResp resp) {
        // Only mini-program launch responses are handled here. Other types, such as the
        // COMMAND_SENDAUTH responses that BwtThirdLoginManager.onWeChatResponse handles, are
        // ignored.
        if (ObjectUtils.isNotNull(resp) && resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WeChatResponseHandler.handleResponse(resp);
        }
    }

    /**
     * 注册APP授权回调
     */
    public void registerYXOnAppAuthCallBack(final OnYXAppAuthCallBack callback) {
        // Adapts the host's OnYXAppAuthCallBack to the core's CityCallback. Each auth request is
        // passed on together with an OnYXAuthApplyCallBack, whose needAuthCallBack forwards city
        // code, city name and session id to the core's AuthReply.
        RideSdkCore.getInstance().setAuthCallback(new CityCallback() {
            @Override
            public void onAuthRequest(String merchantId, String appId, String memberId, String userId, AuthReply baton) {
                final AuthReply reply = baton;
                OnYXAuthApplyCallBack applyCallBack = new OnYXAuthApplyCallBack() {
                    @Override
                    public void needAuthCallBack(String cityCode, String cityName, String sessionId) {
                        reply.reply(cityCode, cityName, sessionId);
                    }
                };
                callback.onAppAuth(merchantId, appId, memberId, userId, applyCallBack);
            }
        });
    }

    /**
     * 注册开通回调
     */
    public void registerYXOnAppDredgeCallBack(OnAppDredgeCallBack callBack) {
        // DredgeManager throws IllegalArgumentException for null. Until a callback is set,
        // checkEnvironment reports status 3.
        DredgeManager.getInstance().setDredgeCallBack(callBack);
    }

    /**
     * 设置当前为debug环境
     *
     */
    public void setDebug(boolean debug) {
        RideSdkCore.getInstance().setDebug(debug);
    }

    // 设置IP环境接口
    public final void setIPAddress(String ip) {
        // Both hosts are derived from the same ip through Logger2; the API URL call also receives
        // "travel".
        setH5Host(Logger2.getH5Host(ip));
        setApiUrl(Logger2.getApiUrl(ip, "travel"));
    }

    /**
     * 设置微信登录具体信息
     *
     * @param appId     微信AppId
     * @param appSecret 微信密钥
     * @param loginType 登录类型
     */
    public void setWeChatInfo(String appId, String appSecret, int loginType) {
        // These are static fields on WeChatConfig, so the values are process-wide and the last
        // call wins.
        WeChatConfig.appId = appId;
        WeChatConfig.appSecret = appSecret;
        WeChatConfig.loginType = loginType;
    }

    //用于处理二维码跳转H5 WebveiwUrl
    public final void setWebViewLoadUrl(String webUrl) {
        H5UrlProvider.getInstance().setWebViewLoadUrl(webUrl);
    }

    /**
     * 空状态二维码界面
     *
     * @param context  上下文
     * @param memberId 用户的memberId，为空时返回参数错误
     * @param phone    用户的手机号
     * @return 结果码
     */
    public String startQrCodePre(Context context, String memberId, String phone) {
        if (ObjectUtils.isNull(context)) {
            LogUtils.error("-->参数错误：Context为空");
            return ResultCode.PARAMETER_ERROR.getCode();
        }
        // memberId is required here because the page is addressed by its mapped userId. phone only
        // feeds the status check.
        if (TextUtils.isEmpty(memberId)) {
            LogUtils.error("-->参数错误：memberId为空");
            return ResultCode.PARAMETER_ERROR.getCode();
        }
        int status = checkEnvironment(memberId, phone);
        boolean result = openPreQrCodePage(context, status, memberId);
        // PARAMETER_ERROR also covers the case where memberId has no mapped userId.
        return result ? ResultCode.SUCCESS.getCode() : ResultCode.PARAMETER_ERROR.getCode();
    }
}
