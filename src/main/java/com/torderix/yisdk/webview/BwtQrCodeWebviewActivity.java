package com.torderix.yisdk.webview;

import com.torderix.yisdk.jsbridge.view.BwtYXHybirdActivity;

/**
 * The Yi SDK's ride-code page container: its H5 container, with the phone number of the user
 * whose ride-code page was opened last (BwtYiiSdk sets it on every open).
 */
public class BwtQrCodeWebviewActivity extends BwtYXHybirdActivity {

    public static String phone;
}
