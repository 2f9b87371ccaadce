/*
 * Holds shared page addresses and route names, along with the callback schemes for third-party
 * authorization. Router treats a string without "://" as a route name and a string with it as a
 * URL. The real-name entry is the only value that can change at run time.
 */
package com.torderix.router;

/**
 * 路由常量：各模块共用的页面URL（或路由名称）与第三方授权回调scheme
 */
public class RouteConsts {
    //首页（主Tab）
    public static final String URL_HOME_PAGE = "msx://m.torderix.com/main/tab";
    //登录
    public static final String URL_LOGIN = "msx://m.torderix.com/login/mobile";
    //指纹登录，路由文件中其url可带showfingerprint=0/1开关
    public static final String URL_LOGIN_BY_FINGERPRINT = "msx://m.torderix.com/login/fingerprint";
    //实名认证：按城市切换的路由名称，见setUrlRealName
    public static String URL_REAL_NAME = "BWTAuthSelectPage";
    //银联实名认证
    public static final String URL_UNION_REAL_NAME = "msx://m.torderix.com/authid/unionrealname";
    //添加银行卡
    public static final String URL_ADD_BANK_CARD = "msx://m.torderix.com/authid/addcard";
    //我的行程（路由名称）
    public static final String URL_MY_TRIP = "BWTTravelListPage";
    //给个好评（打开应用市场，不走路由）
    public static final String URL_GIVE_MARK = "msx://m.torderix.com/givemark";

    //支付宝授权回调scheme
    public static final String ALIPAY_AUTH_SCHEME = "msxalipayauth";
    //苏宁金融授权回调scheme
    public static final String SUNING_AUTH_SCHEME = "msxsuningauth";
    //授权回调后返回的页面：支付方式管理（路由名称）
    private static final String AUTH_RETURN_URL = "BWTPaymentManagement";

    /**
     * 设置实名认证页面（路由名称或URL），如 BWTRealNameOpenPage、BWTAuthSelectPage
     */
    public static void setUrlRealName(String urlRealName) {
        // Any later read of URL_REAL_NAME gets this value, whether it is a route name or a URL.
        URL_REAL_NAME = urlRealName;
    }

    public static String getAlipayAuthScheme() {
        return ALIPAY_AUTH_SCHEME;
    }

    /**
     * Both authorization flows return to the same payment management route.
     */
    public static String getAlipayAuthReturnUrl() {
        return AUTH_RETURN_URL;
    }

    public static String getSuningAuthScheme() {
        return SUNING_AUTH_SCHEME;
    }

    /**
     * Returns the same value as getAlipayAuthReturnUrl.
     */
    public static String getSuningAuthReturnUrl() {
        return AUTH_RETURN_URL;
    }
}
