/*
 * Holds the Retrofit clients and service proxies for two backends: the main one described by the
 * config passed to init, and an optional extend backend added through setExtendConfig. init must
 * be called before getInstance, which throws otherwise. RetrofitFactory builds each client lazily
 * when its first service is requested. Proxies are cached in one map per backend, keyed by class
 * name, with a prefix for the no-header and unsigned variants. resetConfig drops the main caches
 * after a base URL change, and two helpers build signature maps.
 */
package com.torderix.metro.network;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.network.utils.SequenceUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.hjy.encryption.Rsa;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * @Description: Http请求管理类(单例)
 */

public class HttpReqManager {
    // 单例实例
    private static HttpReqManager INSTANCE;
    // 初始化时的请求配置
    private HttpRequestConfig mConfig;
    // 请求服务集合
    private Map<String, Object> mServiceMap;
    // Okhttp、Retrofit等客户端
    private Retrofit mRetrofitClient;
    // 不带Header的Okhttp、Retrofit等客户端
    private Retrofit mRetrofitNoneHeader;
    // 不带签名的Okhttp、Retrofit等客户端
    private Retrofit mRetrofitNoneSign;
    /**
     * Stays null until setExtendConfig is called; until then extend services cannot be created and
     * the setters skip it.
     */
    private HttpRequestConfig mExtendConfig;
    private Map<String, Object> mExtendServiceMap;
    private Retrofit mExtendRetrofitClient;
    private Retrofit mExtendRetrofitNoneHeader;

    public static void init(HttpRequestConfig httpRequestConfig) {
        if (httpRequestConfig == null) {
            throw new IllegalArgumentException("RequestConfig cannot be null.");
        }
        // Calling init again replaces the instance, dropping its cached services, clients and
        // extend config.
        INSTANCE = new HttpReqManager(httpRequestConfig);
    }

    public static HttpReqManager getInstance() {
        if (INSTANCE == null) {
            throw new IllegalArgumentException("Must call init() method before call this.");
        }
        return INSTANCE;
    }

    private HttpReqManager(HttpRequestConfig config) {
        mConfig = config;
        mServiceMap = new HashMap<>();
        mExtendServiceMap = new HashMap<>();
    }

    /**
     * 扩展工程配置
     * @param config 扩展工程的配置文件
     */
    public void setExtendConfig(HttpRequestConfig config){
        // An extend client that already exists stays in use, since the config is read only when a
        // client is first built.
        mExtendConfig = config;
    }

    public HttpRequestConfig getExtendConfig(){
        return mExtendConfig;
    }

    //---------------------------配置部分start
    public void setToken(String token) {
        // Each setter updates the main config and copies the value into the extend config when one
        // is set, keeping both backends on the same token, city, language and user.
        mConfig.setToken(token);
        if (mExtendConfig != null){
            mExtendConfig.setToken(token);
        }
    }

    public void setCityId(String cityId) {
        mConfig.setCityId(cityId);
        if (mExtendConfig != null){
            mExtendConfig.setCityId(cityId);
        }
    }

    public void setLanguage(String language) {
        mConfig.setLanguage(language);
        if (mExtendConfig != null){
            mExtendConfig.setLanguage(language);
        }
    }

    public void setUserId(String userId) {
        mConfig.setUserId(userId);
        if (mExtendConfig != null){
            mExtendConfig.setUserId(userId);
        }
    }

    public Context getContext() {
        return mConfig.getContext();
    }

    /**
     * 签名处理
     * @param jsonBody 请求报文
     * @param password 需加密的随机数
     */
    public Map<String, String> genSignAndEncryptInfoExtend(String jsonBody, String password) {
        // An empty result means no password was given; it decides which sign string is built and
        // whether random is returned.
        String encryptPwd = "";
        if (!TextUtils.isEmpty(password)) {
            encryptPwd = Rsa.encryptByPublicKey(password, mExtendConfig.getPublicKey());
        }

        String appId = BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("extendAppId").toString());

