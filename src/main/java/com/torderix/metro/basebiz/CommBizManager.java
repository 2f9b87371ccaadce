/*
 * Singleton that runs the app's background base-business requests and turns their replies into
 * cached data and EventBus events. User-info and token refreshes update UserManager and
 * HttpReqManager. Module-menu requests pick one of three server APIs by flags, convert the reply
 * to the cached shape, save it through CacheHelper or DataHelper and post ModuleGroupUpdateEvent
 * or ModuleParamsEvent, falling back to cached data on failure. Router files come either through
 * Android's DownloadManager with a broadcast receiver or through SimpleDownloader with a status
 * listener, and Router.init runs after a good file lands. Requests keep their Disposable in
 * fields; the user, token, route and dynamic-params calls dispose the previous one before starting
 * again.
 */
package com.torderix.metro.basebiz;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.api.FileUploadApi;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.bas.CommonBizApi;
import com.torderix.metro.basebiz.api.entity.DynamicParamsResult;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.api.entity.ModuleResult;
import com.torderix.metro.basebiz.api.entity.ModuleResultV3;
import com.torderix.metro.basebiz.api.entity.RefreshUserResultInfo;
import com.torderix.metro.basebiz.api.entity.RouteResult;
import com.torderix.metro.basebiz.api.entity.UserDeviceInfo;
import com.torderix.metro.basebiz.api.entity.bas.ModuleGroupEntity;
import com.torderix.metro.basebiz.api.entity.bas.ModuleGroupInfo;
import com.torderix.metro.basebiz.api.entity.bas.ModuleMenuItem;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.basebiz.api.entity.bas.UserInfoResult;
import com.torderix.metro.basebiz.api.entity.bas.UserTokenResult;
import com.torderix.metro.basebiz.event.DynamicParamsEvent;
import com.torderix.metro.basebiz.event.ModuleGroupUpdateEvent;
import com.torderix.metro.basebiz.event.ModuleParamsEvent;
import com.torderix.metro.basebiz.event.NoticeUpdateEvent;
import com.torderix.metro.basebiz.event.ReLoginEvent;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.HotUpdateEntity;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.Router;
import com.torderix.router.RouterFileManager;
import com.xthpasserby.lib.DownloadStatus;
import com.xthpasserby.lib.DownloadTask;
import com.xthpasserby.lib.SimpleDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 基础业务管理类，
 * 用户接口异步回调后数据处理和分发。
 * 缓存基础接口的检测时间、逻辑处理。
 */
public class CommBizManager {

    /**
     * Log tag used by the router download and receipt code.
     */
    private static final String TAG = "CommBizManager";

    /**
     * Last path segment of every route file path built by getRouteFile.
     */
    public static final String mRouteFileName = "routerFlie";
    /**
     * Joined with the package name to form the module id that both hotUpdateCheck and
     * hotUpdateReceipt send, so the check and its receipt name the same module.
     */
    private static final String ROUTER_MODULE_PREFIX = "BWTRouter-";

    /**
     * 模块缓存刷新间隔时间，默认10分钟
     */
    private long mIntervalSeconds = 10 * 60 * 1000;

    /**
     * 多次获取异步任务。
     */
    private Disposable mRefreshUserTask;
    /**
     * Token refresh, held so a repeated refreshUserToken call or cancelAllAsyncTask can dispose
     * it.
     */
    private Disposable mRefreshUserTokenTask;
    /**
     * Shared by newDownloadRouteFile and downloadRouteFile, so starting either one disposes a
     * pending request from the other.
     */
    private Disposable mDownloadRouteTask;

    /**
     * 获取首页主题和功能模块信息接口异步任务。
     */
    private Disposable mModuleServerDisposable;
    /**
     * 获取动态参数请求。
     */
    private Disposable mDynamicParamsTask;

    /**
     * Millisecond time of the last log upload, cached in memory; 0 means it has not been read yet,
     * and checkIsNeedUploadLog then loads it from SharedPreferences.
     */
    private long uploadLogTime = 0;
    /**
     * SharedPreferences file that holds the confirmed route md5 and the last log upload time.
     */
    public static final String SP_FILE_NAME = "basebiz";
    /**
     * Key for the md5 of the route file last confirmed on disk; downloadRouteFile skips the
     * download when the server reports the same md5.
     */
    public static final String SP_ROUTE_KEY = "route_md5";
    /**
     * Key under which uploadLogFiles stores uploadLogTime.
     */
    public static final String SP_UPLOAD_TIME = "log_upload_time";

    /**
     * Id returned by DownloadManager.enqueue for the route download; it is set before the receiver
     * is registered, and the receiver ignores completions carrying any other id.
     */
    private long mRouteDownloadId = -1L;
    /**
     * md5 of the route file being downloaded; the receiver uses it both to locate the file and as
     * the value it saves.
     */
    private String mRouteMd5;

