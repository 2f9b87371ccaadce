/*
 * String constants the ride-code module routes to or compares with: page routes and msx URLs, a
 * code-source key with its values, business error codes, module codes, and two nested groups for
 * risk-control codes and embedded SDK codes.
 */
package com.torderix.metro.ridecodebysdk;

public class RideCodeConstants {

    /**
     * This is the only field that is not final, so it can be reassigned at runtime. Like
     * URL_SET_PAY_WAY, it holds a bare route name rather than an msx URL.
     */
    public static String URL_MY_TRIP = "BWTTravelListPage";//行程记录列表路由
    public static final String URL_WEBVIEW = "msx://m.ridecode.example/webview/ui";//显示webview
    public static final String URL_PAY_ORDER = "msx://m.ridecode.example/wallet/payorder";//补交欠费订单
    /**
     * This key is paired with the values CODE_FROM_NATIVE or CODE_FROM_JS.
     */
    public static final String CODE_FROM_KEY = "codefrom";
    public static final String CODE_FROM_NATIVE = "native";
    public static final String CODE_FROM_JS = "js";

    public static final String URL_ADD_BANK_CARD = "msx://m.ridecode.example/authid/addcard";//添加银行卡URL
    /**
     * It has the same value as ERR_CODE_NOT_PAY, so a check against either name also matches the
     * other.
     */
    public static final String ERR_CODE_UNPAY_LIMIT = "1103";//乘车码欠费余额子码,判断是否超出免密限额，如果超出
    public static final String ERR_CODE_NO_PAY_WAY = "1188";// 未设置支付方式
    /**
     * The codes are kept as strings, so leading zeros such as those in "0010", "0006" and "0007"
     * survive. Comparing them as integers would lose the zeros.
     */
    public static final String ERR_CODE_BIZ_SYSTEM_ERR = "0010";//系统内部错误，例如，参数错误等
    public static final String MODULE_CODE_PAY_ORDER = "10000010603";//乘车码订单主码
    public static final String ERR_CODE_NOT_PAY = "1103";//乘车码错误欠费状态码
    public static final String ERR_CODE_TRIP_NOT_CLOSE = "1104";//乘车码行程结束关闭码
    public static final String URL_SET_PAY_WAY = "BWTPaymentManagement";//设置支付方式URL
    public static final String MODULE_CODE_MONEY = "30000000203";//乘车码账户余额主码
    public static final String URL_CHARGE_MONEY = "msx://m.ridecode.example/wallet/moneymeal";//充值余额URL
    public static final String ERR_CODE_SERVER_ERR = "1101";//乘车码内部错误
    public static final String ERR_CODE_BIZ_NOT_FOUND = "0006";//找不到对应码值
    public static final String ERR_CODE_NO_BALANCE = "1102";//余额不足
    /**
     * QrCodeUtil.registerUser reports this same value for errors that are not ApiException.
     */
    public static final String ERR_CODE_SYSTEM_ERR = "9999";//系统内部错误
    public static final String URL_CHARGE_METER = "msx://m.ridecode.example/wallet/cardmeal";//充值储值卡
    public static final String MODULE_CODE_METER = "30000000403";//乘车码账户余额主码
    public static final String ERR_CODE_NEED_ADD_BANKCARD = "1110";//乘车码错误需要绑定银行卡状态码
    public static final String ERR_CODE_NEED_RECHARGE_CARD = "1112";//乘车码错误需要充值储值卡
    public static final String ERR_CODE_NEED_RECHARGE = "1111";//乘车码错误需要充值状态码
    public static final String ERR_CODE_TRIP_LIMIT = "1113";//乘车码出行限制
    public static final String URL_REAL_NAME = "msx://m.ridecode.example/authid/4e";//实名认证
    public static final String ERR_CODE_BIZ_SERVICE_NOT_FOUND = "0007";//对应服务不可用

    /**
     * Every code in this group starts with "RISK_", so none of them can equal a plain numeric code
     * above.
     */
    public static class RISK_ERROR_CODE {//乘车码风控服务错误
        public static final String ERR_CODE_SERVER_ERR = "RISK_10050";//风控系统内部错误
        public static final String ERR_CODE_UNPAY_LIMIT = "RISK_10051";//限制出行解除限制
        public static final String ERR_CODE_TRIP_LIMIT = "RISK_10052";//超过同行时限
        public static final String ERR_CODE_PAYWAY_LIMIT = "RISK_10053";//支付超过时间
        public static final String ERR_CODE_BALANCE_LIMIT = "RISK_10054";//余额超过最大值
        public static final String ERR_CODE_TIMES_LIMIT = "RISK_10055";//乘坐当月次数超限
        public static final String ERR_CODE_CHANNEL_LIMIT = "RISK_10056";//不可扫码乘车
        public static final String ERR_CODE_DIGITAL_LIMIT = "RISK_10057";//购票紧张，请在微信买票扫码乘车
        public static final String ERR_CODE_TICKET_LIMIT = "RISK_10058";//购票紧张，请在适用车站使用二维码
    }

    /**
     * SUCCESS is "10000". The failure codes are grouped by their leading digit, for example 2xxxx
     * for offline code creation, 3xxxx for the city list, 4xxxx for rules and 5xxxx for clock
     * sync.
     */
    public static class RIDE_SDK_ERR_CODE {//嵌入刷码SDK错误
        public static final String SUCCESS = "10000";
        public static final String NET_ERROR = "10001";//网络异常
        public static final String SERVER_ERROR = "10002";//系统错误
        public static final String ILLEGAL_REQUEST = "10003";//非法请求：一般为SDK使用时初始化错误
        public static final String PARAMETER_ERROR = "10004";//参数错误：即必传参数为空或格式不对
        public static final String INIT_FAIL = "10005";//嵌入初始化错误
        public static final String SDKAUTH_FAIL = "10006";//获取authStr值失败
        public static final String USER_NOT_FOUND = "10007";//未找到用户
        public static final String USER_NOT_AUTH = "1001";//用户未授权
        public static final String CREATE_OFFLINECODE_FAIL = "20001";//手动生成二维码错误：由于特殊原因，如无网络、服务器错误等原因暂时无法提供离线二维码生成
        public static final String GET_CITYS_FAIL = "30001";//获取城市列表错误
        public static final String RULE_FAIL = "40001";//获取刷码规则错误：由于客户端联网后，规则下载失败/保存失败等原因。
        public static final String CLOCK_FAIL = "50001";//校时失败
    }
}
