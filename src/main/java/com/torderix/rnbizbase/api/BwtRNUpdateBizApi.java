/*
 * Exposes app update checks to React Native as module BwtRNUpdateBizApi. checkVersion passes the
 * current activity to UpdateManager and reports hasNewVersion when the checkUpdateStatus callback
 * fires. showUpdateAlert queues the update dialog on the UI thread and answers at once.
 */
package com.torderix.rnbizbase.api;

import com.torderix.metro.basebiz.UpdateManager;
import com.torderix.metro.tools.ThreadUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class BwtRNUpdateBizApi extends BwtRNBaseApi {
    private static final String MODULE_NAME = "BwtRNUpdateBizApi";
    private static final String TAG = MODULE_NAME;
    private static final String CONSTANT_ROUTER_NAME = "routername";

    public BwtRNUpdateBizApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void checkVersion(final Callback callback) {
        UpdateManager.getInstance().checkVersion(getCurrentActivity(), true, new UpdateManager.UpdateCallback() {
            @Override
            public void checkPre() {

            }

            @Override
            public void checkEnd() {

            }

            @Override
            public void checkUpdateStatus(boolean hasNewVersion) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("hasNewVersion", hasNewVersion);
                // JS hears back only from this callback, because checkPre and checkEnd do nothing;
                // if UpdateManager never reports a status, the callback is never invoked.
                applySuccess(callback, "", resultMap);
            }
        });
    }

    @ReactMethod
    public void showUpdateAlert(final Callback callback) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().showUpdateDialog(getCurrentActivity(), true);
            }
        });
        // Runs right after the Runnable is queued, so success means the dialog was requested, not
        // that it has been shown.
        applySuccess(callback, "", "");
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
