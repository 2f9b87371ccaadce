/*
 * Connects a BwtWebView to the JS bridge and forwards native events into the page. The constructor
 * builds a DefaultPageLoader for the web clients, registers the API modules with JSBridge, sets up
 * screenshot listening, and subscribes to app foreground/background changes and to EventBus. The
 * host drives it through loadWebPage, onResume, onPause, onResult and onDestroy. Each native event
 * becomes a result map or call on mAutoCallbackEvent, which holds the same portMap that addPort,
 * removePort and containsPort edit. onDestroy has to run to undo the lifecycle-listener and
 * EventBus registrations made in the constructor.
 */
package com.torderix.jsbridge.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torderix.jsbridge.IActivityResult;
import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.api.AuthApi;
import com.torderix.jsbridge.api.DeviceApi;
import com.torderix.jsbridge.api.NavigatorApi;
import com.torderix.jsbridge.api.PageApi;
import com.torderix.jsbridge.api.PayApi;
import com.torderix.jsbridge.api.RuntimeApi;
import com.torderix.jsbridge.api.UIApi;
import com.torderix.jsbridge.api.UserApi;
import com.torderix.jsbridge.api.UtilApi;
import com.torderix.jsbridge.bridge.JSBridge;
import com.torderix.jsbridge.entity.NativeEventEntity;
import com.torderix.jsbridge.entity.WebPageEntity;
import com.torderix.jsbridge.util.AppUtils;
import com.torderix.jsbridge.util.BridgeUtil;
import com.torderix.rnbase.utils.PictureUtil;
import com.torderix.metro.tabindicator.util.ScreenShotListenManager;
import com.torderix.jsbridge.view.BwtWebChromeClient;
import com.torderix.jsbridge.view.BwtWebView;
import com.torderix.jsbridge.view.BwtWebViewClient;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.DeviceStateChangeEvent;
import com.torderix.metro.tools.DeviceUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.photoalbum.TorderixAlbum;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Web控制器
 */
public class WebControl implements IActivityResult, ScreenShotListenManager.OnScreenShotListener {

    /**
     * Request codes that onResult matches against. Camera and album results arrive under
     * TorderixAlbum's codes 1011 and 1012 instead.
     */
    public static final int REQ_CODE_QR_SCAN = 1225;
    public static final int REQ_CODE_CASHIER = 2099;
    public static final String RESULT_DATA = "resultData";
    /**
     * Loaded by onDestroy so the old page is replaced by an empty document before history is
     * cleared.
     */
    public static String BLANK = "about:blank";

    private final IWebContainer mWebContainer;
    private final BwtWebView mWebView;
    private final AutoCallbackEvent mAutoCallbackEvent;
    /**
     * This same map instance is handed to mAutoCallbackEvent, so ports added or removed here
     * change what it sees.
     */
    private final HashMap<String, String> portMap = new HashMap<>();
    /**
     * Created in initWebView and shared by both web clients; also used for error pages and for the
     * file chooser in onResult.
     */
    private DefaultPageLoader mPageLoader;

    private WebPageEntity mPageEntity;
    private ScreenShotListenManager mScreenShotManager;

    /**
     * While true, onResult hands every result to the file chooser and skips the rest, including
     * the RESULT_OK check.
     */
    private boolean isWebFileChooser = false;


