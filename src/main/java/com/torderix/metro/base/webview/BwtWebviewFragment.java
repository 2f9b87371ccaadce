/*
 * Hosts a web page in a fragment and bridges it to native features: a JavaScript bridge object,
 * file and photo pickers, QR scanning, payment results, sharing, fullscreen video and an optional
 * on-disk cache for static assets. onCreateView reads the URL and title from arguments or saved
 * state, creates the bridge with a time-based id, and either builds the WebView or shows a retry
 * layout. initViews loads the URL once the fragment is visible and online. Lifecycle callbacks and
 * activity results reach the page by evaluating JavaScript callbacks named by the bridge. EventBus
 * subscribers drop events whose id is not mCurrentId, so only the page that raised an event
 * reacts.
 */
package com.torderix.metro.base.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.base.webview.common.FragmentRightButtonEvent;
import com.torderix.metro.base.webview.common.H5ObjCallbackEvent;
import com.torderix.metro.base.webview.common.RightMenuChangeEvent;
import com.torderix.metro.base.webview.common.ShareCallbackEvent;
import com.torderix.metro.base.webview.common.WebViewUtils;
import com.torderix.metro.base.webview.widget.BwtWebViewMenu;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.qrcode.BwtScanCodeManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.FileUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SaveWebCacheUtils;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.uikit.BwtHorizontalProgressBar;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.webview.R;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.share.ShareManager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 浏览器
 */
public class BwtWebviewFragment extends BaseFragment implements BwtJsObj.OnRightMenuChangeLister {

    public static final String EXTRA_KEY_WEB_TITLE = "title";
    public static final String EXTRA_KEY_WEB_URL = "url";
    /**
     * Its value is read into mShowTitle with a default of true, and true means the top bar is
     * shown.
     */
    public static final String EXTRA_KEY_WEB_NO_TITLE = "no_title";

    /**
     * Used as the logcat tag for page console output.
     */
    private static final String TAG = "BwtWebviewActivity";
    /**
     * Created in onActivityCreated, because it needs the hosting activity; the chrome client's
     * chooser callbacks delegate to it.
     */
    private BwtFileChooser mFileChooser;
    /**
     * Set to true whenever the page opens a file chooser, so that the next onActivityResult is
     * routed to mFileChooser and the flag is reset.
     */
    private boolean isWebFileChooser = false;
    /**
     * Null until initWebview runs; each call to initWebview replaces it with a new instance.
     */
    protected WebView mWebView;
    protected FrameLayout mContainer;
    protected BwtTopBarView mTopBar;
    protected BwtHorizontalProgressBar mPbWebview;

    protected boolean mShowTitle = true;
    /**
     * mInited becomes true on the first finished page while mNetworkError is false.
     */
    protected boolean mInited = false;
    protected boolean mNetworkError = false;

    protected String mTitle;
    protected String mUrl;
    /**
     * While true, shouldInterceptRequest serves image, script and stylesheet requests from the
     * local web cache directory.
     */
    private boolean openCache = false;
    /**
     * Built by getBwtJsObj in onCreateView, exposed to the page as bwtJsObj, and asked for the
     * callback function names used when sending results back.
     */
    private BwtJsObj mJsObj;

    /**
     * These three hold the fullscreen video state: set together in onShowCustomView and cleared in
     * hideCustomView; a non-null mCustomView means fullscreen is showing.
     */
    private FrameLayout mFullScreenContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    /**
     * Shared match-parent params used both for the video view inside its holder and for the holder
     * inside the decor view.
     */
    private static final android.widget.FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * 是否首次加载
     */
    private boolean mFirstLoad = true;
    /**
     * 用户是否可见
     */
    private boolean mUserVisible;
    /**
     * 支付单号
     */
    private String mPayNo;
    /**
     * 支付结果
     */
    private String mPayResult;

    /**
     * 当前webview或js实例所对应的id
     */
    private long mCurrentId;

