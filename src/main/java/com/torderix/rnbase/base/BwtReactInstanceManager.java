/*
 * Builds React Native instance managers set up with CodePush and the app's package list, and keeps
 * one common-bundle instance started in advance. initWithContext must run first, because every
 * build reads mApplicationContext. executeBundleResource either builds a new instance from a
 * module path (index mode), or takes the pre-started shared instance, clears it, loads the
 * module's script once its context is ready, and schedules a replacement shared instance a second
 * later. Each build writes its BwtBridgePackage to factoryBwtRNPackage, so callers read that field
 * right after the build it belongs to.
 */
package com.torderix.rnbase.base;

import android.app.Application;
import android.content.Context;

import com.torderix.metro.logger.Logger;
import com.torderix.metro.reactnative.event.BwtRNEventPackage;
import com.torderix.metro.reactnative.map.BaiduMapPackage;
import com.torderix.metro.reactnative.payment.BwtRNPaymentPackage;
import com.torderix.metro.reactnative.ui.BwtRNUIPackage;
import com.torderix.rnbase.BwtBridgeManager;
import com.torderix.rnbase.utils.ScriptLoadUtil;
import com.torderix.rnbase.utils.ThreadUtils;
import com.torderix.rnbizbase.BwtBasebizPackage;
import com.torderix.rnwebview.RNCWebViewPackage;
import com.codemotionapps.reactnativedarkmode.DarkModePackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.microsoft.codepush.react.CodePush;
import com.reactlibrary.RNAliyunOssPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.zyu.ReactNativeWheelPickerPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * ReactNative实例化
 */
public class BwtReactInstanceManager {

    /**
     * Taken and set to null by executeBundleResource; initSharedReactInstanceManager builds a new
     * one when this is null.
     */
    private static ReactInstanceManager sharedReactInstanceManager;
    /**
     * Overwritten by every createInstanceManagerByBundle call, so it only names the package of the
     * latest build.
     */
    private static BwtBridgePackage factoryBwtRNPackage;
    /**
     * Package of sharedReactInstanceManager.
     */
    private static BwtBridgePackage sharedBwtRNPackage;

    /**
     * Set by initWithContext; every instance build depends on it.
     */
    private static Context mApplicationContext;

    private static ReactInstanceManager createCommonReactInstanceManager() {
        // Asks CodePush for the path of common.bundle, so the common instance starts from a bundle
        // file instead of a module path.
        final String btBundlePath = CodePush.getJSBundleFile("common.bundle");
        return createInstanceManagerByBundle(btBundlePath, null);
    }

    private static ReactInstanceManager createIndexReactInstanceManager(String module) {
        // Passes no bundle file, so the built instance is set up by its module path alone.
        return createInstanceManagerByBundle(null, module);
    }

    private static ReactInstanceManager createInstanceManagerByBundle(String bundleFile, String module){
        Application application = (Application) mApplicationContext;
        // For each bundle, CodePush gets its deployment key from BwtBridgeManager and the
        // extension ".bundle".
        CodePush codePush = new CodePush(mApplicationContext, new CodePush.CodePushListener() {
            @Override
            public String getDeploymentKey(String bundleName) {
                return BwtBridgeManager.getInstance().getCodePushKey(bundleName);
            }

            @Override
            public String getBundleExtensionName(String bundleName) {
                return ".bundle";
            }
        }, BwtBridgeManager.getInstance().isDebug(), BwtBridgeManager.getInstance().getCodePushServerURL());

        // Each instance gets a new package, so events and exceptions stay tied to that instance;
        // it is also published through factoryBwtRNPackage.
        final BwtBridgePackage bwtPackage = new BwtBridgePackage();
        factoryBwtRNPackage = bwtPackage;
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(application)
                .addPackages(getSupportBwtReactPackage(bwtPackage))
                .setUseDeveloperSupport(BwtBridgeManager.getInstance().isDebug())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .setJSExceptionHandler(new JSExceptionHandler() {
                    @Override
                    public void handleException(Exception e) {
                        // Forwards to this instance's own package.
                        bwtPackage.handleException(e);
                    }
                });
        builder.addPackage(codePush);
        // Only the non-null argument is applied: the common instance gets a bundle file and the
        // index instance a module path.
        if(bundleFile!=null){
            builder.setJSBundleFile(bundleFile);
        }
        if(module!=null){
            builder.setJSMainModulePath(module);
        }
        return builder.build();
    }

