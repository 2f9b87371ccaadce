/*
 * Bridges JavaScript in an Android WebView to native features. Each @JavascriptInterface method
 * either returns a string or boolean to the page, or starts native work: router navigation,
 * activities for result, dialogs, preference writes or EventBus posts. Callback names passed in by
 * the page are kept in fields and read back through the getters by the hosting screen when a
 * result arrives. mCurrentId, set by the host, is copied into most posted events so subscribers
 * can tell which page sent them. Work that touches the window is moved onto the UI thread, because
 * bridge calls arrive on a WebView background thread.
 */
package com.torderix.metro.base.webview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;

import com.torderix.keymodule.KeyManager;
import com.torderix.metro.base.webview.common.FragmentRightButtonEvent;
import com.torderix.metro.base.webview.common.GetLocationEvent;
import com.torderix.metro.base.webview.common.H5LocationRegisterEvent;
import com.torderix.metro.base.webview.common.H5ObjCallbackEvent;
import com.torderix.metro.base.webview.common.RemindEvent;
import com.torderix.metro.base.webview.common.RightButtonEvent;
import com.torderix.metro.base.webview.common.RightMenuChangeEvent;
import com.torderix.metro.base.webview.common.ShareCallbackEvent;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.utils.AESUtil;
import com.torderix.metro.network.utils.HttpRespUtil;
import com.torderix.metro.qrcode.activity.QrScanActivity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BrightnessTools;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DeviceUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.webview.R;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.payability.BwtPayManager;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.router.Router;
import com.torderix.share.ShareManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjy.encryption.Aes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * js回调
 */
public class BwtJsObj {
    private final static String KEY_CALL_PERMISSION_STATUS = "bwt_call_permission";
    /**
     * Key in the "basebiz" preference file. Its default of true means the Wi-Fi explanation dialog
     * is still shown; openWifiSetting sets it to false once the user accepts.
     */
    private final static String KEY_WIFI_PERMISSION_STATUS = "bwt_wifi_permission";
    /**
     * Preference file shared by both nativeSetStorage overloads and nativeGetStorage, so a value
     * the page stores can be read back by key.
     */
    private final static String WEB_SP_FILE_NAME = "bwt_webview";
    /**
     * Keys that nativeMapNavigation writes into the file named by SP_SITE_DETAILS.
     */
    private final static String HP_CURRENT_LAT = "hp_current_lat";
    private final static String HP_CURRENT_LON = "hp_current_lon";
    private final static String HP_CURRENT_ADDRESS = "hp_current_address";
    /**
     * getMetroDetailInfo reads this key from the file named by SP_SITE_DETAILS, the same file
     * nativeMapNavigation writes its coordinates to under other keys.
     */
    private String SP_SITE_DETAILS_RESULT = "sp_sitedetails_result";   //webView中返回设置参数
    private String SP_SITE_DETAILS= "sp_site_details";

    /**
     * Request codes for startActivityForResult and Router navigation, so the result reaches
     * mActivity's onActivityResult with a code that identifies the flow.
     */
    public final static int REQ_CAODE_REALNAME = 1199;//刷脸
    public static final int REQ_CAODE_CASHIER_PAY = 1099;//支付
    public static final int REQ_CODE_QR_SCAN = 1225; //扫一扫
    public static final int REQ_CAODE_PARKING_PAY = 1226;//支付

    private String mNativeCallBack;
    private String mCameraCallBackName;
    private String mShareCallBackName;
    private String mLocationCallBack;
    private String mLocationCallBack_PIS;
    private String mQrScanCallBackName;
    private String mRouterCallBack;
    private String mRemindCallBack;
    private String mRealNameCallBack;
    private String mSignCallBack;
    private String mJsObjTag;
    private String mRightButtonCallBackName;
    private String mRightButtonCallBackParams;

    /**
     * Every dialog, preference access and navigation goes through this activity. closeWebView
     * finishes it.
     */
    private Activity mActivity;
    private static final String TAG = "Webview BwtJsObj";
    /**
     * Page id copied into the share, menu, H5 callback and right-button events and into the scan
     * intent. It stays 0 until setCurrentId is called.
     */
    private long mCurrentId;

    /**
     * Each callback field holds only the latest name written by its bridge method. If two requests
     * of the same kind overlap, the host reads only the second name.
     */
    public String getJsObjTag() {
        return mJsObjTag;
    }

    public String getCameraCallBackName() {
        return mCameraCallBackName;
    }

    public String getShareCallBackName() {
        return mShareCallBackName;
    }

    public String getLocationCallBack() {
        return mLocationCallBack;
    }

    public String getmLocationCallBack_PIS() {
        return mLocationCallBack_PIS;
    }

    public String getQrScanCallBackName() {
        return mQrScanCallBackName;
    }

    public String getmRemindCallBack() {
        return mRemindCallBack;
    }

    public String getRealNameCallBack() {
        return mRealNameCallBack;
    }

    public String getSignCallBack() {
        return mSignCallBack;
    }

    public String getRightButtonCallBackName() {
        return mRightButtonCallBackName;
    }

    public String getRightButtonCallBackParams() {
        return mRightButtonCallBackParams;
    }

    public String getNativeCallBack() {
        return mNativeCallBack;
    }

    public String getRouterCallBack() {
        return mRouterCallBack;
    }

