/*
 * Shows one web page inside a fragment and connects it to native features. Arguments supply a
 * title, a URL, a top-bar flag and a JSON string; the code builds a fresh WebView, loads the URL,
 * and calls fixed JavaScript hooks at each lifecycle step. A bridge object exposed to the page
 * carries a millisecond id, and results return either through onActivityResult or through EventBus
 * events. Most event handlers drop events whose id differs from this fragment's, so several open
 * web fragments do not answer each other's calls. The two WebView clients handle full-screen
 * video, file upload, local images, an optional disk cache and QR recognition on long press.
 */
package com.torderix.metro.base.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.torderix.metro.sharedata.event.CommBizEvent;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment that hosts the page, listens for right-menu requests from the bridge, and turns
 * activity results and bus events into JavaScript callback calls.
 */
public class BwtWebFragment extends BaseFragment implements BwtJsObj.OnRightMenuChangeLister {

    /**
     * Keys used both in the fragment arguments and in the saved instance state.
     */
    public static final String EXTRA_KEY_WEB_TITLE = "title";
    public static final String EXTRA_KEY_WEB_URL = "url";
    /**
     * The boolean read under this key goes into mShowTitle, and when true the top bar is visible;
     * a missing value counts as true.
     */
    public static final String EXTRA_KEY_WEB_NO_TITLE = "no_title";
    public static final String EXTRA_KEY_WEB_JSON = "web_json";

    protected BwtTopBarView mTopBar;
    protected BwtHorizontalProgressBar mPbWebview;
    protected WebView mWebView;
    protected FrameLayout mContainer;

    protected String mTitle;
    protected String mUrl;
    protected boolean mShowTitle;
    protected String mWebJson;
    /**
     * Bridge exposed to the page as "bwtJsObj"; it also supplies the names of the JavaScript
     * callbacks that results are sent to.
     */
    private BwtJsObj mJsObj;

    /**
     * Created in onActivityCreated, which runs after onCreateView, so it exists before any page
     * can open a chooser.
     */
    private BwtFileChooser mFileChooser;
    // 是否打开了文件上传对话框
    private boolean isWebFileChooser = false;

    /**
     * Set to System.currentTimeMillis() when the view is created and given to the bridge; bus
     * events carrying any other id are ignored.
     */
    private long mCurrentId;

    // 页面是否初始化
    protected boolean mInited = false;
    // 网络错误页面标志
    protected boolean mNetworkError = false;

    private String mPayResult; // 这里是用来防止onActivityResult多次调用h5，导致h5返回多次。只针对支付
    /**
     * Number of the last payment forwarded to the page; a result with the same number is not
     * forwarded twice, for example two results both numbered A1 call the router callback only
     * once.
     */
    private String mPayNo;