        String timestamp = System.currentTimeMillis() + "";
        // The nonce is the millisecond timestamp followed by SequenceUtil.genRandomNum(18), so it
        // starts with the same digits as timestamp.
        String nonce = timestamp + SequenceUtil.genRandomNum(18);
        String sequence = SequenceUtil.genSequence(10);
        String sign;
        // Fields are joined in alphabetical key order, and random goes between nonce and sequence
        // only when a password was encrypted; e.g. without one:
        // appid=A&message=B&nonce=N&sequence=S&timestamp=T&version=0200.
        if (TextUtils.isEmpty(encryptPwd)) {
            sign = "appid=" + appId + "&message=" + jsonBody + "&nonce=" + nonce + "&sequence=" + sequence + "&timestamp=" + timestamp +
                    "&version=0200";
        } else {
            sign = "appid=" + appId + "&message=" + jsonBody + "&nonce=" + nonce + "&random=" + encryptPwd + "&sequence=" + sequence + "&timestamp="
                    + timestamp + "&version=0200";
        }
        // Signing uses the extend config's key, so setExtendConfig must have been called first;
        // the returned map holds the signed fields except appid and message.
        String signature = HttpReqParamUtil.signReqJsonBody(sign, mExtendConfig.getPublicKey());
        Map<String, String> signEncryptInfoMap = new HashMap<>();

