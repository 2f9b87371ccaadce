/*
 * Forwards native events (NFC, Bluetooth, camera, page lifecycle, navigation-bar taps, search,
 * payment results and others) to JavaScript handlers that the page has registered. The portMap
 * supplied by the creator maps each event name to a callback port. Each event method builds a
 * fixed event name and passes it, with its payload, to callJS. callJS looks up the port and
 * answers through a Callback on the web view, or reports a native error naming the unregistered
 * event when no port exists. onShareResult and onCashierResult do their own lookup so they can
 * also report failures, not only success.
 */
package com.torderix.jsbridge.control;

import android.text.TextUtils;

import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.view.BwtWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自主回调控制处理类
 */
public class AutoCallbackEvent implements AutoCallbackDefined {
    /**
     * Maps event name to callback port. The constructor keeps the caller's map instance, so ports
     * the caller adds to it later are seen here.
     */
    private HashMap<String, String> portMap;
    private BwtWebView wv;

    public AutoCallbackEvent(BwtWebView barWebView, HashMap<String, String> map) {
        this.portMap = map;
        this.wv = barWebView;
    }

    @Override
    public void onNFCStateChange(Map<String, Object> params) {
        callJS("OnNFCStateChange", wv, params);
    }

    @Override
    public void onBluetoothStateChange(Map<String, Object> params) {
        callJS("OnBluetoothStateChange", wv, params);
    }

    @Override
    public void onCameraResult(Map<String, Object> params) {
        callJS("OnCameraResult", wv, params);
    }

    @Override
    public void onAlbumResult(Map<String, Object> params) {
        callJS("OnAlbumResult", wv, params);
    }

    @Override
    public void onShareResult(boolean isSuccess, String message) {
        String port = portMap.get("OnShareResult");
        if (TextUtils.isEmpty(port)) {
            // With no registered port, the error goes out through a Callback on port "3000",
            // tagged with the current page URL.
            new Callback("3000", wv).applyNativeError(wv.getUrl(), "OnShareResult未注册");
        } else {
            Callback callbackItem = new Callback(port, wv);
            HashMap<String, Object> resultMap = new HashMap<>();
            // The success reply carries the message under "msg". A failure passes only the bare
            // message string to applyFail.
            resultMap.put("msg", message);
            if (isSuccess) {
                callbackItem.applySuccess(resultMap);
            } else {
                callbackItem.applyFail(message);
            }
        }
    }

    @Override
    public void onScreenShoot() {
        // A null argument picks the Map overload of callJS, because Java chooses the more specific
        // of the two overloads for null.
        callJS("OnScreenShoot", wv, null);
    }

    @Override
    public void onSwipeRefresh() {
        callJS("OnSwipeRefresh", wv, null);
    }

    @Override
    public void onPageResult(Map<String, Object> params) {
        callJS("OnPageResult", wv, params);
    }

    @Override
    public void onPageResume() {
        callJS("OnPageResume", wv, null);
    }

    @Override
    public void onPagePause() {
        callJS("OnPagePause", wv, null);
    }

    @Override
    public void onClickNbBack() {
        callJS("OnClickNbBack", wv, null);
    }

    @Override
    public void onClickBack() {
        callJS("OnClickBack", wv, null);
    }

    @Override
    public void onClickNbLeft() {
        callJS("OnClickNbLeft", wv, null);
    }

    @Override
    public void onClickNbTitle(int which) {
        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        // All title taps share one event name; the tapped index travels in the payload under
        // "which".
        resultMap.put("which", which);
        callJS("OnClickNbTitle", wv, resultMap);
    }

    @Override
    public void onClickNbRight(int which) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("which", which);
        // Each right button has its own event name, for example which = 2 gives "OnClickNbRight2".
        // The page must register each index separately.
        callJS("OnClickNbRight" + which, wv, resultMap);
    }

    @Override
    public void onSearch(Map<String, Object> params) {
        callJS("OnSearch", wv, params);
    }

    @Override
    public void onTitleChanged(Map<String, Object> params) {
        callJS("OnTitleChanged", wv, params);
    }

    @Override
    public void onScanCode(Map<String, Object> params) {
        callJS("OnScanCode", wv, params);
    }

    @Override
    public void onChoosePic(Map<String, Object> params) {
        callJS("OnChoosePic", wv, params);
    }

    @Override
    public void onChooseFile(Map<String, Object> params) {
        callJS("OnChooseFile", wv, params);
    }

    @Override
    public void onNetChanged(Map<String, Object> params) {
        callJS("OnNetChanged", wv, params);
    }

    @Override
    public void onChooseContact(Map<String, Object> params) {
        callJS("OnChooseContact", wv, params);
    }

    @Override
    public void onForeground() {
        callJS("OnForeground", wv, null);
    }

    @Override
    public void onBackground() {
        callJS("OnBackground", wv, null);
    }

    @Override
    public void onNativeEvent(String type, Object object) {
        // The event name is built from the type, for example type "login" gives
        // "OnNativeEvent-login". Because the argument is typed Object, it selects the Object
        // overload, so any payload type passes through.
        callJS("OnNativeEvent-" + type, wv, object);
    }

    @Override
    public void onCashierResult(Map<String, Object> params) {
        // Returns silently when there is no web view, since both reply paths need it.
        if (wv == null) {
            return;
        }
        String port = portMap.get("OnCashierResult");
        if (TextUtils.isEmpty(port)) {
            new Callback("3000", wv).applyNativeError(wv.getUrl(), "OnCashierResult未注册");
        } else {
            Callback callbackItem = new Callback(port, wv);
            // A missing code is reported as a failure with an "unknown payment result" message.
            if(params.get("code") == null){
                callbackItem.applyFail("支付结果未知");
                return;
            }
            String code = params.get("code").toString();
            // Only this exact code counts as success, and the whole params map is sent back.
            if ("BWT_CASHIER_0000".equals(code)) {
                callbackItem.applySuccess(params);
            }else {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("code", params.get("code").toString());
                    // putOpt skips a null value, so the "msg" key is left out when no msg was
                    // given. The object goes to apply as built, carrying the non-success code.
                    obj.putOpt("msg", params.get("msg") == null ? null : params.get("msg").toString());
                    callbackItem.apply(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared path for Map payloads: it drops the event when there is no web view, reports an
     * unregistered event as a native error, and otherwise delivers the map as a success result.
     */
    private void callJS(String event, BwtWebView barWebView, Map<String, Object> responses) {
        final BwtWebView wv = barWebView;
        if (wv == null) {
            return;
        }
        String port = portMap.get(event);
        if (TextUtils.isEmpty(port)) {
            new Callback("3000", wv).applyNativeError(wv.getUrl(), event + "未注册");
        } else {
            Callback callbackItem = new Callback(port, wv);
            callbackItem.applySuccess(responses);
        }
    }

    /**
     * Same lookup and reply as the Map version, for payloads of any type, such as those from
     * onNativeEvent.
     */
    private void callJS(String event, BwtWebView barWebView, Object response) {
        final BwtWebView wv = barWebView;
        if (wv == null) {
            return;
        }
        String port = portMap.get(event);
        if (TextUtils.isEmpty(port)) {
            new Callback("3000", wv).applyNativeError(wv.getUrl(), event + "未注册");
        } else {
            Callback callbackItem = new Callback(port, wv);
            callbackItem.applySuccess(response);
        }
    }

    /**
     * Returns true only when the event has a non-empty port, so callers can check registration
     * before firing.
     */
    public boolean isRegist(String event) {
        return !TextUtils.isEmpty((portMap.get(event)));
    }
}
