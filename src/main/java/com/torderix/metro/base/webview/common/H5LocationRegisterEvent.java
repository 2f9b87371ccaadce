/*
 * Immutable event with a single flag, which receivers read through isRegisterOrUnRegister.
 */
package com.torderix.metro.base.webview.common;

/**
 * 开始(true)或结束(false)为页面定位城市
 */
public class H5LocationRegisterEvent {
    private final boolean registerOrUnRegister;

    public H5LocationRegisterEvent(boolean registerOrUnRegister) {
        this.registerOrUnRegister = registerOrUnRegister;
    }

    public boolean isRegisterOrUnRegister() {
        return registerOrUnRegister;
    }
}
