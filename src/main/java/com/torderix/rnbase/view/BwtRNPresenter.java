/*
 * Drives the React Native screen for BwtRNActivity. It works out which JS bundle to load, creates
 * the ReactInstanceManager through BwtReactInstanceManager, and mirrors the activity lifecycle
 * into it. Calls must run in order: attachView registers on EventBus, parseParams fills the module
 * name, params, debug flag and bundle path, and createRNManager starts loading, whose callback
 * mounts the view through initView. Host events such as enter, leave, foreground, network and
 * screenshot reach JS through mBridgePackage only after the script has loaded. If the same
 * exception repeats on load, the CodePush update is rolled back. detachView undoes the
 * registrations and destroys the manager.
 */
package com.torderix.rnbase.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.DeviceStateChangeEvent;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.rnbase.BwtBridgeManager;
import com.torderix.rnbase.base.BwtBridgePackage;
import com.torderix.rnbase.base.BwtReactInstanceListener;
import com.torderix.rnbase.base.BwtReactInstanceManager;
import com.torderix.jsbridge.util.AppUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.microsoft.codepush.react.CodePush;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: RN界面中间层
 */
public class BwtRNPresenter {

    private static final String TAG = "BwtRNPresenter";

    private static final String SP_FILE = "RNException";
    /**
     * Combined with the module name, so each module keeps its own last recorded exception.
     */
    private static final String SP_KEY = "key_of_exception_";

    private BwtRNActivity mActivity;

    private String mModuleName;
    private Bundle mParamsBundle;

    private String mBundlePath;
    private boolean isDebugMode;

    private BwtBridgePackage mBridgePackage;

    private ReactInstanceManager mReactInstanceManager;

    /**
     * Makes sure onHostResume runs once per resume, whether onActivityResume or onCreateInstance
     * is first to see the manager; pausing clears it.
     */
    private boolean isOnHostResumeCalled = false;

    public void attachView(BwtRNActivity activity) {
        mActivity = activity;
        EventBus.getDefault().register(this);
    }


