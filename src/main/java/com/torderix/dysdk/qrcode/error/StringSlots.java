package com.torderix.dysdk.qrcode.error;

/**
 * 7个String 值槽
 **/
public class StringSlots {

    /**
     * Each slot is one StringBuffer that is reused. It starts empty, so a getter returns "" before
     * any set.
     */
    private static final StringBuffer slotA = new StringBuffer();

    public static synchronized String getSlotA() {
        return slotA.toString();
    }

    /**
     * The setters and getters lock on the class, so a reader never sees the buffer between the
     * delete and the append.
     */
    public static synchronized void setSlotA(String value) {
        StringSlots.slotA.delete(0, slotA.length());
        // StringBuffer.append(null) stores the text "null". After setSlotA(null), getSlotA()
        // returns "null", not null.
        StringSlots.slotA.append(value);
    }

    private static final StringBuffer slotB = new StringBuffer();

    public static synchronized String getSlotB() {
        return slotB.toString();
    }

    public static synchronized void setSlotB(String value) {
        StringSlots.slotB.delete(0, slotB.length());
        StringSlots.slotB.append(value);
    }

    private static final StringBuffer slotC = new StringBuffer();

    public static synchronized String getSlotC() {
        return slotC.toString();
    }

    public static synchronized void setSlotC(String value) {
        StringSlots.slotC.delete(0, slotC.length());
        StringSlots.slotC.append(value);
    }

    private static final StringBuffer slotD = new StringBuffer();

    public static synchronized String getSlotD() {
        return slotD.toString();
    }

    public static synchronized void setSlotD(String value) {
        StringSlots.slotD.delete(0, slotD.length());
        StringSlots.slotD.append(value);
    }

    private static final StringBuffer slotE = new StringBuffer();

    public static synchronized String getSlotE() {
        return slotE.toString();
    }

    public static synchronized void setSlotE(String value) {
        StringSlots.slotE.delete(0, slotE.length());
        StringSlots.slotE.append(value);
    }

    private static final StringBuffer slotF = new StringBuffer();

    public static synchronized String getSlotF() {
        return slotF.toString();
    }

    public static synchronized void setSlotF(String value) {
        StringSlots.slotF.delete(0, slotF.length());
        StringSlots.slotF.append(value);
    }

    private static final StringBuffer slotG = new StringBuffer();

    public static synchronized String getSlotG() {
        return slotG.toString();
    }

    public static synchronized void setSlotG(String value) {
        StringSlots.slotG.delete(0, slotG.length());
        StringSlots.slotG.append(value);
    }

    // ------------------------------------------------------------------ named slots
    // SdkAuthManager.setupSdkConfig fills the slots in this order: A sign type, B platform public
    // key, C app id, D app key (the app's signature SHA-1), E private key (the package name),
    // F token (the app's api key), G host.

    public static String getSignType() {
        return getSlotA();
    }

    public static void setSignType(String signType) {
        setSlotA(signType);
    }

    public static String getPlatformPublicKey() {
        return getSlotB();
    }

    public static void setPublicKey(String publicKey) {
        setSlotB(publicKey);
    }

    public static String getAppId() {
        return getSlotC();
    }

    public static void setAppId(String appId) {
        setSlotC(appId);
    }

    public static String getAppKey() {
        return getSlotD();
    }

    public static void setAppKey(String appKey) {
        setSlotD(appKey);
    }

    public static void setPrivateKey(String privateKey) {
        setSlotE(privateKey);
    }

    /**
     * Slot E: at init it receives the package name.
     */
    public static String getBundleId() {
        return getSlotE();
    }

    public static void setToken(String token) {
        setSlotF(token);
    }

    /**
     * Slot F: the app's api key, the secret the session auth and the JS core encrypt.
     */
    public static String getAppSecret() {
        return getSlotF();
    }

    public static String getApiKeySecret() {
        return getSlotF();
    }

    /**
     * App id and app key, whose concatenation identifies the app in request headers.
     */
    public static String getHeaderPrefix() {
        return getSlotC();
    }

    public static String getHeaderSuffix() {
        return getSlotD();
    }

    public static String getHost() {
        return getSlotG();
    }

    public static void setHost(String host) {
        setSlotG(host);
    }

    /**
     * The host with a trailing slash, the base of every ride-code API path.
     */
    public static String getBaseUrl() {
        String host = getSlotG();
        if (host.length() == 0) {
            return "";
        }
        return host.endsWith("/") ? host : host + "/";
    }

    public static String getTravelUrl() {
        return getBaseUrl();
    }
}
