package com.torderix.dysdk.qrcode.auth;

import android.content.Context;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;

public interface QrAuthService {

	/**
	 * 初始化SDK
	 *
	 * @param context       应用的上下文
	 * @param appId         应用ID
	 * @param appKey        应用key
	 * @param appSecret     应用秘钥
	 * @param sigleProvider 渠道信息
	 * @return 是否初始化成功
	 */
	boolean init(Context context, String appId, String appKey, String appSecret, String sigleProvider);

	/**
	 * 请求二维码
	 * @param authStr 认证串
	 * @param cityId 城市ID
	 * @param traceId 跟踪ID
	 * @param contractNo 签约ID
	 * @param ticket 票据
	 * @param onGetQrCodeCallBack 结果回调
	 */
	void getQrCode(String authStr, String cityId, String traceId, String contractNo, String ticket, OnGetQrCodeCallBack onGetQrCodeCallBack);

	/**
	 * 同步二维码规则
	 * @param authStr 认证串
	 * @param traceId 跟踪ID
	 * @param onQrRuleCallBack 二维码规则回调
	 * @param onAppAuthCallBack 鉴权状态回调
	 */
	void syncRule(String authStr, String traceId, OnAppAuthCallBack onAppAuthCallBack, OnQrRuleCallBack onQrRuleCallBack);

	/**
	 * 设置日志模式
	 * @param debug 日志模式：true打印日志，false不打印日志
	 */
	void setDebugMode(boolean debug);

	/**
	 * 获取城市
	 * @param authStr 认证串
	 * @param onAppAuthCallBack 鉴权状态回调
	 * @param onGetCityCallBack 获取城市状态回调
	 */
	void getCity(String authStr, OnAppAuthCallBack onAppAuthCallBack, OnGetCityCallBack onGetCityCallBack);

	/**
	 * 清除所有缓存数据
	 */
	void clearCache();

	/**
	 * 上报错误码
	 */
	void reportErrorCode(String errorCode);
}