    /**
     * 已回传给页面的本地图片路径
     */
    private final Set<String> mLocalImagePaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Trims the path and resolves it to a canonical absolute form, so that different spellings of
     * one file compare equal, e.g. "/a/b/../c.jpg " becomes "/a/c.jpg". Returns null for null or
     * empty input, or when resolution throws IOException. Both storing and lookup go through this
     * method.
     */
    private static String canonicalPathOf(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            return new File(path.trim()).getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Only resolvable paths are stored; a null or unresolvable path is skipped, so
     * shouldInterceptRequest will never serve it. The backing set ignores duplicates.
     */
    private void rememberLocalImagePath(String path) {
        String canonical = canonicalPathOf(path);
        if (canonical != null) {
            mLocalImagePaths.add(canonical);
        }
    }

    /**
     * Builds the view, registers for EventBus events and prepares the bridge. It does not load the
     * URL itself; loading waits for initViews, triggered from setUserVisibleHint or the retry tap.
     * The isRegistered check prevents a second registration, which EventBus rejects with an
     * exception.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_activity_webview, container, false);
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTopBar = (BwtTopBarView) view.findViewById(R.id.topbar_header);
        // The back icon starts hidden; progress and page-finish callbacks show it once the WebView
        // has history.
        mTopBar.hideBackIcon();
        mContainer = (FrameLayout) view.findViewById(R.id.fl_webview_container);
        mPbWebview = (BwtHorizontalProgressBar) view.findViewById(R.id.pb_webview);
        // The right button does nothing until a menu or button event installs a replacement
        // listener.
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Arguments are required here; the saved bundle is consulted only when the arguments carry
        // no URL.
        mTitle = getArguments().getString(EXTRA_KEY_WEB_TITLE);
        mUrl = getArguments().getString(EXTRA_KEY_WEB_URL);
        mShowTitle = getArguments().getBoolean(EXTRA_KEY_WEB_NO_TITLE, true);
        if (savedInstanceState != null && mUrl == null) {
            mTitle = savedInstanceState.getString(EXTRA_KEY_WEB_TITLE);
            mUrl = savedInstanceState.getString(EXTRA_KEY_WEB_URL);
            mShowTitle = savedInstanceState.getBoolean(EXTRA_KEY_WEB_NO_TITLE);
        }
        // The bridge must exist before initWebview, which registers it with
        // addJavascriptInterface.
        mJsObj = getBwtJsObj();
        //每个js对象绑定一个唯一id，用于区分不同webview页面，防止事件响应错误
        mCurrentId = System.currentTimeMillis();
        mJsObj.setCurrentId(mCurrentId);

        // Offline, the retry layout is shown and no WebView is built; its tap handler builds and
        // loads the page later.
        if (!NetUtil.isConnected(getContext())) {
            showNoNetWorkStyle();
        } else {
            initWebview();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The chooser is given the activity, which is available only from this callback onward.
        mFileChooser = new BwtFileChooser(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible: offline shows the retry layout and returns
        // without clearing mFirstLoad, so the load is attempted again on the next visibility.
        // Online, the first visible moment builds the WebView if needed and loads the URL exactly
        // once.
        mUserVisible = getUserVisibleHint();
        if (mUserVisible) {
            if (!NetUtil.isConnected(getContext())) {
                showNoNetWorkStyle();
                return;
            }
            if (mFirstLoad) {
                if (mWebView == null) {
                    initWebview();
                }
                // initViews re-checks mUserVisible, which has just been set to true above.
                initViews();
                mFirstLoad = false;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys as the arguments are used, so onCreateView can restore from either bundle.
        outState.putString(EXTRA_KEY_WEB_TITLE, mTitle);
        outState.putString(EXTRA_KEY_WEB_URL, mUrl);
        outState.putBoolean(EXTRA_KEY_WEB_NO_TITLE, mShowTitle);
    }

    public void onBackPressed() {
        // Leaving fullscreen video takes priority; otherwise it steps back through page history,
        // and it does nothing when there is no history.
        if (mCustomView != null) {// 如果是全屏播放视频
            hideCustomView();
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWebView != null) {
            // Loading a javascript: URL calls the named global function in the page; this and the
            // following hooks let the page follow the fragment lifecycle.
            mWebView.loadUrl("javascript:onBwtLoad()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mJsObj != null) {
            mJsObj.onResume();
            // 支付结果为空时，调用路由回调
            if (!TextUtils.isEmpty(mJsObj.getRouterCallBack()) && TextUtils.isEmpty(mPayResult)) {
                mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "()");
            }
        }
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onBwtEnter()");
            // The page hooks are issued before the WebView itself is resumed, and in onPause
            // before it is paused.
            mWebView.loadUrl("javascript:onBwtActive()");
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mJsObj != null) {
            mJsObj.onPause();
        }
        if (mWebView != null) {
            // Tells the page it is leaving the foreground, then pauses WebView processing.
            mWebView.loadUrl("javascript:onBwtLeave()");
            mWebView.loadUrl("javascript:onBwtBackground()");
            mWebView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Last page hook before teardown, sent while the WebView still exists.
            mWebView.loadUrl("javascript:onBwtUnload()");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the bridge is notified, the WebView is detached from its container, its
        // children are removed and it is destroyed. Unregistering from EventBus keeps later events
        // from reaching this destroyed fragment.
        if (null != mJsObj) {
            mJsObj.onDestroy();
        }
        if (mContainer != null && mWebView != null) {
            mContainer.removeView(mWebView);
        }
        if (mWebView != null) {
            mWebView.reload();
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        TorderixAlbum.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 处理文件选择、拍照、相册、扫码及支付结果的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pending web file chooser consumes the result alone and returns early; the flag is
        // cleared first, so later results take the normal path below.
        super.onActivityResult(requestCode, resultCode, data);
        if (isWebFileChooser) {
            isWebFileChooser = false;
            mFileChooser.onChooseFileResult(requestCode, resultCode, data);
            return;
        }

        // 清除支付结果
        if (data == null) {
            // Clearing mPayResult here lets onResume call the router callback again with no
            // argument.
            mPayResult = null;
            mPayNo = null;
        }
        // Every remaining result is also forwarded to the share SDK, which handles its own request
        // codes.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);

        //处理拍照、相册选择图片
        if (requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                String photoName = TorderixAlbum.getTakePhotoUri().getPath();
                rememberLocalImagePath(photoName);
                mWebView.loadUrl("javascript:" + mJsObj.getCameraCallBackName() + "('" + photoName + "')");
            }
        } else if (requestCode == TorderixAlbum.REQ_CODE_SINGLE_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                // An album pick is handled the same way as a taken photo: the path is remembered,
                // then passed to the same camera callback.
                String singlePath = TorderixAlbum.getSinglePath();
                rememberLocalImagePath(singlePath);
                mWebView.loadUrl("javascript:" + mJsObj.getCameraCallBackName() + "('" + singlePath + "')");
            }
        } else if (requestCode == BwtJsObj.REQ_CODE_QR_SCAN) {// 扫码回调
            if (data != null && resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                // quote turns the text into an escaped JavaScript string literal. Each % then
                // becomes %25, so it survives the percent-decoding applied to javascript: URLs:
                // "50%off" is sent as "50%25off" and arrives as "50%off".
                mWebView.loadUrl("javascript:" + mJsObj.getQrScanCallBackName() + "(" + JSONObject.quote(result).replace("%", "%25") + ")");
            }
        }

        if (data != null) {
            String payResult = data.getStringExtra("payResult");
            String payNo = data.getStringExtra("payNo");
            // Both extras must be non-empty, and a repeated payment number is ignored. If "A1"
            // arrives twice, the page is told once; a later "A2" is sent again.
            if (!TextUtils.isEmpty(payResult) && !TextUtils.isEmpty(payNo) && !payNo.equals(mPayNo)) {
                mPayNo = payNo;
                mPayResult = payResult;
                //发送支付结果至web页面
                mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "(\"" + payResult + "\")");
            }
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        if (mUserVisible && mWebView != null && NetUtil.isConnected(getContext())) {
            if (!TextUtils.isEmpty(mTitle)) {
                mTopBar.setTitle(mTitle);
            } else {
                mTopBar.setTitle("");
            }
            if (!TextUtils.isEmpty(mUrl)) {
                mLogHandler.postDelayed(mLogRunnable, 10 * 1000);
                if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                    mWebView.loadUrl(mUrl);
                } else if (mUrl.startsWith("file://")) {
                    mWebView.loadUrl(mUrl);
                } else {
                    mWebView.loadUrl("http://" + mUrl);
                }
            }
        }
    }

    /**
     * mLogRunnable only logs a timeout for mUrl. removeCallbacks in onProgressChanged drops every
     * pending post of it, including repeats from repeated initViews calls.
     */
    private Handler mLogHandler = new Handler();
    private Runnable mLogRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.e("e", BwtWebviewFragment.class.getSimpleName(), "loadurl", mUrl + "加载超时");
        }
    };

    /**
     * Adds the error layout to the container. A tap retries only when connectivity is back;
     * initWebview then clears the container, removing this layout, and initViews loads only while
     * the fragment is visible.
     */
    private void showNoNetWorkStyle() {
        mTopBar.setTitle("网络错误");
        View errorLayout = getLayoutInflater().inflate(R.layout.web_layout_net_error, null);
        mContainer.addView(errorLayout);

        ((RelativeLayout) errorLayout.findViewById(R.id.rl_parent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isConnected(getContext())) {
                    initWebview();
                    initViews();
                }
            }
        });
    }

    private void autoVideo() {
        // Lets page media start without a user tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * 初始化webView
     */
    private void initWebview() {
        // 设置显示
        mTopBar.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

        // Each call creates a fresh WebView and replaces whatever the container held, including
        // the error layout.
        mWebView = new WebView(getContext());
        mContainer.removeAllViews();
        mContainer.addView(mWebView);

        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setSavePassword(false);

        mWebView.getSettings().setJavaScriptEnabled(true);

        //启用DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);

        //允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);

        // The bridge becomes reachable as window.bwtJsObj on the next page load. That is why it is
        // registered here, before initViews loads the URL.
        mWebView.addJavascriptInterface(mJsObj, "bwtJsObj");

        //定位
        mWebView.getSettings().setGeolocationEnabled(true);

        // 清除缓存
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.getSettings().setAppCacheEnabled(false);

        //是否自动播放视频
        autoVideo();

        // Appends a marker and the user's locale to the default agent, giving
        // "<default>;adrBaseWebView <locale>", so the page can detect the app and its language.
        String ua = mWebView.getSettings().getUserAgentString();
        ua += ";adrBaseWebView " + LocaleUtil.getUserLocaleForH5(getContext());
        mWebView.getSettings().setUserAgentString(ua);

        //长按识别网页中的二维码
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only when a QR code is found is the long press consumed (true) and an action
                // sheet shown; any option passes the text to the scan manager. Returning false
                // leaves the WebView's default long-press handling in place.
                String qrStr = WebViewUtils.getQRCodeFromWebView(getActivity());
                if (!StringUtil.isEmpty(qrStr)) {
                    new BwtActionSheetDialog.Builder(getContext())
                            .setOptions(getContext().getResources().getStringArray(R.array.webview_dialog_qrcode_discern), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BwtScanCodeManager.getInstance().matchCodeRule(qrStr);
                                }
                            }).create().show();

                    return true;
                }
                return false;
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are not handled in-app; the URL is handed to CommonUtil.launchBrowser.
                CommonUtil.launchBrowser(getContext(), url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mPbWebview == null) {
                    return;
                }

                // Progress 0 is ignored. At 100 the back button is re-evaluated, the timeout log
                // cancelled and the bar hidden with GONE. Below 100 the bar is shown only if it is
                // INVISIBLE, then updated.
                if (newProgress > 0) {
                    if (newProgress == 100) {
                        if (mWebView.canGoBack()) {// 重新判断回退键的显示
                            mTopBar.showLeftBackButton();
                        } else {
                            mTopBar.hideBackIcon();
                        }
                        mLogHandler.removeCallbacks(mLogRunnable);
                        mPbWebview.setVisibility(View.GONE);
                    } else {
                        if (View.INVISIBLE == mPbWebview.getVisibility()) {
                            mPbWebview.setVisibility(View.VISIBLE);
                        }
                        mPbWebview.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title given in the arguments always wins over the page title.
                if (TextUtils.isEmpty(mTitle)) {
                    mTopBar.setTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Grants location to the requesting origin without retaining the decision, so the
                // prompt path runs again on later requests.
                callback.invoke(origin, true, false);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Routes each console level to the matching logcat level; returning true marks the
                // message as handled.
                if (cm.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    Log.d(TAG, String.format("%s -- From line %s of %s", cm.message(), cm.lineNumber(), cm.sourceId()));
                } else if (cm.messageLevel() == ConsoleMessage.MessageLevel.LOG || cm.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                    Log.i(TAG, String.format("%s -- From line %s of %s", cm.message(), cm.lineNumber(), cm.sourceId()));
                } else if (cm.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                    Log.w(TAG, String.format("%s -- From line %s of %s", cm.message(), cm.lineNumber(), cm.sourceId()));
                } else if (cm.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    Log.e(TAG, String.format("%s -- From line %s of %s", cm.message(), cm.lineNumber(), cm.sourceId()));
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
                // Returning true means the app shows its own dialog. The page's script waits until
                // cancel (button 0) or confirm (any other index) resolves the result.
                new BwtAlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setButtons(new String[]{getString(R.string.bwt_cancel), getString(R.string.bwt_confirm)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    dialog.dismiss();
                                    result.cancel();
                                } else {
                                    dialog.dismiss();
                                    result.confirm();
                                }
                            }
                        })
                        .create()
                        .show();

                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // The single button resolves the alert, which unblocks the page's script.
                new BwtAlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setButtons(new String[]{getString(R.string.bwt_confirm)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.confirm();
                            }
                        })
                        .create()
                        .show();

                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadMsg, "*/*");
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadMsg, acceptType);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadMsg, acceptType, capture);
            }

            // The API 21+ path; returning true promises that filePathCallback will be invoked
            // later, here through mFileChooser.
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(webView, filePathCallback, fileChooserParams);
                return true;
            }

            //视频加载时的占位视图
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while video loads.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // A second fullscreen request while one is showing is refused at once via its
                // callback. Otherwise the video view is wrapped in a black, touch-absorbing holder
                // on the decor view, the status bar is hidden, and the callback is kept for
                // hideCustomView.
                super.onShowCustomView(view, callback);
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
                mFullScreenContainer = new FullscreenHolder(getContext());
                mFullScreenContainer.addView(view, COVER_SCREEN_PARAMS);
                decor.addView(mFullScreenContainer, COVER_SCREEN_PARAMS);
                mCustomView = view;
                setStatusBarVisibility(false);
                mCustomViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Shares the same teardown as the back key.
                hideCustomView();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Forwards to the overridable hook after the base handling.
                BwtWebviewFragment.this.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Back-button visibility is re-evaluated after every finished page, matching the
                // check at progress 100.
                if (mWebView.canGoBack()) {// 重新判断回退键的显示
                    mTopBar.showLeftBackButton();
                } else {
                    mTopBar.hideBackIcon();
                }

                if (!mInited && !mNetworkError) {
                    mInited = true;
                }

                BwtWebviewFragment.this.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes starting with "file" or "http" (which covers https) and about:blank stay
                // in the WebView. about:blank has the scheme "about", so it only matches the
                // explicit check. Any other scheme goes to CommonUtil.launchBrowser, and true
                // stops the WebView from loading it.
                if (Uri.parse(url).getScheme().startsWith("file")) {
                    return false;
                } else if (Uri.parse(url).getScheme().startsWith("http")) {
                    return false;
                } else if ("about:blank".equals(url)) {
                    return false;
                } else {//schema启动外部app
                    CommonUtil.launchBrowser(getContext(), url);
                    return true;
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This runs off the UI thread, which is why the remembered paths live in a
                // concurrent set.
                String url = request.getUrl().toString();
                if (url.contains("http://androidimg")) {
                    // 加载本地图片文件
                    String path = url.replace("http://androidimg", "");
                    String canonical = canonicalPathOf(path);
                    if (canonical == null || !mLocalImagePaths.contains(canonical)) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    try {
                        FileInputStream is = new FileInputStream(new File(path.trim()));
                        // The stream is handed to the WebView, which reads it. A missing file
                        // falls through to default handling below.
                        return new WebResourceResponse("image/jpg", "UTF-8", is);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (openCache) {
                    // 拦截http访问缓存数据
                    int endIndex = url.length();
                    // The extension is taken between the last '.' and the first '?' (or the end).
                    // "h/a/b.png?v=2" gives "png". If the last '.' comes after the '?', as in
                    // "h/a?x=1.5", substring throws, the catch leaves the extension empty, and the
                    // request is not cached.
                    if (url.contains("?")) {
                        endIndex = url.indexOf("?");
                    }
                    String fileTpye = "";
                    try {//可能会存在截取的字符串越界
                        fileTpye = url.substring(url.lastIndexOf(".") + 1, endIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // matches requires the whole extension to equal one of the listed types. A URL
                    // with no '.' yields a long string that never matches.
                    if (!TextUtils.isEmpty(fileTpye) && fileTpye.toLowerCase().matches("jpg|png|jpeg|js|css|gif")) {
                        // The key hashes the full URL, query included, so "b.png?v=1" and
                        // "b.png?v=2" are cached separately.
                        String key = SaveWebCacheUtils.md5(url);
                        if (TextUtils.isEmpty(key)) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        String path = CommonUtil.getOwnCacheDirectory(getContext(), FileUtil.FILE_WEBVIEW_CACHE);
                        File fileF = new File(path);
                        // A hit is served from disk. A miss passes the URL and target file to
                        // writeUrlToStream while this request loads normally. If the directory is
                        // missing, it is created and this request is not cached.
                        if (fileF.exists()) {
                            File file = new File(path + File.separator + key);
                            if (file.exists()) {
                                return SaveWebCacheUtils.getWebResource(file, url);
                            } else {
                                SaveWebCacheUtils.writeUrlToStream(file, url);
                            }
                        } else {
                            fileF.mkdirs();
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        /**
         * Black backdrop behind the fullscreen video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps from reaching the activity views beneath it in the
            // decor view.
            return true;
        }

    }

    private void hideCustomView() {
        // No-op unless fullscreen is showing. Clearing mCustomView lets onBackPressed return to
        // history navigation; the stored callback tells the WebView the custom view is gone.
        if (mCustomView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(mFullScreenContainer);
        mFullScreenContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // With FLAG_FULLSCREEN as the mask, passing 0 clears the flag (status bar shown) and
        // passing the flag sets it (status bar hidden).
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Empty hook for subclasses, called from the WebViewClient after the base implementation.
     */
    protected void onPageFinished(WebView view, String url) {
    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Subclasses may return their own bridge; it is called once in onCreateView, before the
     * WebView exists.
     */
    protected BwtJsObj getBwtJsObj() {
        return new BwtJsObj(getActivity());
    }

    @Override
    public void onRightMenuChange(final List<String> options, String title) {
        // Bridge callback. An empty title falls back to the localized "more" label. Menu entries
        // are matched against localized label strings. The replacement listener keeps the back
        // behaviour. Share passes mTitle as both title and description and mUrl as its URL
        // argument. Refresh reloads the original mUrl through initViews.
        title = StringUtil.isEmpty(title) ? getString(R.string.webview_more) : title;
        mTopBar.setRightText(title);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                new BwtWebViewMenu.Builder(getContext())
                        .setOptions(options, new BwtWebViewMenu.OnMenuClickListener() {
                            @Override
                            public void onclick(String name) {
                                if (TextUtils.equals(name, getString(R.string.webview_head_button_copy_url))) {
                                    //拷贝
                                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(mUrl);
                                    Toast.makeText(getContext(), getString(R.string.webview_copy_to_clipboard), Toast.LENGTH_SHORT).show();
                                } else if (TextUtils.equals(name, getString(R.string.webview_head_button_share))) {
                                    //分享
                                    String title = mTitle;
                                    String des = mTitle;
                                    String imageUrl = mUrl;
                                    int defaultRes = R.mipmap.bwt_ic_share;
                                    //分享到微信、朋友圈、QQ、复制。
                                    ShareManager shareManager = new ShareManager(getActivity());
                                    shareManager.addButton("QQ", "QQ", "share_qq", "share_qq")
                                            .addButton(getString(R.string.webview_share_way_wechat), "微信", "share_wx", "share_wx")
                                            .addButton(getString(R.string.webview_share_way_wechat_circle), "微信朋友圈", "share_pyq", "share_pyq")
                                            .addButton(getString(R.string.webview_share_way_url), "复制链接", "share_copy", "share_copy")
                                            .toShare(title, des, imageUrl, defaultRes).open();
                                } else if (TextUtils.equals(name, getString(R.string.webview_head_button_refresh))) {
                                    //刷新
                                    initViews();
                                } else if (TextUtils.equals(name, getString(R.string.webview_head_button_open_in_browser))) {
                                    //浏览器打开
                                    if (!TextUtils.isEmpty(mUrl)) {
                                        CommonUtil.launchBrowser(getContext(), mUrl);
                                    }
                                }
                            }
                        })
                        .create().show();
            }
        });
    }

    public void reloadByFunctionName(String functionName, String param) {
        // A param that StringUtil.isEmpty treats as empty is inserted bare. Any other param is
        // wrapped in single quotes, so "abc" gives fn('abc').
        if (StringUtil.isEmpty(param)) {
            mWebView.loadUrl("javascript:" + functionName + "(" + param + ")");
        } else {
            mWebView.loadUrl("javascript:" + functionName + "('" + param + "')");
        }
    }

    /**
     * js调android 通知h5刷新指令
     *
     * @param event H5ObjCallbackEvent js对象事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjEvent(H5ObjCallbackEvent event) {
        // Events from other pages (different id) or for a different bridge tag are dropped.
        if (event == null) {
            return;
        }

        if (event.getCurrentId() != mCurrentId) {
            return;
        }

        if (mJsObj.getJsObjTag().equals(event.getTag())) {
            reloadByFunctionName(event.getFunctionName(), event.getParam());
        }
    }

    /**
     * 分享回调
     *
     * @param event ShareCallbackEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareCallBackEvent(ShareCallbackEvent event) {
        // The result is built as JSON text, e.g. {"success":true,"msg":"ok"}, then quoted again,
        // so the page receives that JSON as a single string argument.
        if (event == null) {
            return;
        }

        if (event.getCurrentId() != mCurrentId) {
            return;
        }
        String param = "{\"success\":" + event.isSuccess() + ",\"msg\":" + JSONObject.quote(event.getResult()) + "}";
        mWebView.loadUrl("javascript:" + mJsObj.getShareCallBackName() + "(" + JSONObject.quote(param) + ")");
    }

    /**
     * 修改HeaderBar右侧按钮文案
     *
     * @param event FragmentRightButtonEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentRightButtonEvent(FragmentRightButtonEvent event) {
        // Only events carrying this page's id change the button. The callback parameters are read
        // from the bridge when the button is tapped, not when the event arrives.
        if (event != null) {
            if (event.currentId != mCurrentId) {
                return;
            }
            mTopBar.setRightText(event.btnText);
            mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
                @Override
                public void onClickBack() {
                    onBackPressed();
                }

                @Override
                public void onClickRight() {
                    mWebView.loadUrl("javascript:" + mJsObj.getRightButtonCallBackName() + "('" + mJsObj.getRightButtonCallBackParams() + "')");
                }
            });
        }
    }

    /**
     * 设置右上角弹框按钮
     *
     * @param event RightMenuChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightMenuChangeEvent(RightMenuChangeEvent event) {
        // Unlike onRightMenuChange, options here are fixed identifiers, not localized labels;
        // unknown identifiers are ignored. reloadBtn clears WebView and local caches before
        // reloading the original URL. The share option opens the share board with the same title,
        // description and URL arguments.
        if (event == null) {
            return;
        }

        if (event.getCurrentId() != mCurrentId) {
            return;
        }

        String title = event.getTitle();
        final List<String> options = event.getOptions();

        title = StringUtil.isEmpty(title) ? getString(R.string.webview_more) : title;
        mTopBar.setRightText(title);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

                new BwtWebViewMenu.Builder(getContext())
                        .setOptions(options, new BwtWebViewMenu.OnMenuClickListener() {
                            @Override
                            public void onclick(String name) {
                                switch (name) {
                                    case "copyLinkBtn":// 拷贝链接
                                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setText(mUrl);
                                        Toast.makeText(getContext(), R.string.webview_copy_to_clipboard, Toast.LENGTH_SHORT).show();
                                        break;
                                    case "shareBtn":// 分享
                                        String title = mTitle;
                                        String des = mTitle;
                                        String imageUrl = mUrl;
                                        int defaultRes = R.mipmap.bwt_ic_share;
                                        // 弹出分享面板
                                        ShareManager shareManager = new ShareManager(getActivity());
                                        shareManager.showBwtShareBoard(title, des, imageUrl, defaultRes);
                                        break;
                                    case "reloadBtn":// 刷新当前页面
                                        clearWebCache();// 清除缓存
                                        initViews();
                                        break;
                                    case "openBrowser":// 浏览器打开
                                        if (!TextUtils.isEmpty(mUrl)) {
                                            CommonUtil.launchBrowser(getContext(), mUrl);
                                        }
                                        break;
                                }
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * 停车缴费刷新及扫码结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshParkingPay(CommBizEvent event) {
        // The two checks are independent. The fixed key calls the native callback. A key equal to
        // this page's id as a decimal string (id 123 gives "123") delivers the content to the QR
        // callback, escaped as in onActivityResult.
        if (event == null) {
            return;
        }
        if ("BWTRefreshParkingPay".equals(event.key) && mWebView != null) {
            mWebView.loadUrl("javascript:" + mJsObj.getNativeCallBack() + "()");
        }
        if ((mCurrentId + "").equals(event.key)) {
            mWebView.loadUrl("javascript:" + mJsObj.getQrScanCallBackName() + "(" + JSONObject.quote(event.content).replace("%", "%25") + ")");
        }
    }

    /**
     * 切换到一个新城市，刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(CityChangedEvent event) {
        // Reloads the original URL, subject to the visibility and connectivity guards in
        // initViews.
        initViews();
    }

    /**
     * 登录成功时刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(LoginSuccEvent event) {
        // Same reload path as a city change.
        initViews();
    }

    /**
     * 清空WebView缓存
     */
    private void clearWebCache() {
        //清理Webview缓存数据库
        getActivity().deleteDatabase("WebView.db");
        // Removes the WebView databases, history and form data, then the fragment's own asset
        // cache via clearLocalCache.
        getActivity().deleteDatabase("WebViewCache.db");
        mWebView.clearHistory();
        mWebView.clearFormData();

        //WebView 缓存文件
        getActivity().getCacheDir().delete();
        //清空本地缓存
        clearLocalCache();
    }

    /**
     * 清空本地缓存
     */
    private void clearLocalCache() {
        //Web缓存文件路径
        String path = CommonUtil.getOwnCacheDirectory(getContext(), FileUtil.FILE_WEBVIEW_CACHE);
        // Targets the same directory that shouldInterceptRequest uses when openCache is true, so
        // later requests start with an empty cache.
        File file = new File(path);
        deleteFile(file);
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file 文件
     */
    private void deleteFile(File file) {
        // Children are deleted before their directory, since a directory can only be deleted once
        // empty. Any exception, including from a failed listing, is printed and swallowed, so
        // deletion may stop partway.
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                file.delete();
            } else {
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
