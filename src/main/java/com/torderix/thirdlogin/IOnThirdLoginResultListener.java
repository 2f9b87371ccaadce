/*
 * Callback contract for sign-in results: a success carries an auth code and a user id, and a
 * failure carries one of the negative codes below.
 */
package com.torderix.thirdlogin;

public interface IOnThirdLoginResultListener {

    //授权成功
    void onLoginSucc(String authCode, String userId);

    //错误码标识错误
    int ERROR = -1;

    //错误码标识引擎未安装
    int ERROR_UNINSTALLED = -2;

    //错误码标识用户取消引擎授权
    int ERROR_USER_CANCEL = -3;

    //错误码标识用户拒绝引擎授权
    int ERROR_USER_REJECT = -4;

    //授权失败
    void onLoginError(int errorCode, String errorMessage);
}