    //下载路由文件监听广播接收
    private BroadcastReceiver receiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // DOWNLOAD_COMPLETE is broadcast for every DownloadManager download, so completions of
            // other downloads are filtered out by id.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != mRouteDownloadId) {
                return;
            }
            // Unregistering first makes the receiver one-shot; downloadRouteFile registers it
            // again for the next download.
            context.unregisterReceiver(this);
            // A completed download can still have failed, so the md5 is saved only when the file
            // really exists; otherwise the old md5 stays and the next downloadRouteFile call tries
            // again.
            if (getRouteFile(context, mRouteMd5).exists()) {
                SPUtil.put(context, SP_FILE_NAME, SP_ROUTE_KEY, mRouteMd5);
            }
            // Router.init runs whether or not the file arrived.
            Router.init(context);
        }

    };

    /**
     * Eagerly created single instance; with the private constructor it is the only one, so all
     * task fields, flags and upload state are shared app-wide.
     */
    private static final CommBizManager ourInstance = new CommBizManager();

    public static CommBizManager getInstance() {
        return ourInstance;
    }

    /**
     * Selects the CommonBizApi in the bas package for user info, token and logout; false, the
     * default, keeps those calls on the older CommonBizApi.
     */
    private boolean isNewUserApi = false;
    /**
     * Selects getModuleGroup for module requests unless isNewMenuApiV1 is also true, which is
     * checked first.
     */
    private boolean isNewMenuApi = false;
    /**
     * Selects getModuleGroupV1 for module requests; both dispatchers test this flag before
     * isNewMenuApi.
     */
    private boolean isNewMenuApiV1 = false;

    private CommBizManager() {

    }

    /**
     * Replaces the module cache freshness window. Callers compare it directly with differences of
     * System.currentTimeMillis(), so the value is read as milliseconds: the default 10 * 60 * 1000
     * = 600000 is ten minutes.
     */
    public void setmIntervalSeconds(long mIntervalSeconds) {
        this.mIntervalSeconds = mIntervalSeconds;
    }

    public void setNewUserApi(boolean newUserApi) {
        isNewUserApi = newUserApi;
    }

    public boolean isNewUserApi() {
        return isNewUserApi;
    }

    public void setNewMenuApi(boolean newMenuApi) {
        isNewMenuApi = newMenuApi;
    }

    public boolean isNewMenuApi() {
        return isNewMenuApi;
    }

    public boolean isNewMenuApiV1() {
        return isNewMenuApiV1;
    }

    public void setNewMenuApiV1(boolean newMenuApiV1) {
        isNewMenuApiV1 = newMenuApiV1;
    }

    private String mLogUploadUrl;

    private String mLogUpdateAppId;

    /**
     * Null until setLogUploadUrl has run.
     */
    public String getLogUploadUrl() {
        return mLogUploadUrl;
    }

    /**
     * baseUrl is joined without a separator, so it must end with a slash for the path to come out
     * as .../applog/v1/upload.
     */
    public void setLogUploadUrl(String baseUrl) {
        mLogUploadUrl = baseUrl + "applog/v1/upload";
    }

    public String getLogUpdateAppId() {
        return mLogUpdateAppId;
    }

    public void setLogUpdateAppId(String appId) {
        mLogUpdateAppId = appId;
    }

    /**
     * Static map shared by every caller; setmSchemePackage replaces the whole map rather than
     * merging into it.
     */
    private static Map<String, String> mSchemePackage = new HashMap<>();

    public static Map<String, String> getmSchemePackage() {
        // A default entry is added lazily whenever the map is read while empty, including after
        // setmSchemePackage installs an empty map; the live map is returned, so changes by a
        // caller are seen by all.
        if (mSchemePackage.isEmpty()) {
            mSchemePackage.put("cmb.pb", "cmbmobilebank");
        }
        return mSchemePackage;
    }

    public static void setmSchemePackage(Map<String, String> mSchemePackage) {
        CommBizManager.mSchemePackage = mSchemePackage;
    }

    /**
     * 刷新用户基本信息接口
     */
    public void refreshUserInfoAsync(final Context context) {
        // Only one user-info refresh runs at a time: a pending one is disposed and its reply
        // dropped.
        if (mRefreshUserTask != null && !mRefreshUserTask.isDisposed()) {
            mRefreshUserTask.dispose();
        }
        // The new API hands the user info to DataHelper.updateUserInfoV1, and UserInfoRefreshEvent
        // is posted only when that reports a change.
        if (isNewUserApi) {
            mRefreshUserTask = CommonBizApi.refreshUserInfo()
                    .subscribe(new Consumer<BaseResponse<UserInfoResult>>() {
                        @Override
                        public void accept(BaseResponse<UserInfoResult> response) throws Exception {
                            if (response.isSuccessfull() && response.getResult() != null
                                    && DataHelper.updateUserInfoV1(context, response.getResult().getUserInfo())) {
                                EventBus.getDefault().post(new UserInfoRefreshEvent());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Failures are swallowed; the stored user info stays as it was and no
                        // event is posted.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else {
            // The older API needs the current userId and device token, read at call time from
            // UserManager and SharePreference.
            mRefreshUserTask = com.torderix.metro.basebiz.api.CommonBizApi.refreshUserInfo(
                    UserManager.getInstance(context).getUserInfo().getUserId(),
                    SharePreference.getInstance().getDeviceToken())
                    .map(new Function<BaseResponse<RefreshUserResultInfo>, Integer>() {
                        @Override
                        public Integer apply(BaseResponse<RefreshUserResultInfo> response) throws Exception {
                            // Maps the reply to 1 when DataHelper.updateUserInfo changed stored
                            // data and 0 otherwise; the event is posted inside map, so the
                            // subscriber below has nothing left to do.
                            if (response.isSuccessfull() && response.getResult() != null) {
                                boolean updated = DataHelper.updateUserInfo(context, response.getResult());
                                if (updated) {
                                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                                }
                                return updated ? 1 : 0;
                            }
                            return 0;
                        }
                    })
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer code) throws Exception {
                            //0 nothing 1 update success
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    /**
     * 刷新用户Token
     */
    public void refreshUserToken(final Context context) {
        // Same dispose-then-restart rule as refreshUserInfoAsync.
        if (mRefreshUserTokenTask != null && !mRefreshUserTokenTask.isDisposed()) {
            mRefreshUserTokenTask.dispose();
        }
        if (isNewUserApi) {
            mRefreshUserTokenTask = CommonBizApi.refreshToken()
                    .subscribe(new Consumer<BaseResponse<UserTokenResult>>() {
                        @Override
                        public void accept(BaseResponse<UserTokenResult> response) throws Exception {
                            if (response.isSuccessfull() && response.getResult() != null) {
                                // An empty or missing token is ignored, so the stored token and
                                // login state are not overwritten.
                                String userToken = response.getResult().getUserToken();
                                if (!TextUtils.isEmpty(userToken)) {
                                    // A valid token is set in UserManager together with logged-in
                                    // status, pushed into HttpReqManager for later requests, and
                                    // the refresh time is saved.
                                    UserManager.getInstance(context).setTokenAndLoginStatus(userToken, true);
                                    HttpReqManager.getInstance().setToken(userToken);
                                    DataHelper.saveRefreshTokenTime(context);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are only logged; the previous token stays in use.
                            Logger.d("refreshUserToken", getClass().getName(), "refreshUserToken", "-->Throwable: " + throwable.getMessage());
                        }
                    });
        } else {
            // The older API returns a different UserTokenResult type read through getToken instead
            // of getUserToken; the handling is otherwise identical.
            mRefreshUserTokenTask = com.torderix.metro.basebiz.api.CommonBizApi.refreshUserToken()
                    .subscribe(new Consumer<BaseResponse<com.torderix.metro.basebiz.api.entity.UserTokenResult>>() {
                        @Override
                        public void accept(BaseResponse<com.torderix.metro.basebiz.api.entity.UserTokenResult> response) throws Exception {
                            if (response.isSuccessfull() && response.getResult() != null) {
                                String token = response.getResult().getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    UserManager.getInstance(context).setTokenAndLoginStatus(token, true);
                                    HttpReqManager.getInstance().setToken(token);
                                    DataHelper.saveRefreshTokenTime(context);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.d("refreshUserToken", getClass().getName(), "refreshUserToken", "-->Throwable: " + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 下载最新路由文件到指定目录
     */
    public void newDownloadRouteFile(final Context context) {
        // Disposes any pending request from either route download method.
        if (mDownloadRouteTask != null && !mDownloadRouteTask.isDisposed()) {
            mDownloadRouteTask.dispose();
        }
        // The version of the router file in use is sent with the module id in the hot-update
        // check.
        final String version = RouterFileManager.getInstance().getCurrentRouterFileVersion();
        mDownloadRouteTask = CommonBizApi.hotUpdateCheck(ROUTER_MODULE_PREFIX + context.getPackageName(), version)
                .subscribe(new Consumer<BaseResponse<HotUpdateEntity>>() {
                    @Override
                    public void accept(BaseResponse<HotUpdateEntity> response) throws Exception {
                        // Only a successful reply carrying a result starts a download; anything
                        // else does nothing.
                        if (response.isSuccessfull() && response.getResult() != null) {
                            Logger.d(TAG, CommBizManager.class.getName(), "newDownloadRouteFile", "start download router files");
                            final HotUpdateEntity entity = response.getResult();
                            // The listener is kept in mDownloadListener and set to null after
                            // SUCCESS, FAILURE or CANCEL; other statuses leave it in place.
                            mDownloadListener = new DownloadTask.ITaskStatusListener() {
                                @Override
                                public void onStatusChange(DownloadStatus status) {
                                    // On SUCCESS the entity is handed to RouterFileManager before
                                    // the file check, and Router.init runs only when the check
                                    // returns 1.
                                    if (status == DownloadStatus.SUCCESS) {
                                        Logger.d(TAG, CommBizManager.class.getName(), "newDownloadRouteFile", "start download success");
                                        //1 download success
                                        RouterFileManager.getInstance().setDownloadConfig(entity);
                                        //2 check downloaded file, 1 means success
                                        int errorCode = RouterFileManager.getInstance().checkDownloadRouterFile();
                                        // Any other code from checkDownloadRouterFile is reported
                                        // as it is, without reinitialising the router.
                                        if (errorCode == 1) {
                                            //3 call Router.init
                                            Router.init(context);
                                        }
                                        //4 report cause
                                        reportDownloadState(context, entity.getModuleVersion(), errorCode);
                                        mDownloadListener = null;
                                    } else if (status == DownloadStatus.FAILURE || status == DownloadStatus.CANCEL) {
                                        //1 is not call Router.Init
                                        Logger.d(TAG, CommBizManager.class.getName(), "newDownloadRouteFile", "start download failed");
                                        //2 download failed
                                        int errorCode = 2;
                                        //3 report cause
                                        reportDownloadState(context, entity.getModuleVersion(), errorCode);
                                        // FAILURE and CANCEL are both reported with code 2 and
                                        // never call Router.init.
                                        mDownloadListener = null;
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            };
                            // The file is stored under RouterFileManager's default download path
                            // and named by the md5 from the reply, so a file with a different md5
                            // gets a different name.
                            SimpleDownloader.getInstance()
                                    .url(entity.getFileAddress())
                                    .filePath(RouterFileManager.getInstance().getDefaultDownloadPath())
                                    .fileName(entity.getFileMd5())
                                    .setTaskStatusChangeListener(mDownloadListener)
                                    .buildTask()
                                    .start();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the hot-update check are ignored; nothing is downloaded or
                    // reported.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //下载失败暂时不做处理
                    }
                });
    }

    /**
     * Reference to the active SimpleDownloader listener, replaced on each successful check and
     * cleared after a terminal status.
     */
    private DownloadTask.ITaskStatusListener mDownloadListener;

    /**
     * Sends a receipt for the given module version (callers pass entity.getModuleVersion()) with
     * the result code: 1 from a passing file check, 2 on failure or cancel, or any other code from
     * the check; the reply is ignored and errors only logged.
     */
    private void reportDownloadState(Context context, String downloadMd5, int errorCode) {
        CommonBizApi.hotUpdateReceipt(ROUTER_MODULE_PREFIX + context.getPackageName(),
                downloadMd5, errorCode)
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse result) throws Exception {
                        //do nothing
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.d(TAG, CommBizManager.class.getName(), "reportDownloadState", "-->Throwable: " + throwable.getMessage());
                    }
                });
    }

    /**
     * 下载路由文件到指定目录
     */
    public void downloadRouteFile(final Context context) {
        // Route update through Android's DownloadManager; it shares mDownloadRouteTask with
        // newDownloadRouteFile.
        if (mDownloadRouteTask != null && !mDownloadRouteTask.isDisposed()) {
            mDownloadRouteTask.dispose();
        }
        mDownloadRouteTask = com.torderix.metro.basebiz.api.CommonBizApi.getRouteConfiguration(context)
                .subscribe(new Consumer<BaseResponse<RouteResult>>() {
                    @Override
                    public void accept(BaseResponse<RouteResult> response) throws Exception {
                        if (response.isSuccessfull() && response.getResult() != null) {
                            RouteResult result = response.getResult();
                            // Without an md5 there is neither a file name nor a version to
                            // compare, so nothing is done.
                            if (result.getHashMd5() == null) {
                                return;
                            }
                            String md5 = response.getResult().getHashMd5();
                            String routeVersin = SPUtil.getString(context, SP_FILE_NAME, SP_ROUTE_KEY, "");

                            // An equal saved md5 means the current file is already in place and
                            // nothing is downloaded.
                            if (routeVersin.equals(md5)) {
                                return;
                            }

                            // The path holds the app version code and the md5, so a file left by
                            // an earlier attempt with the same md5 and version code is reused
                            // instead of downloaded again.
                            File routeFile = getRouteFile(context, md5);
                            if (!routeFile.exists()) {
                                // Parent folders are created before the download is queued to that
                                // path.
                                routeFile.getParentFile().mkdirs();
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(response.getResult().getPath()));
                                request.setDestinationUri(Uri.fromFile(routeFile));
                                // The download is kept out of the notification shade and out of
                                // the Downloads UI.
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                                request.setVisibleInDownloadsUi(false);
                                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                // mRouteMd5 and mRouteDownloadId are set before the receiver is
                                // registered, so the completion broadcast can be matched to this
                                // download.
                                mRouteMd5 = md5;
                                mRouteDownloadId = dManager.enqueue(request);
                                context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            } else {
                                // File already on disk: the md5 is recorded without downloading
                                // and without calling Router.init.
                                SPUtil.put(context, SP_FILE_NAME, SP_ROUTE_KEY, md5);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.d("refreshUserToken", getClass().getName(), "downloadRouteFile", "-->Throwable: " + throwable.getMessage());
                    }
                });
    }

    /**
     * 路由文件的下载位置：应用外部文件目录下的 torderix/版本号/md5/routerFlie
     */
    public static File getRouteFile(Context context, String md5) {
        // Example: version code 57 and md5 abc give <external files
        // dir>/torderix/57/abc/routerFlie; a new version code means a new folder, so a file stored
        // under an older version code is not found.
        return new File(context.getExternalFilesDir(null), "torderix/" + CommonUtil.getVersionCode(context) + "/" + md5 + "/" + mRouteFileName);
    }

    /**
     * 获取顶部推荐资讯接口
     *
     * @param type
     * @param region
     */
    public void getNotice(final String type, String region) {
        // The Disposable of this subscription is not kept, so overlapping calls all run and all
        // post.
        final Observable<BaseResponse<List<NoticeEntity>>> noticeObservable = CommonBizApi.getNotice(type, region);

        noticeObservable.subscribe(new Consumer<BaseResponse<List<NoticeEntity>>>() {
            @Override
            public void accept(BaseResponse<List<NoticeEntity>> response) throws Exception {
                // The event carries the request type and the result exactly as received; an
                // unsuccessful response still posts, with whatever getResult returns.
                List<NoticeEntity> list = response.getResult();
                EventBus.getDefault().post(new NoticeUpdateEvent(type, list));
            }
        }, new Consumer<Throwable>() {
            // Errors post nothing.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * @param pageId          page，模块组
     * @param requestFromUser true 强制刷新 false 非强制刷新
     */
    public void getModuleInfoByPageIdV3(final Context context, final String pageId,
                                        final boolean requestFromUser) {
        // Reads the V3 cache for the page; with no cache the last update time counts as 0, so
        // Math.abs(now - 0) exceeds any normal interval and the page is fetched.
        ModuleResultV3 result = CacheHelper.getCacheByPageId(context, pageId);

        final long nowTime = System.currentTimeMillis();
        final long lastUpdateTime = result == null ? 0 : result.getCachedTime();

        //当点击刷新按钮时，直接请求网络
        if (requestFromUser) {
            // A user refresh skips both the freshness and the connectivity checks; the cached time
            // goes along as updateTimes.
            getModuleFromServerV3(context, pageId, lastUpdateTime + "");
            return;
        }

        //时间差和时间段比较
        if (Math.abs(nowTime - lastUpdateTime) > mIntervalSeconds && NetUtil.isConnected(context)) {
            //间隔时间太长就从网络获取数据
            getModuleFromServerV3(context, pageId, lastUpdateTime + "");
        } else {
            // Fresh cache, or stale cache while offline: the cached groups, or null when none, are
            // posted with true. Example: with the 600000 ms default, a cache from 5 minutes ago
            // gives 300000, which is not greater, so the cache is posted.
            List<ModuleGroupV3> groups = null;
            if (result != null) {
                groups = result.getGroups();
            }
            ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(true, pageId, groups);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 根据页面标识（HOME_PAGE，MINE_PAGE等）获取所有模块，每个页面有几百个小模块，实际显示的只有很少一部分（包括桂北，离线模块等等）
     *
     * @param context
     * @param pageUrl
     * @return ModuleResult
     */
    public ModuleResult getModuleInfoByPageName(Context context, String pageUrl) {
        // Returns cached data at once and, only when it is older than mIntervalSeconds, starts a
        // background refresh whose result arrives later as ModuleParamsEvent.
        int cityId = CityManager.getCurrCityId();
        ModuleResult result = DataHelper.getModuleByCityAndPageUrl(context, cityId, pageUrl);

        final long nowTime = System.currentTimeMillis();
        final long lastUpdateTime = result.getCacheTime();

        //时间差和时间段比较
        if (Math.abs(nowTime - lastUpdateTime) > mIntervalSeconds) {
            // Offline with a stale cache, an event with false and an empty ModuleResult is posted;
            // the stale cache is still returned.
            if (NetUtil.isConnected(context)) {
                getModuleFromServer(context, pageUrl);
            } else {
                EventBus.getDefault().post(new ModuleParamsEvent(false, pageUrl, new ModuleResult()));
            }
        }
        // Hidden entries are removed before returning, which edits the very object DataHelper
        // returned.
        result = clear(result);
        return result;
    }

    /**
     * 根据页面标识（HOME_PAGE，MINE_PAGE等）获取所有模块，
     * 每个页面有几百个小模块，
     * 实际显示的只有很少一部分（包括桂北，离线模块等等）。
     *
     * @param context
     * @param pageUrl
     * @param cacheTime
     * @return ModuleResult
     */
    public ModuleResult getModuleInfoByPageName(Context context, String pageUrl, long cacheTime) {
        // cacheTime is in seconds and scaled to milliseconds: cacheTime 300 refreshes once the
        // cache is older than 300000 ms, and cacheTime 0 refreshes on every call.
        int cityId = CityManager.getCurrCityId();
        ModuleResult result = DataHelper.getModuleByCityAndPageUrl(context, cityId, pageUrl);

        final long nowTime = System.currentTimeMillis();
        final long lastUpdateTime = result.getCacheTime();

        //时间差和时间段比较
        if (Math.abs(nowTime - lastUpdateTime) > cacheTime * 1000 || cacheTime == 0) {
            if (NetUtil.isConnected(context)) {
                getModuleFromServer(context, pageUrl);
            } else {
                EventBus.getDefault().post(new ModuleParamsEvent(false, pageUrl, new ModuleResult()));
            }
        }
        result = clear(result);
        return result;
    }

    /**
     * 根据页面标识（HOME_PAGE，MINE_PAGE等）由缓存中获取所有模块，每个页面有几百个小模块，实际显示的只有很少一部分（包括桂北，离线模块等等）
     *
     * @param context
     * @param pageUrl
     * @return ModuleResult
     */
    private ModuleResult getModuleFromCache(Context context, String pageUrl) {
        // Same city-and-page lookup the public getters use, without any refresh or filtering.
        int cityId = CityManager.getCurrCityId();
        return DataHelper.getModuleByCityAndPageUrl(context, cityId, pageUrl);
    }

    /**
     * 根据页面地址和模块code从缓存中获取模块信息
     *
     * @param context
     * @param pageUrl
     * @param code
     * @return ModuleInfo
     */
    public ModuleInfo getModuleByModuleCode(Context context, String pageUrl, String code) {
        // Cache-only lookup of one module for the current city; no request is made.
        return DataHelper.getModuleByCity(context, CityManager.getCurrCityId(), pageUrl, code);
    }

    /**
     * 清除模块缓存数据
     */
    public void clearModuleCache(Context context) {
        // Delegates to DataHelper only; clearCacheTime goes to CacheHelper instead.
        DataHelper.clearModuleCache(context);
    }

    /**
     * 从服务器获取页面的模块信息，失败时沿用缓存数据
     */
    private void getModuleFromServer(final Context context, final String pageUrl) {
        final int cityId = CityManager.getCurrCityId();
        // City ids 0 and 86 skip the request, so no event is posted and callers keep only the
        // cache they already got.
        if (cityId == 0 || cityId == 86) return;
        // isNewMenuApiV1 is checked first, so it wins when both flags are set; both V1 paths get
        // an empty updateTimes, which sends an empty publish time, and isV3 false, so they write
        // the DataHelper cache.
        if (isNewMenuApiV1) {
            getModuleFromServerV1Old(context, pageUrl, "", false);
            return;
        }
        if (isNewMenuApi) {
            getModuleFromServerV1(context, pageUrl, "", false);
            return;
        }
        // Legacy API: the module list is stamped with the current time, stripped of hidden
        // entries, saved for this city and page, then posted with true.
        mModuleServerDisposable = com.torderix.metro.basebiz.api.CommonBizApi.getModuleInfoByPage(pageUrl)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<ModuleInfo>>>() {
                    @Override
                    protected void handleResult(BaseResponse<List<ModuleInfo>> response) throws Exception {
                        ModuleResult result = new ModuleResult();
                        result.setCacheTime(System.currentTimeMillis());
                        result.setModuleInfos(response.getResult());
                        result = clear(result);
                        DataHelper.saveModuleByCityAndPageUrl(context, cityId, pageUrl, result);
                        EventBus.getDefault().post(new ModuleParamsEvent(true, pageUrl, result));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            // Error code 0088 shows the server's message in a one-button dialog
                            // built on the passed context, which therefore has to be able to host
                            // a dialog.
                            if ("0088".equals(e.getCode())) {
                                String msg = e.getMessage();
                                BwtAlertDialog dialog = new BwtAlertDialog.Builder(context)
                                        .setMessage(msg)
                                        .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .create();
                                dialog.show();
                            }
                        }
                        // On any failure the cached result is re-stamped with the current time and
                        // saved, so the next check treats it as fresh and waits a full interval
                        // before retrying; it is then posted with true.
                        ModuleResult result = DataHelper.getModuleByCityAndPageUrl(context, cityId, pageUrl);
                        result.setCacheTime(System.currentTimeMillis());
                        DataHelper.saveModuleByCityAndPageUrl(context, cityId, pageUrl, result);
                        EventBus.getDefault().post(new ModuleParamsEvent(true, pageUrl, result));
                    }
                });
    }

    //消除is_shows为false的项
    private ModuleResult clear(ModuleResult result) {
        // Hidden entries are collected first and removed afterwards, because removing during the
        // for-each loop would throw ConcurrentModificationException.
        List<ModuleInfo> broken_list = new ArrayList<>();
        if (result.getModuleInfos() != null && !result.getModuleInfos().isEmpty()) {
            for (ModuleInfo moduleInfo : result.getModuleInfos()) {
                // Null entries are kept; only non-null entries with is_show false are removed.
                if (moduleInfo != null && !moduleInfo.is_show) {
                    broken_list.add(moduleInfo);
                }
            }
        }
        if (!broken_list.isEmpty()){
            for (ModuleInfo moduleInfo : broken_list) {
                // Each remove drops the first element equal to a collected entry; the list is
                // edited in place and the same ModuleResult is returned.
                result.getModuleInfos().remove(moduleInfo);
            }
        }
        return result;
    }

    /**
     * 清除模块缓存时间戳
     */
    public void clearCacheTime(Context context) {
        // Delegates to CacheHelper, the store used by the V3 page cache.
        CacheHelper.clearCacheTime(context);
    }

    /**
     * 获取相应的页面的菜单模块
     * 数据来自分组接口+附带选项卡按钮+分组内按钮数据
     */
    private void getModuleFromServerV3(final Context context, final String pageId, final String updateTimes) {
        // Here the flags are checked before the city guard, and both V1 paths apply the guard
        // themselves; isV3 true makes them write CacheHelper and post ModuleGroupUpdateEvent.
        if (isNewMenuApiV1) {
            getModuleFromServerV1Old(context, pageId, updateTimes, true);
            return;
        }
        if (isNewMenuApi) {
            getModuleFromServerV1(context, pageId, updateTimes, true);
            return;
        }
        int cityId = CityManager.getCurrCityId();
        // City 0 or 86 returns without posting, so a caller waiting for ModuleGroupUpdateEvent
        // receives none.
        if (cityId == 0 || cityId == 86) return;
        mModuleServerDisposable = com.torderix.metro.basebiz.api.CommonBizApi.getModuleGroupForV3(pageId)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<ModuleGroupV3>>>() {
                    @Override
                    public void handleResult(BaseResponse<List<ModuleGroupV3>> response) throws Exception {
                        // Hidden items are removed from each group, then the groups are cached
                        // with the current time and posted with false.
                        List<ModuleGroupV3> groupList = response.getResult();
                        List<ModuleGroupV3> groups = filter(groupList);
                        CacheHelper.saveCacheByPageId(context, pageId, new ModuleResultV3(System.currentTimeMillis(), groups));
                        ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(false, pageId, groups);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            String errorCode = e.getCode();
                            if ("0088".equals(errorCode)) {
                                String msg = e.getMessage();
                                BwtAlertDialog dialog = new BwtAlertDialog.Builder(context)
                                        .setMessage(msg)
                                        .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .create();
                                dialog.show();
                            }
                        }
                        // Failure posts the cached groups with true and, unlike the DataHelper
                        // paths, leaves the cache time alone, so the next non-forced call retries
                        // as soon as the cache is stale.
                        ModuleResultV3 result = CacheHelper.getCacheByPageId(context, pageId);

                        List<ModuleGroupV3> groups = null;
                        if (result != null) {
                            groups = result.getGroups();
                        }
                        ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(true, pageId, groups);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 获取相应的页面的菜单模块
     * 数据来自分组接口+附带选项卡按钮+分组内按钮数据
     */
    private void getModuleFromServerV1(final Context context, final String pageId, final String updateTimes, final boolean isV3) {
        final int cityId = CityManager.getCurrCityId();
        if (cityId == 0 || cityId == 86) return;
        // The cached time, a millisecond string, goes back to the server as a formatted date: "0"
        // or empty sends "", any other value goes through getDateToString.
        mModuleServerDisposable = CommonBizApi.getModuleGroup(pageId, !"0".equals(updateTimes) && !StringUtil.isEmpty(updateTimes) ?
                getDateToString(updateTimes) : "")
                .subscribe(new BaseApiResultConsumer<BaseResponse<ModuleGroupEntity>>() {
                    @Override
                    public void handleResult(BaseResponse<ModuleGroupEntity> response) throws Exception {
                        // A reply saying no update is needed is turned into an ApiException with
                        // code 4000, so this case ends in the error consumer's fallback that
                        // republishes the cached data.
                        if (!response.getResult().needUpdate()) {
                            throw new ApiException("4000", "");
                        } else {
                            if (isV3) {
                                // The saved cache time is the server's lastPublishTime from
                                // exchangeV1ToV3Data, not the local clock; getModuleInfoByPageIdV3
                                // measures freshness against it and the next request sends it back
                                // as updateTimes.
                                ModuleResultV3 moduleResultV3 = exchangeV1ToV3Data(response);
                                CacheHelper.saveCacheByPageId(context, pageId, new ModuleResultV3(moduleResultV3.getCachedTime(), moduleResultV3.getGroups()));
                                ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(false, pageId, moduleResultV3.getGroups());
                                EventBus.getDefault().post(event);
                            } else {
                                // Old shape: groups are flattened into one ModuleInfo list and
                                // saved under city and page, again stamped with the publish time.
                                ModuleResult result = exchangeV1ToOldData(response);
                                DataHelper.saveModuleByCityAndPageUrl(context, cityId, pageId, result);
                                EventBus.getDefault().post(new ModuleParamsEvent(true, pageId, result));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errorCode stays null for failures that are not ApiException, so the
                        // re-login check below cannot match them.
                        String errorCode = null;
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            errorCode = e.getCode();
                            "40000".equals(errorCode);
                        }
                            // Every failure, the 4000 no-update case included, republishes the
                            // cache: V3 posts the cached groups unchanged, while the old shape
                            // re-stamps the cache with the current time before posting.
                            if (isV3) {
                                ModuleResultV3 result = CacheHelper.getCacheByPageId(context, pageId);
                                List<ModuleGroupV3> groups = null;
                                if (result != null) {
                                    groups = result.getGroups();
                                }
                                ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(true, pageId, groups);
                                EventBus.getDefault().post(event);
                            } else {
                                ModuleResult result = DataHelper.getModuleByCityAndPageUrl(context, cityId, pageId);
                                result.setCacheTime(System.currentTimeMillis());
                                DataHelper.saveModuleByCityAndPageUrl(context, cityId, pageId, result);
                                EventBus.getDefault().post(new ModuleParamsEvent(true, pageId, result));
                            }
                            // A 0005 error on the home page also posts ReLoginEvent, after the
                            // cached data has been posted.
                            if (PageUrl.HOME_PAGE.equals(pageId) && "0005".equals(errorCode)) {
                                ReLoginEvent event = new ReLoginEvent();
                                EventBus.getDefault().post(event);
                            }
                    }
                });
    }

    /**
     * 获取相应的页面的菜单模块
     * 数据来自分组接口+附带选项卡按钮+分组内按钮数据
     */
    private void getModuleFromServerV1Old(final Context context, final String pageId, final String updateTimes, final boolean isV3) {
        final int cityId = CityManager.getCurrCityId();
        if (cityId == 0 || cityId == 86) return;
        // Same flow as getModuleFromServerV1 but through getModuleGroupV1, with no needUpdate
        // check and no re-login event, so every successful reply is converted and saved.
        mModuleServerDisposable = CommonBizApi.getModuleGroupV1(pageId, !"0".equals(updateTimes) && !StringUtil.isEmpty(updateTimes) ?
                getDateToString(updateTimes) : "")
                .subscribe(new BaseApiResultConsumer<BaseResponse<ModuleGroupEntity>>() {
                    @Override
                    public void handleResult(BaseResponse<ModuleGroupEntity> response) throws Exception {
                        if (isV3) {
                            ModuleResultV3 moduleResultV3 = exchangeV1ToV3Data(response);
                            CacheHelper.saveCacheByPageId(context, pageId, new ModuleResultV3(moduleResultV3.getCachedTime(), moduleResultV3.getGroups()));
                            ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(false, pageId, moduleResultV3.getGroups());
                            EventBus.getDefault().post(event);
                        } else {
                            ModuleResult result = exchangeV1ToOldData(response);
                            DataHelper.saveModuleByCityAndPageUrl(context, cityId, pageId, result);
                            EventBus.getDefault().post(new ModuleParamsEvent(true, pageId, result));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            String errorCode = e.getCode();
                            "40000".equals(errorCode);
                        }

                            // The fallback matches getModuleFromServerV1: V3 posts cached groups,
                            // the old shape re-stamps, saves and posts.
                            if (isV3) {
                                ModuleResultV3 result = CacheHelper.getCacheByPageId(context, pageId);

                                List<ModuleGroupV3> groups = null;
                                if (result != null) {
                                    groups = result.getGroups();
                                }
                                ModuleGroupUpdateEvent event = new ModuleGroupUpdateEvent(true, pageId, groups);
                                EventBus.getDefault().post(event);
                            } else {
                                ModuleResult result = DataHelper.getModuleByCityAndPageUrl(context, cityId, pageId);
                                result.setCacheTime(System.currentTimeMillis());
                                DataHelper.saveModuleByCityAndPageUrl(context, cityId, pageId, result);
                                EventBus.getDefault().post(new ModuleParamsEvent(true, pageId, result));
                            }
                    }
                });
    }

    /**
     * 将V1数据结构转换成V3数据结构
     *
     * @param response
     * @return ModuleResultV3
     */
    private ModuleResultV3 exchangeV1ToV3Data(BaseResponse<ModuleGroupEntity> response){
        List<ModuleGroupInfo> list = response.getResult().getMenuGroups();
        ModuleResultV3 result = new ModuleResultV3();

        String cacheTime = response.getResult().getLastPublishTime();

        // An empty lastPublishTime leaves cachedTime at ModuleResultV3's default, and an
        // unparsable one gives 0 through dateToStamp.
        if (!StringUtil.isEmpty(cacheTime)) {
            result.setCachedTime(dateToStamp(cacheTime));
        }

        List<ModuleGroupV3> groups = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ModuleGroupV3 moduleGroupV3 = new ModuleGroupV3();

            moduleGroupV3.setAdsId(list.get(i).getAdspaceCode());
            moduleGroupV3.setSource(list.get(i).getBizType() + "");
            if (!StringUtil.isEmpty(list.get(i).getGroupId())) {
                // groupId and styleCode are parsed as ints only when non-empty; a non-numeric
                // value throws NumberFormatException out of the success handler.
                moduleGroupV3.setGroupId(Integer.parseInt(list.get(i).getGroupId()));
            }
            moduleGroupV3.setGroupName(list.get(i).getGroupName());
            moduleGroupV3.setSubGroupName(list.get(i).getGroupSubTitle());
            String styleCode = list.get(i).getStyleCode();
            if (!StringUtil.isEmpty(styleCode)) {
                moduleGroupV3.setAppAssociate(Integer.parseInt(styleCode));
            }
            moduleGroupV3.setRemark(list.get(i).getRemark());

            List<ModuleMenuItem> menuItems = list.get(i).getMenuItems();
            List<ModuleItemV3> itemV3List = new ArrayList<>();
            for (int j = 0; j < menuItems.size(); j++) {
                ModuleItemV3 itemV3 = new ModuleItemV3();
                // Menu items are copied field by field into ModuleItemV3; functionCode becomes
                // itemCode and routeUrl becomes itemUrl.
                itemV3.setItemName(menuItems.get(j).getItemName());
                itemV3.setItemCode(menuItems.get(j).getFunctionCode());
                itemV3.setItemDesc(menuItems.get(j).getItemDesc());
                itemV3.setItemIcon(menuItems.get(j).getItemIcon());
                itemV3.setCornerMarkUrl(menuItems.get(j).getCornerMarkUrl());
                itemV3.setEnable(menuItems.get(j).getIsEnable());
                itemV3.setDisableReason(menuItems.get(j).getDisableReason());
                itemV3.setLogin(menuItems.get(j).getNeedLogin());
                itemV3.setCertification(menuItems.get(j).getNeedCertification());
                itemV3.setItemUrl(menuItems.get(j).getRouteUrl());
                itemV3.setRemark(menuItems.get(j).getRemark());
                itemV3List.add(itemV3);
            }
            moduleGroupV3.setItemList(itemV3List);
            groups.add(moduleGroupV3);
        }
        result.setGroups(groups);
        return result;
    }

    /**
     * 将V1数据结构转换成旧数据结构
     *
     * @param response
     * @return ModuleResult
     */
    private ModuleResult exchangeV1ToOldData(BaseResponse<ModuleGroupEntity> response) {
        // Every item of every group becomes one ModuleInfo, in group order; the group headers
        // themselves are not kept.
        List<ModuleGroupInfo> list = response.getResult().getMenuGroups();
        ModuleResult result = new ModuleResult();

        String cacheTime = response.getResult().getLastPublishTime();

        if (!StringUtil.isEmpty(cacheTime)) {
            result.setCacheTime(dateToStamp(cacheTime));
        }

        List<ModuleInfo> infos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<ModuleMenuItem> items = list.get(i).getMenuItems();

            for (ModuleMenuItem item : items) {
                ModuleInfo info = new ModuleInfo();
                info.setModule_name(item.getItemName());

                info.setModule_url(item.getRouteUrl());

                info.setModule_description(item.getItemDesc());
                // i + 1 is evaluated before the string concatenation, so module_template holds the
                // 1-based group position: i = 2 gives "3", not "21".
                info.setModule_template(i + 1 + "");
                info.setModule_icon(item.getItemIcon());
                info.setModule_code(item.getFunctionCode());
                // is_show is forced to true, so clear never drops entries built here.
                info.setIs_show(true);
                info.setIs_enable(item.getIsEnable());
                info.setDisable_reason(item.getDisableReason());
                // is_trigger is the inverse of needLogin; is_auth and is_check become 1 or 0 from
                // needCertification and needOpenAccount.
                info.setIs_trigger(!item.getNeedLogin());

		info.setIs_auth(item.getNeedCertification()?1:0);

                info.setIs_check(item.getNeedOpenAccount() ? 1 : 0);
                info.setRemark(item.getRemark());
		infos.add(info);
            }
        }
        result.setModuleInfos(infos);
        return result;
    }

    /**
     * 将时间字符串转为时间戳
     */
    private static long dateToStamp(String gmtTime) {
        // Parses the pattern yyyy/MM/dd HH:mm:ss in the device's default time zone, with a new
        // formatter per call since SimpleDateFormat is not thread-safe; a string in any other
        // layout returns 0, which makes the cache look older than any interval.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date;
        long ts = 0;
        try {
            date = simpleDateFormat.parse(gmtTime);
            ts = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 将时间戳转为时间字符串
     */
    private static String getDateToString(String time) {
        // Reverse of dateToStamp with the same pattern and zone, so a value round-trips to the
        // second and its milliseconds are dropped; a non-numeric string throws
        // NumberFormatException, and callers pass only non-empty values other than "0".
        long timeL = Long.parseLong(time);
        Date d = new Date(timeL);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sf.format(d);
    }

    private List<ModuleGroupV3> filter(List<ModuleGroupV3> groupList) {
        // Removes items whose isShow is false from each group in place through the iterator, which
        // is the legal way to remove while iterating; null items and empty groups are left alone,
        // and a null list comes back as null.
        if (groupList != null) {
            for (ModuleGroupV3 moduleGroupV3 : groupList) {
                List<ModuleItemV3> itemList = moduleGroupV3.getItemList();
                if (itemList != null && itemList.size() > 0) {
                    for (Iterator<ModuleItemV3> iterator = itemList.iterator();
                         iterator.hasNext(); ){
                        ModuleItemV3 itemV3 = iterator.next();
                        if (itemV3 != null) {
                            if (!itemV3.isShow()) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
        return groupList;
    }

    public void cancelAllAsyncTask() {
        // Disposes the user-info, token and module requests; route downloads, dynamic params and
        // log uploads are not touched here.
        if (mRefreshUserTask != null && !mRefreshUserTask.isDisposed()) {
            mRefreshUserTask.dispose();
        }
        if (mRefreshUserTokenTask != null && !mRefreshUserTokenTask.isDisposed()) {
            mRefreshUserTokenTask.dispose();
        }
        if (mModuleServerDisposable != null && !mModuleServerDisposable.isDisposed()) {
            mModuleServerDisposable.dispose();
        }
        // The fields are nulled even when already disposed, so later null checks see no task.
        mModuleServerDisposable = null;
        mRefreshUserTask = null;
        mRefreshUserTokenTask = null;
    }

    /**
     * 注销退出登录。
     *
     * @return BaseResponse
     */
    public io.reactivex.Observable<BaseResponse> logout() {
        // Picks the logout endpoint by isNewUserApi; the caller subscribes and handles the result.
        return isNewUserApi ? CommonBizApi.doLogout() : com.torderix.metro.basebiz.api.CommonBizApi.doLogout();
    }

    /**
     * 修改个人信息
     *
     * @param params params
     * @return BaseResponse
     */
    public io.reactivex.Observable<BaseResponse> modifyUserInfo(Map<String, String> params) {
        // Always uses the older API, whatever isNewUserApi says.
        return com.torderix.metro.basebiz.api.CommonBizApi.modifyUserInfo(params);
    }

    /**
     * 检查是否需要上传log日志。
     *
     * @return boolean
     */
    public boolean checkIsNeedUploadLog(Context context) {
        // uploadLogTime 0 means not loaded, so SharedPreferences is read; when the stored value is
        // also 0, this read repeats on every call.
        if (0 == uploadLogTime) {
            uploadLogTime = SPUtil.getLong(context, SP_FILE_NAME, SP_UPLOAD_TIME, 0);
        }
        String time = "" + uploadLogTime;
        // The millisecond timestamp is passed to TimeUtil.checkIsToday as a string and the answer
        // negated, so true means that check found no upload today.
        return !TimeUtil.checkIsToday(time);
    }

    /**
     * 上传日志文件到服务器。
     */
    public void uploadLogFiles(Context context) {
        // The time is stored before uploading, so the daily check counts this attempt even when
        // the upload fails or is skipped because another upload is running.
        uploadLogTime = System.currentTimeMillis();
        SPUtil.put(context, SP_FILE_NAME, SP_UPLOAD_TIME, uploadLogTime);
        List<File> logFiles = Logger.getLogFiles();
        if (logFiles != null && logFiles.size() > 0) {
            uploadFile(context, logFiles, true);
        }
    }

    /**
     * 上传乘车码日志文件到服务器，上传后不删除文件。
     */
    public void uploadRidecodeLogFile(Context context, List<File> logFiles) {
        // Uploads with deleteFile false and records no upload time, so checkIsNeedUploadLog is not
        // affected.
        if (logFiles != null && logFiles.size() > 0) {
            uploadFile(context, logFiles, false);
        }
    }

    /**
     * True while an upload job runs; both result handlers clear it on the main thread, and calls
     * made while it is true return at once without uploading their files.
     */
    private boolean mUploading;

    private void uploadFile(final Context context, final List<File> logFiles,
                            final boolean deleteFile){
        if (mUploading) {
            return;
        }
        mUploading = true;
        Logger.d("Logger", getClass().getName(), "uploadFile", "call uploadLogFiles() method.");
        // The body runs on an IO thread through subscribeOn below, because execute() makes each
        // HTTP call synchronously.
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> emitter) throws Exception {
                if (logFiles != null) {
                    Logger.d("Logger", getClass().getName(), "uploadFile", "开始上传文件");
                    Response<BaseResponse> response;
                    String userId = UserManager.getInstance(context).getUserInfo().getUserId();
                    // An empty user id is sent as 000000.
                    userId = TextUtils.isEmpty(userId) ? "000000" : userId;
                    int cityId = CityManager.getCurrCityId();
                    String appName = context.getString(R.string.app_name);
                    String mVersionName = CommonUtil.getVersion(context);
                    String deviceId = SharePreference.getInstance().getDeviceToken();
                    String pkgName = context.getPackageName();
                    UserDeviceInfo deviceInfo = DataHelper.getDeviceInfo(context);
                    String androidId = "";
                    String imsi = "";
                    // Missing device info, or an empty IMEI or IMSI, rebuilds it: IMEI gets the
                    // Android ID (00000000 when empty), IMSI falls back to the Android ID, MAC is
                    // read fresh, and the result is saved for later calls.
                    if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getIMEI()) || TextUtils.isEmpty(deviceInfo.getIMSI()) ) {
                        deviceInfo = new UserDeviceInfo();
                        androidId = Util.getAndroidId(context);
                        androidId = TextUtils.isEmpty(androidId) ? "00000000" : androidId;
                        imsi = Util.getIMSI(context);
                        imsi = TextUtils.isEmpty(imsi) ? androidId : imsi;
                        deviceInfo.setMAC(Util.getMac(context));
                        deviceInfo.setIMSI(imsi);
                        deviceInfo.setIMEI(androidId);
                        DataHelper.saveDeviceInfo(context, deviceInfo);
                    }
                    for (File logFile : logFiles) {
                        // Files are sent one at a time; a failed response keeps that file and
                        // moves on, while an exception from execute stops the loop and reaches the
                        // error handler, which still resets mUploading.
                        response = FileUploadApi.uploadLogNew(context, cityId + "", userId, appName, mVersionName, deviceId, pkgName, logFile.getName(), logFile).execute();
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccessfull()) {
                            if (deleteFile) {
                                Logger.d("Logger", getClass().getName(), "uploadFile", "日志文件上传成功, 删除原来日志文件。");
                                logFile.delete();
                            }
                        }
                    }
                }
                // The original list is emitted whatever each file's outcome, so the success
                // handler runs even if every file failed.
                emitter.onNext(logFiles);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> logFiles) throws Exception {
                        // Cleared here and in the error handler so the next uploadFile call can
                        // run.
                        mUploading = false;
                        Logger.d("Logger", getClass().getName(), "uploadFile", "upload success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUploading = false;
                        Logger.e("Logger", getClass().getName(), "uploadFile", throwable.getMessage());
                        Logger.d("Logger", getClass().getName(), "uploadFile", "upload fail");
                    }
                });
    }

    /**
     * 模块页面id
     */
    public static final class PageUrl {
        /**
         * Page ids passed as pageId or pageUrl to module requests and cache lookups; HOME_PAGE
         * also gates the re-login event.
         */
        public static final String WALLET_PAGE = "BWTWalletPage";
        public static final String HOME_PAGE = "BWTHomePage";
        public static final String MINE_PAGE = "BWTMinePage";
        public static final String BIANMIN_PAGE = "BWTConveniencePage";
        public static final String SCANCODE_PAGE = "BWTQRCodePage";
        public static final String PAY_MANAGER = "BWTPayManager";
        public static final String PAYORDER_PAGE = "BWTPaySequencePage";
        public static final String RECHARGE_MONEY = "BWTMoneyRechargePage";
        public static final String RECHARGE_METER = "BWTCountRechargePage";
    }

    /**
     * 获取动态参数
     */
    public void getDynamicParams(final Context context) {
        final int cityId = CityManager.getCurrCityId();
        // Same city guard as the module requests: 0 and 86 skip the request.
        if (cityId == 0 || cityId == 86) return;
        if (mDynamicParamsTask != null && !mDynamicParamsTask.isDisposed()) {
            mDynamicParamsTask.dispose();
        }
        // observeOn(Schedulers.io()) makes the success handler, the EventBus post included, run on
        // an IO thread rather than the main thread.
        mDynamicParamsTask = com.torderix.metro.basebiz.api.CommonBizApi.getDynamicParams(context,
                SharePreference.getInstance().getDeviceToken(), cityId + "")
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse<DynamicParamsResult>>() {
                    @Override
                    public void accept(BaseResponse<DynamicParamsResult> response) throws Exception {
                        if (response.isSuccessfull() && response.getResult() != null) {
                            DynamicParamsResult result = response.getResult();
                            // A returned token replaces the current one only for a logged-in user,
                            // since it is stored with logged-in status true.
                            if (!TextUtils.isEmpty(result.getToken()) && UserManager.getInstance(context).isLogin()) {
                                UserManager.getInstance(context).setTokenAndLoginStatus(result.getToken(), true);
                                HttpReqManager.getInstance().setToken(result.getToken());
                            }

                            long adv = result.getAdv();
                            long ann = result.getAnn();
                            long sta = result.getSta();
                            long line = result.getLine();
                            long rel = result.getRel();
                            long city = result.getCity();
                            long mod = result.getMod();

                            // Seven timestamps are saved through DataHelper.saveUpdateTime; every
                            // key except city gets the city id appended, so with cityId 1100 ann
                            // is stored under "ann1100" while city stays "city".
                            Map<String, Long> map = new HashMap<>();
                            map.put(LastUpdateTimeKey.KEY_ADV.getName(), adv);
                            map.put(LastUpdateTimeKey.KEY_ANN.getName(), ann);
                            map.put(LastUpdateTimeKey.KEY_STA.getName(), sta);
                            map.put(LastUpdateTimeKey.KEY_LINE.getName(), line);
                            map.put(LastUpdateTimeKey.KEY_REL.getName(), rel);
                            map.put(LastUpdateTimeKey.KEY_CITY.getName(), city);
                            map.put(LastUpdateTimeKey.KEY_MOD.getName(), mod);
                            for (Map.Entry<String, Long> entry : map.entrySet()) {
                                String key = entry.getKey();
                                if (key.equals(LastUpdateTimeKey.KEY_CITY.getName())) {
                                    DataHelper.saveUpdateTime(context, key, entry.getValue());
                                } else {
                                    DataHelper.saveUpdateTime(context, key + cityId, entry.getValue());
                                }
                            }
                            // Once the timestamps are saved, the sys field goes out in
                            // DynamicParamsEvent.
                            DynamicParamsEvent event = new DynamicParamsEvent();
                            event.updateInfo = result.getSys();
                            EventBus.getDefault().post(event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored and leave the saved timestamps unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 动态参数的时间戳key
     */
    public enum LastUpdateTimeKey {
        //公告
        KEY_ANN("ann"),
        //站点
        KEY_STA("sta"),
        //轮播图
        KEY_ADV("adv"),
        //功能模块
        KEY_MOD("mod"),
        /**
         * The getName strings, not the enum constant names, form the update-time keys written in
         * getDynamicParams.
         */
        KEY_CITY("city"),
        KEY_LINE("line"),
        KEY_REL("rel");
        private String name;

        LastUpdateTimeKey(String name) {
            this.name = name;
        }

        /**
         * Returns the short key, such as "ann", that getDynamicParams combines with the city id.
         */
        public String getName() {
            return name;
        }
    }
}