    /**
     * toNativeRouter and BWTNativeBiz only overwrite mRouterCallBack with a non-empty name, so
     * this setter is the only way shown to clear it.
     */
    public void setRouterCallBack(String mRouterCallBack) {
        this.mRouterCallBack = mRouterCallBack;
    }

    /**
     * The activity is kept for the object's whole life and is used for UI, preferences and
     * navigation.
     */
    public BwtJsObj(Activity context) {
        this.mActivity = context;
    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    /**
     * Should be called before the page makes bridge calls, or the posted events carry 0.
     */
    public void setCurrentId(long mCurrentId) {
        this.mCurrentId = mCurrentId;
    }

    /**
     * 4.1	获取用户登录信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Null phone, token and name values become "". If any lookup throws, for example a
        // NullPointerException when the user info object is null, the exception is printed and the
        // page receives null.
        try {
            Map<String, Object> map = new HashMap<>();
            // Each UserManager getter is called twice, once for the null test and once for the
            // value.
            map.put("phone", UserManager.getInstance(mActivity).getUserInfo().getMobile() == null ? "" : UserManager.getInstance(mActivity).getUserInfo().getMobile());
            map.put("token", UserManager.getInstance(mActivity).getToken() == null ? "" : UserManager.getInstance(mActivity).getToken());
            map.put("realName", UserManager.getInstance(mActivity).getUserInfo().getUserName() == null ? "" : UserManager.getInstance(mActivity).getUserInfo().getUserName());
            map.put("userId", UserManager.getInstance(mActivity).getUserInfo().getUserId() != null ? UserManager.getInstance(mActivity).getUserInfo().getUserId() : "");
            return new Gson().toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 4.2	获取App配置信息
     */
    @JavascriptInterface
    public String getAppInfo() {
        // Four config values are looked up by paths built from "appInfo", the release-or-debug
        // segment and a key name. The two key values pass through KeyManager.getPublicKey. The
        // (String) casts throw ClassCastException if the config holds a non-string at those paths.
        Map releaseConfig = BwtAutoModuleRegister.getInstance().getConfig();
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", CommonUtil.getVersion(mActivity));
        map.put("bundleId", mActivity.getPackageName());
        map.put("appName", mActivity.getString(R.string.app_name));
        //原始监管
        String apppath = new BwtConfigPath()
                .appPath("appInfo")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("appId").toString();
        // A missing path gives null. With Gson's default settings a null map value is left out of
        // the JSON, so the page would see no "appid" member.
        map.put("appid", releaseConfig.get(apppath));

        //原始监管公钥
        String publickey = new BwtConfigPath()
                .appPath("appInfo")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("publicKey").toString();
        map.put("publicKey", KeyManager.getPublicKey((String) releaseConfig.get(publickey)));

        //拓展监管
        String extendAppIdPath = new BwtConfigPath()
                .appPath("appInfo")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("extendAppId").toString();
        map.put("appIdGateway", releaseConfig.get(extendAppIdPath));

        //拓展监管公钥
        String extendPublicKeyPath = new BwtConfigPath()
                .appPath("appInfo")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("extendPublicKey").toString();
        map.put("publicKeyGateway", KeyManager.getPublicKey((String) releaseConfig.get(extendPublicKeyPath)));

        return new Gson().toJson(map);

    }

    /**
     * 4.3	获取设备信息
     */
    @JavascriptInterface
    public String getDeviceInfo() {
        Map<String, Object> map = new HashMap<>();
        // Returns the network type and the stored device token as one JSON object.
        map.put("networkType", NetUtil.getNetType(mActivity));
        map.put("deviceId", SharePreference.getInstance().getDeviceToken());
        return new Gson().toJson(map);
    }

    /**
     * 4.4	获取城市信息
     */
    @JavascriptInterface
    public String getCityInfo() {
        Map<String, Object> map = new HashMap<>();
        // The int id is concatenated into a string, so the page always receives cityId as text,
        // for example "1" rather than 1.
        map.put("cityId", "" + CityManager.getCurrCityId());
        map.put("cityName", CityManager.getCurrCityName());
        return new Gson().toJson(map);
    }

    /**
     * 4.5	验证签名
     */
    @JavascriptInterface
    public boolean nativeVerifySign(String json) {
        // Expects a JSON object with string members "signature" and "response". A missing member
        // makes get return null and the call throw. The check uses
        // KeyManager.getPublicKey(mActivity), not the config-based keys that getAppInfo reports.
        Logger.d(TAG, getClass().getName(), "nativeVerifySign", "nativeVerifySign-->json " + json);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        return HttpRespUtil.checkResponse(jsonObject.get("signature").getAsString(), jsonObject.get("response").getAsString(), KeyManager.getPublicKey(mActivity));
    }

    /**
     * 4.6	直接拨打电话
     */
    @JavascriptInterface
    public void nativeCallPhone(String phoneNume) {
        // Asks for confirmation before dialling. Button index 0 does nothing and index 1 calls
        // DeviceUtil.phoneCall, so the order of the callphone_permission_button array decides
        // which label places the call.
        new BwtAlertDialog.Builder(mActivity)
                .setTitle("")
                .setMessage(mActivity.getString(R.string.permission_call_content))
                .setButtons(mActivity.getResources().getStringArray(R.array.callphone_permission_button),
                        (dialog, which) -> {
                            if (which == 0) {

                            } else if (1 == which) {
                                Logger.d(TAG, getClass().getName(), "nativeCallPhone", "nativeCallPhone-->phoneNume " + phoneNume);
                                DeviceUtil.phoneCall(mActivity, phoneNume);
                            }
                        }).create().show();
    }

    /**
     * 4.7	路由页面跳转，传递参数
     */
    @JavascriptInterface
    public void toNativeRouter(String json, String params, String callback) {
        // Picks a route by the shape of json. A value starting with "http" opens the in-app
        // webview route with it as "url". A value containing "://" goes through buildWithUrl with
        // "params", and is started for result when it contains "autonymverify" or "cashier".
        // Anything else is treated as a route name.
        Logger.d(TAG, getClass().getName(), "toNativeRouter", "3toNativeRouter-->json " + json + " " + params);
        if (StringUtil.isEmpty(json)) {
            return;
        }
        // Only a non-empty callback replaces the stored one, so an earlier router callback
        // survives calls that omit it. The field is shared with BWTNativeBiz.
        if (!TextUtils.isEmpty(callback)) {
            mRouterCallBack = callback;
        }
        // This prefix check runs first, so an http URL containing "cashier" still opens the
        // webview rather than the payment route.
        if (json.startsWith("http")) {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/webview/ui")
                    .withString("url", json)
                    .navigation(mActivity);
        } else if (json.contains("://")) {
            // "autonymverify" is tested before "cashier", so a URL containing both takes the
            // REQ_CAODE_REALNAME path.
            if (json.contains("autonymverify")) {
                Router.getInstance().buildWithUrl(json)
                        .withString("params", params)
                        .navigation(mActivity, REQ_CAODE_REALNAME);
            } else if (json.contains("cashier")) {
                Router.getInstance().buildWithUrl(json)
                        .withString("params", params)
                        .navigation(mActivity, REQ_CAODE_PARKING_PAY);
            } else {
                Router.getInstance().buildWithUrl(json)
                        .withString("params", params)
                        .navigation(mActivity);
            }
        } else {
            Router.getInstance().buildWithName(json)
                    .withString("params", params)
                    .navigation(mActivity);
        }
    }

    /**
     * 特殊 原生能力打开 能力的json，方法，回调
     */
    @JavascriptInterface
    public void BWTNativeBiz(String json, String callback, String domain) {
        // Only domain "CASHIER" does anything; other values fall through silently. A null domain
        // makes the String switch throw NullPointerException.
        if (!TextUtils.isEmpty(callback)) {
            mRouterCallBack = callback;
        }
        switch (domain) {
            case "CASHIER":
                Router.getInstance().buildWithUrl(json).navigation(mActivity, REQ_CAODE_CASHIER_PAY);
                break;
        }

    }

    /**
     * 4.8	打开原生扫码服务
     */
    @JavascriptInterface
    public void nativeScan(String callName, String useRule) {
        // The callback name is stored before Integer.parseInt runs. A non-numeric useRule
        // therefore throws after the previous scan callback has already been replaced.
        if (StringUtil.isEmpty(callName)) {
            return;
        }
        mQrScanCallBackName = callName;
        Intent intent = new Intent(mActivity, QrScanActivity.class);
        intent.putExtra("scan_show_title", true);
        intent.putExtra("scan_title", mActivity.getString(R.string.qrcode_scan_title));
        intent.putExtra("scan_use_rule", Integer.parseInt(useRule));
        // The page id is sent as a string extra rather than a long.
        intent.putExtra("scan_from_activity_id", "" + mCurrentId);
        mActivity.startActivityForResult(intent, REQ_CODE_QR_SCAN);
    }

    /**
     * 4.9	选择或调用照相机指定图片
     *
     * @param cameraType 参数 ,选择图片方式
     *                   camera ：调取拍照功能
     *                   album ：从相册选择
     *                   actionSheet ：出现选择是拍照还是相册的选项栏
     */
    @JavascriptInterface
    public void nativeSelectPic(String cameraType, String callback) {
        // Both arguments are required. "camera" and "album" open their page directly, and
        // "actionSheet" lets the user choose. Any other type still stores the callback but opens
        // nothing.
        Logger.d(TAG, getClass().getName(), "nativeSelectPic", "nativeSelcetPic-->cameraType " + cameraType + " callback: " + callback);
        if (StringUtil.isEmpty(cameraType)) {
            return;
        }
        if (StringUtil.isEmpty(callback)) {
            return;
        }
        mCameraCallBackName = callback;
        if ("camera".equals(cameraType)) {
            TorderixAlbum.toTakePhotoPage(mActivity);
        }
        if ("album".equals(cameraType)) {
            TorderixAlbum.toSingleSelectPage(mActivity);
        }
        if ("actionSheet".equals(cameraType)) {
            new BwtActionSheetDialog.Builder(mActivity).setTitle("").setOptions(mActivity.getResources().getStringArray(R.array.photo_select_dialog_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Option 0 takes a photo and option 1 opens the album, so the
                            // photo_select_dialog_button array must list its labels in that order.
                            switch (which) {
                                case 0:
                                    //拍摄照片
                                    TorderixAlbum.toTakePhotoPage(mActivity);
                                    break;
                                case 1:
                                    //从相册
                                    TorderixAlbum.toSingleSelectPage(mActivity);
                                    break;
                            }
                        }
                    }).create().show();
        }

    }

