/*
 * Holds the settings the request layer signs and sends with, filled in two stages. Builder
 * collects the application context, appId, versions, signKey, token, debug flag and baseUrl, and
 * build copies them into a new RequestConfig. appKey and privateKey are left null and must be set
 * afterwards through the setters, which RequestManager.setAppKey and setPrivateKey forward to.
 * RequestManager then reads appKey, version, privateKey and encryptKey when building session and
 * auth headers.
 */
package com.torderix.dysdk.qrcode.request2;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * 请求支持的配置参数。
 */
public class RequestConfig {

    private Context context;
    private String appId; //业务方的应用appId
    private String token; //用户登录token
    private String version; //业务方传递的version
    private String sdkVersion; //sdk版本号
    /**
     * Set only through setAppKey. RequestManager passes it as the app id inside session and auth
     * signatures, while signed headers use appId instead.
     */
    private String appKey;
    /**
     * Always a copy of the Builder's signKey, since there is no setter. RequestManager encrypts
     * the auth random with it.
     */
    private String encryptKey; //加密密钥
    private String signKey; //签名密钥
    /**
     * Signing key handed to buildSignedMap; null until setPrivateKey is called.
     */
    private String privateKey;
    private boolean debug; //是否打开调试
    private long connectTimeout; //连接超时
    private TimeUnit connectTimeoutUnit;
    private long readTimeout; //读取超时
    private TimeUnit readTimeoutUnit;
    private String baseUrl; //服务器BaseUrl域名



    /**
     * Copies only what Builder holds. appKey and privateKey start null and are set later through
     * setters; token comes from the Builder or setToken. The Builder's signKey (the platform public
     * key) is also the encryptKey that the auth headers encrypt their random with.
     */
    public RequestConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.version = builder.version;
        this.sdkVersion = builder.sdkVersion;
        this.signKey = builder.signKey;
        this.encryptKey = builder.signKey;
        this.token = builder.token;
        this.debug = builder.debug;

        this.connectTimeout = builder.connectTimeout;
        this.connectTimeoutUnit = builder.connectTimeoutUnit;
        this.readTimeout = builder.readTimeout;
        this.readTimeoutUnit = builder.readTimeoutUnit;

        this.baseUrl = builder.baseUrl;

    }

    public String getAppId() {
        return appId;
    }

    /**
     * Replaces the token after construction; RequestManager.setToken forwards here.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Null until setPrivateKey is called.
     */
    public String getPrivateKey(){
        return privateKey;
    }

    public String getAppKey(){
        return appKey;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public static class Builder {

        private Context context;
        private String appId; //业务方的应用appId
        private String version; //业务方传递的version
        private String sdkVersion; //sdk版本号
        private String signKey; //签名密钥
        private String token; //用户登录token
        private boolean debug; //是否打开调试
        private long connectTimeout; //连接超时
        private TimeUnit connectTimeoutUnit;
        private long readTimeout; //读取超时
        private TimeUnit readTimeoutUnit;
        private String baseUrl; //服务器BaseUrl域名

        /**
         * Keeps the application context rather than the one passed in, so the config does not hold
         * a short-lived context such as an Activity. A null context throws NullPointerException
         * here.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Each setter stores its value and returns this Builder, so calls can be chained before
         * build.
         */
        public Builder setAppId(String appId){
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call makes a new RequestConfig from the current Builder values; later setter calls
         * on the Builder do not change configs already built.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setSignKey(String signKey) {
            this.signKey = signKey;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setBaseUrl(String baseUrl){
            this.baseUrl = baseUrl;
            return this;
        }
    }


}