        signEncryptInfoMap.put("timestamp", timestamp);
        signEncryptInfoMap.put("nonce", nonce);
        signEncryptInfoMap.put("sequence", sequence);
        signEncryptInfoMap.put("version", "0200");
        signEncryptInfoMap.put("signature", signature);
        if (!TextUtils.isEmpty(encryptPwd)) {
            signEncryptInfoMap.put("random", encryptPwd);
        }
        return signEncryptInfoMap;
    }

    /**
     * 创建Service客户端代理接口，单例模式
     *
     * @param cls Service接口定义
     * @param <T> Service接口类型
     * @return Service接口实例
     */
    public <T> T getService(Class<T> cls) {
        // Services are cached by class name. The map is shared with getNoneHeaderService and
        // getNoneSignService, which store their services under their own prefixed keys.
        if (mServiceMap.containsKey(cls.getName())) {
            // The stored value was created from this same class, so the unchecked cast returns the
            // right proxy type.
            return (T) mServiceMap.get(cls.getName());
        } else {
            T service = createService(cls);
            mServiceMap.put(cls.getName(), service);
            return service;
        }
    }

    public <T> T getExtendService(Class<T> cls){
        // This map is shared with getExtendNoneHeaderService, so the first getter called for a
        // class fixes which client backs it.
        if (mExtendServiceMap.containsKey(cls.getName())){
            return (T) mExtendServiceMap.get(cls.getName());
        } else {
            T service = createExtendService(cls);
            mExtendServiceMap.put(cls.getName(), service);
            return service;
        }
    }

    /**
     * 获取不带Header的Service
     */
    public <T> T getNoneHeaderService(Class<T> cls) {
        // The prefix keeps this variant apart from the plain proxy of the same interface in the
        // shared map.
        String key = "noneHeader:" + cls.getName();
        if (mServiceMap.containsKey(key)) {
            return (T) mServiceMap.get(key);
        } else {
            T service = createNoneHeaderService(cls);
            mServiceMap.put(key, service);
            return service;
        }
    }

    public <T> T getExtendNoneHeaderService(Class<T> cls){
        if (mExtendServiceMap.containsKey(cls.getName())){
            return (T) mExtendServiceMap.get(cls.getName());
        } else {
            // 未配置扩展工程时沿用主工程客户端
            T service = mExtendConfig != null ? createExtendNoneHeaderService(cls) : createNoneHeaderService(cls);
            // When no extend config exists the proxy comes from the main no-header client, and it
            // stays cached even if setExtendConfig is called later.
            mExtendServiceMap.put(cls.getName(), service);
            return service;
        }
    }

    /**
     * 创建无签名的Service
     */
    public <T> T getNoneSignService(Class<T> cls){
        String key = "noneSign:" + cls.getName();
        if (mServiceMap.containsKey(key)){
            return (T) mServiceMap.get(key);
        } else {
            T service = createNoneSignService(cls);
            mServiceMap.put(key, service);
            return service;
        }
    }

    /**
     * 生成Rsa加密、签名字符串
     *
     * @return {signature}:{验签串}、{random}:{Rsa公钥加密后的随机数biz.random}
     */
    public Map<String, String> genSignAndEncryptInfo(String jsonBody, String password) {
        // 1.签名
        String signature = HttpReqParamUtil.signReqJsonBody(jsonBody, mConfig.getPublicKey());
        // Unlike the extend variant, this signs the raw body alone, with no timestamp, nonce or
        // sequence, and returns only signature and the optional random.
        Map<String, String> signInfo = new HashMap<>();
        signInfo.put("signature", signature);
        // 2.加密
        if (!TextUtils.isEmpty(password)) {
            signInfo.put("random", Rsa.encryptByPublicKey(password, mConfig.getPublicKey()));
        }
        return signInfo;
    }
    //------------------------------配置部分end

    private <T> T createService(Class<T> cls) {
        // Built once and reused for every interface; resetConfig sets it back to null, so the next
        // call rebuilds it from the updated config.
        if (mRetrofitClient == null) {
            mRetrofitClient = RetrofitFactory.createRetrofit(mConfig);
        }
        return mRetrofitClient.create(cls);
    }

    private <T> T createExtendService(Class<T> cls){
        if (mExtendConfig == null){
            // With no extend config this throws, rather than falling back to the main client as
            // getExtendNoneHeaderService does.
            throw new RuntimeException("主工程配置文件[bwtconfig.json]参数丢失或未正常初始化\n请参考CommBase模块进行配置");
        }else {
            if (mExtendRetrofitClient == null){
                mExtendRetrofitClient = RetrofitFactory.createExtendRetrofit(mExtendConfig);
            }
            return mExtendRetrofitClient.create(cls);
        }
    }

    private <T> T createNoneHeaderService(Class<T> cls) {
        //1.初始化不带Header客户端
        if (mRetrofitNoneHeader == null) {
            mRetrofitNoneHeader = RetrofitFactory.createNoneHeaderRetrofit(mConfig);
        }
        return mRetrofitNoneHeader.create(cls);
    }

    private <T> T createExtendNoneHeaderService(Class<T> cls){
        // 创建无Header客户端，
        if (mExtendRetrofitNoneHeader == null) {
            // Uses the same factory method as the main no-header client, only with the extend
            // config.
            mExtendRetrofitNoneHeader = RetrofitFactory.createNoneHeaderRetrofit(mExtendConfig);
        }
        return mExtendRetrofitNoneHeader.create(cls);
    }

    private <T> T createNoneSignService(Class<T> cls){
        if (mRetrofitNoneSign == null) {
            mRetrofitNoneSign = RetrofitFactory.createNoneSignRetrofit(mConfig);
        }
        return mRetrofitNoneSign.create(cls);
    }

    /**
     * Cached services are cleared and the default, no-header and unsigned clients are rebuilt on
     * next use. All extend services and clients are kept.
     */
    public void resetConfig(String serverUrl) {
        mServiceMap.clear();
        mRetrofitClient = null;
        mRetrofitNoneHeader = null;
        mRetrofitNoneSign = null;
        // Because clients are rebuilt lazily from mConfig, the new base URL reaches every main
        // service requested after this call; proxies obtained earlier keep their old client.
        mConfig.setBaseUrl(serverUrl);
    }

    public Map<String, String> getDefaultHeaders() {
        return mConfig.getDefaultHeaders();
    }

}
