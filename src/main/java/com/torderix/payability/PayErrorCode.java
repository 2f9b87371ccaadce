package com.torderix.payability;

/**
 * CMB results never report USER_CANCEL; only WeChat and Alipay do.
 */
public enum PayErrorCode {
    KEY_ERROR, //key错误
    PARAMS_ERROR, //参数错误
    USER_CANCEL, //用户取消
    APP_NOT_INSTALLED, //App未安装
    FAILED //支付失败
    
}
