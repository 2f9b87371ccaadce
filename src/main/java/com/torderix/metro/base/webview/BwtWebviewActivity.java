package com.torderix.metro.base.webview;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.webview.common.BizResult;
import com.torderix.metro.base.webview.common.GetLocationEvent;
import com.torderix.metro.base.webview.common.H5LocationEvent;
import com.torderix.metro.base.webview.common.H5LocationRegisterEvent;
import com.torderix.metro.base.webview.common.H5ObjCallbackEvent;
import com.torderix.metro.base.webview.common.LocationCityH5Entity;
import com.torderix.metro.base.webview.common.LocationResult;
import com.torderix.metro.base.webview.common.LocationUtil;
import com.torderix.metro.base.webview.common.NavigationUtil;
import com.torderix.metro.base.webview.common.RemindEvent;
import com.torderix.metro.base.webview.common.RemindResult;
import com.torderix.metro.base.webview.common.RightButtonEvent;
import com.torderix.metro.base.webview.common.RightMenuChangeEvent;
import com.torderix.metro.base.webview.common.ShareCallbackEvent;
import com.torderix.metro.base.webview.common.SignReuslt;
import com.torderix.metro.base.webview.common.SpliceParameterUtils;
import com.torderix.metro.base.webview.common.Utils;
import com.torderix.metro.base.webview.common.WebViewUtils;
import com.torderix.metro.base.webview.widget.BwtWebViewMenu;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.qrcode.BwtScanCodeManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.FileUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SaveWebCacheUtils;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.BwtHorizontalProgressBar;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.webview.R;
import com.torderix.payability.BwtPayManager;
import com.torderix.payability.IOnPayResultListener;
import com.torderix.payability.PayErrorCode;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.router.Router;
import com.torderix.share.ShareConstants;
import com.torderix.share.ShareManager;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subclasses can react to page start and finish through the empty onPageStarted and onPageFinished
 * hooks, rewrite the address in generateUrl and supply their own bridge in getBwtJsObj. As a
 * BwtJsObj.OnRightMenuChangeLister, it rebuilds the top bar's right button when the bridge reports
 * new menu options.
 */
public class BwtWebviewActivity extends BaseActivity implements BwtJsObj.OnRightMenuChangeLister {
    private static final String TAG = "BwtWebviewActivity";
    /**
     * Keys shared by the launch Intent and the saved-state Bundle. The boolean flags travel as
     * strings: only "1" means true, any other non-empty value means false, and a missing or empty
     * value leaves the field's default in place.
     */
    public static final String EXTRA_KEY_WEB_TITLE = "title";
    public static final String EXTRA_KEY_WEB_URL = "url";
    public static final String EXTRA_KEY_WEB_USERCACHE = "usecache";
    public static final String EXTRA_KEY_WEB_OPENSHARE = "needshare";
    public static final String EXTRA_KEY_WEB_HIDENAVIGATIONBAR = "hidenavigationbar";
    public static final String EXTRA_KEY_WEB_HIDEPROGRESS = "hideprogress";
    /**
     * The key string differs from the constant's name. When its value is "1", mEnableLongClick
     * becomes true, and initWebview then removes the QR-code long-press listener.
     */
    public static final String EXTRA_KEY_WEB_ENABLELONGCLICK = "disablelongclick";

