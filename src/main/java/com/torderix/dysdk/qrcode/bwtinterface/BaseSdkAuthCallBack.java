/*
 * Reports an outcome: a no-argument success, or a failure with error code and info.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

public interface BaseSdkAuthCallBack {

    void onSucess();

    void onFail(String errorCode, String errorInfo);

}