    /**
     * 4.10	存储值
     */
    @JavascriptInterface
    public void nativeSetStorage(String json) {
        // Expects {"key":..., "value":...} with primitive members. getAsString turns numbers and
        // booleans into text, so {"key":"a","value":3} stores "3" under "a".
        Logger.d(TAG, getClass().getName(), "nativeSetStorage", "nativeSetStorage-->json " + json);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        if (jsonObject == null) {
            return;
        }
        String key = jsonObject.get("key").getAsString();
        String value = jsonObject.get("value").getAsString();
        SPUtil.put(mActivity, WEB_SP_FILE_NAME, key, value);

    }

    /**
     * 4.10	存储值
     */
    @JavascriptInterface
    public void nativeSetStorage(String key, String value) {
        // Same storage file as the JSON overload, but without any parsing, so key and value are
        // written exactly as passed.
        Logger.d(TAG, getClass().getName(), "nativeSetStorage", "nativeSetStorage-->key value " + key + " " + value);
        SPUtil.put(mActivity, WEB_SP_FILE_NAME, key, value);
    }

    /**
     * 4.11	读取存储值
     */
    @JavascriptInterface
    public String nativeGetStorage(String key) {
        // Whatever SPUtil.getString returns for the key is passed straight to the page.
        String result = SPUtil.getString(mActivity, WEB_SP_FILE_NAME, key);
        Logger.d(TAG, getClass().getName(), "nativeGetStorage", "nativeGetStorage-->key value " + key + " " + result);
        return result;
    }

