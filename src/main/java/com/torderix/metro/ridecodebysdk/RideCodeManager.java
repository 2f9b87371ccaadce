/*
 * Holds process-wide ride-code settings in static fields: credentials and card identity for two
 * SDKs, display and security flags, and a multichannel switch that also picks the risk code. There
 * is no instance state, so every getter returns whatever the last setter stored, or the inline
 * default. RideCodeModule.initSDK and initYiiSDK fill the credential and card fields from config,
 * so reading them before that returns null.
 */
package com.torderix.metro.ridecodebysdk;

/**
 * sdk管理类
 */
public class RideCodeManager {

    private static String cardId;
    private static String cardName;
    private static boolean mDebugMode;
    /**
     * Starts true, unlike the other boolean flags, which start false.
     */
    private static boolean FLAG_SECURE = true;
    /**
     * Defaults to mode_small (1), so isDisplayModeNormal returns false until the mode is set to
     * mode_normal (0).
     */
    private static int qrCodeDisplayMode = DISPLAYMODE.mode_small;
    private static boolean FLAG_BULETOOTH = false;
    private static String appId;
    private static String appKey;
    /**
     * Defaults to true. RideCodeModule.init changes it only when the config holds a non-empty
     * multichannel value.
     */
    private static boolean multichannel = true;
    private static String platPublicKey;

    //风控用的
    private static final String RISK_CODE_M = "QR_RISK_M";
    private static final String RISK_CODE_S = "QR_RISK_S";

    /**
     * Set only through setApiNew and read only through isNewApi.
     */
    private static boolean isNewApi = false;

    //应用类型
    private static String mApplicationType = "1";

    public static boolean isMultichannel() {
        return multichannel;
    }

    public static void setMultichannel(boolean multichannel) {
        RideCodeManager.multichannel = multichannel;
    }

    public static void setApiNew(boolean isNew) {
        isNewApi = isNew;
    }

    public static boolean isNewApi() {
        return isNewApi;
    }

    /**
     * Picks the risk code from multichannel: true gives RISK_CODE_M and false gives RISK_CODE_S.
     * RideCodeModule passes the result to preValidate when a card is unbound.
     */
    public static String getRishCode() {
        return multichannel ? RISK_CODE_M : RISK_CODE_S;
    }

    public static String getCardId() {
        return cardId;
    }

    public static void setCardId(String cardId) {
        RideCodeManager.cardId = cardId;
    }

    public static String getCardName() {
        return cardName;
    }

    public static void setCardName(String cardName) {
        RideCodeManager.cardName = cardName;
    }

    public static boolean isDebugMode() {
        return mDebugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public static boolean isFlagSecure() {
        return FLAG_SECURE;
    }

    public static void setFlagSecure(boolean flagSecure) {
        FLAG_SECURE = flagSecure;
    }

    public static int getQrCodeDisplayMode() {
        return qrCodeDisplayMode;
    }

    public static boolean isDisplayModeNormal() {
        return qrCodeDisplayMode == DISPLAYMODE.mode_normal;
    }

    /**
     * Any int is accepted without a range check. Only a value equal to mode_normal makes
     * isDisplayModeNormal return true.
     */
    public static void setQrCodeDisplayMode(int qrCodeDisplayMode) {
        RideCodeManager.qrCodeDisplayMode = qrCodeDisplayMode;
    }

    public static boolean isFlagBuletooth() {
        return FLAG_BULETOOTH;
    }

    public static void setFlagBuletooth(boolean flagBuletooth) {
        FLAG_BULETOOTH = flagBuletooth;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        RideCodeManager.appId = appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        RideCodeManager.appKey = appKey;
    }

    public static String getPlatPublicKey() {
        return platPublicKey;
    }

    public static void setPlatPublicKey(String platPublicKey) {
        RideCodeManager.platPublicKey = platPublicKey;
    }

    /**
     * The fields are not final, so isDisplayModeNormal compares against whatever mode_normal holds
     * at the time of the call.
     */
    public final static class DISPLAYMODE {
        public static int mode_normal = 0;
        public static int mode_small = 1;
    }

    public static String getApplicationType() {
        return mApplicationType;
    }

    public static void setApplicationType(String applicationType) {
        mApplicationType = applicationType;
    }

    //appId,appKey,platPublicKey 易行sdk
    private static String appIdYiSDK;
    private static String appKeyYiSDK;
    private static String platPublicKeyYiSDK;
    public static String getAppIdYiSDK() {
        return appIdYiSDK;
    }

    public static void setAppIdYiSDK(String appId) {
        RideCodeManager.appIdYiSDK = appId;
    }

    public static String getAppKeyYiSDK() {
        return appKeyYiSDK;
    }

    public static void setAppKeyYiSDK(String appKey) {
        RideCodeManager.appKeyYiSDK = appKey;
    }

    public static String getPlatPublicKeyYiSDK() {
        return platPublicKeyYiSDK;
    }

    public static void setPlatPublicKeyYiSDK(String platPublicKey) {
        RideCodeManager.platPublicKeyYiSDK = platPublicKey;
    }

}
