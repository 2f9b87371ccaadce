/*
 * A React Native module that gives JavaScript a set of utility calls: checking whether a bridge
 * method exists, trace events, QR scanning, picking or taking a photo, logging, key-value storage,
 * sharing, local notifications and calendar events. The scan, album and camera calls start another
 * screen and park their JS callback in a field. The registered activity-event listener later
 * matches the request code, answers that callback and clears it. Storage writes go both to a
 * static in-memory map and to the SPUtil file named by SP_FILE_NAME, and reads fall back to the
 * file only on a cache miss.
 */
package com.torderix.rnbridge.api;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.qrcode.activity.QrScanActivity;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.rnbase.BwtBridgeConstants;
import com.torderix.rnbase.R;
import com.torderix.rnbase.utils.CalendarUtil;
import com.torderix.rnbase.utils.CheckMethodUtil;
import com.torderix.rnbase.utils.LoggerUtil;
import com.torderix.rnbase.utils.NotificationUtil;
import com.torderix.rnbase.utils.PictureUtil;
import com.torderix.rnbase.utils.ThreadUtils;
import com.torderix.share.ShareManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BwtRNUtilApi extends BwtRNBaseApi {
    private static final String TAG = "BwtRNDeviceApi";
    private static final String MODULE_NAME = "BWTRNUtilApi";

    /**
     * The cache is static, so every instance of this module in the process shares it. setStorage,
     * removeStorage and clearStorage change both this map and the persistent file, so cached reads
     * stay in step with what was written.
     */
    private static final Map<String, String>
            mStorageMap = new HashMap<>();
    /**
     * This is the single persistent file behind all four storage methods, so clearStorage wipes
     * every key set through setStorage.
     */
    private static final String SP_FILE_NAME = "sp_bwtjsbridge";

    /**
     * Each pending callback holds one request of its kind. A second launch before the result
     * arrives replaces the stored callback, and only the latest one receives the result.
     */
    private Callback mCameraCallBack;
    private Callback mPicCallBack;
    private Callback mQrScanCallBack;

    public BwtRNUtilApi(ReactApplicationContext reactContext) {
        super(reactContext);
        // Instance field initializers run after super() and before this line, so
        // mActivityEventListener is already built when it is registered.
        reactContext.addActivityEventListener(mActivityEventListener);
    }

    /**
     * This listener routes results for the photo, album and QR-scan request codes to the matching
     * stored callback. Any other request code falls through every branch untouched.
     */
    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, final int resultCode, final Intent data) {
            // React Native hands results to every registered listener, so a result from an
            // activity other than the current one is skipped.
            if (getCurrentActivity() != activity) {
                return;
            }
            // 1011: take photo, 1012: select picture, 1355: QR scan
            if (requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO) {
                // Only RESULT_OK leads to decoding. Every other result code, including a back
                // press, is reported to JS as the user cancelling.
                if (resultCode == Activity.RESULT_OK) {
                    String path = "";
                    String base64String = "";
                    FileInputStream fis = null;
                    try {
                        // The output file is the one TorderixAlbum set up when cameraImage opened
                        // the photo page. The photo is decoded from a stream and then encoded by
                        // PictureUtil.
                        File mOutFile = TorderixAlbum.getmOutFile();
                        path = mOutFile.getAbsolutePath();
                        fis = new FileInputStream(mOutFile);
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        base64String = PictureUtil.bitmapToString(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        path = "";
                        base64String = "";
                    } finally {
                        // The stream is closed in finally so the file handle is released whether
                        // or not decoding succeeded.
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The result map has the same two keys as the album branch, so JS can handle a
                    // taken photo and a picked picture alike.
                    Map<String, Object> result = new HashMap<>();
                    result.put("base64String", base64String);
                    result.put("path", path);
                    if (mCameraCallBack != null) {
                        applySuccess(mCameraCallBack, "", result);
                    }
                } else {
                    if (mCameraCallBack != null) {
                        applyError(mCameraCallBack, "用户取消");
                    }
                }
                // The callback is cleared whatever the outcome, so a later result with the same
                // request code cannot answer an already-answered JS call.
                mCameraCallBack = null;
            } else if (requestCode == TorderixAlbum.REQ_CODE_SINGLE_SELECT) {
                if (resultCode == Activity.RESULT_OK) {
                    // The path comes from TorderixAlbum's single-select page, and the image is
                    // decoded straight from that file.
                    String path = TorderixAlbum.getSinglePath();
                    String base64String = PictureUtil.bitmapToString(BitmapFactory.decodeFile(path));

                    Map<String, Object> result = new HashMap<>();
                    result.put("base64String", base64String);
                    result.put("path", path);
                    if (mPicCallBack != null) {
                        applySuccess(mPicCallBack, "", result);
                    }
                } else {
                    if (mPicCallBack != null) {
                        applyError(mPicCallBack, "用户取消");
                    }
                }
                mPicCallBack = null;
            } else if (requestCode == BwtBridgeConstants.REQ_CODE_QR_SCAN) {

                if (resultCode == Activity.RESULT_OK) {
                    Map<String, Object> result = new HashMap<>();
                    // The scanner returns its text in the "result" extra, and JS receives it under
                    // the key "qrcode".
                    result.put("qrcode", data.getStringExtra("result"));
                    if (mQrScanCallBack != null) {
                        applySuccess(mQrScanCallBack, "", result);
                    }
                } else {
                    if (mQrScanCallBack != null) {
                        applyError(mQrScanCallBack, "用户取消");
                    }
                }
                mQrScanCallBack = null;
            }
        }
    };

    /**
     * The name is looked up through CheckMethodUtil.hasMethod on six API classes, and the answer
     * is returned as {canIUse: true or false}. For example, "scan" yields true because it is
     * declared in this class. An empty name is an error, not false.
     */
    @ReactMethod
    public void canIUse(String api, Callback callback) {
        LoggerUtil.logParams(String.format("api = %1$s", api));
        if (TextUtils.isEmpty(api)) {
            applyError(callback, "方法名称为空");
            return;
        }
        boolean canIUse;
        // The || chain stops at the first class that reports the name.
        if (CheckMethodUtil.hasMethod(BwtRNDeviceApi.class, api)
                || CheckMethodUtil.hasMethod(BwtRNPageApi.class, api)
                || CheckMethodUtil.hasMethod(BwtRNRuntimeApi.class, api)
                || CheckMethodUtil.hasMethod(BwtRNUIApi.class, api)
                || CheckMethodUtil.hasMethod(BwtRNUserApi.class, api)
                || CheckMethodUtil.hasMethod(BwtRNUtilApi.class, api)
                ) {
            canIUse = true;
        } else {
            canIUse = false;
        }

        Map<String, Object> result = new HashMap<>();
        result.put("canIUse", canIUse);
        applySuccess(callback, "", result);
    }

    /**
     * A non-empty event name is passed on to TraceManager, and success carries null data. An empty
     * or null name only returns an error.
     */
    @ReactMethod
    public void buryingPoint(String eventName, Callback callback) {
        if (TextUtils.isEmpty(eventName)) {
            applyError(callback, "eventName is null");
        } else {
            TraceManager.getInstance().onEvent(eventName);
            applySuccess(callback, "", null);
        }
    }

    /**
     * The page name is passed to TraceManager.onPageStart. pageEndBurailPoint passes the same kind
     * of name to onPageEnd, and both reject empty names.
     */
    @ReactMethod
    public void pageStartBurailPoint(String pageName, Callback callback) {
        if (TextUtils.isEmpty(pageName)) {
            applyError(callback, "pageName is null");
        } else {
            TraceManager.getInstance().onPageStart(pageName);
            applySuccess(callback, "", null);
        }
    }

    @ReactMethod
    public void pageEndBurailPoint(String pageName, Callback callback) {
        if (TextUtils.isEmpty(pageName)) {
            applyError(callback, "pageName is null");
        } else {
            TraceManager.getInstance().onPageEnd(pageName);
            applySuccess(callback, "", null);
        }
    }

    /**
     * QrScanActivity is launched for a result with REQ_CODE_QR_SCAN. The callback is answered
     * later in the listener's QR branch, not here.
     */
    @ReactMethod
    public void scan(final Callback callback) {
        LoggerUtil.logParams(null);
        if (getCurrentActivity() != null) {
            Intent intent = new Intent(getReactApplicationContext(), QrScanActivity.class);
            intent.putExtra("scan_show_title", true);
            intent.putExtra("scan_title", "扫一扫");
            intent.putExtra("scan_use_rule", 0);
            // The current time in milliseconds, sent as a string, gives each scan launch its own
            // "scan_from_activity_id".
            intent.putExtra("scan_from_activity_id", System.currentTimeMillis() + "");
            getCurrentActivity().startActivityForResult(intent, BwtBridgeConstants.REQ_CODE_QR_SCAN);
            // The callback is stored so that onActivityResult can find it when the scanner
            // returns.
            mQrScanCallBack = callback;
        } else {
            applyError(callback, "getCurrentActivity为空");
        }
    }

    /**
     * 选择相册图片
     */
    @ReactMethod
    public void albumImage(final Callback callback) {
        LoggerUtil.logParams(null);
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            applyError(callback, "getCurrentActivity为空");
            return;
        }
        // With storage permission already granted, the album opens at once. Otherwise it opens
        // only after the grant. On denial a toast is shown and the callback gets an error.
        if (BwtPermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The stored callback is answered by the REQ_CODE_SINGLE_SELECT branch with the chosen
            // picture's path and its base64 text.
            TorderixAlbum.toSingleSelectPage(activity);
            mPicCallBack = callback;
        } else {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    TorderixAlbum.toSingleSelectPage(activity);
                    // The callback is stored only on grant, so a denial never leaves a pending
                    // album callback.
                    mPicCallBack = callback;
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.showMessage(activity, "访问相册需要存储权限");
                    applyError(callback, "访问相册需要存储权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 拍照
     */
    @ReactMethod
    public void cameraImage(final Callback callback) {
        // This follows the same flow as albumImage but is gated on the CAMERA permission. Its
        // result arrives in the REQ_CODE_TAKE_PHOTO branch, which reads
        // TorderixAlbum.getmOutFile().
        LoggerUtil.logParams(null);
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            applyError(callback, "getCurrentActivity为空");
            return;
        }
        if (BwtPermissionUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
            TorderixAlbum.toTakePhotoPage(activity);
            mCameraCallBack = callback;
        } else {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    TorderixAlbum.toTakePhotoPage(activity);
                    // The callback is set after the photo page is opened and is cleared once the
                    // listener answers it.
                    mCameraCallBack = callback;
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.showMessage(activity, "拍照需要开启摄像头权限");
                    applyError(callback, "拍照需要开启摄像头权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * A missing "msg" or "level" key defaults to an empty string. "error" goes to Logger.e and
     * "warning" goes to Logger.w. Any other level, including an empty one, goes to Logger.i. A
     * failure while reading params is reported as "参数异常".
     */
    @ReactMethod
    public void logFile(ReadableMap params, Callback callback) {
        try {
            String msg = "";
            String level = "";
            if (params.hasKey("msg")) {
                msg = params.getString("msg");
            }
            if (params.hasKey("level")) {
                level = params.getString("level");
            }
            LoggerUtil.logParams(String.format("msg = %1$s, level = %2$s", msg, level));
            if (TextUtils.equals(level, "error")) {
                Logger.e(TAG, "com.torderix.jsbridge.api.UtilApi", "logFile", msg);
            } else if (TextUtils.equals(level, "warning")) {
                Logger.w(TAG, "com.torderix.jsbridge.api.UtilApi", "logFile", msg);
            } else {
                Logger.i(TAG, "com.torderix.jsbridge.api.UtilApi", "logFile", msg);
            }
            applySuccess(callback, "日志输出成功", "");
        } catch (Exception e) {
            e.printStackTrace();
            applyError(callback, "参数异常");
        }
    }

    /**
     * Debug output is switched on only when the value is exactly 1; for example, 0 or 2 turn it
     * off. The parameter log is written after the switch, so it already follows the new setting.
     */
    @ReactMethod
    public void setDebug(int debug, Callback callback) {
        LoggerUtil.setDebug(debug == 1);
        LoggerUtil.logParams(String.format("debug = %1$s", debug));
        applySuccess(callback, "设置成功", "");
    }

    /**
     * This write goes through to both stores: the static map and the persistent file both get the
     * value before success is reported.
     */
    @ReactMethod
    public void setStorage(String key, String value, Callback callback) {
        LoggerUtil.logParams(String.format("key = %1$s, value = %2$s", key, value));
        mStorageMap.put(key, value);
        SPUtil.put(getReactApplicationContext(), SP_FILE_NAME, key, value);
        applySuccess(callback, "存储成功", "");
    }

    /**
     * The static map is read first. On a miss, the value comes from the persistent file and is
     * cached. For example, the first getStorage("token") reads the file, and a second call is
     * answered from the map without touching the file.
     */
    @ReactMethod
    public void getStorage(String key, Callback callback) {
        LoggerUtil.logParams(String.format("key = %1$s", key));

        Map<String, Object> result = new HashMap<>();
        result.put("key", key);
        String value;
        if (mStorageMap.containsKey(key)) {
            value = mStorageMap.get(key);
        } else {
            value = SPUtil.getString(getReactApplicationContext(), SP_FILE_NAME, key);
            // Whatever SPUtil returns for an absent key is cached too, so later reads of that key
            // also skip the file.
            mStorageMap.put(key, value);
        }
        result.put("value", value);
        applySuccess(callback, "获取成功", result);
    }

    @ReactMethod
    public void removeStorage(String key, Callback callback) {
        LoggerUtil.logParams(String.format("key = %1$s", key));
        // The key is removed from both the cache and the file, so a later getStorage cannot find a
        // stale cached value.
        mStorageMap.remove(key);
        SPUtil.remove(getReactApplicationContext(), SP_FILE_NAME, key);
        applySuccess(callback, "删除成功", "");
    }

    @ReactMethod
    public void clearStorage(Callback callback) {
        LoggerUtil.logParams(null);
        // Clearing only the file would leave getStorage still returning cached values, so the map
        // is cleared as well.
        mStorageMap.clear();
        SPUtil.clear(getReactApplicationContext(), SP_FILE_NAME);
        applySuccess(callback, "清除成功", "");
    }

    @ReactMethod
    public void openSetting(Callback callback) {
        LoggerUtil.logParams(null);
        // getCurrentActivity() is passed on without a null check, and success is reported without
        // looking at the outcome.
        CommonUtil.openAppDetailPage(getCurrentActivity());
        applySuccess(callback, "", "");
    }

    /**
     * "url" is read without a hasKey check, while title, content and image default to an empty
     * string. With no type, the share board opens. "WechatSession" and "WechatTimeLine" are
     * matched with exact case, and "qq" in any case. A type matching none of these starts no share
     * and leaves the callback unanswered.
     */
    @ReactMethod
    public void share(ReadableMap params, final Callback callback) {
        if (getCurrentActivity() == null) {
            applyError(callback, "getCurrentActivity为空");
            return;
        }
        try {
            String title = params.hasKey("title") ? params.getString("title") : "";
            String content = params.hasKey("content") ? params.getString("content") : "";
            String image = params.hasKey("image") ? params.getString("image") : "";
            String url = params.getString("url");

            String type = null;
            if (params.hasKey("type")) {
                type = params.getString("type");
            }

            LoggerUtil.logParams(String.format("title = %1$s, content = %2$s, image = %3$s, url = %4$s, type = %5$s",
                    title, content, image, url, type));

            // The listener answers the JS callback once, with success, failure or cancel, after
            // the share finishes.
            ShareManager.TordeRixShareListener tordeRixShareListener = new ShareManager.TordeRixShareListener() {
                @Override
                public void onResult(String platform) {
                    applySuccess(callback, "分享成功", "");
                }

                @Override
                public void onError(String platform, Throwable throwable) {
                    String message = throwable.getMessage();
                    // An error message containing the text "2008" is reported as no app installed.
                    // Any other message, including a null or empty one, becomes the generic
                    // "分享失败".
                    if (!TextUtils.isEmpty(message) && message.contains("2008")) {
                        message = "没有安装应用，分享失败";
                    } else {
                        message = "分享失败";
                    }
                    applyError(callback, message);
                }

                @Override
                public void onCancel(String platform) {
                    applyError(callback, "分享已取消");
                }
            };
            Activity activity = getCurrentActivity();
            // This bundled resource is the image used whenever "image" is empty.
            int defaultImage = R.mipmap.bwt_ic_share;
            if (TextUtils.isEmpty(type)) {
                if (TextUtils.isEmpty(image)) {
                    new ShareManager(activity).showBwtShareBoard(title, content, url, defaultImage, tordeRixShareListener);
                } else {
                    new ShareManager(activity).showBwtShareBoard(title, content, url, image, tordeRixShareListener);
                }
            } else {
                if ("WechatSession".equals(type)) {//微信
                    if (TextUtils.isEmpty(image)) {
                        new ShareManager(activity).shareToWeiXin(title, content, url, defaultImage, tordeRixShareListener);
                    } else {
                        new ShareManager(activity).shareToWeiXin(title, content, url, image, tordeRixShareListener);
                    }
                }
                if ("WechatTimeLine".equals(type)) {//微信朋友圈
                    if (TextUtils.isEmpty(image)) {
                        new ShareManager(activity).shareToWeiXinCircle(title, content, url, defaultImage, tordeRixShareListener);
                    } else {
                        new ShareManager(activity).shareToWeiXinCircle(title, content, url, image, tordeRixShareListener);
                    }
                }
                // type is non-null here because the empty check above sent the null and empty
                // cases to the share board.
                if ("qq".equals(type.toLowerCase())) {//QQ
                    if (TextUtils.isEmpty(image)) {
                        new ShareManager(activity).shareToQQ(title, content, url, defaultImage, tordeRixShareListener);
                    } else {
                        new ShareManager(activity).shareToQQ(title, content, url, image, tordeRixShareListener);
                    }
                }
            }
        } catch (Exception e) {
            applyError(callback, "参数异常");
        }
    }

    /**
     * This method always reports "不支持". It is still declared, so canIUse reports true for this
     * name even though calling it fails.
     */
    @ReactMethod
    public void killApplePay(final Callback callback) {
        LoggerUtil.logParams(null);
        applyError(callback, "不支持");
    }

    @ReactMethod
    public void reviveApplePay(final Callback callback) {
        LoggerUtil.logParams(null);
        applyError(callback, "不支持");
    }

    /**
     * "notifyId" arrives as a string and is parsed to int, and "notifyTime" in seconds is
     * multiplied by 1000. For example, 60 gives a 60000 ms delay, after which the notification is
     * shown and success is sent. A non-numeric id fails at once with "参数异常".
     */
    @ReactMethod
    public void setLocalNotification(ReadableMap params, final Callback callback) {
        try {
            final int notifyId = Integer.parseInt(params.getString("notifyId"));
            final String notifyText = params.getString("notifyText");
            final int notifyTime = params.getInt("notifyTime") * 1000;

            LoggerUtil.logParams(String.format("notifyId = %1$s, notifyText = %2$s, notifyTime = %3$s", notifyId, notifyText, notifyTime));

            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The millisecond value is passed on to showNotification as well as being used
                    // as the delay.
                    NotificationUtil.showNotification(getReactApplicationContext(), notifyId, notifyText, notifyTime);
                    applySuccess(callback, "", "");
                }
            }, notifyTime);
        } catch (Exception e) {
            applyError(callback, "参数异常");
        }
    }

    /**
     * The string id is parsed the same way setLocalNotification parses its id, so the ids match. A
     * non-numeric id is reported as "notifyId异常".
     */
    @ReactMethod
    public void cancelLocalNotification(String notifyId, final Callback callback) {
        LoggerUtil.logParams(String.format("notifyId = %1$s", notifyId));
        try {
            int id = Integer.parseInt(notifyId);
            NotificationUtil.cancelNotification(getReactApplicationContext(), id);
            applySuccess(callback, "", "");
        } catch (NumberFormatException e) {
            applyError(callback, "notifyId异常");
        }
    }

    /**
     * The three string fields are passed to CalendarUtil.addCalendarEvent, and its boolean result
     * decides between success and "添加日历失败".
     */
    @ReactMethod
    public void setCalendar(ReadableMap params, final Callback callback) {
        try {
            String calendarId = params.getString("calendarId");
            String calendarText = params.getString("calendarText");
            String calendarTime = params.getString("calendarTime");

            LoggerUtil.logParams(String.format("calendarId = %1$s, calendarText = %2$s, calendarTime = %3$s", calendarId, calendarText, calendarTime));
            boolean addAlert = CalendarUtil.addCalendarEvent(getReactApplicationContext(), calendarId, calendarText, calendarTime);
            if (addAlert) {
                applySuccess(callback, "", "");
            } else {
                applyError(callback, "添加日历失败");
            }
        } catch (SecurityException e) {
            applyError(callback, "没有权限");
            e.printStackTrace();
        } catch (Exception e) {
            applyError(callback, "参数异常");
            e.printStackTrace();
        }

    }

    /**
     * Success is reported only when CalendarUtil says at least one event was removed. A count of
     * zero becomes "删除失败".
     */
    @ReactMethod
    public void cancelCalendar(String calendarId, final Callback callback) {
        LoggerUtil.logParams(String.format("calendarId = %1$s", calendarId));
        try {
            int num = CalendarUtil.removeCalendarEvent(getReactApplicationContext(), calendarId);
            if (num > 0) {
                applySuccess(callback, "删除成功", "");
            } else {
                applyError(callback, "删除失败");
            }
        } catch (SecurityException e) {
            applyError(callback, "没有权限");
            e.printStackTrace();
        }
    }

    /**
     * The check runs even when callback is null, but the result is then discarded and nothing is
     * sent back.
     */
    @ReactMethod
    public void androidAppInstalled(String appId, Callback callback) {
        boolean installed = CommonUtil.isAppInstalled(getReactApplicationContext(), appId);
        if (callback != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("installed", installed);
            applySuccess(callback, "", result);
        }
    }

    /**
     * JavaScript finds this module under MODULE_NAME, "BWTRNUtilApi", and not under the class
     * name.
     */
    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