    /**
     * 4.12	唤起原生浏览器打开此网页
     */
    @JavascriptInterface
    public void openUrlInThirdParty(String url) {
        // A null or empty url is ignored.
        Logger.d(TAG, getClass().getName(), "openUrlInThirdParty", "openUrlInThirdParty-->url " + url);
        if (!TextUtils.isEmpty(url)) {
            CommonUtil.launchBrowser(mActivity, url);
        }
    }


    /**
     * 4.13	提供分享功能
     */
    @JavascriptInterface
    public void nativeShare(String shareType, String shareConfig, String callback) {
        Logger.d(TAG, getClass().getName(), "nativeShare", "nativeShare-->shareType: " + shareType + " ;shareConfig: " + shareConfig + " ;callback: " + callback);
        // The callback name is stored before shareConfig is parsed, so it is replaced even when
        // parsing throws.
        mShareCallBackName = callback;

        JsonObject jsonObject = new JsonParser().parse(shareConfig).getAsJsonObject();
        // Each missing member leaves its field as "", which decides the branches below.
        String shareDesc = "";
        if (jsonObject.has("shareDesc")) {
            shareDesc = jsonObject.get("shareDesc").getAsString();
        }
        String shareTitle = "";
        if (jsonObject.has("shareTitle")) {
            shareTitle = jsonObject.get("shareTitle").getAsString();
        }
        String shareUrl = "";
        if (jsonObject.has("shareUrl")) {
            shareUrl = jsonObject.get("shareUrl").getAsString();
        }
        String shareImage = "";
        if (jsonObject.has("shareImage")) {
            shareImage = jsonObject.get("shareImage").getAsString();
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            if (!shareUrl.startsWith("http://") && !shareUrl.startsWith("https://")) {
                shareUrl = "http://" + shareUrl;
            }
        }
        // A text-only share happens when description and type are set and title, URL and image are
        // all empty. "WechatTimeLine" and "qq" pick their own channel name, and any other type
        // uses the first name.
        if (!TextUtils.isEmpty(shareDesc) && !TextUtils.isEmpty(shareType) && TextUtils.isEmpty(shareTitle) && TextUtils.isEmpty(shareUrl) && TextUtils.isEmpty(shareImage)) {
            //纯文字分享
            String channelName = "微信";
            if (TextUtils.equals("WechatTimeLine", shareType)) {
                channelName = "微信朋友圈";
            } else if (TextUtils.equals("qq", shareType)) {
                channelName = "QQ";
            }
            new ShareManager(mActivity).shareText(shareDesc, channelName, mShareListener);
            return;
        }
        // Default icon used by every branch below that has no shareImage.
        int iconRes = R.mipmap.bwt_ic_share;
        //弹出分享ui
        if (StringUtil.isEmpty(shareType)) {
            if (TextUtils.isEmpty(shareImage)) {
                new ShareManager(mActivity).showBwtShareBoard(shareTitle, shareDesc, shareUrl, iconRes, mShareListener);
            } else {
                new ShareManager(mActivity).showBwtShareBoard(shareTitle, shareDesc, shareUrl, shareImage, mShareListener);
            }
        } else {
            if ("WechatSession".equals(shareType)) {
                if (TextUtils.isEmpty(shareImage)) {
                    new ShareManager(mActivity).shareToWeiXin(shareTitle,
                            shareDesc,
                            shareUrl,
                            iconRes, mShareListener);
                } else {
                    new ShareManager(mActivity).shareToWeiXin(shareTitle,
                            shareDesc,
                            shareUrl,
                            shareImage, mShareListener);
                }
            }

            if ("WechatTimeLine".equals(shareType)) {
                if (TextUtils.isEmpty(shareImage)) {
                    new ShareManager(mActivity).shareToWeiXinCircle(shareTitle,
                            shareDesc,
                            shareUrl,
                            iconRes, mShareListener);
                } else {
                    new ShareManager(mActivity).shareToWeiXinCircle(shareTitle,
                            shareDesc,
                            shareUrl,
                            shareImage, mShareListener);
                }
            }


            if ("qq".equals(shareType.toLowerCase())) {
                if (TextUtils.isEmpty(shareImage)) {
                    new ShareManager(mActivity).shareToQQ(shareTitle,
                            shareDesc,
                            shareUrl,
                            iconRes, mShareListener);
                } else {
                    new ShareManager(mActivity).shareToQQ(shareTitle,
                            shareDesc,
                            shareUrl,
                            shareImage, mShareListener);
                }
            }
        }
    }

