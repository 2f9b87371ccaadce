/*
 * Process-wide settings for the bridge, reached through a lazily created singleton. They cover the
 * channel type chosen by the multichannel flag, the H5 debug flag, and two script rule strings.
 */
package com.torderix.jsbridge;

public class JSBridgeManager {

    private static final String CHANNEL_TYPE_MULTIPLE = "QR_RISK_M";
    private static final String CHANNEL_TYPE_SINGLE = "QR_RISK_S";

    private static String WEB_REM_RULE = "https://cdn.example/rem.js";
    private static String WEB_VENDOR_DLL_RULE = "https://cdn.example/vendor.dll.js";

    /**
     * Static and true by default. JSBridgeModule.init overwrites it from app config, and
     * getChannelType reads it on every call.
     */
    private static boolean multichannel = true;
    private boolean h5Debug = false;

    public String getChannelType() {
        return multichannel ? CHANNEL_TYPE_MULTIPLE : CHANNEL_TYPE_SINGLE;
    }

    public static boolean isMultichannel() {
        return multichannel;
    }

    public static void setMultichannel(boolean multichannel) {
        JSBridgeManager.multichannel = multichannel;
    }

    public boolean isH5Debug() {
        return h5Debug;
    }

    public void setH5Debug(boolean h5Debug) {
        this.h5Debug = h5Debug;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that creation thread-safe.
     */
    private static class JSBridgeManagerHolder {
        private static final JSBridgeManager sInstance = new JSBridgeManager();
    }

    public static JSBridgeManager getInstance() {
        return JSBridgeManagerHolder.sInstance;
    }

    private JSBridgeManager() {
    }

    public String getRemRule() {
        return WEB_REM_RULE;
    }

    public String getVendorDllRule() {
        return WEB_VENDOR_DLL_RULE;
    }

    /**
     * Both rule strings are static, so a change here lasts for the life of the process.
     */
    public void setRemRule(String rule){
        WEB_REM_RULE = rule;
    }

    public void setVendorDllRule(String rule){
        WEB_VENDOR_DLL_RULE = rule;
    }

}
