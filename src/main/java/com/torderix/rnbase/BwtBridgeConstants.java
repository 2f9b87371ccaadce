/*
 * Shared names for the React Native bridge: how bundle files are named, the keys used for bundle
 * name, debug flag and method parameters, and the request code for QR scan results.
 */
package com.torderix.rnbase;

public class BwtBridgeConstants {

    /**
     * 基础
     */
    public static final String BUNDLE_EXTENSION_NAME = ".bundle";
    /**
     * Resolves to "index.bundle".
     */
    public static final String DEFAULT_BUNDLE_FILE_NAME = "index" + BUNDLE_EXTENSION_NAME;
    public static final String KEY_MODULE_NAME = "bundlename";                  //栈的BundleName的Key
    public static final String KEY_PACKAGE_DEBUG = "rndebug";                   //调试包标识的Key
    public static final String KEY_PARAMS_NAME = "params";                      //方法入参的Key

    /**
     * 二维码
     */
    public static final int REQ_CODE_QR_SCAN = 1355;                            //扫描二维码requestCode
}
