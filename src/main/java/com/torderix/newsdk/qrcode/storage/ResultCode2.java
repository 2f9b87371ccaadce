/*
 * Enumerates the SDK's result codes, each pairing a code string with a message, and resolves
 * incoming strings to constants through two static maps. fromCode looks up code strings. fromAlias
 * looks up internal error names registered in registerAliases. Both fall back to SDK_ERROR for
 * anything not found. The maps are filled once, when the enum class initializes.
 */
package com.torderix.newsdk.qrcode.storage;

import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义返回状态码
 */
public enum ResultCode2 {
    SUCCESS("10000", "成功"),
    NET_ERROR("10001", "本地无网络或连接异常"),
    SERVER_ERROR("10002", "服务端连接异常"),
    ILLEGAL_REQUEST("10003", "非法请求（验签失败等）"),
    PARAMETER_ERROR("10004", "参数错误"),
    INIT_FAIL("10005", "初始化失败"),
    SESSIONAUTH_FAIL("10006", "会话授权失败"),
    USER_NOT_FOUND("10007", "用户未注册"),
    SDK_CORE_CHECK_FAIL("10008", "SDK加载错误"),
    REPEATREQUEST("20000", "接口重复请求"),
    CREATE_OFFLINECODE_FAIL("20001", "创建脱机二维码数据失败"),
    USERID_INCONFORMITY("20002", "请求业务的userId和鉴权的userId不一致!"),
    QRCODE_CERT_TIME_DATA_WRONG("20003", "创建脱机二维码数据失败"),
    ONAPPAUTHCALLBACK_ISNULL("20005", "授权对象为空"),
    GET_CITYS_FAIL("30001", "获取城市失败"),
    RULE_FAIL("40001", "同步规则失败"),
    APPSIGNFORSESSIONAUTH_FAIL("40002", "APP加签会话授权信息失败"),
    QRCODEAUTH_RESULT_FAIL("40003", "发码授权失败."),
    CLOCK_FAIL("50001", "时间误差超过10分钟"),
    CITYLIST_RESULT_ISNULL("60001", ""),
    SESSIONAUTH_RESULT_ISNULL("60002", ""),
    QRCODEAUTH_RESULT_ISNULL("60003", ""),
    RIDEQRCODE_RESULT_ISNULL("60004", "获取的二维码为空!"),
    QRCODERULESYNC_RESULT_ISNULL("60005", "同步规则数据为空!"),
    UPLOADLOG_RESULT_ISNULL("60006", ""),
    RiskNoCardError("61110", " 未绑定银行卡请码失败"),
    RiskNoBalanceError("61111", "现金账户余额不足请码失败"),
    RiskNoCountError("61112", " 次卡账户次卡不足请码失败"),
    RiskUnilateralOverError("61113", "存在单边行程过多"),
    RiskNoValidCardError("61121", "查询有效银行卡异常"),
    SDK_ERROR("99999", "未知错误");
    private final String code;
    private final String message;

    /**
     * These maps are declared after the constants and before the static block, so they already
     * exist when the block runs. Enum constants are created before any of this. Every code string
     * is distinct, so codeLookup holds one entry per constant.
     */
    private static final Map<String, ResultCode2> codeLookup = new HashMap<String, ResultCode2>();
    private static final Map<String, ResultCode2> aliasLookup = new HashMap<String, ResultCode2>();

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    static {
        for (ResultCode2 s : values()) {
            codeLookup.put(s.getCode(), s);
        }
        registerAliases();
    }

    ResultCode2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 将错误别名转换为对应的状态码，未登记的返回SDK_ERROR
     */
    public final static ResultCode2 fromAlias(String alias) {
        // Every lookup, hit or miss, is logged first. Only registered aliases resolve:
        // "QR_AUTH_THROWABLE_ERROR" gives SERVER_ERROR. A constant's own name such as "NET_ERROR"
        // is not an alias and gives SDK_ERROR; "INIT_FAIL" is the one name registered as itself.
        logErrorCode(alias);

        ResultCode2 code = aliasLookup.get(alias);
        return ValidateUtil.isNull(code) ? SDK_ERROR : code;
    }

    public final static ResultCode2 fromCode(String code) {
        // fromCode("10004") returns PARAMETER_ERROR; an unknown string such as "12345" returns
        // SDK_ERROR.
        ResultCode2 ret = codeLookup.get(code);
        return ValidateUtil.isNull(ret) ? SDK_ERROR : ret;
    }

    /**
     * 登记错误别名
     */
    private static void putAlias(String alias, ResultCode2 code) {
        aliasLookup.put(alias, code);
    }

    private static void registerAliases() {
        // Several aliases share one constant. A throwable maps to NET_ERROR for session auth but
        // to SERVER_ERROR for QR auth.
        putAlias("INIT_FAIL", INIT_FAIL);

        //参数不全
        putAlias("SESSION_AUTH_PARAMETER_IS_EMPTY", PARAMETER_ERROR);
        putAlias("SESSION_AUTH_AUTHSTRIFO_IS_NULL", PARAMETER_ERROR);
        putAlias("UPLOADLOG_PARAMETER_IS_EMPTY", PARAMETER_ERROR);
        putAlias("QR_AUTH_PARAMETER_IS_EMPTY", PARAMETER_ERROR);
        //授权失败
        putAlias("SESSION_AUTH_SESSION_INVALIDATE", SESSIONAUTH_FAIL);
        putAlias("SESSION_AUTH_RANDOM_IS_NULL", SESSIONAUTH_FAIL);
        putAlias("SESSION_AUTH_RESULT_VERIFY_FAILED", SESSIONAUTH_FAIL);
        putAlias("QR_AUTH_SESSION_INVALIDATE", SESSIONAUTH_FAIL);
        //用户未注册
        putAlias("SESSION_AUTH_USER_NOT_FOUND", USER_NOT_FOUND);
        //网路问题
        putAlias("SESSION_AUTH_THROWABLE_ERROR", NET_ERROR);
        //服务端错误
        putAlias("QR_AUTH_THROWABLE_ERROR", SERVER_ERROR);
        putAlias("QR_AUTH_APIEXCEPTION_UNTREATED_CODE", SERVER_ERROR);
        putAlias("SESSION_AUTH_APIEXCEPTION_WITHOUT_CODE", SERVER_ERROR);
        putAlias("SESSION_AUTH_APIEXCEPTION_UNTREATED_CODE", SERVER_ERROR);
        putAlias("PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL", CITYLIST_RESULT_ISNULL);
        putAlias("PLATFORM_RESPONSE_SESSIONAUTH_RESULT_ISNULL", SESSIONAUTH_RESULT_ISNULL);
        putAlias("PLATFORM_RESPONSE_QRCODEAUTH_RESULT_ISNULL", QRCODEAUTH_RESULT_ISNULL);
        putAlias("PLATFORM_RESPONSE_RIDEQRCODE_RESULT_ISNULL", RIDEQRCODE_RESULT_ISNULL);
        putAlias("QR_AUTH_CHECK_OR_SAVE_RESULT_FAIL", ResultCode2.QRCODEAUTH_RESULT_FAIL);
    }


    private final static void logErrorCode(String errorCode) {
        QrCodeUtils.logDebug("--errorCode--:  " + errorCode);
    }
}
