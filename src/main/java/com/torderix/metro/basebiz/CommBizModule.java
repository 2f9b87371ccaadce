/*
 * Sets up shared business services at startup and then reacts to app-wide events. init starts the
 * downloader, passes the log upload URL and app id from module config to CommBizManager, and
 * registers on EventBus. It then loads the bwtcache.json asset into mCacheMap, which checkCache
 * uses to decide whether the current app version must wipe stored data, and finally refreshes
 * route data. The event handlers clear cached data and user state on login, logout, token expiry
 * and forced re-login, upload logs when the app goes to the background, and refresh the token on
 * request.
 */
package com.torderix.metro.basebiz;

import android.content.Context;
import android.content.res.AssetManager;

import com.torderix.metro.basebiz.event.ReLoginEvent;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.BackToForegroundEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.EnterBackgroundEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.TokenOverdueEvent;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.xthpasserby.lib.SimpleDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CommBizModule {

    private Context mContext;
    private Map<String,String>mCacheMap = new HashMap<>();

    public void init(Context context) {
        this.mContext = context;
        SimpleDownloader.init(mContext);
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        String url = config.get(new BwtConfigPath().appPath("log").appPath("logUploadUrl").toString());
        String appId = config.get(new BwtConfigPath().appPath("log").appPath("logUploadAppId").toString());
        CommBizManager.getInstance().setLogUploadUrl(url);
        CommBizManager.getInstance().setLogUpdateAppId(appId);
        EventBus.getDefault().register(this);
        // mCacheMap must be loaded before checkCache runs, because checkCache reads it. A missing
        // or unparseable asset leaves it null.
        mCacheMap = readConfigFile(context, "bwtcache.json");
        checkCache();
        reloadRouteFile();
    }

    /**
     * Runs the wipe decision at most once per version: it returns early when
     * DataHelper.isClearCache reports this version as handled, and every other path records the
     * version with saveIsCache. For example, with last version 10, current version 13 and config
     * {"11":"true","13":"false"}, key 11 lies strictly between them, so clear runs once.
     */
    private void checkCache() {
        int currVersion = CommonUtil.getVersionCode(mContext);
        if (DataHelper.isClearCache(mContext,currVersion+"")){
            return;
        }
        if (mCacheMap == null) {
            // Without a config, nothing is cleared; the version is only recorded.
            DataHelper.saveIsCache(mContext,currVersion);
            return;
        }
        //配置文件为空
        if (mCacheMap.isEmpty()) {
            clear();
            DataHelper.saveIsCache(mContext,currVersion);
        } else {
            //1.如果content中包含当前版本信息，进行判断
            if ("true".equals(mCacheMap.get(currVersion+""))){
                clear();
                DataHelper.saveIsCache(mContext,currVersion);
                return;
            }
            //2.当前版本信息中如果在content中找不到 需要寻找当前版本以下的所有版本信息尝试是否清除缓存
            int mLastBuildVersion = DataHelper.getLastCurrentVersion(mContext);
            // A stored last version of 0 means there is no earlier version to compare against, so
            // the range check is skipped.
            if (mLastBuildVersion == 0){
                DataHelper.saveIsCache(mContext,currVersion);
                return;
            }
            List<String> versions = new ArrayList<>();
            for (String key : mCacheMap.keySet()){
                try {
                    // Keys that are not integers throw here and are skipped.
                    int keyInt = Integer.parseInt(key);
                    // Both bounds are exclusive; the current version was already checked above,
                    // and the last version was handled on an earlier run.
                    if (keyInt > mLastBuildVersion && keyInt < currVersion){
                        versions.add(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (String version : versions){
                if ("true".equals(mCacheMap.get(version))){
                    clear();
                    break;
                }
            }
            DataHelper.saveIsCache(mContext,currVersion);
        }
    }

    /**
     * Wipes DataHelper data, the module cache and the bicycle token, and blanks the logger's user
     * id.
     */
    private void clear() {
        DataHelper.clear(mContext);
        DataHelper.clearModuleCache(mContext);
        DataHelper.clearBicycleToken(mContext);
        Logger.setUserId("");
        Logger.d("CommBizModule", getClass().getName(), "clear", "缓存已清除");
    }

    /**
     * 重新拉取路由数据
     */
    private void reloadRouteFile() {
        if (CommBizManager.getInstance().isNewMenuApi()){
            CommBizManager.getInstance().newDownloadRouteFile(mContext);
        }else {
            CommBizManager.getInstance().downloadRouteFile(mContext);
        }
    }

    /**
     * MAIN thread because it shows a toast. Logs are uploaded only when "uploadlog" is not exactly
     * "false", "debug" is not "true", and CommBizManager reports an upload is due.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEnterBackground(EnterBackgroundEvent event) {
        ToastUtil.showToast(mContext, "您的应用已切入后台，请注意使用安全");
        boolean isDebug = "true".equals(BwtAutoModuleRegister.getInstance().getConfig().get("debug"));
        String isUpload =  BwtAutoModuleRegister.getInstance().getConfig().get("uploadlog");
        if (!StringUtil.isEmpty(isUpload) && "false".equals(isUpload)){
            return;
        }
        if (!isDebug && CommBizManager.getInstance().checkIsNeedUploadLog(mContext)){
            //上传日志
            CommBizManager.getInstance().uploadLogFiles(mContext);
        }
    }

    /**
     * EventBus ASYNC delivery runs this off the posting thread. Caches are cleared before the new
     * user's id is given to the logger.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventLoginSucc(LoginSuccEvent event) {
        DataHelper.clear(mContext);
        DataHelper.clearModuleCache(mContext);
        DataHelper.clearBicycleToken(mContext);
        Logger.setUserId(UserManager.getInstance(mContext).getUserInfo().getUserId());
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventLogout(LogoutEvent event) {
        CommBizManager.getInstance().clearCacheTime(mContext);
        CommBizManager.getInstance().cancelAllAsyncTask();
        DataHelper.clear(mContext);
        DataHelper.clearModuleCache(mContext);
        DataHelper.clearBicycleToken(mContext);
        Logger.setUserId("");
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventTokenOverdue(TokenOverdueEvent event) {
        CommBizManager.getInstance().cancelAllAsyncTask();
        DataHelper.clear(mContext);
        DataHelper.clearModuleCache(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReLogin(ReLoginEvent event) {
        CommBizManager.getInstance().clearCacheTime(mContext);
        CommBizManager.getInstance().cancelAllAsyncTask();
        DataHelper.clear(mContext);
        DataHelper.clearBicycleToken(mContext);
        Logger.setUserId("");
        UserManager.getInstance(mContext).logout();
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");
        Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN)
                .navigation(mContext);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBackToForeground(BackToForegroundEvent event){
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRefreshTokenEvent(CommBizEvent commBizEvent) {
        if (commBizEvent == null){
            return;
        }
        if ("BWTRefreshToken".equals(commBizEvent.key)) {
            if (!UserManager.getInstance(mContext).isLogin()){
                return;
            }
            if (DataHelper.needRefreshToken(mContext)) {
                CommBizManager.getInstance().refreshUserToken(mContext);
            }
        }
    }

    /**
     * 读取配置文件
     */
    private Map<String, String> readConfigFile(Context context, String fileName) {
        // Returns null when the asset cannot be opened or parsed.
        AssetManager assets = context.getAssets();
        InputStream is = null;
        try {
            is = assets.open(fileName);
            return readConfigFromInputStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Map<String, String> readConfigFromInputStream(InputStream is) {
        try {
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded with the platform default charset.
            String result = new String(buffer);
            Map<String, String> extMap = new HashMap<>();
            JSONObject config = new JSONObject(result);
            Iterator<String> iterator = config.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString turns non-string JSON values into text, so {"12":true} becomes "12"
                // mapped to "true", which matches checkCache's string test.
                extMap.put(key, config.getString(key));
            }
            return extMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
