/*
 * String names of a login preference store and its keys, shared as public statics; because they
 * are not final, any code can reassign them at runtime.
 */
package com.torderix.metro.usermanager;

public class LoginConstants {

    public static String LOGIN_SP_FILE_NAME = "login_sp";
    public static String LOGIN_SP_AGREEMENT_KEY = "login_sp_agreement_key";
    public static String LOGIN_SP_AGREEMENT_KEY_NEW = "login_sp_agreement_key_new";
    public static String LOGIN_SP_AGREEMENT_KEY_REGISTER = "login_sp_register_agreement";//注册协议
    public static String LOGIN_SP_CURR_MOBILE_KEY = "login_sp_curr_mobile_key";
}
