/*
 * Exposes sound-code listening, footprint storage and map navigation to a web page through the JS
 * bridge. Each @JsNativeMethod takes the page's JSONObject options and reports results through the
 * supplied Callback. start checks the record-audio permission, asking for it on the UI thread if
 * needed, then initializes the shared NewOifiManger singleton and starts receiving, and every
 * decoded code is pushed to that same callback. The footprint methods convert between JSON strings
 * and ObveFenFootprintModel lists with one shared Gson instance, and they report failures with the
 * generic code "99".
 */
package com.torderix.metro.oifi.hyrid;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.metro.oifi.NewOifiManger;
import com.torderix.metro.oifi.R;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.NavigationUtil;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miterix.swsdk.SoundSdk;
import com.miterix.swsdk.bean.SoundData;
import com.miterix.swsdk.callback.OnInitListener;
import com.evsadex.obvefen.database.ObveFenFootprintModel;
import com.evsadex.obvefen.database.ObveFenFootprintSelectModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OifiApi implements IBridgeImpl {

    private static final String MODULE_NAME = "oifi";

    /**
     * Generic failure code passed to applyFail when no more specific code exists, for example for
     * a null SoundData or any exception in selectFootprintData.
     */
    private static final String COMMON_ERROR = "99";

    /**
     * Gson is thread-safe for toJson and fromJson, so one static instance serves every bridge
     * call.
     */
    private static final Gson mGson = new Gson();

    @JsNativeMethod
    public static void start(final IWebContainer webHelper, WebView webView, JSONObject options, final Callback callback) {
        // The activity is needed both for the permission check and as the owner of the dialog
        // shown on denial.
        final Activity activity = webHelper.getCurActivity();
        //检测录音权限
        if(BwtPermissionUtil.checkPermission(activity,Manifest.permission.RECORD_AUDIO)){
            startSoundListener(activity,callback);
        }else {
            // Posted to the UI thread because the permission request and the alert dialog below
            // are UI work.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions) {
                            startSoundListener(activity,callback);
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            // The page hears of the failure first. The dialog only offers a way to
                            // the app's settings page and does not retry start.
                            callback.applyFail(activity.getString(R.string.bwtoifi_open_record_permission_error));
                            new BwtAlertDialog.Builder(activity)
                                    .setMessage(activity.getString(R.string.bwtoifi_open_record_permission))
                                    .setButtons(activity.getResources().getStringArray(R.array.oifi_permission_buttons), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Index 1 is the second entry of
                                            // oifi_permission_buttons and opens the app's system
                                            // details page, where the permission can be granted.
                                            // Any other button does nothing here.
                                            if(1 == which){
                                                CommonUtil.openAppDetailPage(activity);
                                            }
                                        }
                                    })
                                    .create().show();
                        }
                    }, Manifest.permission.RECORD_AUDIO);
                }
            });
        }
    }

    /**
     * Initializes the sound SDK against the application context, then starts receiving. Init and
     * receive errors, plus every decoded or failed code, all go to the same callback, so one start
     * call can give the page several results.
     */
    private static void startSoundListener(final Context context,final Callback callback) {
        //初始化SDK
        NewOifiManger.getInstance().initSdk((Application) context.getApplicationContext(), new OnInitListener() {
            @Override
            public void onFinish(int errCode) {
                if(errCode == 0){//init success
                    // Only a return of 0 counts as a started receiver. Any other value is reported
                    // as "99" instead of the SDK's own number.
                    int errCodeReceive = NewOifiManger.getInstance().startReceive(new SoundSdk.onSoundListener() {
                        @Override
                        public void onReceive(String sCode, SoundData sd) {
                            // A null SoundData, or one flagged as a data error, is a failure. Its
                            // own error code is forwarded when present, otherwise "99" is sent.
                            if (sd != null && !sd.isDataError()) {
                                callback.applySuccess(sCode);
                            } else {
                                String errCodeReceive = sd != null ? sd.getErrCode() : COMMON_ERROR;
                                callback.applyFail(errCodeReceive);
                            }
                        }

                        @Override
                        public void onUpdateResFinish() {
                        }
                    });
                    if(errCodeReceive != 0){
                        callback.applyFail(COMMON_ERROR);
                    }
                }else {
                    // Non-zero init codes are not passed on, so the page only gets this fixed
                    // message.
                    callback.applyFail("初始化失败");
                }
            }
        });
    }

    @JsNativeMethod
    public static void stop(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        // A stop result of 0 means success, and anything else maps to "99".
        if(NewOifiManger.getInstance().stopReceive() == 0){
            callback.applySuccess();
        }else {
            callback.applyFail(COMMON_ERROR);
        }
    }

    @JsNativeMethod
    public static void selectFootprintData(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        // page and size come in as strings and are parsed as ints, for example "2" and "20". The
        // parsing sits before the try block, so only the lookup and the JSON conversion map to
        // "99".
        int page = Integer.parseInt(options.optString("page"));
        int size = Integer.parseInt(options.optString("size"));
        ObveFenFootprintSelectModel obveFenFootprintSelectModel = new ObveFenFootprintSelectModel();
        obveFenFootprintSelectModel.setPage(page);
        obveFenFootprintSelectModel.setSize(size);
        try {
            List<ObveFenFootprintModel> obveFenFootprintModels = NewOifiManger.getInstance().selectFootprintData(obveFenFootprintSelectModel);
            // The model list goes through Gson to a JSON string and back into an org.json
            // JSONArray, so it can sit in the params map under "contents".
            String jsonstr = mGson.toJson(obveFenFootprintModels);
            JSONArray jsonArray = new JSONArray(jsonstr);
            Map<String, Object> params = new HashMap<>();
            params.put("contents", jsonArray);
            callback.applySuccess(params);
        } catch (Exception e) {
            callback.applyFail(COMMON_ERROR);
        }
    }

    @JsNativeMethod
    public static void addDataWithContents(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        String contentStr = options.optString("contents");
        // contents is a JSON array string of footprint models. It is decoded with a TypeToken so
        // that Gson builds List<ObveFenFootprintModel> rather than generic maps despite type
        // erasure.
        List<ObveFenFootprintModel> obveFenFootprintModels = mGson.fromJson(contentStr, new TypeToken<List<ObveFenFootprintModel>>(){}.getType());
        // The manager's boolean picks either success or "99", and no data is returned to the page.
        boolean addresult = NewOifiManger.getInstance().addDataWithContents(obveFenFootprintModels);
        if(addresult){
            callback.applySuccess();
        }else {
            callback.applyFail(COMMON_ERROR);
        }
    }

    @JsNativeMethod
    public static void editDataWithContents(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        String contentStr = options.optString("contents");
        // Decoded the same way as in addDataWithContents, then the whole list goes to the
        // manager's edit call.
        List<ObveFenFootprintModel> obveFenFootprintModels = mGson.fromJson(contentStr, new TypeToken<List<ObveFenFootprintModel>>(){}.getType());
        boolean editresult = NewOifiManger.getInstance().editDataWithContents(obveFenFootprintModels);
        if(editresult){
            callback.applySuccess();
        }else {
            callback.applyFail(COMMON_ERROR);
        }
    }

    @JsNativeMethod
    public static void removeDataWithContents(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        String contentStr = options.optString("contents");
        // Decoded the same way, and the whole list goes to one remove call whose boolean picks the
        // callback.
        List<ObveFenFootprintModel> obveFenFootprintModels = mGson.fromJson(contentStr, new TypeToken<List<ObveFenFootprintModel>>(){}.getType());
        boolean removeresult = NewOifiManger.getInstance().removeDataWithContents(obveFenFootprintModels);
        if(removeresult){
            callback.applySuccess();
        }else {
            callback.applyFail(COMMON_ERROR);
        }
    }

    @JsNativeMethod
    public static void removeUserAllFootprintData(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        // Takes no options, and the manager's boolean alone decides between success and "99".
        boolean removeresult = NewOifiManger.getInstance().removeUserAllFootprintData();
        if(removeresult){
            callback.applySuccess();
        }else {
            callback.applyFail(COMMON_ERROR);
        }
    }

    @JsNativeMethod
    public static void mapAppNavigate(IWebContainer webHelper, WebView webView, JSONObject options, Callback callback) {
        String startPoint = options.optString("startPoint");
        String endPoint = options.optString("endPoint");

        // startPoint and endPoint are JSON object strings decoded into PointEntity. Their lat and
        // lng values are passed to showNavigation in start-then-end order.
        PointEntity startPointEntity = mGson.fromJson(startPoint, PointEntity.class);
        PointEntity endPointEntity = mGson.fromJson(endPoint, PointEntity.class);

        NavigationUtil.showNavigation(webView.getContext(), startPointEntity.getLat(), startPointEntity.getLng(), endPointEntity.getLat(), endPointEntity.getLng(), "");
        // Success is reported unconditionally once showNavigation returns.
        callback.applySuccess();
    }

    /**
     * Returns "oifi", the module name of this bridge.
     */
    public static String getModuleName() {
        return MODULE_NAME;
    }
}
