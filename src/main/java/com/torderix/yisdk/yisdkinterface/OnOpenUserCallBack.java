package com.torderix.yisdk.yisdkinterface;

/**
 * Outcome of DredgeManager.openUserDredge: success, or the app's error code and message.
 */
public interface OnOpenUserCallBack {
    void onSuccess();

    void onFail(String code, String msg);
}