    /**
     * Maps each share outcome to a string resource and forwards it through postShareResult. The
     * String argument is not read. Only onResult reports success.
     */
    private ShareManager.TordeRixShareListener mShareListener = new ShareManager.TordeRixShareListener() {
        @Override
        public void onResult(String s) {
            String result = mActivity.getString(R.string.webview_share_result_succ);
            postShareResult(true, result);
        }

        @Override
        public void onError(String s, Throwable throwable) {
            String result = mActivity.getString(R.string.webview_share_result_fail);
            String exceptionMsg = throwable.getMessage();
            if (!TextUtils.isEmpty(exceptionMsg)) {
                // An error message containing the text "2008" selects the
                // webview_share_result_uninstall string instead of the generic failure text.
                if (exceptionMsg.contains("2008")) {
                    result = mActivity.getString(R.string.webview_share_result_uninstall);
                }

            }

            postShareResult(false, result);

        }

        @Override
        public void onCancel(String s) {
            String result = mActivity.getString(R.string.webview_share_result_cancel);
            postShareResult(false, result);
        }
    };

    /**
     * 分享结果返回
     */
    private void postShareResult(boolean isSuccess, String tips) {
        // The result goes out on EventBus tagged with mCurrentId instead of calling
        // mShareCallBackName here. The subscriber for this page is expected to call the page.
        ShareCallbackEvent shareCallbackEvent = new ShareCallbackEvent(isSuccess, tips, mCurrentId);
        EventBus.getDefault().post(shareCallbackEvent);
    }

    /**
     * 4.14	打开系统页面
     */
    @JavascriptInterface
    public void openSysPage(String json) {
        // "setting" opens system settings. "wifi" goes through openWifiSetting and its explanation
        // dialog. "health" and unknown codes do nothing. A missing "pageCode" member throws.
        Logger.d(TAG, getClass().getName(), "openSysPage", "openSysPage-->json " + json);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        if (jsonObject == null) {
            return;
        }
        String pageCode = jsonObject.get("pageCode").getAsString();
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        switch (pageCode) {
            case "setting"://系统设置主页
                Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                mActivity.startActivity(settingsIntent);
                break;
            case "wifi"://Wifi页面
                openWifiSetting(mActivity);
                break;
            case "health"://健康码
                break;


        }

    }

    /**
     * 4.15	设置标题栏按钮的背景色，按钮名字
     */
    @JavascriptInterface
    public void setWebviewMenu(String json) {
        // Needs a "text" string and a "menu" object with all four boolean members; a missing
        // member makes get return null and the call throw. The list order is fixed by this code,
        // not the JSON: {"copyLinkBtn":false,"shareBtn":true,"reloadBtn":true,"openBrowser":false}
        // gives ["shareBtn","reloadBtn"].
        Logger.d(TAG, getClass().getName(), "setWebviewMenu", "setWebviewMenu-->json " + json);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        if (jsonObject == null) {
            return;
        }
        String title = jsonObject.get("text").getAsString();
        JsonObject menu = jsonObject.get("menu").getAsJsonObject();
        if (menu == null) {
            return;
        }
        List<String> menuList = new ArrayList<>();
        if (menu.get("copyLinkBtn").getAsBoolean()) {
            menuList.add("copyLinkBtn");
        }
        if (menu.get("shareBtn").getAsBoolean()) {
            menuList.add("shareBtn");
        }
        if (menu.get("reloadBtn").getAsBoolean()) {
            menuList.add("reloadBtn");
        }
        if (menu.get("openBrowser").getAsBoolean()) {
            menuList.add("openBrowser");
        }

        RightMenuChangeEvent menuChangeEvent = new RightMenuChangeEvent(menuList, title, mCurrentId);
        EventBus.getDefault().post(menuChangeEvent);

    }

    /**
     * 4.16	注册onjc交互
     */
    @JavascriptInterface
    public void webViewSignUp(String tag) {
        Logger.d(TAG, getClass().getName(), "webViewSignUp", "webViewSignUp-->tag " + tag);
        // Each call replaces the tag. The host reads it through getJsObjTag.
        mJsObjTag = tag;
    }