    /**
     * Layout params that fill the whole parent. They are used for the video view inside
     * FullscreenHolder and for the holder inside the window's decor view.
     */
    private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Request codes that onActivityResult switches on. The two UNION codes have no case of their
     * own and are handled in the default branch, together with any generic pay result.
     */
    public static final int REQ_CAODE_WEIXIN_SIGN = 1299;
    private static final int REQ_CODE_ALIREALNAME = 9001;
    private static final int REQ_CODE_REALNAME_BANK = 1199;
    public static final int REQ_CAODE_UNION_REALNAME = 1398;
    public static final int REQ_CAODE_UNION_SIGN = 1399;
    /**
     * Set to true by the first onPageFinished that happens while mNetworkError is false. This
     * class never sets it back to false.
     */
    protected boolean mInited = false;
    protected BwtTopBarView mTopBar;
    protected FrameLayout mContainer;
    protected String mUrl;
    protected String mTitle;
    protected WebView mWebView;
    protected BwtHorizontalProgressBar mPbWebview;
    /**
     * While true, an "AliRealName" business event is ignored. It is set back to false whenever
     * REQ_CODE_ALIREALNAME returns, even when the returned intent is null.
     */
    private boolean mRealNameRequesting;
    protected boolean mNetworkError = false;
    private boolean mOpenCache = false;
    private boolean mOpenShareButton = false;
    private boolean mHideNavigationBar = false;
    private boolean mHideProgress = false;
    private boolean mEnableLongClick = false;
    private String mShareType = "0";
    private BwtJsObj mJsObj;
    /**
     * A millisecond timestamp taken in onCreate and passed to the JsObj. Share, right-button,
     * right-menu, QR-scan and object events carry an id, and are acted on only when that id
     * matches this value.
     */
    private long mCurrentId;
    /**
     * Set by every file-chooser entry point in the WebChromeClient. The next onActivityResult then
     * goes entirely to mFileChooser and clears this flag, and neither the share SDK nor the
     * request-code switch sees that result.
     */
    private boolean isWebFileChooser = false;
    private BwtFileChooser mFileChooser;
    /**
     * Empty hook that the WebViewClient calls after its own onPageFinished work. Subclasses
     * override it to run code when a page finishes loading.
     */
    protected void onPageFinished(WebView view, String url) {

    }
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {

    }
    /**
     * The Handler is created during field initialisation, so it binds to the looper of the thread
     * that constructs the activity. initViews posts mLogRunnable 10 seconds before each load.
     * onProgressChanged removes it once progress reaches 85, so it only logs a timeout for mUrl
     * when the page is slower than that.
     */
    private Handler mLogHandler = new Handler();
    private Runnable mLogRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.e("e", BwtWebviewActivity.class.getSimpleName(), "loadurl", BwtWebviewActivity.this.mUrl + "加载超时");
        }
    };
    /**
     * Fullscreen video state. A non-null mCustomView means a fullscreen view is showing. The
     * holder is attached to the decor view, and the callback must be told when the view is hidden.
     */
    private FrameLayout mFullScreenContainer;

    private View mCustomView;

    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Set by a successful H5LocationEvent and never cleared. The 5-second timer in startLocation
     * reports a failure only while this is still false.
     */
    private boolean locationSuccess = false;
    private Disposable mLocationDisposable;//监控定位
    /**
     * Guards startLocation against starting overlapping timers. It stays true until mCallback
     * receives a location.
     */
    private boolean mLocating = false;
    private final int mDelayTime = 5;

    /**
     * The last generic pay result and pay number delivered from the default branch of
     * onActivityResult. mPayNo drops repeats that carry the same number. A non-empty mPayResult
     * stops onResume from calling the router callback with no arguments. Both are cleared when a
     * non-file-chooser result arrives with a null intent.
     */
    private String mPayResult;
    private String mPayNo;

    /**
     * 已回传给页面的本地图片路径，只有这些可经 http://androidimg 读取
     */
    private final Set<String> mLocalImagePaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Trims the path, then resolves "." and ".." segments and symbolic links through
     * File.getCanonicalPath. For example, " /sdcard/a/../b.jpg" becomes "/sdcard/b.jpg". Returns
     * null for null or empty input and when resolution throws IOException; callers treat null as a
     * path that cannot be allowed.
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
     * A path that cannot be canonicalised is not recorded. A later androidimg request for it
     * therefore falls back to the default WebView handling.
     */
    private void rememberLocalImagePath(String path) {
        String canonical = canonicalPathOf(path);
        if (canonical != null) {
            mLocalImagePaths.add(canonical);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the views are built means that events posted while the page starts up
        // are already received. onDestroy unregisters.
        EventBus.getDefault().register(this);
        //设置视图
        mTopBar = (BwtTopBarView) findViewById(R.id.topbar_header);
        mContainer = (FrameLayout) findViewById(R.id.fl_webview_container);
        mPbWebview = (BwtHorizontalProgressBar) findViewById(R.id.pb_webview);

        //设置导航条
        mTopBar.showLeftCloseButton();

        // The default top-bar listener: back closes the activity without walking the WebView
        // history. onRightButtonEvent, onRightMenuChangeEvent and onRightMenuChange each replace
        // it with a listener that also handles the right button.
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });

        // The flags must be read before the visibility checks below. The JsObj is created after
        // this and before initViews, because initWebview registers mJsObj as the JavaScript
        // interface.
        getIntentDatas(savedInstanceState);

        if (mHideNavigationBar) {
            mTopBar.setVisibility(View.GONE);
        }

        if (mHideProgress) {
            mPbWebview.setVisibility(View.GONE);
        }

        // The pay manager is a singleton holding one listener, and onDestroy sets it back to null.
        // A success is ignored. A failure reaches the page's sign callback as a SignReuslt with
        // status 0 and the error message, serialised to JSON inside single quotes.
        BwtPayManager.getInstance().setPayResultListener(new IOnPayResultListener() {
            @Override
            public void onPaySucc(String pageType) {
            }

            @Override
            public void onPayFailed(PayErrorCode errorCode, String errorMessage) {
                    SignReuslt signReuslt = new SignReuslt(0,errorMessage);
                    mWebView.loadUrl("javascript:" + mJsObj.getSignCallBack() + "('" + new Gson().toJson(signReuslt)+ "')");
                }
        });

        // getBwtJsObj is overridable, so subclasses can supply their own bridge. The id is stamped
        // on the bridge so that events it posts can be matched back to this instance.
        mJsObj = getBwtJsObj();
        mCurrentId = System.currentTimeMillis();
        mJsObj.setCurrentId(mCurrentId);

        //网络和数据
        if (NetUtil.isConnected(this)) {
            initViews();
        } else {
            mTopBar.setTitle(getString(R.string.webview_net_error_title));
            View err = getLayoutInflater().inflate(R.layout.web_layout_net_error, null);
            mContainer.addView(err);
            //点击重新加载数据
            RelativeLayout rl_parent = (RelativeLayout) err.findViewById(R.id.rl_parent);
            rl_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtil.isConnected(BwtWebviewActivity.this)) {
                        initViews();
                    }
                }
            });
        }

        mFileChooser = new BwtFileChooser(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_webview;
    }

    @Override
    public String getPageTitle() {
        // The name reported for this page is "WebView: " followed by the top bar's current title,
        // which can change later through page titles or events.
        return "WebView: " + mTopBar.getTitle().toString();
    }

    /**
     * Intent extras are applied first. The saved Bundle is read only when the intent carries no
     * url, as after a restore where the intent lost its extras. The long-click flag is read only
     * from the intent, because onSaveInstanceState does not write it.
     */
    private void getIntentDatas(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(EXTRA_KEY_WEB_TITLE);
        mUrl = intent.getStringExtra(EXTRA_KEY_WEB_URL);
        String useCacheString = intent.getStringExtra(EXTRA_KEY_WEB_USERCACHE);
        if (!StringUtil.isEmpty(useCacheString)) {
            mOpenCache = "1".equals(useCacheString);
        }
        String needShareString = intent.getStringExtra(EXTRA_KEY_WEB_OPENSHARE);
        if (!StringUtil.isEmpty(needShareString)) {
            mOpenShareButton = "1".equals(needShareString);
        }
        String hideNavString = intent.getStringExtra(EXTRA_KEY_WEB_HIDENAVIGATIONBAR);
        if (!StringUtil.isEmpty(hideNavString)) {
            mHideNavigationBar = "1".equals(hideNavString);
        }
        String hideProgressString = intent.getStringExtra(EXTRA_KEY_WEB_HIDEPROGRESS);
        if (!StringUtil.isEmpty(hideProgressString)) {
            mHideProgress = "1".equals(hideProgressString);
        }
        String hidentDisableLongClickString = intent.getStringExtra(EXTRA_KEY_WEB_ENABLELONGCLICK);
        if (!StringUtil.isEmpty(hidentDisableLongClickString)) {
            mEnableLongClick = "1".equals(hidentDisableLongClickString);
        }
        if (null != savedInstanceState && null == mUrl) {
            mTitle = savedInstanceState.getString(EXTRA_KEY_WEB_TITLE);
            mUrl = savedInstanceState.getString(EXTRA_KEY_WEB_URL);

            String useCacheStr = savedInstanceState.getString(EXTRA_KEY_WEB_USERCACHE);
            if (!StringUtil.isEmpty(useCacheStr)) {
                mOpenCache = "1".equals(useCacheStr);
            }

            String share = savedInstanceState.getString(EXTRA_KEY_WEB_OPENSHARE);
            if (!StringUtil.isEmpty(share)) {
                mOpenShareButton = "1".equals(share);
            }

            String hid = savedInstanceState.getString(EXTRA_KEY_WEB_HIDENAVIGATIONBAR);
            if (!StringUtil.isEmpty(hid)) {
                mHideNavigationBar = "1".equals(hid);
            }

            String hip = savedInstanceState.getString(EXTRA_KEY_WEB_HIDEPROGRESS);
            if (!StringUtil.isEmpty(hip)) {
                mHideProgress = "1".equals(hip);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_KEY_WEB_TITLE, mTitle);
        outState.putString(EXTRA_KEY_WEB_URL, mUrl);
        // Flags are written as "1" or "0", matching the comparison with "1" in getIntentDatas.
        // That lets a restored instance rebuild the same state.
        outState.putString(EXTRA_KEY_WEB_USERCACHE, mOpenCache ? "1" : "0");
        outState.putString(EXTRA_KEY_WEB_OPENSHARE, mOpenShareButton ? "1" : "0");
        outState.putString(EXTRA_KEY_WEB_HIDENAVIGATIONBAR, mHideNavigationBar ? "1" : "0");
        outState.putString(EXTRA_KEY_WEB_HIDEPROGRESS, mHideProgress ? "1" : "0");
    }

    /**
     * Back is handled in priority order: first leave fullscreen video, then step back in the
     * WebView history, and finish the activity only when neither applies.
     */
    @Override
    public void onBackPressed() {
        if(mCustomView != null) {
            hideCustomView();
        } else {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * activity的生命周期(start/stop)和所加载的html页面的生命周期(unload/load)是一一对应的
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != mWebView) {
            // Each lifecycle callback calls a fixed global function on the page: onBwtLoad here,
            // onBwtEnter and onBwtActive on resume, onBwtLeave and onBwtBackground on pause, and
            // onBwtUnload on stop.
            mWebView.loadUrl("javascript:onBwtLoad()");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mJsObj) {
            // A pending router callback name is used once and then cleared. It is called with no
            // arguments only if no pay result has been stored; the default branch of
            // onActivityResult has already called it with the result.
            mJsObj.onResume();
            //收到SDK回资源消息之后在callh5
            if(!TextUtils.isEmpty(mJsObj.getRouterCallBack())){
                if (TextUtils.isEmpty(mPayResult)) {
                    mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "()");
                }
                mJsObj.setRouterCallBack("");
            }
        }
        if (null != mWebView) {
            mWebView.loadUrl("javascript:onBwtEnter()");
            mWebView.loadUrl("javascript:onBwtActive()");
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mJsObj) {
            // The JavaScript calls are issued before WebView.onPause, so the page still receives
            // them in order.
            mJsObj.onPause();
        }
        if (null != mWebView) {
            mWebView.loadUrl("javascript:onBwtLeave()");
            mWebView.loadUrl("javascript:onBwtBackground()");
            mWebView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing the 5-second location timer stops locationFail from posting an event after the
        // activity leaves the screen.
        if (null != mLocationDisposable && !mLocationDisposable.isDisposed()) {
            mLocationDisposable.dispose();
        }
        if (null != mWebView) {
            mWebView.loadUrl("javascript:onBwtUnload()");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton pay listener, so it no longer holds this activity and its WebView.
        // The WebView is removed from the container before destroy is called.
        BwtPayManager.getInstance().setPayResultListener(null);
        if (null != mJsObj) {
            mJsObj.onDestroy();
        }
        if (null != mContainer && null != mWebView) {
            mContainer.removeView(mWebView);
        }
        if (null != mWebView) {
            mWebView.reload();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        TorderixAlbum.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A file-chooser result goes only to mFileChooser and returns early, so pay state, the
        // share SDK and the request-code switch are not touched.
        if (isWebFileChooser) {
            isWebFileChooser = false;
            mFileChooser.onChooseFileResult(requestCode, resultCode, intent);
            return;
        } else if (null == intent){
            mPayResult = null;
            mPayNo = null;
        }
        // Every non-file-chooser result is offered to the share SDK first, whatever its request
        // code, before the switch below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 获取系统相机返回结果
            case TorderixAlbum.REQ_CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    String fileUrl = TorderixAlbum.getTakePhotoUri().getPath();
                    rememberLocalImagePath(fileUrl);
                    mWebView.loadUrl("javascript:" + mJsObj.getCameraCallBackName() + "('" + fileUrl + "')");
                }
                return;
            // 单选图片的结果回调
            case TorderixAlbum.REQ_CODE_SINGLE_SELECT:
                if (resultCode == RESULT_OK) {
                    String fileUrl = TorderixAlbum.getSinglePath();
                    rememberLocalImagePath(fileUrl);
                    mWebView.loadUrl("javascript:" + mJsObj.getCameraCallBackName() + "('" + fileUrl + "')");
                }
                return;
            // 业务支付结果
            case BwtJsObj.REQ_CAODE_CASHIER_PAY:
                if (null == intent) {
                    return;
                }
                boolean payResultSuccess = intent.getBooleanExtra("success", false);//用户交易是否成功
                String code = intent.getStringExtra("code");//支付code值，结果码参考
                code = TextUtils.isEmpty(code) ? "999" : code;
                String outTradeNo = intent.getStringExtra("outTradeNo");//业务方订单号
                String tradeNo = intent.getStringExtra("tradeNo");
                String tradeStatus = intent.getStringExtra("tradeStatus");
                String failReason = intent.getStringExtra("failReason");
                BizResult bizResult = new BizResult(payResultSuccess, code, outTradeNo, tradeNo, failReason, tradeStatus);
                mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "('" + new Gson().toJson(bizResult)+ "')");
                return;
            // After bank real-name verification succeeds, mUrl is reloaded with the same scheme
            // rules as initViews. The WebView is reused and not rebuilt.
            case REQ_CODE_REALNAME_BANK:
                if (resultCode == RESULT_OK) {
                    if (!TextUtils.isEmpty(mUrl)) {
                        if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                            mWebView.loadUrl(mUrl);
                        } else if (mUrl.startsWith("file://")) {
                            mWebView.loadUrl(mUrl);
                        } else {
                            mWebView.loadUrl("http://" + mUrl);
                        }
                    }
                }
                return;
            // The same result object is sent to both the sign callback and the real-name callback.
            // Results that are not OK are dropped without notifying the page.
            case REQ_CAODE_WEIXIN_SIGN:
                if (RESULT_OK == resultCode) {
                    AliRealNameResult realNameResult = null;

                    boolean isSuccess = intent.getBooleanExtra("success", false);
                    String data = intent.getStringExtra("result");
                    realNameResult = new AliRealNameResult(isSuccess, data);

                    mWebView.loadUrl("javascript:" + mJsObj.getSignCallBack() + "('" + new Gson().toJson(realNameResult)+ "')");
                    mWebView.loadUrl("javascript:" + mJsObj.getRealNameCallBack() + "('" + new Gson().toJson(realNameResult)+ "')");
                }
                return;
            // Cancellation and failure only clear the request flag. The page hears back only on
            // RESULT_OK with an intent, and then through the real-name callback.
            case REQ_CODE_ALIREALNAME:
                mRealNameRequesting = false;
                if (null == intent) {
                    return;
                }
                if (RESULT_OK == resultCode) {
                    AliRealNameResult realNameResult = null;

                    boolean isSuccess = intent.getBooleanExtra("success", false);
                    String data = intent.getStringExtra("result");
                    realNameResult = new AliRealNameResult(isSuccess, data);

                    mWebView.loadUrl("javascript:" + mJsObj.getRealNameCallBack() + "('" + new Gson().toJson(realNameResult)+ "')");
                }
                return;
            default:
                // For the two union codes, the result's second field is the authcode on success
                // and the msg text on failure, and downurl is added as a third field.
                if ((requestCode == REQ_CAODE_UNION_REALNAME || requestCode == REQ_CAODE_UNION_SIGN)
                        && RESULT_OK == resultCode) {
                    AliRealNameResult realNameResult = null;

                    boolean isSuccess = intent.getBooleanExtra("success", false);
                    String message = intent.getStringExtra("msg");
                    String authcode = intent.getStringExtra("authcode");
                    String downurl = intent.getStringExtra("downurl");

                    realNameResult = new AliRealNameResult(isSuccess, isSuccess? authcode: message, downurl);

                    mWebView.loadUrl("javascript:" + mJsObj.getRealNameCallBack() + "('" + new Gson().toJson(realNameResult)+ "')");
                }
                if (null == intent) {
                    return;
                }
                // Any other result carrying both payResult and payNo is passed to the router
                // callback inside double quotes. It is sent once per distinct payNo: a second
                // result with the same payNo "A1" is ignored.
                String payResult = intent.getStringExtra("payResult");
                String payNo = intent.getStringExtra("payNo");
                if (!TextUtils.isEmpty(payResult) && !TextUtils.isEmpty(payNo)) {
                    if (!payNo.equals(mPayNo)) {
                        mPayNo = payNo;
                        mPayResult = payResult;
                        mWebView.loadUrl("javascript:" + mJsObj.getRouterCallBack() + "(\"" + payResult + "\")");
                    }
                }
                return;
        }
    }

    /**
     * Overridable hook run at the start of every initViews. It passes the current mUrl through
     * SpliceParameterUtils.autoSpliceCityId and stores the result.
     */
    protected void generateUrl() {
        // 自动拼接城市id
        mUrl = SpliceParameterUtils.autoSpliceCityId(mUrl);
    }

    /**
     * Builds a new WebView on each call, which happens at start, on offline retry and on the menu
     * refresh options. A missing title shows as empty until the page supplies one through
     * onReceivedTitle.
     */
    private void initViews() {
        generateUrl();
        if (!TextUtils.isEmpty(mTitle)) {
            mTopBar.setTitle(mTitle);
        } else {
            mTopBar.setTitle("");
        }
        showShareButton();
        initWebview();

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

    private void autoVideo(){
        // 自动播放视频和音频
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }


    /**
     * 初始化Webview属性
     */
    private void initWebview() {
        // The new WebView replaces whatever the container held, such as the offline error view or
        // the WebView from an earlier initViews call.
        mWebView = new WebView(this);

        mContainer.removeAllViews();
        mContainer.addView(mWebView);

        if (Build.VERSION.SDK_INT >= 21) {
            this.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // JavaScript must be enabled for the "bwtJsObj" bridge and for the javascript: callbacks
        // used throughout this class.
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        //支持放大缩小
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);

        // 设置数据库路径
        mWebView.getSettings().setGeolocationEnabled(true);
        // getDir creates, if needed, a private app directory for the "database" name, and the
        // WebView stores geolocation permissions there.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        mWebView.getSettings().setGeolocationDatabasePath(dir);

        //设置WEB页面缓存
        if (!mOpenCache) {
            //关闭缓存
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.getSettings().setAppCacheEnabled(false);
        } else {
            //开启缓存
            mWebView.getSettings().setAppCacheEnabled(true);
        }
        // Page scripts reach the native bridge through window.bwtJsObj.
        mWebView.addJavascriptInterface(mJsObj, "bwtJsObj");
        autoVideo();
        String userAgent = mWebView.getSettings().getUserAgentString();
        // The user-agent string gets ";adrBaseWebView " and the locale returned by
        // LocaleUtil.getUserLocaleForH5 appended, which lets pages detect this host and its
        // language.
        mWebView.getSettings().setUserAgentString(userAgent + ";adrBaseWebView " + LocaleUtil.getUserLocaleForH5(this));

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press only when a QR string was found. Choosing
                // any option in the sheet passes the string to the scan manager, because the
                // listener ignores which option was chosen. Returning false leaves the WebView's
                // default long-press handling in place.
                final String qrStr = WebViewUtils.getQRCodeFromWebView(BwtWebviewActivity.this);
                if (!StringUtil.isEmpty(qrStr)) {
                    new BwtActionSheetDialog.Builder(BwtWebviewActivity.this)
                            .setOptions(getResources().getStringArray(R.array.webview_dialog_qrcode_discern), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BwtScanCodeManager.getInstance().matchCodeRule(qrStr);
                                }
                            })
                            .create().show();
                    return true;
                }
                return false;
            }
        });

        if (mEnableLongClick) {
            mWebView.setOnLongClickListener(null);
        }

        //获取下载监听
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // 调用浏览器下载
                CommonUtil.launchBrowser(BwtWebviewActivity.this, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 0 is ignored. At 85 or more, while the bar is visible, the timeout log
                // is cancelled and the bar is set to GONE. Lower values show the bar again only if
                // it is INVISIBLE, so a bar that is GONE stays hidden: for example, one hidden by
                // the hideprogress flag, or by an earlier page reaching 85.
                if (null != mPbWebview && newProgress > 0) {
                    if (newProgress >= 85 && mPbWebview.getVisibility() == View.VISIBLE) {
                        mLogHandler.removeCallbacks(mLogRunnable);
                        mPbWebview.setVisibility(View.GONE);
                    } else {
                        if (View.INVISIBLE == mPbWebview.getVisibility())
                            mPbWebview.setVisibility(View.VISIBLE);
                        mPbWebview.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title is used only when no title came from the launch intent or saved
                // state.
                if (TextUtils.isEmpty(mTitle)) {
                    mTopBar.setTitle(title);
                }
            }

            /**
             * 授予页面定位权限。 参数origin：地理位置的来源
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every origin is granted geolocation without asking. The retain argument is
                // false, so the WebView does not remember the grant.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Maps console levels to logcat levels, adding the message's line and source.
                // Returning true tells the WebView the message was handled, so it does not log it
                // again.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    Log.d(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber()
                            , consoleMessage.sourceId()));
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG
                        || consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                    Log.i(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber()
                            , consoleMessage.sourceId()));
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                    Log.w(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber()
                            , consoleMessage.sourceId()));
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {

                    Log.e(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber()
                            , consoleMessage.sourceId()));
                }

                return true;
            }

            /**
             * js confirm处理
             */
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The dialog's button 0 cancels and the other button confirms. Returning true
                // tells the WebView that this code will settle the JsResult.
                new BwtAlertDialog.Builder(BwtWebviewActivity.this).setMessage(message).setButtons(
                        new String[]{getString(R.string.bwt_cancel), getString(R.string.bwt_confirm)}, new
                                DialogInterface.OnClickListener() {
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
                                }).create().show();
                return true;
            }

            /**
             * js alert处理
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new BwtAlertDialog.Builder(BwtWebviewActivity.this).setMessage(message).setButtons(
                        new String[]{getString(R.string.bwt_confirm)}, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.confirm();
                            }
                        }).create().show();
                return true;
            }

            // These openFileChooser overloads cover older WebView versions that look them up by
            // signature. Like onShowFileChooser, each one sets isWebFileChooser first, so the next
            // activity result is routed to mFileChooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(valueCallback, "*/*");
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(valueCallback, acceptType);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                isWebFileChooser = true;
                mFileChooser.showFileChooser(uploadFile, acceptType, capture);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that filePathCallback will be invoked, which
                // mFileChooser does from onChooseFileResult.
                isWebFileChooser = true;
                mFileChooser.showFileChooser(webView, filePathCallback, fileChooserParams);
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loading
                // An empty full-size frame is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(BwtWebviewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {//视频全屏播放显示
                super.onShowCustomView(view, callback);

                // If a fullscreen view is already showing, the new one is refused by calling its
                // callback at once. Otherwise the video is wrapped in a black FullscreenHolder,
                // added over the decor view, and the status bar is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                FrameLayout frameLayout = (FrameLayout) BwtWebviewActivity.this.getWindow().getDecorView();
                mFullScreenContainer = new FullscreenHolder(BwtWebviewActivity.this);
                mFullScreenContainer.addView(view, COVER_SCREEN_PARAMS);
                frameLayout.addView(mFullScreenContainer, COVER_SCREEN_PARAMS);
                mCustomView = view;
                setStatusBarVisibility(false);
                mCustomViewCallback = callback;

            }

            @Override
            public void onHideCustomView() {

                // The WebView asked to leave fullscreen. hideCustomView does the teardown, the
                // same path the back key uses.
                super.onHideCustomView();
                hideCustomView();
            }
        });

        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                BwtWebviewActivity.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the first successful finish marks the activity as initialised. The
                // overridable onPageFinished hook is then run.
                if (!mInited && !mNetworkError) {
                    mInited = true;
                }
                BwtWebviewActivity.this.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时中止加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The resource's address is logged only on API 21 and above, where the request
                // object is supplied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Logger.w("w", BwtWebviewActivity.class.getName(), "onReceivedError", request.getUrl() + "");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (Uri.parse(url).getScheme().startsWith("file")) {
                    return false;
                }
                if ("about:blank".equals(url)) {
                    return false;
                }
                //空的url直接返回
                if (StringUtil.isEmpty(url)) {
                    return false;
                }
                boolean handled = false;
                if (url.startsWith("https://wx.tenpay.com/")) {  // 微信支付
                    // Raw (still encoded) query values are read, and redirect_url is decoded as
                    // UTF-8 for the Referer header; for example, "a%2Fb" becomes "a/b". A decoding
                    // exception is printed and the address is not loaded, but it still counts as
                    // handled.
                    Map<String, String> params = getUrlParam(url, false);
                    String referer = params.get("redirect_url");
                    if (params != null) {
                        try {
                            Map<String, String> sMap = new HashMap<>();
                            sMap.put("Referer", URLDecoder.decode(referer, "utf-8"));
                            view.loadUrl(url, sMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } // 对redirect_url进行utf-8解析
                    }
                    handled = true;
                } else if (url.startsWith("weixin://")) { // 自定义scheme,如微信支付
                    try {
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handled = true;
                }
                if (handled) return handled;
                // 对不是http和https的链接给予去处理(电话,邮箱以及其他scheme)
                if (Uri.parse(url).getScheme().startsWith("http")
                        || Uri.parse(url).getScheme().startsWith("https")) {
                    return false;
                }
                CommonUtil.launchBrowser(BwtWebviewActivity.this, url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The WebView calls this on a background thread. This code only reads
                // mLocalImagePaths and the file system here.
                String url = request.getUrl().toString();
                // 替换掉url "http://androidimg"，读取本地图片
                if (url.contains("http://androidimg")) {
                    // The prefix is stripped and the remaining path is canonicalised. The file is
                    // served as image/jpg only if that canonical path was recorded from a camera
                    // or gallery result. A missing file falls through to the default handling.
                    String filePath = url.replace("http://androidimg", "");
                    String canonical = canonicalPathOf(filePath);
                    if (canonical == null || !mLocalImagePaths.contains(canonical)) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    try {
                        FileInputStream fis = new FileInputStream(new File(filePath.trim()));
                        return new WebResourceResponse("image/jpg", "UTF-8", fis);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (mOpenCache) {
                    // The file type is the text after the last "." and before the first "?". For
                    // example, ".../app.min.js?v=3" gives "js". For "a/b?x=1.2" the last dot is
                    // after the "?", substring throws, the exception is caught and the type stays
                    // empty, so no caching happens.
                    int length = url.length();
                    if (url.contains("?")) {
                        length = url.indexOf("?");
                    }
                    String type = "";
                    try {
                        type = url.substring(url.lastIndexOf(".") + 1, length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(type)) {
                        if (type.toLowerCase().matches("jpg|png|jpeg|js|css|gif")) {
                            // Cached files are named by the MD5 of the full address. A hit is
                            // served from disk. A miss writes the resource through
                            // SaveWebCacheUtils.writeUrlToStream and still lets the WebView load
                            // it normally. If the cache directory is missing, it is only created,
                            // and this request is not cached.
                            String filePath = SaveWebCacheUtils.md5(url);
                            if (TextUtils.isEmpty(filePath)) {
                                return super.shouldInterceptRequest(view, request);
                            }
                            String path = CommonUtil.getOwnCacheDirectory(BwtWebviewActivity.this, FileUtil.FILE_WEBVIEW_CACHE);
                            File dir = new File(path);
                            if (dir.exists()) {
                                File file = new File(path + File.separator + filePath);
                                if (file.exists()) {
                                    return SaveWebCacheUtils.getWebResource(file, url);
                                } else {
                                    SaveWebCacheUtils.writeUrlToStream(file, url);
                                }
                            } else {
                                dir.mkdirs();
                            }
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);

            }
        });
    }
    /**
     * Does nothing unless fullscreen is showing. It restores the status bar, removes the holder,
     * clears state and notifies the WebView's callback before showing the WebView again.
     */
    private void hideCustomView() {
        if(mCustomView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout frameLayout = (FrameLayout) BwtWebviewActivity.this.getWindow().getDecorView();
        frameLayout.removeView(mFullScreenContainer);
        mFullScreenContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }


    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as the mask, so passing 0 clears the fullscreen flag and
        // passing the flag sets it. Other window flags are left unchanged.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        BwtWebviewActivity.this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //全屏播放视频时的容器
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
    
    /**
     * 获取H5事件，在window创建时调用 (例如window获取user对象后需要H5刷新页面或更新H5数据)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjEvent(H5ObjCallbackEvent event) {
        // The event is handled only when both the instance id and the bridge tag match. The named
        // page function is then called through reloadByFunctionName.
        if (null == event) {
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
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareCallBackEvent(ShareCallbackEvent event) {
        if (null != event) {
            if (event.getCurrentId() != mCurrentId) {
                return;
            }
            // Builds the JSON text, then quotes it again with JSONObject.quote, so the page
            // receives it as one JavaScript string. For example, success with result "ok" is
            // passed as "{\"isSuccess\":true,\"msg\":\"ok\"}".
            String param = "{\"isSuccess\":" + event.isSuccess() + "," + "\"msg\":" + JSONObject.quote(event.getResult()) + "}";
            String url = "javascript:" + mJsObj.getShareCallBackName() + "(" + JSONObject.quote(param) + ")";
            mWebView.loadUrl(url);
        }
    }

    /**
     * 定位结果回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationCallBackEvent(H5LocationEvent event) {
        // This handler does not check an instance id, so every live instance forwards the result
        // to its own location callback. Only a successful event sets locationSuccess, which stops
        // the pending timeout from reporting failure.
        if (null != event) {
            if (event.isSuccess()) {
                locationSuccess = true;
            }
            String url = "javascript:" + mJsObj.getLocationCallBack() + "('" + event.getResult() + "')";
            mWebView.loadUrl(url);
        }
    }

    /**
     * 发起定位
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationCallBackEvent(H5LocationRegisterEvent event) {
        // A register event starts the 5-second failure timer and registers mCallback for a
        // location fix. mCallback posts an unregister event after each fix, so one fix is
        // delivered and the callback is then removed.
        if (event.isRegisterOrUnRegister()) {
            startLocation();
                TorderixLocation.getInstance(this)
                        .registerLocationCallBack(mCallback)
                        .startLocation();
        } else {
            TorderixLocation.getInstance(this)
                    .unRegisterLocationCallBack(mCallback);
        }
    }

    /**
     * 设置导航栏按钮文字
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightButtonEvent(RightButtonEvent event) {
        if (null != event) {
            if (event.currentId != mCurrentId) {
                return;
            }
            // Replaces the top-bar listener so that back still closes the activity. The callback
            // name and parameters are read from the JsObj at click time, so later changes on the
            // bridge take effect.
            mTopBar.setRightText(event.btnText);
            mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
                @Override
                public void onClickBack() {
                    finish();
                }

                @Override
                public void onClickRight() {
                    mWebView.loadUrl("javascript:" + mJsObj.getRightButtonCallBackName() + "('" + mJsObj.getRightButtonCallBackParams() + "')");
                }
            });
        }
    }

    /**
     * 设置导航栏 文字和回调
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightMenuChangeEvent(RightMenuChangeEvent event) {
        if (null == event) {
            return;
        }
        if (event.getCurrentId() != mCurrentId) {
            return;
        }
        final String title = event.getTitle();
        final List<String> options = event.getOptions();
        // An empty title shows the "more" string resource. The menu's options are fixed keys, and
        // each click runs the matching action; unknown keys do nothing.
        String rightText = StringUtil.isEmpty(title) ? getString(R.string.webview_more) : title;
        mTopBar.setRightText(rightText);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {
                new BwtWebViewMenu.Builder(BwtWebviewActivity.this)
                        .setOptions(options, new BwtWebViewMenu.OnMenuClickListener() {
                            @Override
                            public void onclick(String item) {
                                switch (item){
                                    case "copyLinkBtn":
                                        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        clip.setText(mUrl);
                                        Toast.makeText(BwtWebviewActivity.this, R.string.webview_copy_to_clipboard, Toast.LENGTH_SHORT).show();
                                        break;
                                    case "shareBtn":
                                        new ShareManager(BwtWebviewActivity.this)
                                                .showBwtShareBoard(mTopBar.getTitle().toString(), mTopBar.getTitle().toString(), mUrl, R.mipmap.bwt_ic_share);
                                        break;
                                    case "reloadBtn":
                                        // This refresh deletes the WebView databases and the local
                                        // file cache before rebuilding the WebView. The refresh in
                                        // onRightMenuChange rebuilds without clearing.
                                        clearWebCache();
                                        initViews();
                                        break;
                                    case "openBrowser":
                                        if (!TextUtils.isEmpty(mUrl)) {
                                            CommonUtil.launchBrowser(BwtWebviewActivity.this, mUrl);
                                        }
                                        break;
                                }
                            }
                        })
                        .create().show();
            }
        });
    }

    private void showShareButton() {
        // Adds the share icon only when the launch flag asked for it. The share title falls back
        // to an invite text when the top bar's title is empty, and the content combines a string
        // resource, ShareConstants.APP_NAME and the title.
        if (!mOpenShareButton) return;
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.web_ic_share_topbar_button);
        imageView.setPadding(0, 0, DensityUtil.dp2px(this, 12), 0);
        mTopBar.addRightMenu(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String discription = getResources().getString(R.string.mine_invite_share_content);
                String title = !TextUtils.isEmpty(mTopBar.getTitle().toString()) ? mTopBar.getTitle().toString() : discription;
                String content = getString(R.string.webview_share_content) + "@" + ShareConstants.APP_NAME + ":" + mTopBar.getTitle().toString();
                new ShareManager(BwtWebviewActivity.this)
                        .addButton("QQ", "QQ", "share_ic_qq", "share_ic_qq")
                        .addButton(getString(R.string.webview_share_way_wechat), "微信", "share_ic_wx"
                                , "share_ic_wx")
                        .addButton(getString(R.string.webview_share_way_wechat_circle), "微信朋友圈", "share_ic_pyq"
                                , "share_ic_pyq")
                        .addButton(getString(R.string.webview_share_way_url), "复制链接", "web_ic_share_copy", "web_ic_share_copy")
                        .toShare(title, content, mUrl, R.mipmap.bwt_ic_share).open();
            }
        });
    }

    /**
     * 重新调用页面方法进行刷新，目前暂定属性会用到属性值如：userid
     */
    public void reloadByFunctionName(String functionName, String param) {
        // An empty param is placed without quotes, so null gives "fn(null)" and an empty string
        // gives "fn()". Any other value is wrapped in single quotes: ("refresh", "u1") runs
        // javascript:refresh('u1').
        if (StringUtil.isEmpty(param)) {
            mWebView.loadUrl("javascript:" + functionName + "(" + param + ")");
        } else {
            mWebView.loadUrl("javascript:" + functionName + "('" + param + "')");
        }
    }

    /**
     * 处理业务事件（回调、标题、扫码、实名、签约、导航）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshParkingPay(CommBizEvent event) {
        if (null == event) {
            return;
        }
        // Keys are tested in order and the first match returns. The key "BWTWebViewCallBack"
        // passes its content to the router callback, and "BWTRefreshParkingPay" calls the native
        // callback with no arguments.
        if ("BWTWebViewCallBack".equals(event.key)) {

            String url = "javascript:" + mJsObj.getRouterCallBack() + "('" + event.content + "')";
            mWebView.loadUrl(url);

            return;
        }
        if ("BWTRefreshParkingPay".equals(event.key)) {
            String url = "javascript:" + mJsObj.getNativeCallBack() + "()";
            mWebView.loadUrl(url);
            return;
        }
        if ("BWTWebViewTitleChange".equals(event.key)) {
            String message = event.content;
            if (!TextUtils.isEmpty(message)) {
                mTopBar.setTitle(message);//当前界面标题
            }
            return;
        }
        // A key equal to this instance's id carries a QR scan result. The content is quoted as a
        // JavaScript string, and each "%" becomes "%25", so the page gets the original percent
        // signs after the javascript: address is decoded.
        if (("" + mCurrentId).equals(event.key)) {
            String url = "javascript:" + mJsObj.getQrScanCallBackName() + "(" + JSONObject.quote(event.content).replace("%", "%25") + ")";
            mWebView.loadUrl(url);
            return;
        }

        //新增实名认证 接入支付宝人脸识别
        if ("AliRealName".equals(event.key)) {
            // Real-name and signing requests open routed screens with request codes that
            // onActivityResult maps back to the page's callbacks. The "UnionRealName" and
            // "UNION_CLOUD_SIGN" keys share one route and differ only in the "action" value, "1"
            // or "2".
            if (mRealNameRequesting) {
                return;
            }
            Router.getInstance()
                    .buildWithUrl("msx://m.torderix.com/authid/alirealname")
                    .withTransition(R.anim.webview_alpha_scale_in, R.anim.webview_alpha_scale_out)
                    .withString("realname_info", event.content)
                    .navigation(this, REQ_CODE_ALIREALNAME);
            return;
        }
        if ("UnionRealName".equals(event.key)) {
            Router.getInstance()
                    .buildWithUrl("msx://m.torderix.com/authid/unionpaysign")
                    .withString("action", "1")
                    .withString("info", event.content)
                    .navigation(this, REQ_CAODE_UNION_REALNAME);
            return;
        }

        /**
         * 苏宁支付签约
         */
        if ("SUNING_PAY_SIGN".equals(event.key)) {
            Utils.callSuningSign(this, event.content);
            return;
        }
        if ("ALI_PAY_SIGN".equals(event.key)) {
            // When Utils.isAliPayInstalled returns false, the page's sign callback receives status
            // 0 with the event key as the message.
            if (Utils.isAliPayInstalled(this)) {
                Utils.callAliPaySign(this, event.content);
            } else {
                SignReuslt signReuslt = new SignReuslt(0,event.key);
                mWebView.loadUrl("javascript:" + mJsObj.getSignCallBack() + "('" + new Gson().toJson(signReuslt)+ "')");
            }

            return;
        }
        /**
         * 微信签约
         */
        if ("WX_PAY_SIGN".equals(event.key)) {
            Router.getInstance()
                    .buildWithUrl("msx://m.torderix.com/authid/wxsign")
                    .withString("info", event.content)
                    .navigation(this, REQ_CAODE_WEIXIN_SIGN);
            return;
        }
        /**
         * 银联签约
         */
        if ("UNION_CLOUD_SIGN".equals(event.key)) {
            Router.getInstance()
                    .buildWithUrl("msx://m.torderix.com/authid/unionpaysign")
                    .withString("action", "2")
                    .withString("info", event.content)
                    .navigation(this, REQ_CAODE_UNION_SIGN);
            return;
        }
        /**
         * 导航回调
         */
        if (!TextUtils.isEmpty(event.key) && !TextUtils.isEmpty(event.content)) {
            if (NavigationUtil.callNavegation(this, event.content, event.key)) {
                return;
            } else {
                SignReuslt signReuslt = new SignReuslt(0,event.key);
                mWebView.loadUrl("javascript:" + mJsObj.getSignCallBack() + "('" + new Gson().toJson(signReuslt)+ "')");
                return;
            }
        }
    }

    /**
     * 地理位置服务对位置
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GetLocationEvent event) {
        if (null == event) {
            return;
        }
        // With permission, the device location goes to locationResult. Without it, permission is
        // requested and a toast is shown; the page gets no callback in that case.
        if (LocationUtil.getInstance().checkSelfLocationPermission(this)) {
            LocationUtil.getInstance().getLocation(this, new LocationUtil.LocationCallBack() {
                @Override
                public void locationCallBack(Location location) {
                    locationResult(location);
                }
            });
        } else {
            com.torderix.maplocation.LocationUtil.checkPermission(this, false);
            ToastUtil.showMessage(this, getString(R.string.webview_request_permission));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemindEvent(RemindEvent event) {
        if (null == event) {
            return;
        }
        if (event.action == 0) {
            //设置提醒
            if (TextUtils.isEmpty(event.remindText) || TextUtils.isEmpty(event.remindTimes)) {
                return;
            }
            // remindTimes is in seconds and defaults to 60, and the notification id defaults to
            // the clock's low 32 bits. Both are parsed in one try block, so "30" with remindId "x"
            // keeps 30 seconds with a clock id, while "abc" skips parsing remindId entirely. A
            // null remindId also throws NumberFormatException.
            int time = 60;
            int notificationId = (int) System.currentTimeMillis();
            try {
                time = Integer.parseInt(event.remindTimes);
                notificationId = Integer.parseInt(event.remindId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Calendar town = Calendar.getInstance();
            town.setTimeInMillis(System.currentTimeMillis());
            town.add(Calendar.SECOND, time);
            // The delay is converted to milliseconds before scheduling; for example, 30 seconds
            // becomes 30000. The page then always receives a success result.
            time = time * 1000;
            WebViewUtils.stationNotification(this, getString(R.string.webview_station_notification)
                    , event.remindText, time, notificationId);
            RemindResult result = new RemindResult(true, "设置成功");
            String url = "javascript:" + mJsObj.getmRemindCallBack() + "('" + new Gson().toJson(result) + "')";
            mWebView.loadUrl(url);
        } else {
            //取消提醒
            int notificationId = (int) System.currentTimeMillis();
            try {
                notificationId = Integer.parseInt(event.remindId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            WebViewUtils.cancelStationNotification(notificationId);
            RemindResult result = new RemindResult(true, "取消成功");
            String url = "javascript:" + mJsObj.getmRemindCallBack() + "('" + new Gson().toJson(result) + "')";
            mWebView.loadUrl(url);
        }
    }

    /**
     * 地理位置服务对位置返回调用
     *
     * @param location
     */
    public void locationResult(Location location) {
        LocationResult LocationResult;
        // A null location gives status "00" with empty coordinates. Otherwise the status is "01"
        // with latitude and longitude as decimal strings. The result goes to the bridge's separate
        // location callback, not to the one used for H5LocationEvent.
        if (location == null) {
            LocationResult = new LocationResult("00", "", "");
        } else {
            LocationResult = new LocationResult("01", location.getLatitude() + "", location.getLongitude() + "");
        }

        String url = "javascript:" + mJsObj.getmLocationCallBack_PIS() + "('" + new Gson().toJson(LocationResult) + "')";
        mWebView.loadUrl(url);
    }

    /**
     * Deletes the two named WebView databases, clears history and form data, then empties the file
     * cache used by shouldInterceptRequest.
     */
    private void clearWebCache() {
        //清理webview 数据库缓存信息
        String databases = "WebView.db";
        String cache = "WebViewCache.db";
        deleteDatabase(databases);
        deleteDatabase(cache);
        mWebView.clearHistory();
        mWebView.clearFormData();
        File file = getCacheDir();
        file.delete();
        //清理图片缓存
        clearLocalCache();
    }

    /**
     * 清理图片缓存
     */
    private void clearLocalCache() {
        String localCacheFile = CommonUtil.getOwnCacheDirectory(this, FileUtil.FILE_WEBVIEW_CACHE);
        deleteFile(new File(localCacheFile));
    }

    private void deleteFile(File file) {
        // Children are deleted before their directory, because File.delete removes only empty
        // directories. Exceptions, such as a null array from listFiles on an unreadable directory,
        // are printed and stop the walk at that point.
        try {
            if (file.isDirectory()) {
                File[] child = file.listFiles();
                for (int i = 0; i < child.length; i++) {
                    deleteFile(child[i]);
                }
                file.delete();
            } else if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLocation() {
        // Returns at once while a request is pending. Without location permission, failure is
        // reported immediately. Otherwise a single value is delayed mDelayTime seconds on the io
        // scheduler and observed on the main thread; if no success has arrived by then and the
        // activity is not finishing, failure is reported.
        if (mLocating) {
            return;
        }
        boolean hasPermission = com.torderix.maplocation.LocationUtil.checkPermission(this, false);
        if (!hasPermission) {
            locationFail();
            return;
        }
        mLocating = true;
        mLocationDisposable = Observable.just(1)
                .delay(mDelayTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (!locationSuccess) {
                            if (!isFinishing()) {
                                locationFail();
                            }
                        }
                    }
                });
    }

    private void locationFail() {
        // Failure is posted through EventBus as an unsuccessful H5LocationEvent carrying a city
        // entity marked not open. onLocationCallBackEvent in each registered instance passes it to
        // the page.
        LocationCityH5Entity cityH5Entity = new LocationCityH5Entity();
        cityH5Entity.setOpen(false);
        H5LocationEvent event = new H5LocationEvent(false, new Gson().toJson(cityH5Entity));
        EventBus.getDefault().post(event);
    }

    public LocationCallBack mCallback = new LocationCallBack() {

        // Any fix clears mLocating. A fix with an empty city is reported as a failure; otherwise
        // the city and coordinates are posted as a successful event. Both paths then post an
        // unregister event, which removes this callback.
        @Override
        public void onReceiveLocation(TorderixLatLng location) {
            Logger.d("City", location.toString());
            mLocating = false;
            if (TextUtils.isEmpty(location.city)) {
                locationFail();
            } else {
                LocationCityH5Entity cityH5Entity = new LocationCityH5Entity();
                cityH5Entity.setCityName(location.city);
                cityH5Entity.setLatitude(location.latitude);
                cityH5Entity.setLongitude(location.longitude);
                cityH5Entity.setOpen(true);
                H5LocationEvent event = new H5LocationEvent(true, new Gson().toJson(cityH5Entity));
                EventBus.getDefault().post(event);
            }
            H5LocationRegisterEvent event = new H5LocationRegisterEvent(false);
            EventBus.getDefault().post(event);
        }
    };

    /**
     * 获取url参数
     *
     * @param urlString
     * @return
     */
    public static Map<String, String> getUrlParam(String urlString, boolean decode) {

        Map<String, String> param = new HashMap<String, String>();
        if (StringUtil.isEmpty(urlString)) {
            return param;
        }
        try {
            URI uri = new URI(urlString);
            String query = "";
            if (decode) {
                query = uri.getQuery();
            } else {
                query = uri.getRawQuery();
            }
            if (query == null || "".equals(query))
                return param;
            String[] querys = query.split("&");
            if (null == querys || querys.length == 0)
                return param;
            for (String item : querys) {
                String[] params = item.split("=");
                if (null != params && params.length == 2) {
                    if (decode) {
                        param.put(params[0], URLDecoder.decode(params[1], "UTF-8"));
                    } else {
                        param.put(params[0], params[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Overridable factory called once in onCreate. Its result is both the registered JavaScript
     * interface and the holder of every callback name used in this class.
     */
    protected BwtJsObj getBwtJsObj() {
        return new BwtJsObj(this);
    }

    @Override
    public void onRightMenuChange(List<String> options, String title) {
        final List<String> discriptionsTem = options;
        String rightText = StringUtil.isEmpty(title) ? getString(R.string.webview_more) : title;
        mTopBar.setRightText(rightText);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {
                new BwtWebViewMenu.Builder(BwtWebviewActivity.this)
                        .setOptions(discriptionsTem, new BwtWebViewMenu.OnMenuClickListener() {
                            @Override
                            public void onclick(String item) {
                                if (TextUtils.equals(item, getString(R.string.webview_head_button_copy_url))) {
                                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    clip.setText(mUrl);
                                    Toast.makeText(BwtWebviewActivity.this, getString(R.string.webview_copy_to_clipboard), Toast.LENGTH_SHORT)
                                            .show();
                                } else if (TextUtils.equals(item, getString(R.string.webview_head_button_share))) {
                                    new ShareManager(BwtWebviewActivity.this)
                                            .addButton("QQ", "QQ", "share_qq", "share_qq")
                                            .addButton(getString(R.string.webview_share_way_wechat), "微信", "share_wx"
                                                    , "share_wx")
                                            .addButton(getString(R.string.webview_share_way_wechat_circle), "微信朋友圈", "share_pyq"
                                                    , "share_pyq")
                                            .addButton(getString(R.string.webview_share_way_url), "复制链接", "share_copy", "share_copy")
                                            .toShare(mTitle, mTitle, mUrl, R.mipmap.bwt_ic_share).open();
                                } else if (TextUtils.equals(item, getString(R.string.webview_head_button_refresh))) {
                                    initViews();
                                } else if (TextUtils.equals(item, getString(R.string.webview_head_button_open_in_browser))) {
                                    if (!TextUtils.isEmpty(mUrl)) {
                                        CommonUtil.launchBrowser(BwtWebviewActivity.this, mUrl);
                                    }
                                }
                            }
                        }).create().show();
            }
        });
    }


    /**
     * 白名单限制
     *
     * @param url
     * @return
     */
    private boolean isWhiteUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        if ("about:blank".equals(url)) {
            return true;
        }

        Uri uri = Uri.parse(url);
        if (uri.getScheme().startsWith("file")) {
            return true;
        }

        return isInWhiteList(this, uri);
    }

    private boolean isInWhiteList(Context context, Uri url) {
        String keyword = url.getHost();
        List<String> whiteUrlList = com.torderix.router.Utils.getWhiteUrlList(context);
        if (null == whiteUrlList || whiteUrlList.isEmpty()) {
            return false;
        }

        for (String whiteUrl : whiteUrlList) {
            if (null != keyword && !StringUtil.isEmpty(whiteUrl) && keyword.contains(whiteUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The warning dialog shows the target host. Button 0 closes the current page only when
     * finishCurrent is set, and any other button opens the address with CommonUtil.launchBrowser.
     */
    private void byUrlIntentToBrowser(final String url, final boolean finishCurrent) {
        new BwtAlertDialog.Builder(this).setTitle(getString(R.string.warning_title))
                .setMessage(getString(R.string.warning_content) + "\n" + Uri.parse(url).getHost())
                .setButtons(getResources().getStringArray(R.array.open_browser_dialog_button), (dialog, which) -> {
                    if (which == 0) {
                        if (finishCurrent) {
                            closeCurrPage();
                        }
                    } else {
                        CommonUtil.launchBrowser(this, url);
                    }
                })
                .create().show();
    }
}