    /**
     * Turns on the disk cache branch in shouldInterceptRequest for image, script and style
     * requests.
     */
    private boolean openCache = false;
    /**
     * Log tag for messages the page writes to its console.
     */
    private static final String TAG = "BwtWebviewActivity";
    private Handler mLogHandler = new Handler();
    /**
     * Logs a timeout for mUrl; initViews posts it 10 seconds ahead, and onProgressChanged removes
     * it when progress reaches 100, so it only fires for a load that has not finished in time.
     */
    private Runnable mLogRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.e("e", BwtWebFragment.class.getSimpleName(), "loadurl", mUrl + "加载超时");
        }
    };

    /**
     * Reads the arguments, creates the bridge and its id, and then either loads the page or shows
     * a tap-to-retry error view when there is no network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.web_activity_webview, container,false);
        super.onCreate(savedInstanceState);

        // Registration happens here and is undone only in onDestroy, so a second view creation for
        // the same instance finds it already registered; EventBus throws on a duplicate register,
        // hence the check.
        if( !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mTopBar = rootView.findViewById(R.id.topbar_header);
        // The back icon stays hidden until the WebView has history to go back to.
        mTopBar.hideBackIcon();
        mContainer = rootView.findViewById(R.id.fl_webview_container);
        mPbWebview = rootView.findViewById(R.id.pb_webview);

        // Initial listener: back goes through onBackPressed, and the right button does nothing
        // until the page asks for a button or menu.
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
            }
        });

        mTitle = getArguments().getString(EXTRA_KEY_WEB_TITLE);
        mUrl = getArguments().getString(EXTRA_KEY_WEB_URL);
        // When the key is absent the top bar is shown.
        mShowTitle = getArguments().getBoolean(EXTRA_KEY_WEB_NO_TITLE, true);
        mWebJson = getArguments().getString(EXTRA_KEY_WEB_JSON);
        Log.i("SiteDetailsInfo","详情站点传过来的数据 mWebJson="+mWebJson);
        // Saved state is used only when the arguments carry no URL; mWebJson is not part of the
        // saved state, so it always comes from the arguments.
        if (savedInstanceState != null && mUrl == null) {
            mTitle = savedInstanceState.getString(EXTRA_KEY_WEB_TITLE);
            mUrl = savedInstanceState.getString(EXTRA_KEY_WEB_URL);
            mShowTitle = savedInstanceState.getBoolean(EXTRA_KEY_WEB_NO_TITLE);
        }
        // Must be created before initWebview, which registers this object on the WebView;
        // subclasses can supply their own bridge through getBwtJsObj.
        mJsObj = getBwtJsObj();
        Log.i("SiteDetailsInfo","创建BwtJsObj对象");
        mCurrentId = System.currentTimeMillis();
        //把FragmentID设置到JSObj
        mJsObj.setCurrentId(mCurrentId);
        // Offline at creation: the error layout fills the container and mWebView stays null, which
        // is why the lifecycle methods check it for null.
        if (!NetUtil.isConnected(getContext())) {
            Log.i("SiteDetailsInfo","网络错误");
            //网络未连接的时候出错
            mTopBar.setTitle(getString(R.string.webview_net_error_title));
            final View errorConview = getLayoutInflater().inflate(R.layout.web_layout_net_error, null);
            mContainer.addView(errorConview);
            errorConview.findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry tap does anything only once the device is connected; initWebview
                    // then empties the container, which removes this error view.
                    if (NetUtil.isConnected(getContext())) {
                        // initWebview has to run first because initViews loads the URL into the
                        // WebView it creates.
                        initWebview();
                        initViews();
                    }
                }
            });

        } else {
            Log.i("SiteDetailsInfo","网络连接正确");
            //网络连接正常
            initWebview();
            initViews();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the host activity, so it is built here rather than in a constructor.
        mFileChooser = new BwtFileChooser(getActivity());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the title, URL and top-bar flag are saved; onCreateView reads them back only when
        // the arguments hold no URL.
        outState.putString(EXTRA_KEY_WEB_TITLE, mTitle);
        outState.putString(EXTRA_KEY_WEB_URL, mUrl);
        outState.putBoolean(EXTRA_KEY_WEB_NO_TITLE, mShowTitle);
    }

    /**
     * 返回按钮
     */
    public void onBackPressed() {
        // Closes full-screen video first, then steps back in page history; with neither to undo it
        // does nothing, so leaving the page is up to the host.
        if (mCustomView != null) {
            hideCustomView();
            return;
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWebView is null when the page was never built because the device was offline.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onBwtLoad()");
        }
    }

    /**
     * Order on resume: the bridge is told first, then the router callback runs unless a payment
     * result is pending, then the page hooks are called and the WebView resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mJsObj != null) {
            mJsObj.onResume();
            // onActivityResult runs before onResume, so a non-empty mPayResult means the router
            // callback already got the payment result and is not called again here without
            // arguments.
            if (!TextUtils.isEmpty(mJsObj.getRouterCallBack()) && TextUtils.isEmpty(mPayResult)) {
                mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "()");
            }
        }
        // Calls the page hooks for entering and becoming active; a page that defines neither just
        // gets nothing.
        if (mWebView != null) {   // 做缺省的回调
            mWebView.loadUrl("javascript:onBwtEnter()");
            mWebView.loadUrl("javascript:onBwtActive()");
            mWebView.onResume();
        }
    }

    /**
     * Mirrors onResume: the bridge pauses, the leave and background hooks are queued, then the
     * WebView pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mJsObj != null) {
            mJsObj.onPause();
        }
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onBwtLeave()");
            mWebView.loadUrl("javascript:onBwtBackground()");
            mWebView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onBwtUnload()");
        }
    }

    /**
     * Teardown: clears the right-button text, tells the bridge, detaches and destroys the WebView,
     * releases the album helper and leaves the bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mTopBar.setRightText("");
        if (mJsObj != null) {
            mJsObj.onDestroy();
        }

        if (mContainer != null && mWebView != null) {
            // The WebView is taken out of the view hierarchy before destroy is called on it.
            mContainer.removeView(mWebView);
        }

        if (mWebView != null) {
            mWebView.reload();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Release call on TorderixAlbum, which also supplies the camera and picker results read in
        // onActivityResult.
        TorderixAlbum.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Routes results: file chooser first, then UMShareAPI, camera, picker and QR scan by request
     * code, and last any payment extras, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While a chooser is open the result belongs to it alone; the flag is cleared first so the
        // next result is routed normally.
        if (isWebFileChooser) {
            isWebFileChooser = false;
            mFileChooser.onChooseFileResult(requestCode, resultCode, data);
            return;
        }
        // A result without data clears the payment guard, so onResume calls the router callback
        // again and a later payment with the same number is forwarded.
        if (data == null) {
            mPayResult = null;
            mPayNo = null;
        }

        // Every result that gets past the chooser check is also passed to UMShareAPI.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        // For a taken photo, the path of its file is sent to the bridge's camera callback as a
        // single-quoted string.
        if (requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO) {  //拍照
            if (resultCode == Activity.RESULT_OK) {
                String tempPath = TorderixAlbum.getTakePhotoUri().getPath();
                mWebView.loadUrl("javascript:" + mJsObj.getCameraCallBackName() + "('" + tempPath + "')");
            }
        } else if (requestCode == TorderixAlbum.REQ_CODE_SINGLE_SELECT) {//单/多选
            if (resultCode == Activity.RESULT_OK) {
                // The picker result uses the same camera callback as the camera, with the selected
                // path.
                String path = TorderixAlbum.getSinglePath();
                mWebView.loadUrl("javascript:" + mJsObj.getCameraCallBackName() + "('" + path + "')");
            }
        } else if (requestCode == BwtJsObj.REQ_CODE_QR_SCAN) {
            if (data != null && resultCode == Activity.RESULT_OK) {

                // JSONObject.quote makes a quoted and escaped string literal; each percent sign is
                // then written as %25 because loadUrl percent-decodes a javascript: URL. For
                // example, 50%off becomes "50%25off" and reaches the page as "50%off".
                mWebView.loadUrl("javascript:" + mJsObj.getQrScanCallBackName()
                        + "(" + JSONObject.quote(data.getStringExtra("result")).replace("%", "%25") + ")");

            }
        }
        if (data == null) {
            return;
        }
        // Payment extras are forwarded only when both are non-empty and the number differs from
        // mPayNo; the result goes to the router callback as a double-quoted string.
        String payResult = data.getStringExtra("payResult");
        String payNo = data.getStringExtra("payNo");
        if (!TextUtils.isEmpty(payResult) && !TextUtils.isEmpty(payNo) && !payNo.equals(mPayNo)) {
            mPayNo = payNo;
            mPayResult = payResult;
            mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "(\"" + payResult + "\")");
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // An empty title clears the bar, and onReceivedTitle can then show the page's own title.
        if (!TextUtils.isEmpty(mTitle)) {
            mTopBar.setTitle(mTitle);
        } else {
            mTopBar.setTitle("");
        }
        // With an empty URL nothing is loaded and no timeout is posted.
        if (!TextUtils.isEmpty(mUrl)) {
            // 10 * 1000 ms is 10 seconds; each call posts another copy, and removeCallbacks in
            // onProgressChanged removes all pending copies.
            mLogHandler.postDelayed(mLogRunnable, 10 * 1000);
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                // 加载web
                mWebView.loadUrl(mUrl);
            } else if (mUrl.startsWith("file://")) {
                // file协议，加载本地文件
                mWebView.loadUrl(mUrl);
            } else {
                mWebView.loadUrl("http://" + mUrl);
            }
        }
    }

    private void autoVideo() {
        // Lets page media start without a user tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Builds a new WebView on each call and puts it in the container in place of whatever was
     * there, either the error view or an earlier WebView.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebview() {
        mTopBar.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mWebView = new WebView(getContext());
        mContainer.removeAllViews();
        mContainer.addView(mWebView);
        // Mixed-content mode exists only from Lollipop on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        Log.i("SiteDetailsInfo","初始化设置addJavascriptInterface（）方法，传入定义的方法");
        // The page reaches the bridge as window.bwtJsObj; the bridge must already exist when this
        // runs.
        mWebView.addJavascriptInterface(mJsObj, "bwtJsObj");
        mWebView.getSettings().setGeolocationEnabled(true);
        autoVideo();
        String userAgent = mWebView.getSettings().getUserAgentString();
        // Appends a fixed marker and the user's locale from LocaleUtil to the user agent, so pages
        // can tell they run in this view.
        mWebView.getSettings().setUserAgentString(userAgent + ";adrBaseWebView" + LocaleUtil.getUserLocaleForH5(getContext()));
        // Each new WebView starts with an empty cache and no history.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.getSettings().setAppCacheEnabled(false);

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If the helper finds QR text, a one-option sheet offers to recognise it, and true
                // consumes the long press; otherwise false leaves the WebView's default long-press
                // handling.
                final String qrStr = WebViewUtils.getQRCodeFromWebView(getActivity());
                if (!StringUtil.isEmpty(qrStr)) {
                    BwtActionSheetDialog sheetDialog = new BwtActionSheetDialog.Builder(getContext())
                            .setOptions(getContext().getResources().getStringArray(R.array.webview_dialog_qrcode_discern), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 识别二维码,直接调用二维码扫描接口
                                    BwtScanCodeManager.getInstance().matchCodeRule(qrStr);
                                }
                            }).create();
                    sheetDialog.show();
                    return true;
                }
                return false;
            }
        });

        // Downloads are handed to an external browser through CommonUtil instead of being saved
        // here.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent
                    , String contentDisposition, String mimetype
                    , long contentLength) {
                CommonUtil.launchBrowser(getContext(), url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A progress of 0 is ignored. At 100 the back icon is updated, the timeout is
                // removed and the bar is hidden; below 100 an invisible bar is shown and updated.
                if (mPbWebview != null && newProgress > 0) {
                    if (newProgress == 100) {
                        if (mWebView.canGoBack()) {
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
                // The page title is shown only when no title came in the arguments.
                if (TextUtils.isEmpty(mTitle)) {
                    mTopBar.setTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Every origin asking for location is granted it without asking the user.
                callback.invoke(origin, true, false); // 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            }

            // Maps console levels to Log priorities: DEBUG to d, LOG and TIP to i, WARNING to w,
            // ERROR to e; returning true stops the WebView's own console logging.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    Log.d(TAG, String.format("%s -- From line %s of %s", message, consoleMessage.lineNumber(), consoleMessage.sourceId()));
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG
                        || consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                    Log.i(TAG, String.format("%s -- From line %s of %s", message, consoleMessage.lineNumber(), consoleMessage.sourceId()));
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                    Log.w(TAG, String.format("%s -- From line %s of %s", message, consoleMessage.lineNumber(), consoleMessage.sourceId()));
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    Log.e(TAG, String.format("%s -- From line %s of %s", message, consoleMessage.lineNumber(), consoleMessage.sourceId()));
                }
                return true;
            }

            // Shows the app's dialog instead of the WebView's; button 0 cancels and button 1
            // confirms, and the page's confirm() waits until one of these runs.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                new BwtAlertDialog.Builder(getContext()).setMessage(message)
                        .setButtons(new String[]{getString(R.string.bwt_cancel), getString(R.string.bwt_confirm)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {  // 第1个为Cancel
                                    dialog.dismiss();
                                    result.cancel();
                                } else {   // 第2个为OK
                                    dialog.dismiss();
                                    result.confirm();
                                }
                            }
                        }).create().show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Single-button alert; dismissing it confirms the result so the page's alert()
                // returns.
                new BwtAlertDialog.Builder(getContext()).setMessage(message)
                        .setButtons(new String[]{getString(R.string.bwt_confirm)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.confirm();
                            }
                        }).create().show();
                return true;
            }

            // These openFileChooser overloads are not part of the public WebChromeClient API, so
            // they carry no @Override; older platform versions call them by name. Each sets the
            // flag so the next activity result goes to the chooser.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadMsg, "*/*");
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadMsg, acceptType);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadMsg, acceptType, capture);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(webView, filePathCallback, fileChooserParams);
                return true;
            }

            //视频加载时显示的LoadingView
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }


            // Full-screen video: if one is already showing, the new view is refused at once
            // through its callback; otherwise it goes into a black holder over the decor view, the
            // status bar is hidden and the callback is kept for hideCustomView.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The activity's decor view is cast to FrameLayout so the holder can be laid over
                // the whole window.
                FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
                mFullScreenContainer = new FullscreenHolder(getContext());
                mFullScreenContainer.addView(view, COVER_SCREEN_PARAMS);
                decorView.addView(mFullScreenContainer, COVER_SCREEN_PARAMS);
                mCustomView = view;
                setStatusBarVisibility(false);
                mCustomViewCallback = callback;

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideCustomView();
            }

        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // After the client's own work the call is passed to the overridable hook, with no
                // other handling.
                BwtWebFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //网页加载完成之后把数据传给H5
                if(mWebJson != null){
                    Log.i("SiteDetailsInfo","在onPageFinished 方法中，将数据传给H5 mWebJson="+mWebJson);
                    mWebView.loadUrl("javascript:setMetroDetailInfo('"+mWebJson+"')");
                }
                if (mWebView.canGoBack()) {
                    mTopBar.showLeftBackButton();
                } else {
                    mTopBar.hideBackIcon();
                }

                // mInited turns true on the first finished load while mNetworkError is false, and
                // nothing here sets it back.
                if (!mInited && !mNetworkError) {
                    //没有初始化过，并且也没有网络错误，说明为正常加载，则将其设定为初始化完毕
                    mInited = true;
                }
                // Hook call comes last, after the back icon and mInited are updated.
                BwtWebFragment.this.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes starting with file or http, which includes https, stay in the WebView,
                // as does about:blank; any other link is handed to CommonUtil.launchBrowser and
                // true stops the WebView from loading it.
                if (Uri.parse(url).getScheme().startsWith("file")) {
                    return false;
                }
                if (Uri.parse(url).getScheme().startsWith("http")) {
                    return false;
                }

                if ("about:blank".equals(url)) {
                    return false;
                }

                CommonUtil.launchBrowser(getContext(), url);

                return true;
            }

            // Serves two kinds of request from local files; anything else, and every case that
            // fails, falls through to the default network load.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.contains("http://androidimg")) {
                    String absolutePath = url.replace("http://androidimg", "");
                    File imageFile = new File(absolutePath.trim());
                    // Only a file that decodes to positive image bounds is served; anything else
                    // loads normally.
                    if (!isImageFile(imageFile)) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(imageFile);
                        // Served as image/jpg whatever the real format; the open stream is handed
                        // to the WebView to read.
                        return new WebResourceResponse("image/jpg", "UTF-8", fileInputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if(openCache) {
                     // The extension runs from the last dot to the first '?' or the end. For
                     // h/p/app.js?v=2 that gives js. For h/a?x=1.5 the dot falls after the '?',
                     // substring throws, and the extension stays empty.
                     int index ;
                    if(url.contains("?")){
                        index = url.indexOf("?");
                    }else{
                        index = url.length();
                    }
                    String fileExtension = "";
                    try {
                        fileExtension = url.substring(url.lastIndexOf(".") + 1, index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The whole lower-cased extension must equal one of the listed types.
                    if (!TextUtils.isEmpty(fileExtension)&&fileExtension.toLowerCase().matches("jpg|png|jpeg|js|css|gif")) {
                         // The cache file is named by the MD5 of the full URL, query included, so
                         // the same path with a different query is a separate entry.
                         String requestNetPhotoPath =  SaveWebCacheUtils.md5(url);
                         if(TextUtils.isEmpty(requestNetPhotoPath)){
                             return super.shouldInterceptRequest(view, request);
                         }
                        String localPhotoPath = CommonUtil.getOwnCacheDirectory(getContext(),FileUtil.FILE_WEBVIEW_CACHE);
                        File photoFile = new File(localPhotoPath);
                        // A hit returns the cached file. A miss asks SaveWebCacheUtils to write
                        // the URL's content to the file while this request still loads normally.
                        // If the folder is missing, it is created and the request is not cached.
                        if (photoFile.exists()) {
                            File photo = new File(localPhotoPath + File.separator + requestNetPhotoPath);
                            //存在缓存，则把缓存返回
                            if (photo.exists()) {
                               return SaveWebCacheUtils.getWebResource(photo, url);
                            } else {
                                //不存在缓存，把结果写入缓存
                                SaveWebCacheUtils. writeUrlToStream(photo, url);
                            }
                        } else {
                            //文件夹不存在则创建，否则保存缓存失败
                            photoFile.mkdirs();

                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);

            }

        });
    }



    /**
     * Reads only the image bounds, so no pixels are allocated; a path that is not a regular file,
     * or that cannot be decoded, gives false.
     */
    private static boolean isImageFile(File file) {
        if (!file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so hiding sets the flag and showing clears it, leaving the
        // other window flags untouched.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Full-screen video state: mCustomView is non-null exactly while the holder is on the decor
     * view, and hideCustomView clears both.
     */
    private FrameLayout mFullScreenContainer;
    private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View mCustomView;

    /**
     * Empty hooks for subclasses, called at the end of the client's own page-start and page-finish
     * handling.
     */
    protected void onPageFinished(WebView view, String url) {

    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Called once per view creation; subclasses override it to supply a different bridge, which
     * then gets the id and the JavaScript registration.
     */
    protected BwtJsObj getBwtJsObj() {
        return new BwtJsObj(getActivity());
    }


    @Override
    public void setStatusBarColor(int color) {
        // 此处不处理状态栏颜色
    }

    /**
     * Called by the bridge. Menu items are matched against localized label strings, so options
     * must hold those labels. A blank title becomes the "more" text, and the whole top-bar
     * listener is replaced, so back is wired again.
     */
    @Override
    public void onRightMenuChange(final List<String> options, String title) {
        if (StringUtil.isEmpty(title)) {
            title = getString(R.string.webview_more);
        }
        mTopBar.setRightText(title);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();

            }

            @Override
            public void onClickRight() {
                //点击标题栏右上角按钮

                BwtWebViewMenu menu = new BwtWebViewMenu.Builder(getContext())
                        .setOptions(options, new BwtWebViewMenu.OnMenuClickListener() {
                            @Override
                            public void onclick(String text) {
                                if (TextUtils.equals(text, getString(R.string.webview_head_button_copy_url))) {
                                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboardManager.setText(mUrl);
                                    Toast.makeText(getContext(), getString(R.string.webview_copy_to_clipboard)
                                            , Toast.LENGTH_SHORT).show();
                                } else if (TextUtils.equals(text, getString(R.string.webview_head_button_share))) {
                                    // Opens the share board with four fixed buttons, sharing the
                                    // title and mUrl.
                                    new ShareManager(getActivity())
                                            .addButton("QQ", "QQ", "share_qq", "share_qq")
                                            .addButton(getString(R.string.webview_share_way_wechat), "微信", "share_wx", "share_wx")
                                            .addButton(getString(R.string.webview_share_way_wechat_circle), "微信朋友圈", "share_pyq", "share_pyq")
                                            .addButton(getString(R.string.webview_share_way_url), "复制链接", "share_copy", "share_copy")
                                            .toShare(mTitle, mTitle, mUrl, R.mipmap.bwt_ic_share).open();
                                } else if (TextUtils.equals(text, getString(R.string.webview_head_button_refresh))) {
                                    // Refresh reloads mUrl, the URL the fragment opened with, not
                                    // the page currently shown, and posts another timeout.
                                    initViews();
                                } else if (TextUtils.equals(text, getString(R.string.webview_head_button_open_in_browser))) {
                                    if (!TextUtils.isEmpty(mUrl)) {
                                        CommonUtil.launchBrowser(getContext(), mUrl);
                                    }
                                }

                            }
                        }).create();
                menu.show();
            }
        });
    }

    /**
     * 用于重新加载H5
     */
    public void reloadByFunctionName(String functionName, String params) {
        // Params that StringUtil treats as empty are put in bare; others go in single quotes, so
        // cb with ok becomes javascript:cb('ok').
        if (StringUtil.isEmpty(params)) {
            mWebView.loadUrl("javascript:" + functionName + "(" + params + ")");
        } else {
            mWebView.loadUrl("javascript:" + functionName + "('" + params + "')");
        }

    }

    /**
     * H5的回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjEvent(H5ObjCallbackEvent event) {
        // Runs on the main thread; acts only when the event has this fragment's id and the tag of
        // this fragment's bridge.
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
     * 分享的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareCallBackEvent(ShareCallbackEvent event) {
        if (event != null) {
            if (event.getCurrentId() != mCurrentId) {
                return;
            }
            // Builds JSON text and then quotes all of it as one string literal: success true with
            // result ok gives {"success":true,"msg":"ok"}, sent to the share callback as the
            // escaped string.
            String data = "{\"success\":" + event.isSuccess() + ",\"msg\":" + JSONObject.quote(event.getResult()) + "}";
            mWebView.loadUrl("javascript:" + mJsObj.getShareCallBackName() + "(" + JSONObject.quote(data) + ")");
        }
    }

    /**
     * 右上角按钮回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentRightButtonEvent(FragmentRightButtonEvent event) {
        if (event != null) {
            if (event.currentId != mCurrentId) {
                return;
            }
            // Shows the requested text; the callback name and params are read from the bridge at
            // tap time, not when the event arrives.
            mTopBar.setRightText(event.btnText);
            mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
                @Override
                public void onClickBack() {
                    onBackPressed();

                }

                @Override
                public void onClickRight() {
                    //点击标题栏右上角按钮

                    mWebView.loadUrl("javascript:" + mJsObj.getRightButtonCallBackName() + "('" + mJsObj.getRightButtonCallBackParams() + "')");


                }
            });
        }

    }

    /**
     * ，右上角生成菜单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightMenuChangeEvent(RightMenuChangeEvent event) {
        // Same shape as onRightMenuChange, but options here are fixed identifiers rather than
        // localized labels; an identifier not listed below is ignored.
        if (event == null) {
            return;
        }
        if (event.getCurrentId() != mCurrentId) {
            return;
        }
        String title = event.getTitle();
        final List<String> options = event.getOptions();
        if (StringUtil.isEmpty(title)) {
            title = getString(R.string.webview_more);
        }
        mTopBar.setRightText(title);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();

            }

            @Override
            public void onClickRight() {
                //点击标题栏右上角按钮

                BwtWebViewMenu menu = new BwtWebViewMenu.Builder(getContext())
                        .setOptions(options, new BwtWebViewMenu.OnMenuClickListener() {
                            @Override
                            public void onclick(String text) {
                                switch (text) {
                                    case "copyLinkBtn":   //复制链接
                                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboardManager.setText(mUrl);
                                        Toast.makeText(getContext(), getString(R.string.webview_copy_to_clipboard)
                                                , Toast.LENGTH_SHORT).show();
                                        break;
                                    case "shareBtn":  //分享
                                        new ShareManager(getActivity()).showBwtShareBoard(mTitle, mTitle, mUrl, R.mipmap.bwt_ic_share);
                                        break;
                                    case "reloadBtn":           //刷新
                                        // The caches are cleared first so the reload does not
                                        // reuse stored files from before.
                                        clearWebCache(); // 清除缓存
                                        initViews();
                                        break;
                                    case "openBrowser":        //在默认的浏览器中打开
                                        if (!TextUtils.isEmpty(mUrl)) {
                                            CommonUtil.launchBrowser(getContext(), mUrl);
                                        }
                                        break;
                                }

                            }
                        }).create();
                menu.show();
            }
        });

    }

    /**
     * The three keys are checked independently. The refresh and title keys are not filtered by id,
     * so every registered web fragment acts on them. The third matches only when the key equals
     * this fragment's id as text, and its content goes to the QR callback with the same quoting as
     * a scan result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshParkingPay(CommBizEvent event) {
        if(event == null){
            return;
        }
        if ("BWTRefreshParkingPay".equals(event.key) && mWebView != null) {
            mWebView.loadUrl("javascript:" + mJsObj.getNativeCallBack() + "()");
        }
        if ("BWTWebViewTitleChange".equals(event.key)) {
            String title  = event.content;
            // An empty title leaves the current one in place.
            if(!TextUtils.isEmpty(title))
            mTopBar.setTitle(title);

        }
        if(String.valueOf(mCurrentId).equals(event.key)){
            mWebView.loadUrl("javascript:" + mJsObj.getQrScanCallBackName()
                    + "(" + JSONObject.quote(event.content).replace("%", "%25") + ")");
        }
    }


    /**
     * 清除WebView缓存
     */
    private void clearWebCache() {

        //清理Webview缓存数据库
        getActivity().deleteDatabase("WebView.db");
        // Deletes both WebView database files by name through the activity.
        getActivity().deleteDatabase("WebViewCache.db");

        //WebView 缓存文件
        mWebView.clearHistory();
        mWebView.clearFormData();
        //清理缓存文件夹
        getActivity().getCacheDir().delete();
        // Also removes the folder that shouldInterceptRequest caches into; the cache branch
        // creates it again on its next request.
        clearLocalCache();

    }

    private void clearLocalCache() {
        // Resolves the same cache folder that shouldInterceptRequest writes to.
        String localPhotoPath = CommonUtil.getOwnCacheDirectory(getContext(), FileUtil.FILE_WEBVIEW_CACHE);
        File file = new File(localPhotoPath);
        deleteFile(file);
    }

    /**
     * Deletes children before their directory because File.delete removes only empty directories;
     * an exception is caught at the level where it happens and only that level stops.
     */
    private void deleteFile(File file) {
        try {
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                for (int i = 0; i < childFiles.length; i++) {
                    deleteFile(childFiles[i]);
                }
                file.delete();
            } else if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set in onShowCustomView and told in hideCustomView, so the WebView can take the video back
     * inline.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * No-op when no video is full screen; otherwise restores the status bar, removes the holder,
     * clears the state, notifies the kept callback and shows the WebView.
     */
    private void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
        decorView.removeView(mFullScreenContainer);
        mFullScreenContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-window holder for the video view; returning true from onTouchEvent consumes
     * touches its children leave unhandled, so they do not reach the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
