/*
 * Bootstraps shared app services from the configuration map held by BwtAutoModuleRegister, with
 * each value looked up by a key built from BwtConfigPath segments. init first records the debug
 * flag, then sets up image loading, fingerprint, routing, logging and tracing, starts Bugly on a
 * background thread, sets the current city, and finally builds a main and an extended HTTP
 * configuration. The network steps come last because they read the city id and the app id gathered
 * earlier. initExtendNetwork runs after initNetwork and reuses the device token and decoded public
 * key that initNetwork stores in fields. Both network steps also give HttpReqManager the stored
 * user token and user id.
 */
package com.torderix.metro.base;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.keymodule.KeyManager;
import com.torderix.metro.base.constants.BwtConstants;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.logger.LoggerConfig;
import com.torderix.metro.logger.formatter.SimpleFormatter;
import com.torderix.metro.logger.logger.ConsoleLogger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.HttpRequestConfig;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BwtFingerPrintManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.router.Router;
import com.torderix.router.RouterFileManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * 基础模块，调用{@link #init(Context)}方法进行初始化
 */

public class BaseModule {
    /**
     * Static and mutable, so it is shared across all instances; nothing in this class reads it.
     */
    public static boolean IS_ACTIVE = true; //在application是否激活这个BaseModule
    // 用于生成sdk日志存放路径
    private String mSDKLogDir = "torderix/sdklog";
    /**
     * Holds the application context, so the long-lived services set up here do not keep an
     * activity alive.
     */
    private Context mContext;
    // 用于生成http请求的appId，appSecret
    private String mAppId = "YOUR_APP_ID";
    // 用于生成http请求的deviceToken
    private String mDeviceToken;
    /**
     * Assigned once at the start of init; every config lookup in the private steps below reads it
     * afterwards.
     */
    private Map<String, String> mConfigMap;
    private String mServerDomain;
    private String mBundleId;
    // 配置中的原始公钥
    private String mPublicKey;
    // 解码后的公钥，用于网络请求
    private String mDecodedPublicKey;

    public void init(Context context) {
        // Converting to the application context before anything is initialised keeps every later
        // call on the same long-lived context.
        mContext = context.getApplicationContext();

        mConfigMap = BwtAutoModuleRegister.getInstance().getConfig();
        Fresco.initialize(mContext);

        String buglyId;
        boolean logEnabled = true;
        boolean isDebug;

        String debug = mConfigMap.get("debug");
        // Only the exact string "true" enables debug; a missing key, "TRUE" or "1" all give
        // release mode.
        isDebug = "true".equals(debug);
        BwtAutoModuleRegister.setDebugStatus(isDebug);
        // The debug status is set here, before any key below is built with getReleaseOrDebug().
        BwtConstants.setIsRelease(!isDebug);

        BwtConfigPath appidPath = new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("appId");
        String tempAppId = mConfigMap.get(appidPath.toString());

        // The configured appId replaces the default only when it is non-empty.
        if (!TextUtils.isEmpty(tempAppId)) {
            mAppId = tempAppId;
        }

        BwtConfigPath buglyidPath = new BwtConfigPath().appPath("appInfo").appPath("buglyId");
        buglyId = mConfigMap.get(buglyidPath.toString());

        BwtConfigPath printLogPath = new BwtConfigPath().appPath("log").appPath("printLog");
        String printLog = mConfigMap.get(printLogPath.toString());

        // A missing or empty printLog leaves logEnabled true; any other value except "true", such
        // as "false" or "yes", turns it off, and initLogger then uses it to switch file logging.
        if (!TextUtils.isEmpty(printLog)) {
            logEnabled = "true".equals(printLog);
        }

        BwtConfigPath apiDomainPath = new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain");
        mServerDomain = mConfigMap.get(apiDomainPath.toString());

        BwtConfigPath apiServerModulePath = new BwtConfigPath().appPath("appInfo").appPath("apiServerModulePath");
        String serverModulePath = mConfigMap.get(apiServerModulePath.toString());

        // The base URL is plain concatenation; for example, domain "D" and module path "/m" give
        // "D/m".
        mServerDomain = mServerDomain + serverModulePath;

        BwtConfigPath bundleIdPath = new BwtConfigPath().appPath("appInfo").appPath("bundleId");
        mBundleId = mConfigMap.get(bundleIdPath.toString());
        String fingerprintEnable = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath("fingerprintEnable").toString());
        // Fingerprint support is enabled only when the value is exactly "true".
        BwtFingerPrintManager.getInstence(context).enableFingerPrint("true".equals(fingerprintEnable));

        RouterFileManager.getInstance().init(mContext);
        Router.init(mContext);
        initLogger(mContext, logEnabled);
        TraceManager.init(mContext);

        // 在后台线程初始化bugly
        final String finalBuglyId = buglyId;
        // a setting: where crash reports go (the backend stand-in) instead of the library's own host
        final String buglyServerUrl = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath("buglyServerUrl").toString());
        // Bugly is initialised off the calling thread, and the custom server URL is applied first
        // inside the same task so that it takes effect before Bugly.init; an empty or missing URL
        // leaves the library default.
        ThreadUtil.runOnCachedThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(buglyServerUrl)) {
                    CrashReport.setServerUrl(buglyServerUrl);
                }
                // Uses the shared BwtAutoModuleRegister.debug flag rather than the local isDebug.
                Bugly.init(mContext, finalBuglyId, BwtAutoModuleRegister.debug);
            }
        });


        String tempCityId = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath("cityId").toString());
        // A non-numeric id such as "abc" throws NumberFormatException, which is caught and
        // printed, leaving the current city unchanged; the city name is passed as an empty string.
        if (!TextUtils.isEmpty(tempCityId)) {
            try {
                int cityid = Integer.parseInt(tempCityId);
                CityManager.setCurrentCity(cityid, "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        
        // Runs after the city is set, because both network configs read
        // CityManager.getCurrCityId().
        initNetwork();
        initExtendNetwork();
        CrashHandler.getInstance().init(mContext);
    }

    /**
     * 初始化日志组件
     *
     * @param context           上下文
     * @param isFileWriteEnable 是否允许写入文件
     */
    private void initLogger(Context context, boolean isFileWriteEnable) {
        // The console logger is added only in debug builds, and the log level is 5 in debug and 2
        // otherwise.
        LoggerConfig.Builder loggerConfigBuilder = new LoggerConfig.Builder(context);
        if (BwtAutoModuleRegister.debug) {
            loggerConfigBuilder.addLogger(new ConsoleLogger());
        }

        // App logs go to filesDir/applog/, while SDK logs go to the cache directory resolved from
        // mSDKLogDir.
        loggerConfigBuilder
                .fileLogger(isFileWriteEnable) //是否允许写入文件
                .fileDirectory(context.getFilesDir().getAbsolutePath() + "/applog/") //设置log日志存放的目录
                .sdkFileDirectory(CommonUtil.getOwnCacheDirectory(mContext, mSDKLogDir))
                .fileFormatter(new SimpleFormatter())
                .setLogLevel(BwtAutoModuleRegister.debug ? 5 : 2)
                .setDebug(BwtAutoModuleRegister.debug);
        Logger.init(loggerConfigBuilder.build());
    }

    private void initNetwork() {
        // Keeps an existing token and otherwise reads the stored one; an empty result only logs a
        // warning, and setup continues with that empty device id.
        mDeviceToken = TextUtils.isEmpty(mDeviceToken) ? SharePreference.getInstance().getDeviceToken() : mDeviceToken;
        if (TextUtils.isEmpty(mDeviceToken)) {
            Logger.w("w", BaseModule.class.getName(), "initNetwork", "deviceToken生成失败");
        }

        final String publicKey = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("publicKey").toString());
        mPublicKey = publicKey;
        // The decoded key is kept in a field so initExtendNetwork can reuse it when the extended
        // raw key is the same.
        mDecodedPublicKey = KeyManager.getPublicKey(publicKey);
        // The same app id is used as app id, app key and app secret; the bundle id falls back to
        // the package name when the config has none.
        HttpRequestConfig config = new HttpRequestConfig.Builder(mContext).setAppId(mAppId).setAppKey(mAppId).setAppSecret(mAppId)
                .setVersion(CommonUtil.getVersion(mContext))
                .setVersionCode(CommonUtil.getVersionCode(mContext) + "")
                .setVersionCode(String.valueOf(CommonUtil.getVersionCode(mContext)))
                .setPublickKey(mDecodedPublicKey)
                .setBaseUrl(mServerDomain).setDebug(BwtAutoModuleRegister.debug)
                .setDeviceId(mDeviceToken).setBundleId(TextUtils.isEmpty(mBundleId) ? mContext.getPackageName() : mBundleId)
                .setCityId(CityManager.getCurrCityId() + "")
                .setLanguage(LocaleUtil.getUserLocale(mContext))
                .build();

        HttpReqManager.init(config);

        // The stored session token and user id are applied right after init, so the first requests
        // already carry them, and the user id is also tagged on the logger.
        String token = UserManager.getInstance(mContext).getToken();
        String userId = UserManager.getInstance(mContext).getUserInfo().getUserId();
        Logger.setUserId(userId);
        HttpReqManager.getInstance().setToken(token);
        HttpReqManager.getInstance().setUserId(userId);
    }

    private void initExtendNetwork() {
        final String extendApiDomain = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendApiDomain").toString());
        String extendAppId = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendAppId").toString());
        // Falls back to the literal default when no extended app id is configured.
        extendAppId = TextUtils.isEmpty(extendAppId) ? "YOUR_APP_ID" : extendAppId;

        // Normally reuses the token that initNetwork already filled in, reading storage again only
        // if it is still empty.
        mDeviceToken = TextUtils.isEmpty(mDeviceToken) ? SharePreference.getInstance().getDeviceToken() : mDeviceToken;
        if (TextUtils.isEmpty(mDeviceToken)) {
            Logger.w("w", BaseModule.class.getName(), "initNetwork", "deviceToken生成失败");
        }

        final String rawExtendPublicKey = mConfigMap.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendPublicKey").toString());
        // Decoding is skipped when the raw extended key equals the main one; TextUtils.equals
        // treats two nulls as equal, so when both keys are missing the main decoded value is
        // reused.
        final String decodeExtendPublicKey = TextUtils.equals(mPublicKey, rawExtendPublicKey) ? mDecodedPublicKey : KeyManager.getPublicKey(rawExtendPublicKey);

        HttpRequestConfig extendConfig = new HttpRequestConfig.Builder(mContext).setAppId(extendAppId).setAppKey(extendAppId).setAppSecret(extendAppId)
                .setVersion(CommonUtil.getVersion(mContext))
                .setVersionCode(CommonUtil.getVersionCode(mContext) + "")
                .setVersionCode(String.valueOf(CommonUtil.getVersionCode(mContext)))
                .setPublickKey(decodeExtendPublicKey)
                .setBaseUrl(extendApiDomain).setDebug(BwtAutoModuleRegister.debug)
                .setDeviceId(mDeviceToken).setBundleId(TextUtils.isEmpty(mBundleId) ? mContext.getPackageName() : mBundleId)
                .setCityId(CityManager.getCurrCityId() + "")
                .setLanguage(LocaleUtil.getUserLocale(mContext))
                .build();

        // The extended config is attached to the instance created by HttpReqManager.init in
        // initNetwork, which must therefore run first.
        HttpReqManager.getInstance().setExtendConfig(extendConfig);

        String token = UserManager.getInstance(mContext).getToken();
        String userId = UserManager.getInstance(mContext).getUserInfo().getUserId();
        Logger.setUserId(userId);
        HttpReqManager.getInstance().setToken(token);
        HttpReqManager.getInstance().setUserId(userId);
    }
}
