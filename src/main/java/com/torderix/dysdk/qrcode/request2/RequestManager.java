/*
 * Central builder of request headers, run as a single instance that init2 installs with a
 * RequestConfig and getInstance returns. Every builder starts from a lazily cached set of common
 * headers, copies them into a new map, then adds its own fields. Session headers are signed with
 * an empty random, and auth headers first encrypt the random with the config's encryptKey. Upload
 * headers carry their own signature over the file MD5, and signed headers only assemble a
 * signature the caller already computed. Session and auth signing read appKey and privateKey,
 * which stay null until setAppKey and setPrivateKey have been called.
 */
package com.torderix.dysdk.qrcode.request2;

import com.torderix.dysdk.qrcode.log.AppInfoUtil;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.StringSlots;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.request.sign.SignatureUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求管理类，主要负责封装共有的请求配置。
 */
public class RequestManager {

    /**
     * Replaced on each init2 call; nothing creates it lazily, so it stays null until the first
     * init2.
     */
    private static RequestManager instance;

    /**
     * Cached per instance and filled on first use. Builders copy it with putAll, so per-request
     * fields never land in the shared map.
     */
    private Map<String,String> headers; //公共headers
    private RequestConfig config;


    private RequestManager(){

    }

    private RequestManager(RequestConfig config){
        this.config = config;
    }

    /**
     * Throws IllegalArgumentException when init2 has not run yet.
     */
    public static RequestManager getInstance(){
        if(instance != null){
            return instance;
        }

        throw new IllegalArgumentException("Must call init() method before call this.");
    }

    /**
     * Returns null if any input is empty, and the signature header is then null. Fields are in a
     * fixed order with camel-case appId, e.g. appId=A&nonce=N&timestamp=T&message=M.
     */
    private static final String computeSignature(String privateKey, String appId,
                                                 String nonce,
                                                 String timestamp, String message) {
        if (!ValidateUtil.allNotEmpty(new String[]{privateKey, appId, nonce, timestamp,
                message})) {
            return null;
        }

        final String sign = "appId=" + appId + "&nonce=" + nonce
                + "&timestamp=" + timestamp + "&message=" + message;

        // The full sign string, including the message, goes to the debug log.
        QrCodeSdkUtil.logDebug("newLogUpLoad: " + sign);

        String signature = QrCodeSdkUtil.encryptBase64(sign, privateKey);
        return signature;
    }

    /**
     * A new instance starts with no cached common headers, so they are rebuilt from the new
     * config's sdkVersion on next use.
     */
    public static void init2(RequestConfig config) {
        if(config == null){
            throw new IllegalArgumentException("RequestConfig cannot be null.");
        }

        instance = new RequestManager(config);
    }

    /**
     * 获取公共请求头
     */
    private Map<String, String> buildCommonHeaders() {
        // Built only once per instance, so the sdkVersion read here is not re-read later. Both
        // sdk_version and sdkversion carry the same value.
        if (headers == null) {
            headers = new HashMap<>();

            headers.put("Accept-Encoding", "gzip, deflate");
            headers.put("Content-Type", "application/json");
            headers.put("Connection", "keep-alive");
            headers.put("Accept", "application/json");
            headers.put("sdk_version", config.getSdkVersion());
            headers.put("sdkversion", config.getSdkVersion());
            headers.put("VERSIONHEADER", "TRIP2.6.0");
            headers.put("COMMITID", "7950fbc6");
            headers.put("language", "zh");
            headers.put("buildTimeStamp", "20191203-163524");

            if(ValidateUtil.isNotEmpty("2.6.0")) {
                headers.put("selfVersion", "TRIP2.6.0");
            }
        }

        return headers;
    }

    /**
     * 构建公共标准的认证请求头
     */
     Map<String,String> buildAuthHeaders(String message,String random){
        // Fresh map per call, so the signature fields added below never end up in the cached
        // common headers.
        Map<String,String> headers = new HashMap<>();
        headers.putAll(buildCommonHeaders());

        //开始对random进行加密
        String securityRandom = CipherUtil.encrypt(random,config.getEncryptKey());

        // The encrypted random, not the raw one, is both signed and sent as the random header, and
        // the app id here is appKey, not the config's appId. If the encrypted random is empty,
        // buildSignString omits it and putRandom leaves the header out, so the two stay in step.
        Map<String, String> signatureMap = SignatureUtil.buildSignedMap(config.getAppKey(), config.getVersion(), message,config.getPrivateKey(),
                securityRandom, SignatureUtil::buildSignString, SignatureUtil::putRandom);
        headers.putAll(signatureMap);

        return headers;
    }

