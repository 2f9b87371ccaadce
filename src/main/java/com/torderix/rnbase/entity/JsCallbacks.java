/*
 * Pairs the success and error Callback objects passed in from JS, so native code can keep them and
 * later call whichever one matches the outcome. The constructor sets both, and the setters can
 * replace either one.
 */
package com.torderix.rnbase.entity;

import com.facebook.react.bridge.Callback;

public class JsCallbacks {
    private Callback mSuccCallback;
    private Callback mErrorCallback;

    public JsCallbacks(Callback succCallback, Callback errorCallback){
        mSuccCallback = succCallback;
        mErrorCallback = errorCallback;
    }

    public Callback getSuccCallback() {
        return mSuccCallback;
    }

    public void setSuccCallback(Callback succCallback) {
        this.mSuccCallback = succCallback;
    }

    public Callback getErrorCallback() {
        return mErrorCallback;
    }

    public void setErrorCallback(Callback errorCallback) {
        this.mErrorCallback = errorCallback;
    }



}
