/*
 * Holds the shared vocabulary for monitoring calls: the Level enum that MonitorManager methods
 * take as severity, and the Type string constants passed as the fingerprint argument of
 * captureEvent. MonitorManagerImpl converts each Level to the Sentry level of the same name. It
 * sends the fingerprint as the event's only grouping fingerprint, so events carrying the same Type
 * constant are grouped together.
 */
package com.torderix.metro.monitor;

/**
 * @Description: 事件常量
 */
public class MonitorEventConstants {
    /**
     * Constants are listed from FATAL down to LOG, but castToSentryLevel converts each one by
     * name, so the declaration order has no effect on the level sent.
     */
    public enum Level {
        /**
         * fatal
         */
        FATAL,
        /**
         * error
         */
        ERROR,
        /**
         * warning
         */
        WARNING,
        /**
         * info
         */
        INFO,
        /**
         * debug
         */
        DEBUG,
        /**
         * log
         */
        LOG
    }


    /**
     * @Description: Fingerprint类型常量
     */
    public static class Type {
        /*===============================乘车码相关========================*/
        /**
         * 乘车码未注册
         */
        public static final String TYPE_RIDE_CODE_ERROR_UNREGISTERED = "TYPE_RIDE_CODE_ERROR_UNREGISTERED";

        /**
         * 乘车码未知原因错误
         */
        public static final String TYPE_RIDE_CODE_ERROR_UNKNOWN = "TYPE_RIDE_CODE_ERROR_UNKNOWN";

        /*===============================渠道-支付宝授权相关========================*/
        /**
         * 支付宝授权失败
         */
        public static final String TYPE_AUTH_ERROR_ALIPAY = "TYPE_AUTH_ERROR_ALIPAY";


        /*===============================渠道-支付宝登录相关========================*/
        /**
         * 支付宝登录失败
         */
        public static final String TYPE_LOGIN_ERROR_ALIPAY = "TYPE_LOGIN_ERROR_ALIPAY";

        /*===============================渠道-微信登录授权相关========================*/
        /**
         * 微信登陆授权失败
         */
        public static final String TYPE_LOGIN_ERROR_WECHAT = "TYPE_LOGIN_ERROR_WECHAT";

        /*===============================指纹登录相关========================*/
        /**
         * 指纹登录失败
         */
        public static final String TYPE_LOGIN_ERROR_FINGERPRINT = "TYPE_LOGIN_ERROR_FINGERPRINT";
    }
}