    public void detachView() {
        EventBus.getDefault().unregister(this);
        // Removes the app-status listener added in parseParams.
        AppUtils.getActivityLifecycle().removeListener(this);
        if (mReactInstanceManager != null) {
            // onHostDestroy comes before destroy; setting the field to null makes later forwarding
            // methods do nothing.
            mReactInstanceManager.onHostDestroy(mActivity);
            mReactInstanceManager.destroy();
            mReactInstanceManager = null;
        }
        mActivity = null;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both the global debug switch and this screen's rndebug flag must be on.
        if (BwtBridgeManager.getInstance().isDebug() && isDebugMode) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && mReactInstanceManager != null) {
                mReactInstanceManager.showDevOptionsDialog();
                return true;
            }
        }
        return false;
    }

    public boolean onBackPressed() {
        // Returns true while a manager exists, even before the script loads; React Native calls
        // invokeDefaultOnBackPressed if JS does not handle the press.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
            return true;
        }
        return false;
    }

    public void onActivityResume() {
        if (mBridgePackage != null) {
            // mBridgePackage is only set in loadScriptComplete, so a resume before loading
            // finishes sends nothing.
            mBridgePackage.sendEvent("onBwtEnter", null);
        }
        if (mReactInstanceManager != null) {
            if (!isOnHostResumeCalled) {
                mReactInstanceManager.onHostResume(mActivity, mActivity);
                isOnHostResumeCalled = true;
            }
        } else {
            Logger.d(TAG, getClass().getName(), "onResume", "mReactInstanceManager实例为空！！！");
        }
    }

    public void onActivityPause() {
        if (mBridgePackage != null) {
            mBridgePackage.sendEvent("onBwtLeave", null);
        }
        if (mReactInstanceManager != null && mActivity != null) {
            // Cleared so the next resume calls onHostResume again.
            isOnHostResumeCalled = false;
            mReactInstanceManager.onHostPause(mActivity);
        }
    }

    public void saveParams(Bundle outState) {
        // Keys match the intent extra names read in parseParams.
        outState.putString("bundlename", mModuleName);
        outState.putBundle("params", mParamsBundle);
    }

    public void parseParams(Bundle savedInstanceState, Intent intent) {

        if (savedInstanceState == null) {

            mModuleName = intent.getStringExtra("bundlename");
            String rnDebugStr = intent.getStringExtra("rndebug");
            // Only the exact string "1" turns on debug mode.
            if (rnDebugStr != null&& rnDebugStr.equals("1")){
                isDebugMode = true;
            }
            // All launch extras become the JS launch properties; bundlename is removed so it is
            // not passed on.
            mParamsBundle = intent.getExtras();
            if(!TextUtils.isEmpty(mModuleName)){
                mParamsBundle.remove("bundlename");
            }

        } else { // 从前台或者后台恢复，需要恢复参数
            // isDebugMode is not saved, so a restored screen always resolves its bundle through
            // CodePush.
            mModuleName = savedInstanceState.getString("bundlename");
            mParamsBundle = savedInstanceState.getBundle("params");
        }


        if (isDebugMode) {
            // Debug mode loads the fixed path "index" instead of a CodePush file.
            mBundlePath = "index";
        } else {
            String bundleName = mModuleName;
            // Adds the suffix if missing: "home" becomes "home.bundle", while "home.bundle" is
            // unchanged.
            if (!bundleName.endsWith(".bundle")) {
                bundleName = bundleName + ".bundle";
            }
            mBundlePath = CodePush.getJSBundleFile(bundleName);
        }
        Logger.d(getClass().getSimpleName(), getClass().getName(), "onCreate", "bundlePath-->" + mBundlePath);

        // Sends app foreground and background events to JS; detachView removes the listener.
        AppUtils.getActivityLifecycle().addListener(this, new AppUtils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                if (mBridgePackage != null)
                    mBridgePackage.sendEvent("onBwtActive", null);
            }

            @Override
            public void onBackground() {
                if (mBridgePackage != null)
                    mBridgePackage.sendEvent("onBwtBackground", null);
            }

        });
    }

    public void createRNManager(){
        // Loading is asynchronous: onCreateInstance hands over the manager early, and
        // loadScriptComplete runs when the bundle has loaded.
        BwtReactInstanceManager.executeBundleResource(mBundlePath,new BwtReactInstanceListener() {

            @Override
            public void onCreateInstance(ReactInstanceManager reactInstanceManager) {
                Logger.d(getClass().getSimpleName(), getClass().getName(), "onCreateInstance", " BwtReactInstanceManager.executeBundleResource.onCreateInstance");
                mReactInstanceManager = reactInstanceManager;
                // This may run before or after onActivityResume; the flag keeps the two from both
                // calling onHostResume.
                if (!isOnHostResumeCalled) {
                    mReactInstanceManager.onHostResume(mActivity, mActivity);
                    isOnHostResumeCalled = true;
                }
            }

            @Override
            public void loadScriptComplete(ReactInstanceManager instanceManager, BwtBridgePackage bridgePackage) {
                Logger.d(getClass().getSimpleName(), getClass().getName(), "loadScriptComplete", " BwtReactInstanceManager.executeBundleResource.loadScriptComplete");
                // The activity was destroyed before loading finished, so the new manager is
                // destroyed instead of mounted.
                if (mActivity == null) {
                    instanceManager.destroy();
                    mReactInstanceManager = null;
                    return;
                }
                mReactInstanceManager = instanceManager;
                mBridgePackage = bridgePackage;
                mBridgePackage.setInstanceListener(this);
                // Mounts the module with the launch params as its initial properties.
                mActivity.initView(mReactInstanceManager, mModuleName, mParamsBundle);
            }

            @Override
            public void handleException(Exception exception) {
                Logger.d(getClass().getSimpleName(), getClass().getName(), "handleException", " BwtReactInstanceManager.executeBundleResource.handleException:"+exception.getMessage());
                // RN执行或设置过程中发生了native crash
                handleExceptionByRN(exception);
            }

        }, isDebugMode);
    }

    /* app rn执行过程中捕获发生的异常*/
    private void handleExceptionByRN(Exception e) {
        Logger.e(TAG, getClass().getName(), "handleExceptionByRN", String.format("react native crash : %1$s", Log.getStackTraceString(e)));
        // get unique key by exception class and crash message
        String exceptionKey = e.getClass() + e.getMessage();
        // check if the same exception was recorded before
        String exceptionMessage = SPUtil.getString(mActivity, SP_FILE, SP_KEY + mModuleName);
        // A match means the same exception hit this module on its last recorded failure too, so
        // the update is rolled back; otherwise this exception is stored for the next comparison.
        if (TextUtils.equals(exceptionKey, exceptionMessage)) {
            // same exception occurred again, trigger rollback
            String deploymentKey = BwtBridgeManager.getInstance().getCodePushKey(mModuleName);
            // Rollback happens only when a CodePush deployment key is set up for this module.
            if (deploymentKey != null) {
                CodePush.rollbackPackage(deploymentKey);
            }
        } else {
            SPUtil.put(mActivity, SP_FILE, SP_KEY + mModuleName, exceptionKey);
        }
    }

    /**
     * app  network 变化
     * @param deviceStateChangeEvent
     */
    @Subscribe
    public void onDeviceStateChange(DeviceStateChangeEvent deviceStateChangeEvent) {
        switch (deviceStateChangeEvent.getStateType()) {
            case NETWORK: {
                // Status sent to JS: 0 when offline, 2 on wifi, and 1 for any other network type.
                int status = 1;
                String netType = NetUtil.getNetType(mActivity);
                if (TextUtils.equals("offLine", netType)) {
                    status = 0;
                } else if (TextUtils.equals("wifi", netType)) {
                    status = 2;
                }
                // Nothing is sent before the script has loaded.
                if (mBridgePackage != null) {
                    WritableMap writableMap = new WritableNativeMap();
                    writableMap.putInt("status", status);
                    mBridgePackage.sendEvent("onBwtNetworkChanged", writableMap);
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe
    public void onEventComm(CommBizEvent commBizEvent){
        // Only the "ScreenShot" key is forwarded, as onBwtScreentShot with no payload.
        if("ScreenShot".equals(commBizEvent.key)){
            if (mBridgePackage != null){
                mBridgePackage.sendEvent("onBwtScreentShot",null);
            }
        }
    }
}
