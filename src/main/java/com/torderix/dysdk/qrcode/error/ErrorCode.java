/*
 * Lists the SDK's error codes, each a numeric code string with an optional message, and maps
 * internal error names onto them. When the class loads, the static block fills codeMap from every
 * constant's code, and registerNames then fills nameMap. fromName looks a name up there and falls
 * back to SDK_ERROR. Several names share one code; for example, four parameter-error names all
 * become PARAMETER_ERROR.
 */
package com.torderix.dysdk.qrcode.error;

import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

public enum ErrorCode {

	/*-- 成功 -- */
	SUCCESS("10000", ""), 
	/**
	 * 网络异常 无网络/网络断开
	 */
	NET_ERROR("10001", "本地无网络或连接异常"),
	/**
	 * 服务异常
	 */
	SERVER_ERROR("10002", ""),
	/**
	 * 非法请求
	 */
	ILLEGAL_REQUEST("10003", ""),
	/**
	 * 参数异常
	 */
	PARAMETER_ERROR("10004", ""),
	/**
	 * SDK初始化失败
	 */
	INIT_FAIL("10005", ""),
	/**
	 * 会话授权失败
	 */
	SESSIONAUTH_FAIL("10006", "会话授权失败"),
	/**
	 * 未找到用户
	 */
	USER_NOT_FOUND("10007", ""),
	/**
	 * SDK核心包状态检查失败
	 */
	SDK_CORE_CHECK_FAIL("10008", ""), 

	/* -- 重复请求 -- */
	/**
	 * 重复请求
	 */
	REPEATREQUEST("20000", ""),
	/**
	 * 创建离线码失败
	 */
	CREATE_OFFLINECODE_FAIL("20001", ""),
	
	/**
	 * 请求业务的userId和鉴权时的userId不一致
	 */
	USERID_INCONFORMITY("20002", "请求业务的userId和鉴权的userId不一致!"),
	
	/*二维码证书时间数据错误*/
    QRCODE_CERT_TIME_DATA_WRONG("20003",""),
    
    /*onAppAuthCallback 授权对象为空*/
    ONAPPAUTHCALLBACK_ISNULL("20005","授权对象为空"),
    
	/* -- 调用其他渠道返回异常 -- */
	/**
	 * 获取城市列表失败
	 */
	GET_CITYS_FAIL("30001", ""),

	/* -- 同步规则发生异常 -- */
	/**
	 * 同步规则失败
	 */
	RULE_FAIL("40001", "同步规则失败"),
	APPSIGNFORSESSIONAUTH_FAIL("40002", ""),
	/**
	 * 发码授权结果判定失败
	 */
	QRCODEAUTH_RESULT_FAIL("40003", "发码授权失败."),

	/* -- 时间统一错误 -- */
	/**
	 * 时间误差超过10分钟
	 */
	CLOCK_FAIL("50001", "时间误差超过10分钟"),

	/* -- 其他返回参数异常 -- */
	/**
	 * 获取城市列表返回异常
	 */
	CITYLIST_RESULT_ISNULL("60001",""),
	/**
	 * 会话授权接口返回异常
	 */
	SESSIONAUTH_RESULT_ISNULL("60002",""),
	/**
	 * 发码授权接口返回RESULT结果异常
	 */
	QRCODEAUTH_RESULT_ISNULL("60003", ""),
	/**
	 * 获取二维码接口返回异常
	 */
	RIDEQRCODE_RESULT_ISNULL("60004", "获取的二维码为空!"),
	/**
	 * 同步规则接口返回异常
	 */
	QRCODERULESYNC_RESULT_ISNULL("60005", "同步规则数据为空!"),
	/**
	 * 日志上传接口平台返回异常
	 */
	UPLOADLOG_RESULT_ISNULL("60006", ""),

	/* -- 风控码 -- */
	RiskNoCardError("61110", ""),
	
	RiskNoBalanceError("61111", ""),
	
	RiskNoCountError("61112", ""),
	
	RiskUnilateralOverError("61113", "存在单边行程过多"),
	
	RiskNoValidCardError("61121", "查询有效银行卡异常"),