    /**
     * mPageEntity must be non-null here, because initWebView reads isNeedCache from it.
     * mAutoCallbackEvent is built before the lifecycle listener and EventBus subscription, so
     * their callbacks never find it null.
     */
    public WebControl(IWebContainer webContainer, BwtWebView webView, WebPageEntity webPageEntity) {
        this.mWebContainer = webContainer;
        this.mWebView = webView;
        mPageEntity = webPageEntity;
        mAutoCallbackEvent = new AutoCallbackEvent(mWebView, portMap);

        initWebView();
        registerApi();
        initScreenShot(mWebView.getContext());

        // Keyed by this so that removeListener(this) in onDestroy drops it. Each callback is
        // forwarded only when mAutoCallbackEvent reports the matching event name as registered.
        AppUtils.getActivityLifecycle().addListener(this, new AppUtils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                if (mAutoCallbackEvent.isRegist("OnForeground")) {
                    mAutoCallbackEvent.onForeground();
                }
            }

            @Override
            public void onBackground() {
                if (mAutoCallbackEvent.isRegist("OnBackground")) {
                    mAutoCallbackEvent.onBackground();
                }
            }
        });

        // Activates the two @Subscribe methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * One loader instance backs both the chrome client and the view client. The view client's
     * caching flag comes from the page entity.
     */
    private void initWebView() {
        mPageLoader = new DefaultPageLoader(mWebContainer);
        mWebView.setWebChromeClient(new BwtWebChromeClient(mPageLoader));
        mWebView.setWebViewClient(new BwtWebViewClient(mPageLoader, mPageEntity.isNeedCache()));
    }

    /**
     * Each module is registered under its own module name, and this runs again for every new
     * WebControl.
     */
    private void registerApi() {
        JSBridge.register(AuthApi.getModuleName(), AuthApi.class);
        JSBridge.register(DeviceApi.getModuleName(), DeviceApi.class);
        JSBridge.register(NavigatorApi.getModuleName(), NavigatorApi.class);
        JSBridge.register(PageApi.getModuleName(), PageApi.class);
        JSBridge.register(RuntimeApi.getModuleName(), RuntimeApi.class);
        JSBridge.register(UIApi.getModuleName(), UIApi.class);
        JSBridge.register(UserApi.getModuleName(), UserApi.class);
        JSBridge.register(UtilApi.getModuleName(), UtilApi.class);
        JSBridge.register(PayApi.getModuleName(), PayApi.class);
    }

    /**
     * 加载页面
     */
    public void loadWebPage() {
        // The connectivity check comes first, so even a valid URL shows the error page while
        // offline.
        if (!NetUtil.isConnected(mWebView.getContext())) {
            this.mPageLoader.loadErrorPage(mWebView);
            return;
        }
        // A null entity or an empty URL shows the error page. An entity built with the no-arg
        // constructor still has "about:blank" as its URL and loads that.
        if (mPageEntity != null && !TextUtils.isEmpty(mPageEntity.getPageUrl())) {
            // Cookies are set for the target URL before loadUrl, so the first request can carry
            // them.
            BridgeUtil.setCookies(mWebView.getContext(), mPageEntity.getPageUrl());
            mWebView.loadUrl(mPageEntity.getPageUrl());
        } else {
            this.mPageLoader.loadErrorPage(mWebView);
        }
    }

    public void setHasConfig(boolean hasConfig) {
        mPageLoader.setHasConfig(hasConfig);
    }

    /**
     * 加载上一页面
     */
    public void loadLastPage(boolean needRefresh) {
        // Steps back through the WebView history first; only when there is none does it finish the
        // hosting activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebContainer.getCurActivity().finish();
        }
    }

    /**
     * 清除历史记录
     */
    public void clearHistoryUrls() {
        if (mWebView != null) {
            mWebView.clearHistory();
        }
    }

    /**
     * 增加事件端口
     */
    public void addPort(String port, String action) {
        portMap.put(port, action);
    }

    /**
     * 删除事件端口
     */
    public void removePort(String port) {
        portMap.remove(port);
    }

    /**
     * 判断端口
     */
    public boolean containsPort(String port){
        return portMap.containsKey(port);
    }

    /**
     * 页面恢复
     */
    public void onResume() {
        // Screenshot listening runs only between onResume and onPause.
        if (mAutoCallbackEvent.isRegist("OnPageResume")) {
            mAutoCallbackEvent.onPageResume();
        }
        mWebView.onResume();
        startScreenShotListener();
    }

    /**
     * 页面暂停
     */
    public void onPause() {
        if (mAutoCallbackEvent.isRegist("OnPagePause")) {
            mAutoCallbackEvent.onPagePause();
        }
        mWebView.onPause();
        stopScreenShotListener();
    }

    /**
     * 页面销毁
     */
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.loadUrl(BLANK);
            mWebView.clearHistory();
        }
        DeviceUtil.stopRing();
        AppUtils.getActivityLifecycle().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public boolean isWebFileChooser() {
        return isWebFileChooser;
    }

    public void setWebFileChooser(boolean webFileChooser) {
        isWebFileChooser = webFileChooser;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (isWebFileChooser) {
            mPageLoader.getFileChooser().onChooseFileResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Map<String, Object> result = new HashMap<>();
        if (requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO) {
            String picturePath;
            // Starts empty, so a missing picture file yields an empty base64 string and an empty
            // path rather than no callback.
            String base64Photo = "";
            FileInputStream fileInputStream = null;
            try {
                File pictureFile = TorderixAlbum.getmOutFile();
                picturePath = pictureFile.getAbsolutePath();
                fileInputStream = new FileInputStream(pictureFile);
                base64Photo = PictureUtil.bitmapToString(BitmapFactory.decodeStream(fileInputStream));
            } catch (FileNotFoundException e) {
                picturePath = "";
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            result.put("base64String", base64Photo);
            result.put("path", picturePath);
            mAutoCallbackEvent.onCameraResult(result);
        } else if (requestCode == TorderixAlbum.REQ_CODE_SINGLE_SELECT) {
            // The image is decoded from the path TorderixAlbum recorded for the single selection.
            String albumImgPath = TorderixAlbum.getSinglePath();
            String base64Album = PictureUtil.bitmapToString(BitmapFactory.decodeFile(albumImgPath));
            result.put("base64String", base64Album);
            result.put("path", albumImgPath);
            mAutoCallbackEvent.onAlbumResult(result);
        } else if (requestCode == REQ_CODE_QR_SCAN) {
            // The scanner's "result" extra is published to the page under the key "qrcode".
            String qrcode = data.getStringExtra("result");
            result.put("qrcode", qrcode);
            mAutoCallbackEvent.onScanCode(result);
        } else if (requestCode == REQ_CODE_CASHIER) {
            String code = data.getStringExtra("code");
            String msg = data.getStringExtra("msg");
            // The cashier's "result", "msg" and "code" extras are copied under the same key names.
            result.put("result", data.getStringExtra("result"));
            result.put("msg", msg);
            result.put("code", code);
            mAutoCallbackEvent.onCashierResult(result);
        }

    }

    public AutoCallbackEvent getAutoCallbackEvent() {
        return mAutoCallbackEvent;
    }

    @Override
    public void onShot(String imagePath) {
        // imagePath is not forwarded; the page only learns that a screenshot was taken.
        mAutoCallbackEvent.onScreenShoot();
    }

    /**
     * Created once in the constructor and started or stopped by onResume and onPause; the null
     * checks below guard those calls.
     */
    private void initScreenShot(Context context) {
        mScreenShotManager = ScreenShotListenManager.newInstance(context);
        mScreenShotManager.setListener(this);
    }

    private void startScreenShotListener() {
        if (mScreenShotManager != null) {
            mScreenShotManager.startListen();
        }
    }

    private void stopScreenShotListener() {
        if (mScreenShotManager != null) {
            mScreenShotManager.stopListen();
        }
    }

    @Subscribe
    public void onDeviceStateChange(DeviceStateChangeEvent event) {
        Map<String, Object> result = new HashMap<>();
        switch (event.getStateType()) {
            case NETWORK:
                String netType = NetUtil.getNetType(mWebView.getContext());
                int status = 0;
                if (!TextUtils.equals("offLine", netType)) {
                    if (TextUtils.equals("wifi", netType)) {
                        status = 2;
                    } else {
                        status = 1;
                    }
                }
                result.put("status", status);
                mAutoCallbackEvent.onNetChanged(result);
                break;
            case BLUETOOTH:
                boolean bluetoothStatus = event.getState() == DeviceStateChangeEvent.State.ON;
                result.put("status", bluetoothStatus);
                mAutoCallbackEvent.onBluetoothStateChange(result);
                break;
            case NFC:
                boolean nfcStatus = event.getState() == DeviceStateChangeEvent.State.ON;
                result.put("status", nfcStatus);
                mAutoCallbackEvent.onNFCStateChange(result);
                break;
        }
    }

    @Subscribe
    public void onNativeEvent(CommBizEvent event) {
        if (TextUtils.equals("BWTWebviewNativeNotify", event.key)) {
            NativeEventEntity nativeEventEntity = new Gson().fromJson(event.content, NativeEventEntity.class);
            if (nativeEventEntity != null) {
                mAutoCallbackEvent.onNativeEvent(nativeEventEntity.getType(), nativeEventEntity.getResult());
                removePort("OnNativeEvent-" + nativeEventEntity.getType());
            }

        }
    }

}