    /**
     * 4.17	原生调用H5提供的方法
     */
    @JavascriptInterface
    public void nativeCallWebView(String json) {
        // "tag", "functionName" and "params" must all be JSON primitives, so a params object has
        // to be sent as a string. The three values are forwarded unchanged in an
        // H5ObjCallbackEvent with this page's id.
        Logger.d(TAG, getClass().getName(), "nativeCallWebView", "nativeCallWebView-->json " + json);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        if (jsonObject == null) {
            return;
        }
        String tag = jsonObject.get("tag").getAsString();
        String functionName = jsonObject.get("functionName").getAsString();
        String params = jsonObject.get("params").getAsString();
        H5ObjCallbackEvent h5ObjCallbackEvent = new H5ObjCallbackEvent(tag, functionName, params, mCurrentId);
        EventBus.getDefault().post(h5ObjCallbackEvent);
    }

    /**
     * 4.19	关闭当前webView页面
     */
    @JavascriptInterface
    public void closeWebView() {
        mActivity.finish();
    }

    @JavascriptInterface
    public void openWifiSetting(final Activity activity) {
        // While the flag is true an explanation dialog is shown. Button 1 stores false and calls
        // this method again, which now goes straight to settings. Button 0 keeps the flag, so the
        // dialog appears again next time. Dialogs and preferences use mActivity, while intents use
        // the activity argument.
        if (SPUtil.getBoolean(mActivity, "basebiz", KEY_WIFI_PERMISSION_STATUS, true)) {
            new BwtAlertDialog.Builder(mActivity)
                    .setTitle("\"" + mActivity.getString(R.string.app_name) + "\"" + mActivity.getString(R.string.permission_wifi_title))
                    .setMessage(mActivity.getString(R.string.permission_wifi_content))
                    .setButtons(mActivity.getResources().getStringArray(R.array.permission_button),
                            (dialog, which) -> {
                                if (which == 0) {

                                } else if (1 == which) {
                                    SPUtil.put(mActivity, "basebiz", KEY_WIFI_PERMISSION_STATUS, false);
                                    openWifiSetting(activity);
                                }
                            }).create().show();
        } else {
            Intent intent;
            // On newer SDKs the Wi-Fi settings screen is opened directly. If starting it throws, a
            // toast is shown and general settings open instead. The else branch targets the
            // settings component explicitly.
            if (android.os.Build.VERSION.SDK_INT > 14) {
                try {
                    intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showMessage(activity, activity.getString(R.string.webview_link_wifi));
                    intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    activity.startActivity(intent);
                }
            } else {
                intent = new Intent("/");
                ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                intent.setComponent(cm);
                intent.setAction("android.intent.action.VIEW");
                activity.startActivityForResult(intent, 0);
            }
        }


    }

    @JavascriptInterface
    public void setHeaderBtn(String header, String callbackName, String params) {
        // Callback name and params are stored before posting. The event type depends on the host:
        // BwtWebviewActivity gets RightButtonEvent, and any other activity gets
        // FragmentRightButtonEvent.
        mRightButtonCallBackName = callbackName;
        mRightButtonCallBackParams = params;


        if (mActivity instanceof BwtWebviewActivity) {
            EventBus.getDefault().post(new RightButtonEvent(header, mCurrentId));
        } else {
            EventBus.getDefault().post(new FragmentRightButtonEvent(header, mCurrentId));
        }
    }

    @JavascriptInterface
    public void setNativeCallBack(String callback) {
        // Replaces the callback name that the host reads through getNativeCallBack.
        Logger.d(TAG, getClass().getName(), "setNativeCallBack", "setNativeCallBack--> " + callback);
        mNativeCallBack = callback;
    }


    @JavascriptInterface
    public void setWebviewTitle(String title) {
        // An empty title is ignored. The title event carries no mCurrentId, so it is not tied to a
        // particular page.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        EventBus.getDefault().post(new CommBizEvent("BWTWebViewTitleChange", title));
    }


