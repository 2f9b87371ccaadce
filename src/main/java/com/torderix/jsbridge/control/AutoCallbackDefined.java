/*
 * Declares the events native code pushes to the page without a call from it. These cover device
 * state, camera, album, scan and share results, page lifecycle, navigation-bar clicks, and app
 * foreground and background changes. Per the type's comment, each event is delivered to the
 * callback port the page registered for it.
 */
package com.torderix.jsbridge.control;

import java.util.Map;

/**
 * 原生主动通知页面的事件。每个事件交给页面为它注册的回调端口(事件名见AutoCallbackEvent)。
 */
public interface AutoCallbackDefined {

    void onNFCStateChange(Map<String, Object> params);

    void onBluetoothStateChange(Map<String, Object> params);

    void onCameraResult(Map<String, Object> params);

    void onAlbumResult(Map<String, Object> params);

    /**
     * UtilApi.share's listener calls this with true and a success text on a result, and with false
     * and a reason on an error or cancel.
     */
    void onShareResult(boolean isSuccess, String message);

    void onScreenShoot();

    void onSwipeRefresh();

    void onPageResult(Map<String, Object> params);

    void onPageResume();

    void onPagePause();

    void onClickNbBack();

    void onClickBack();

    void onClickNbLeft();

    void onClickNbTitle(int which);

    void onClickNbRight(int which);

    void onSearch(Map<String, Object> params);

    void onTitleChanged(Map<String, Object> params);

    void onScanCode(Map<String, Object> params);

    void onChoosePic(Map<String, Object> params);

    void onChooseFile(Map<String, Object> params);

    void onNetChanged(Map<String, Object> params);

    void onChooseContact(Map<String, Object> params);

    void onForeground();

    void onBackground();

    void onNativeEvent(String type, Object object);

    void onCashierResult(Map<String, Object> params);
}
