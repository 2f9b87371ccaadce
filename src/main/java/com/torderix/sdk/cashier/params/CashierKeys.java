/*
 * Names of the launch parameters. BwtCashierActivity requires all eight to be non-blank, and
 * CashierParams reads app_pubkey and app_id from them.
 */
package com.torderix.sdk.cashier.params;

public class CashierKeys {
    //收银台页面URL
    public static String CASHIER_URL = "cashier_url";
    public static String SERVICE_CODE = "service_code";
    //支付订单号
    public static String BIZ_ORDER_NO = "biz_order_no";
    //业务订单号
    public static String OUT_BIZ_ORDER_NO = "out_biz_order_no";
    public static String SID = "sid";

    //业务方申请的ID
    public static String APP_ID = "app_id";
    //业务方公钥
    public static String APP_PUBKEY = "app_pubkey";
    public static String IS_NEED_RESULT = "is_need_result";

}
