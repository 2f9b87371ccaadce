/*
 * Hosts the cashier page. onCreate reads a JSON string extra and parses it into a string map, then
 * checks the required keys and builds the cashier URL. It then starts logging through
 * SdkInitializer, stores the map in CashierParams and shows a WebPageFragment in layout_content.
 * Any failure during parsing or validation ends the activity through finishWithError, which
 * returns a code and a message as result extras. While running, the activity forwards back presses
 * and activity results to the fragment and an optional ActivityResultListener, and it listens for
 * Bluetooth, connectivity and NFC changes until it is destroyed.
 */
package com.torderix.sdk.cashier;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torderix.sdk.cashier.base.NetworkReceiver;
import com.torderix.sdk.cashier.base.statusbar.StatusBarUtils;
import com.torderix.sdk.cashier.jsbridge.entity.WebPageEntity2;
import com.torderix.sdk.cashier.jsbridge.view.WebPageFragment;
import com.torderix.sdk.cashier.listener.ActivityResultListener;
import com.torderix.sdk.cashier.params.CashierKeys;
import com.torderix.sdk.cashier.params.CashierParams;
import com.torderix.sdk.cashier.report.callback.ResultCallback;
import com.torderix.sdk.cashier.util.CommonUtils;
import com.torderix.sdk.cashier.util.JsonUtils;
import com.torderix.sdk.cashier.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torderix.sdk.cashier.log2.LogHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BwtCashierActivity extends FragmentActivity {

    private static final String TAG = BwtCashierActivity.class.getSimpleName();
    private String url;
    private String title;
    private String orientation;
    private boolean needCache;
    private boolean hideNavigationBar = false;
    private boolean showLoadingView = false;
    /**
     * From API 23 (M), setupStatusBar also switches the status bar to dark text, so a white
     * translucent colour is used there; older levels get a black translucent one.
     */
    private int statusBarColorResId =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? R.color.base_white_translucent : R.color.base_black_translucent;

    private WebPageFragment webFragment;
    private WebPageEntity2 webParams;
    private NetworkReceiver networkReceiver;
    private boolean needResult;

    /**
     * Each key listed here must map to a non-blank value in the launch JSON, or the activity
     * finishes with BWT_CASHIER_2000.
     */
    private static final String[] REQUIRED_KEYS = {CashierKeys.CASHIER_URL, CashierKeys.SERVICE_CODE,
            CashierKeys.BIZ_ORDER_NO, CashierKeys.OUT_BIZ_ORDER_NO, CashierKeys.SID,
            CashierKeys.APP_ID, CashierKeys.APP_PUBKEY, CashierKeys.IS_NEED_RESULT};

    public BwtCashierActivity() {
        ResultCallback<Object> callback = BwtCashierActivity::isNull;
    }

    public int getLayoutId() {
        return R.layout.cashiersdk_jsbridge_activity_web;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra carries the whole parameter set as one JSON object with string values.
        String params = intent.getStringExtra("bwt_cashier_params");

        Map<String, String> paramsMap = parseParams(params);
        validateParams(paramsMap);
        // finishWithError calls finish(), so a failed parse or validation is caught here. In that
        // case no layout, fragment or receiver is set up, and networkReceiver stays null for
        // onDestroy.
        if (isFinishing()) {
            return;
        }

        //设置视图
        setContentView(getLayoutId());
        //状态栏
        setupStatusBar();
        //参数
        initWebParams();
        //加载fragment
        initFragment();
        //注册蓝牙、网络、NFC状态监听
        networkReceiver = new NetworkReceiver();
        // One receiver is registered under three filters, and the single unregisterReceiver call
        // in onDestroy removes all three registrations.
        registerReceiver(networkReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(networkReceiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * When the extra is blank, this finishes the activity and returns null, and validateParams
     * treats that null map as missing parameters.
     */
    private Map<String, String> parseParams(String params) {
        if (StringUtils.isBlank(params)) {
            finishWithError("BWT_CASHIER_2000", "唤起收银台失败，未传入参数!");
            return null;
        }
        return JsonUtils.fromJson(
                params, new TypeToken<Map<String, String>>() {
                }.getType());
    }

    private void validateParams(Map<String, String> paramsMap) {
        if (StringUtils.isNull(paramsMap)) {
            finishWithError("BWT_CASHIER_2000", "唤起收银台失败，未传入参数!");
            return;
        }

        List<String> requireKeys = Arrays.asList(REQUIRED_KEYS);
        for (String paramKey : requireKeys) {
            // Keys are checked in REQUIRED_KEYS order and only the first blank one is reported;
            // for example, a map lacking both sid and app_id produces the message naming sid.
            if (StringUtils.isBlank(paramsMap.get(paramKey))) {
                String message = String.format("唤起收银台失败,参数%s不能为空!", paramKey);
                finishWithError("BWT_CASHIER_2000", message);
                return;
            }
        }

        url = paramsMap.get(CashierKeys.CASHIER_URL);
        // The SDK debug flag reaches the page as a query parameter, for example debug=true after
        // BwtCashier.setDebug(true).
        String debugParam = String.format("debug=%s", Boolean.toString(BwtCashier.getInstance().isDebug()));
        url = CommonUtils.appendParams(url, debugParam);
        // cashier_url was already checked as non-blank, so this check catches an empty result
        // coming back from appendParams.
        if (TextUtils.isEmpty(url)) {
            String message = String.format("唤起收银台失败,参数cashier_url不合法!");
            finishWithError("BWT_CASHIER_2000", message);
            return;
        }

        // This must run before the LogHelper.debug call below, because SdkInitializer is where
        // LogHelper gets initialised.
        initLogging(paramsMap);

        LogHelper.debug("setBusinessParams", JsonUtils.toJson(paramsMap));
        // setParams also changes paramsMap itself: app_pubkey is moved into a separate holder and
        // sdk_version is added.
        CashierParams.setParams(paramsMap);
    }

    /**
     * File logging is requested unless openFileLog equals "false". SdkInitializer.init ignores
     * later calls, so the first launch decides this for the whole process.
     */
    private void initLogging(Map<String, String> paramsMap) {
        String openFileLog = paramsMap.get("openFileLog");
        //判断是否打开文件日志
        //初始化日志和上传
        SdkInitializer.init(getApplicationContext(), !StringUtils.isEqual(openFileLog, "false"));
    }

    /**
     * The caller receives RESULT_OK on this path too, so success and failure can only be told
     * apart through the code and msg extras.
     */
    private void finishWithError(String code, String message) {
        Map<String, String> result = new HashMap<>();
        result.put("code", code);
        result.put("msg", message);
        setResultAndFinish(result);
        finish();
    }

    private void setupStatusBar() {
        // Nothing changes up to API 21; from API 22 the colour is applied, and the dark-text flag
        // is added only from API 23.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 更改状态栏字为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtils.setColor(this, statusBarColorResId);
    }

    @Override
    protected void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("title", title);
        outState.putString("orientation", orientation);
        outState.putBoolean("needcache", needCache);
        outState.putString("hidenavigationbar", hideNavigationBar ? "1" : "0");
        outState.putString("showloadingview", !showLoadingView ? "0" : "1");

    }

    private void initWebParams() {
        // The value stays 1 unless orientation is a non-empty digit string; for example, "0" gives
        // 0, while null or "-1" keeps 1.
        int orientationValue = 1;
        if (!TextUtils.isEmpty(orientation) && TextUtils.isDigitsOnly(orientation)) {
            orientationValue = Integer.parseInt(orientation);
        }
        webParams = new WebPageEntity2();
        webParams.setUrl(url);
        webParams.setTitle(title);
        webParams.setProgress(orientationValue);
        webParams.setHideNavBar(needCache);
        webParams.setFullScreen(needResult);
        webParams.setHasShare(hideNavigationBar);
        webParams.setShowLoading(showLoadingView);
        Log.d(TAG, new Gson().toJson(webParams));
    }

    /**
     * 加载WebViewFragment
     */
    private void initFragment() {
        // After recreation, the fragment manager restores the earlier fragment into
        // layout_content, so a new fragment is created and added only when none is found.
        webFragment = (WebPageFragment) getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (webFragment == null) {
            webFragment = WebPageFragment.newInstance(webParams);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, webFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // While a fragment exists, the activity's default back handling never runs, so closing the
        // page depends on handleBack.
        if (webFragment != null) {
            // 由webFragment内部处理返回事件
            webFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 传递ActivityResult的Listener
     */
    private ActivityResultListener resultListener;

    public void clearResultListener() {
        resultListener = null;
    }

    public void setResultListener(ActivityResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 传递webFragment返回的ActivityResult
     */
    @Override
    protected void onActivityResult
    (int requestCode, int resultCode, Intent data) {
        // The fragment's controller sees the result first, then the optional listener, then the
        // superclass.
        webFragment.getController().onActivityResult(requestCode, resultCode, data);

        if (resultListener != null) {
            resultListener.onActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setResultAndFinish(Map<String, String> params) {
        Intent intent = new Intent();
        putExtras(intent, params);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static void putExtras(Intent intent, Map<String, String> params) {
        // A null intent, a null map or an empty map adds nothing; otherwise each entry becomes a
        // String extra, for example code and msg become two extras.
        if (intent != null && params != null && params.size() > 0) {
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = params.get(key);
                intent.putExtra(key, value);
            }
        }
    }
}