	/**
	 * SDK_ERROR is the value fromName returns for any name that registerNames does not add.
	 */
	SDK_ERROR("99999", "");

	private final String code;
	private final String message;

	/**
	 * Keyed by code string; every code in the list is distinct, so no constant replaces another in
	 * this map.
	 */
	private static final Map<String, ErrorCode> codeMap = new HashMap<String, ErrorCode>();

	private static final Map<String, ErrorCode> nameMap = new HashMap<String, ErrorCode>();

	/**
	 * The maps cannot be filled from the constructor, because enum constants are built before the
	 * static map fields are initialised; the static block below runs after both and does the
	 * filling.
	 */
	ErrorCode(String code, String message) {
		this.code = code;
		this.message = message;

	}

	static {
		for (ErrorCode e : ErrorCode.values()) {
			codeMap.put(e.code, e);
		}

		// 注册名称映射
		registerNames();
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * 根据名称返回对应的错误码，未注册的名称返回 SDK_ERROR
	 */
	public static ErrorCode fromName(String name) {
		logErrorCode(name);
		// A null name finds no entry in the HashMap and, like any unregistered name, yields
		// SDK_ERROR; the name is logged before the lookup in both cases.
		ErrorCode code = nameMap.get(name);
		if (ValidateUtil.isNull(code)) {
			code = ErrorCode.SDK_ERROR;
		}
		return code;
	}

	/**
	 * A repeated name replaces its earlier mapping, so the last putName call for a name wins.
	 */
	private static void putName(String name, ErrorCode errorCode) {
		nameMap.put(name, errorCode);
	}

	private static final void logErrorCode(String name) {
		QrCodeSdkUtil.logDebug("--errorCode--: " + " " + name);
	}

	/*
	 * 错误名称到错误码的映射
	 */
	private static void registerNames() {

		putName("INIT_FAIL", INIT_FAIL);

		putName("SESSION_AUTH_PARAMETER_IS_EMPTY", PARAMETER_ERROR);
		putName("SESSION_AUTH_AUTHSTRIFO_IS_NULL", PARAMETER_ERROR);
		putName("UPLOADLOG_PARAMETER_IS_EMPTY", PARAMETER_ERROR);
		putName("QR_AUTH_PARAMETER_IS_EMPTY", PARAMETER_ERROR);

		putName("SESSION_AUTH_SESSION_INVALIDATE", SESSIONAUTH_FAIL);
		putName("SESSION_AUTH_RANDOM_IS_NULL", SESSIONAUTH_FAIL);
		putName("SESSION_AUTH_RESULT_VERIFY_FAILED", SESSIONAUTH_FAIL);
		putName("QR_AUTH_SESSION_INVALIDATE", SESSIONAUTH_FAIL);
		putName("SESSION_AUTH_USER_NOT_FOUND", USER_NOT_FOUND);
		// The session-auth throwable maps to NET_ERROR, while the QR-auth throwable maps to
		// SERVER_ERROR.
		putName("SESSION_AUTH_THROWABLE_ERROR", NET_ERROR);
		putName("QR_AUTH_THROWABLE_ERROR", SERVER_ERROR);
		putName("QR_AUTH_APIEXCEPTION_UNTREATED_CODE", SERVER_ERROR);
		putName("SESSION_AUTH_APIEXCEPTION_WITHOUT_CODE", SERVER_ERROR);
		putName("SESSION_AUTH_APIEXCEPTION_UNTREATED_CODE", SERVER_ERROR);

		putName("PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL", CITYLIST_RESULT_ISNULL);
		putName("PLATFORM_RESPONSE_SESSIONAUTH_RESULT_ISNULL", SESSIONAUTH_RESULT_ISNULL);
		putName("PLATFORM_RESPONSE_QRCODEAUTH_RESULT_ISNULL", QRCODEAUTH_RESULT_ISNULL);
		putName("PLATFORM_RESPONSE_RIDEQRCODE_RESULT_ISNULL", RIDEQRCODE_RESULT_ISNULL);

		putName("QR_AUTH_CHECK_OR_SAVE_RESULT_FAIL", QRCODEAUTH_RESULT_FAIL);

	}

}