    /////////////////////////////////////////////////////////////////
    //===============================调用原生项目中的方法===============
    ////////////////////////////////////////////////////////////////
    /**
     * 获取城市站点的详情
     */
    @JavascriptInterface
    public String getMetroDetailInfo() {
        // Stays null if reading throws, so the page receives null in that case.
        String stringValue=null;
        try {
            stringValue=   SPUtil.getString(mActivity, SP_SITE_DETAILS,  SP_SITE_DETAILS_RESULT);
            Log.i("SiteDetailsInfo", "js 调用该方法，MetroDetailInfo ="+stringValue);
            Log.i("MetroDetailInfo", "MetroDetailInfo=" + stringValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringValue;
    }

    /**
     *启动地图软件
     * */

    @JavascriptInterface
    public void nativeMapNavigation(String curr_lat,String curr_lon,String curr_name){
        //跳转地图软件
        SPUtil.put(mActivity,SP_SITE_DETAILS, HP_CURRENT_LAT,curr_lat);
        // The three values are written to preferences before the event is posted. The event
        // carries an empty payload, so a subscriber has to read the coordinates from these keys.
        SPUtil.put(mActivity,SP_SITE_DETAILS, HP_CURRENT_LON,curr_lon);
        SPUtil.put(mActivity,SP_SITE_DETAILS, HP_CURRENT_ADDRESS,curr_name);

        CommBizEvent commBizEvent = new CommBizEvent("BWTSITEACTITVITY", "");
        EventBus.getDefault().post(commBizEvent);
    }

    /////////////////////////////////////////////
    //======webView 通用事件===================
    //=======================================
    /**
     * 设置屏幕亮度
     *
     * @param level 值为0 -1之间的浮点数
     */
    @JavascriptInterface
    public void setScreenBrightness(String level) {
        // level is expected between 0 and 1 and is scaled to 0–255 with truncation: "0.5" gives
        // 127. Values outside the range are not clamped here, and a non-numeric string makes
        // parseFloat throw.
        if (null == level || "".equals(level)) {
            return;
        }
        // 传过来的值转成 0-255
        int brightness = (int) (255 * Float.parseFloat(level));

        // The brightness change is posted to the UI thread because bridge calls run on a WebView
        // background thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BrightnessTools.adjustScreenBrightness(mActivity, brightness);
            }
        });
    }

    /**
     * 获取屏幕亮度
     */
    @JavascriptInterface
    public String getScreenBrightness() {
        // Concatenation turns the tool's int result into text for the page.
        return "" + BrightnessTools.getScreenBrightness(mActivity);
    }

    @JavascriptInterface
    public void setScreenAlwaysLight(String alwaysLight) {
        if (null == alwaysLight || "".equals(alwaysLight)) {
            return;
        }

        // "1" sets FLAG_KEEP_SCREEN_ON and any other integer clears it. Non-integer text makes
        // parseInt throw. Both window changes are posted to the UI thread.
        if (Integer.parseInt(alwaysLight) == 1) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }
    }

    /**
     * 页面日志打印
     */
    @JavascriptInterface
    public void writeLogToNative(String logId, String message) {
        // The page's logId is passed as Logger.h's first argument, where other methods pass TAG.
        Logger.h(logId, getClass().getName(), "writeLogToNative", message);
    }


    @JavascriptInterface
    public String bwtSm2Sign(String originData,
                             String privateKey,
                             String jsFunName,
                             String jsObjName) {
        Logger.d("sdk", getClass().getName(), "bwtSm2Sign", "-->" + originData);
        return "";
    }

    @JavascriptInterface
    public void bwtSm2Verify(String originData,
                             String publicKey,
                             String jsFunName,
                             String jsObjName) {
        Logger.d("sdk", getClass().getName(), "bwtSm2Verify", "-->" + originData);
    }

    @JavascriptInterface
    public void bwtLoginNotice(String json) {
        Logger.d("H5LoginNotice", getClass().getName(), "bwtLoginNotice", "-->" + json);
    }

    /*********************************************************************************
     * 修改城市
     ***************************************************************************/

    @JavascriptInterface
    public void changeCity(String cityId, String cityName, String source) {
        // An empty cityId is treated as the current city. Example: current 3 and cityId "5"
        // switches the city; cityId "3" or "" only closes. The page is closed in both branches
        // unless parseInt throws on non-numeric input.
        int currCityId = CityManager.getCurrCityId();
        int changeCityId = 0;
        if (StringUtil.isEmpty(cityId)) {
            changeCityId = currCityId;
        } else {
            changeCityId = Integer.parseInt(cityId);
        }

        //还是相同城市 不做修改
        if (currCityId == changeCityId) {
            closeWebView();
            return;
        }
        CityManager.setCurrentCity(changeCityId, cityName);
        // The HTTP layer is given the new id as a string, so later requests use the new city.
        HttpReqManager.getInstance().setCityId("" + changeCityId);

        EventBus.getDefault().post(new CityChangedEvent(changeCityId, cityName, StringUtil.isEmpty(source) ? "" : source));
        closeWebView();
    }

    /*********************************************************************************
     * 获取当前城市
     ***************************************************************************/
    @JavascriptInterface
    public void positionCity(String callback) {
        // Stores the callback and posts a registration event; the location result is delivered to
        // the page by the subscriber.
        mLocationCallBack = callback;
        EventBus.getDefault().post(new H5LocationRegisterEvent(true));
    }


    /*********************************************************************************
     * 获取当前位置
     ***************************************************************************/
    @JavascriptInterface
    public void getLocation(String callback) {
        // Uses a separate field from positionCity, so a pending city request and a location
        // request do not overwrite each other's callback.
        mLocationCallBack_PIS = callback;
        EventBus.getDefault().post(new GetLocationEvent());
    }

    /*********************************************************************************
     * 通知提醒
     ***************************************************************************/
    @JavascriptInterface
    public void setNativeRemind(String id, String callback, String title, String time) {
        // Shares mRemindCallBack with removeNativeRemind, so the most recent create or remove call
        // owns the callback.
        mRemindCallBack = callback;
        // 0 创建提醒
        RemindEvent remindEvent = new RemindEvent(0, title, time, id);
        EventBus.getDefault().post(remindEvent);
    }

    @JavascriptInterface
    public void removeNativeRemind(String id, String callback) {
        mRemindCallBack = callback;
        // 1 移除提醒
        RemindEvent remindEvent = new RemindEvent(1, "", "", id);
        EventBus.getDefault().post(remindEvent);
    }

    @JavascriptInterface
    public void noticeToNative(String type, String callback) {
        // Only "REALNAME" triggers an asynchronous user-info refresh. A null type makes the switch
        // throw.
        switch (type) {
            case "REALNAME":
                CommBizManager.getInstance().refreshUserInfoAsync(mActivity);
                break;
        }
    }


    @JavascriptInterface
    public String aesDecrypt(String encryptMsg, String key) {
        // Decrypts hex-encoded text with the page-supplied key through AESUtil and returns its
        // result unchanged.
        return AESUtil.decryptFromHex(encryptMsg, key);
    }

    @JavascriptInterface
    public String aesEncrypt(String msgBody, String key) {
        // Encrypts through a different helper than aesDecrypt uses, passing the page's key and
        // returning the helper's output unchanged.
        return Aes.encryptByECBPKCS5(msgBody, key);
    }

    @JavascriptInterface
    public void aliPayRepayment(String signString, String callback) {
        // Differs from wechatRepayment only in the integer passed to startSign. Both overwrite
        // mSignCallBack, which toNativeApp also writes.
        mSignCallBack = callback;
        BwtPayManager.getInstance().startSign(mActivity, signString, 2);
    }

    @JavascriptInterface
    public void wechatRepayment(String signString, String callback) {
        mSignCallBack = callback;
        BwtPayManager.getInstance().startSign(mActivity, signString, 1);
    }

    /*********************************************************************************
     * 实名
     ***************************************************************************/
    @JavascriptInterface
    public void toAliRealName(String requestStr, String callback) {
        // Both arguments are required. The request string is forwarded unchanged in a CommBizEvent
        // named "AliRealName".
        if (TextUtils.isEmpty(requestStr) || TextUtils.isEmpty(callback)) {
            return;
        }
        mRealNameCallBack = callback;
        CommBizEvent commBizEvent = new CommBizEvent("AliRealName", requestStr);
        EventBus.getDefault().post(commBizEvent);
    }

    @JavascriptInterface
    public void toUserAuth(String requestStr, String auth, String callback) {
        // Unlike toAliRealName, the callback may be empty. An unknown auth value still replaces
        // mRealNameCallBack but posts nothing.
        if (TextUtils.isEmpty(requestStr) || TextUtils.isEmpty(auth)) {
            return;
        }
        mRealNameCallBack = callback;
        switch (auth) {
            case "UNION_CLOUD_REALNAME":
                CommBizEvent commBizEvent = new CommBizEvent("UnionRealName", requestStr);
                EventBus.getDefault().post(commBizEvent);
                break;
            case "UNION_CLOUD_SIGN":
                CommBizEvent commBizSingEvent = new CommBizEvent("UNION_CLOUD_SIGN", requestStr);
                EventBus.getDefault().post(commBizSingEvent);
                break;
        }
    }


    /*********************************************************************************
     * 支付
     ***************************************************************************/
    @JavascriptInterface
    public void toNativeApp(String tampering, String authType, String callback) {
        if(TextUtils.isEmpty(tampering)){
            return;
        }
        mSignCallBack = callback;
        // Every branch posts a CommBizEvent whose name equals authType, so any non-null authType
        // produces CommBizEvent(authType, tampering). A null authType makes the switch throw.
        switch (authType){
            case "ALI_PAY_SIGN":
                CommBizEvent commBizEventAli = new CommBizEvent("ALI_PAY_SIGN", tampering);
                EventBus.getDefault().post(commBizEventAli);

                break;
            case "WX_PAY_SIGN":
                CommBizEvent commBizEventWechat = new CommBizEvent("WX_PAY_SIGN", tampering);
                EventBus.getDefault().post(commBizEventWechat);
                break;
            case "SUNING_PAY_SIGN":
                CommBizEvent commBizEventSuning = new CommBizEvent("SUNING_PAY_SIGN", tampering);
                EventBus.getDefault().post(commBizEventSuning);
                break;
            default:
                CommBizEvent commBizEventDefult = new CommBizEvent(authType, tampering);
                EventBus.getDefault().post(commBizEventDefult);
                break;
        }
    }


    /**
     * 检查权限，未授予的权限会发起申请
     */
    @JavascriptInterface
    public boolean checkLocalPermission(String json) {
        // Gson returns null for null or empty json, and isEmpty then throws. An empty list returns
        // true, and so does any list below API 23 without checking. Granted entries are removed,
        // and only the rest are requested with code 3002. Example: camera granted and location
        // missing requests only location and returns false, before the user answers.
        List<String> permissions = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        boolean isAllPermissionOk = true;
        if (!permissions.isEmpty()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // 6.0版本起使用动态权限
                return isAllPermissionOk;
            }
            Iterator<String> iterator = permissions.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                int permissionResult = ActivityCompat.checkSelfPermission(mActivity,
                        permission);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionOk = false;
                } else {
                    iterator.remove();
                }
            }
            if (!isAllPermissionOk) {
                ActivityCompat.requestPermissions(mActivity,
                        permissions.toArray(new String[permissions.size()]),
                        3002);
            }
        }
        return isAllPermissionOk;
    }

    @JavascriptInterface
    public void contractUnsign() {
        // Posts an "unBindCard" event with an empty payload and no page id.
        CommBizEvent commBizEvent = new CommBizEvent("unBindCard", "");
        EventBus.getDefault().post(commBizEvent);
    }


    /**
     * Listener shape that matches the menu list and title carried by the RightMenuChangeEvent that
     * setWebviewMenu posts.
     */
    public interface OnRightMenuChangeLister {
        void onRightMenuChange(List<String> menuName, String title);
    }

}