    /**
     * 上传文件专用请求头。
     * 因为步骤比较特殊，不走公共签名生成方法。
     */
     Map<String,String> buildUploadHeaders(String nonce,String sequence, String fileMd5){
        Map<String, String> result = new HashMap<>();

        // Plain epoch milliseconds as a decimal string, unlike the 17-digit formatted timestamp
        // that buildSignedMap uses.
        String timestamp = Long.toString(System.currentTimeMillis());
        String serverPubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCe7kxTTEHqe00ooigjsSpv9tvYaeaow0RTOx1gTkth/ypV6/QkVh9SkmQhgcWqzHvvCodNEje1rHBg75wxI3rPOuWlyQyNJnpMXdwK4T3WZ63+bIvEiEAEUl2xN5eYwpQg0VXTADNzXQKVrnWMFO2uT6OARev2HA2bNcFvvIDehwIDAQAB";
        String uploadAppId = "YOUR_UPLOAD_APP_ID";
        // nonce and sequence come from the caller rather than being generated here, and the file
        // MD5 takes the message slot in the sign string.
        String signature = computeSignature(serverPubKey,uploadAppId, nonce, timestamp, fileMd5);


        // Common headers go in first so the puts below override them; in the reverse order
        // Content-Type would fall back to application/json.
        result.putAll(buildCommonHeaders());
        result.put("Content-Type", "multipart/form-data");
        result.put("appid", uploadAppId);
        result.put("Accept", "application/json");
        result.put("nonce", nonce);
        result.put("timestamp", timestamp);
        result.put("sequence", sequence);
        result.put("FILE-MD5", fileMd5);
        result.put("signature", signature);
        result.put("biztag", "CXSDK");
        result.put("bundle-id", StringSlots.getBundleId());
        result.put("app-name", "TRIP" + "SDK");
        result.put("app-version", "TRIP2.6.0");

        // Device id and user id are read at call time, so each upload carries the current values.
        result.put("device-id", AppInfoUtil.getDeviceId(AppContextHolder.getContext()));
        result.put("device-type", "Android");
        result.put("user-id", AppDataStore.getUserId());

        return result;
    }


    /**
     * 更新新token
     */
    public void setToken(String token) {
        // Only the config's token changes. The cached common headers contain no token, so they
        // need no rebuild.
        config.setToken(token);
    }

    public RequestConfig getConfig() {
        return config;
    }

    /**
     * Only assembles headers: the caller computes the signature, and timestamp, nonce and random
     * are parsed out of authStr. The app id is the config's appId, not appKey as in session and
     * auth headers.
     */
    Map<String,String> buildSignedHeaders(String authStr, String signature, String sequence){
        Map<String,String> map = new HashMap<>();
        map.putAll(buildCommonHeaders());
        map.putAll(SignatureUtil.buildHeaderMap(config.getAppId(),authStr,signature,config.getVersion(),sequence));
        return map;
    }

    /**
     * Must be called before session or auth headers are built, since both sign with this key.
     */
    public void setPrivateKey(String privateKey) {
        this.config.setPrivateKey(privateKey);
    }

    public String getVersion() {
        return config.getVersion();
    }

    /**
     * Must be called before session or auth headers are built, since both use appKey as the signed
     * app id.
     */
    public void setAppKey(String appKey) {
        this.config.setAppKey(appKey);
    }

    /**
     * Passes an empty random, so the sign string has no random field and putRandom adds no random
     * header; nothing is encrypted here.
     */
    Map<String,String> buildSessionHeaders(String message){
        Map<String,String> headers = new HashMap<>();
        headers.putAll(buildCommonHeaders());

        Map<String,String> signedMap = SignatureUtil.buildSignedMap(config.getAppKey(), config.getVersion(), message
                , config.getPrivateKey(), "",
                SignatureUtil::buildSignString, SignatureUtil::putRandom);
        headers.putAll(signedMap);
        return headers;
    }
}