    private static void injectBwtReactPackage(List<ReactPackage> list) {
        list.add(new BwtBasebizPackage());
        list.add(new BaiduMapPackage());
        list.add(new BwtRNPaymentPackage());
        list.add(new BwtRNEventPackage());
        list.add(new BwtRNUIPackage());
        list.add(new FastImageViewPackage());
        list.add(new RNCWebViewPackage());
        list.add(new SvgPackage());
        list.add(new DarkModePackage());
        list.add(new RNCViewPagerPackage());
        list.add(new RNAliyunOssPackage());
        list.add(new ReactNativeWheelPickerPackage());
    }

    /**
     * 获取支持的包
     * @param rp
     * @return
     */
    public final static List<ReactPackage> getSupportBwtReactPackage(ReactPackage rp) {
        // Built anew on each call, so no package object is shared between instances; the caller's
        // package comes last, after MainReactPackage.
        List<ReactPackage> mCacheList = new ArrayList<>();
        injectBwtReactPackage(mCacheList);
        mCacheList.add(new MainReactPackage());
        mCacheList.add(rp);
        return mCacheList;
    }

    public static void initWithContext(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    public static void initSharedReactInstanceManager() {
        // Returns early while a shared instance is waiting; it builds again only after
        // executeBundleResource has taken the previous one.
        if (sharedReactInstanceManager != null) {
            return;
        }
        sharedReactInstanceManager = createCommonReactInstanceManager();
        // Read straight after the build, before any later build overwrites factoryBwtRNPackage.
        sharedBwtRNPackage = factoryBwtRNPackage;
        // Starts the context in the background so it is likely ready when the next non-index
        // module is requested.
        sharedReactInstanceManager.createReactContextInBackground();
    }

    public static void executeBundleResource(final String module, final BwtReactInstanceListener listener, boolean isIndexModule) {
        Logger.d("BwtReactInstanceManager", BwtReactInstanceManager.class.getName(), "executeBundleResource", "executeBundleResource-->" + module + " ;isIndexMode:" + isIndexModule);
        if (isIndexModule) {
            final ReactInstanceManager instanceManager = createIndexReactInstanceManager(module);
            final BwtBridgePackage bwtPackage = factoryBwtRNPackage;
            if(listener!=null){
                listener.onCreateInstance(instanceManager);
                // In index mode loadScript is not called, since the instance runs from the module
                // path; completion is posted 500 ms later on the UI thread without checking that
                // the context is ready.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadScriptComplete(instanceManager,bwtPackage);
                    }
                }, 500);
            }
        } else {
            // Uses the pre-started shared instance when there is one; otherwise it builds a common
            // instance now, which then has to start from scratch.
            final ReactInstanceManager instanceManager = sharedReactInstanceManager!=null?sharedReactInstanceManager:createCommonReactInstanceManager();
            // A taken shared instance pairs with sharedBwtRNPackage, and a fresh build pairs with
            // the factoryBwtRNPackage it just wrote.
            final BwtBridgePackage bwtPackage = instanceManager==sharedReactInstanceManager?sharedBwtRNPackage:factoryBwtRNPackage;
            // Clearing the field gives this instance to this caller alone and lets
            // initSharedReactInstanceManager build a replacement.
            sharedReactInstanceManager=null;
            if(listener!=null){
                listener.onCreateInstance(instanceManager);
            }
            // A shared instance has already started its context; a fresh build has not, so only
            // that case starts it here.
            if (!instanceManager.hasStartedCreatingInitialContext()) {
                instanceManager.createReactContextInBackground();
            }

            if (instanceManager.getCurrentReactContext() == null) {
                // The script can only be loaded into an initialized context, so loading waits for
                // this event; the listener removes itself so it runs only once.
                instanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                    @Override
                    public void onReactContextInitialized(ReactContext context) {

                        loadScript(module, instanceManager);
                        instanceManager.removeReactInstanceEventListener(this);
                        if(listener!=null){
                            listener.loadScriptComplete(instanceManager,bwtPackage);
                        }
                        // Waits 1000 ms before building the next shared instance, after this
                        // module's script has been loaded.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initSharedReactInstanceManager();
                            }
                        }, 1000);

                    }
                });
            } else {
                loadScript(module, instanceManager);
                if(listener!=null){
                    listener.loadScriptComplete(instanceManager,bwtPackage);
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSharedReactInstanceManager();
                    }
                }, 1000);

            }

        }
    }

    private static void loadScript(String module, ReactInstanceManager instanceManager) {
        // Loads the module's script into the running CatalystInstance; when there is none, it only
        // logs, and the caller still reports loadScriptComplete.
        CatalystInstance catalystInstance = ScriptLoadUtil.getCatalystInstance(instanceManager);
        if (catalystInstance != null) {
            ScriptLoadUtil.loadScript(mApplicationContext, catalystInstance, module, false);
        } else {
            Logger.e("BwtReactInstanceManager", BwtReactInstanceManager.class.getName(), "loadScript", "CatalystInstance instance is null!");
        }
    }
}
