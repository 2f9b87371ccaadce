/*
 * Decides whether an app update is available and shows the update dialog, through a single shared
 * instance. checkVersion picks a source: the cached status from DataHelper when offline or when
 * the last server check is under six hours old, otherwise a server request whose outcome is cached
 * back. Either path stores the entity in mUpdateEntity and reports through UpdateCallback.
 * showUpdateDialog reads that entity, or the cache if none is loaded, and applies the frequency
 * rule. It then records today's date and opens a dialog whose download button checks storage
 * permission before starting the download and clearing the cached update data.
 */
package com.torderix.metro.basebiz;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.api.bas.CommonBizApi;
import com.torderix.metro.basebiz.api.entity.bas.UpgradeInfo;
import com.torderix.metro.basebiz.api.entity.bas.VersionUpdateEntity;
import com.torderix.metro.basebiz.dialog.BwtUpdateDialog;
import com.torderix.metro.basebiz.util.DownLoadUtil;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.tools.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

/**
 * 版本更新管理器，用于进行版本检测与提供更新提示框。
 */
public class UpdateManager {
    /**
     * 缓存过期时间。
     */
    private static final long EXPIRATION_TIME = 6 * 60 * 60 * 1000;

    /**
     * 当前版本升级数据。
     */
    private VersionUpdateEntity mUpdateEntity;
    /**
     * 版本升级提示框是否正在显示。
     */
    private boolean isDialogShow = false;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private UpdateManager() {
    }

    public VersionUpdateEntity getUpdateEntity() {
        return mUpdateEntity;
    }

    /**
     * 检测是否需要升级版本，这里会根据当前是否还联网做不同处理：<br/>
     * <li> 如果当前连网，那么会根据 forceRefresh 参数判断是否强制刷新 </li>
     * <li> 非联网状态下，直接从本地缓存中加载版本更新信息 </li>
     *
     * @param forceRefresh 是否要进行强制刷新。
     */
    public void checkVersion(final Context context, boolean forceRefresh, final UpdateManager.UpdateCallback callback) {
        // Offline always uses the cache, even when forceRefresh is true.
        if (!NetUtil.isConnected(context)) {
            checkVersionByCache(context, callback);
            return;
        }

        if (!forceRefresh) {
            long lastCheckTime = DataHelper.getCheckVersionTime(context);
            long current = System.currentTimeMillis();
            // EXPIRATION_TIME is 6 × 60 × 60 × 1000 = 21,600,000 ms. If no check was ever saved,
            // the stored time is 0, the difference exceeds the limit and the server is asked.
            if (current - lastCheckTime < EXPIRATION_TIME) {
                checkVersionByCache(context, callback);
                return;
            }
        }

        checkVersionByServer(context, callback);
    }

    /**
     * 从本地缓存中加载版本更新信息。
     *
     * @param context
     * @param callback
     */
    private void checkVersionByCache(final Context context, final UpdateCallback callback) {
        // Callbacks get checkEnd and then checkUpdateStatus, with no checkPre on this path. The
        // cached entity is validated again, so an expired time or a malformed URL reports false.
        mUpdateEntity = DataHelper.getVersionUpdateStatus(context);
        boolean updateEffective = mUpdateEntity != null && checkUpdateIsEffective(mUpdateEntity.getUpgradeInfo());
        if (callback != null) {
            callback.checkEnd();
            callback.checkUpdateStatus(updateEffective);
        }
    }

    /**
     * 从服务端刷新版本更新信息。
     *
     * @param context
     * @param callback
     */
    private void checkVersionByServer(final Context context, final UpdateManager.UpdateCallback callback) {
        if (callback != null) {
            callback.checkPre();
        }

        CommonBizApi.checkVersionUpdate().subscribe(new BaseApiResultConsumer<BaseResponse<VersionUpdateEntity>>() {
            @Override
            protected void handleResult(BaseResponse<VersionUpdateEntity> entityBaseResponse) throws Exception {
                // The entity is assigned even when the response is not successful, so later dialog
                // calls may use it; only success updates the check time and the cache.
                mUpdateEntity = entityBaseResponse.getResult();
                if (callback != null) {
                    callback.checkEnd();
                }

                boolean updateEffective = false;
                if (entityBaseResponse.isSuccessfull()) {
                    // 保存下上次请求的时间戳
                    long current = System.currentTimeMillis();
                    // The check time is saved only on success, so after a failed response the next
                    // non-forced call asks the server again.
                    DataHelper.saveCheckVersionTime(context, current);
                    if (mUpdateEntity != null && checkUpdateIsEffective(mUpdateEntity.getUpgradeInfo())) {
                        updateEffective = true;
                        DataHelper.saveVersionUpdateStatus(context, mUpdateEntity);
                    } else {
                        // An update that is not effective is cached as an empty entity, replacing
                        // any older record for this version.
                        DataHelper.saveVersionUpdateStatus(context, null);
                    }
                }

                if (callback != null) {
                    callback.checkUpdateStatus(updateEffective);
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a request error the entity is dropped and callbacks report no update; neither
                // the cache nor the check time changes.
                mUpdateEntity = null;
                if (callback != null) {
                    callback.checkEnd();
                    callback.checkUpdateStatus(false);
                }
            }
        });
    }

    /**
     * 检测当前升级信息是否有效，满足以下三点检测就判断为有效。 <br/>
     * <li> 版本升级信息不为空 </li>
     * <li> 有效时间不存在，或者有效时间大于当前时间 </li>
     * <li> 下载地址格式正确 </li>
     *
     * @param info
     * @return
     */
    private boolean checkUpdateIsEffective(UpgradeInfo info) {
        // An expiry time of 0 means no expiry; any other value is compared with
        // System.currentTimeMillis, so it must be in milliseconds.
        boolean isEffectiveTime = info != null && (info.getExpiredTime() > System.currentTimeMillis() || info.getExpiredTime() == 0);
        // The URL must be non-empty and match Android's Patterns.WEB_URL.
        return info != null && isEffectiveTime
                && !TextUtils.isEmpty(info.getDownloadUrl())
                && Patterns.WEB_URL.matcher(info.getDownloadUrl()).matches();
    }

    public void showUpdateDialog(final Context context, boolean isClick) {
        // Passes reShow as false, so with frequency "1" this overload shows the dialog only when
        // isClick is true.
        this.showUpdateDialog(context, isClick, false);
    }

    /**
     * 显示版本更新对话框。<br>
     * <li>如果检测机制是一天一次，那么会判断当天是否已经提示过，以避免重复提示；</li>
     * <li>如果检测机制是触发一次，那么仅在 reShow 为 true 时进行提示；</li>
     *
     * @param context
     * @param isClick 是点击进来的还是后台自动执行的
     */
    public void showUpdateDialog(final Context context, boolean isClick, boolean reShow) {
        // Dates are compared as day strings, so frequency "2" allows one automatic display per
        // calendar day.
        String current = TimeUtil.getDateFormat(new Date(), "yyyy-MM-dd");
        if (!isClick) {
            // 非点击触发的，需要根据检测机制进行判断。
            if (mUpdateEntity == null) {
                mUpdateEntity = DataHelper.getVersionUpdateStatus(context);
            }
            if (mUpdateEntity != null && mUpdateEntity.getUpgradeInfo() != null) {
                String frequency = mUpdateEntity.getUpgradeInfo().getFrequency();
                // Frequency "2" skips when today's date is already stored, "1" needs reShow, and
                // any other value shows every time; calls triggered by a click skip all of this.
                if ("2".equals(frequency)) {
                    String lastShowDate = DataHelper.getUpdateDate(context);
                    if (TextUtils.equals(current, lastShowDate)) {
                        return;
                    }
                } else if ("1".equals(frequency)) {
                    if (!reShow) {
                        return;
                    }
                }
            }
        }

        // isDialogShow changes only through setDialogShow, so the code that shows or dismisses the
        // dialog must keep it in step.
        if (isDialogShow) {
            return;
        }

        // 保存一下本次升级的提示时间
        DataHelper.setUpdateDate(context, current);

        // Today's date is stored before this check, so a call that stops here still counts as
        // shown for frequency "2".
        if (mUpdateEntity == null || mUpdateEntity.getUpgradeInfo() == null) {
            return;
        }
        final UpgradeInfo upgradeInfo = mUpdateEntity.getUpgradeInfo();
        String forceUpdate = upgradeInfo.getForced();
        // A missing forced flag counts as "0"; only "1" makes the dialog forced.
        forceUpdate = StringUtil.isEmpty(forceUpdate) ? "0" : forceUpdate;
        boolean isForce = TextUtils.equals("1", forceUpdate);
        // Index 0 labels the cancel button and index 1 the download button, so the array needs at
        // least two entries.
        String[] btnNames = context.getResources().getStringArray(R.array.bwt_update_btns);

        BwtUpdateDialog dialog = new BwtUpdateDialog(context)
                .setTitle(context.getString(R.string.bwt_version_update_title))
                .setMessage(mUpdateEntity.getUpgradeInfo().getTips())
                .setForce(isForce)
                .setCancelButtonText(btnNames[0])
                .setDownloadButtonText(btnNames[1])
                .setDownloadClickListener(new BwtUpdateDialog.IDownloadClickListener() {
                    @Override
                    public void onDownloadClick() {
                        // Without write-storage permission the download waits for a grant; if the
                        // context is not an Activity, no request is made and the click just
                        // returns.
                        if (!BwtPermissionUtil.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (context instanceof Activity) {
                                BwtPermissionUtil.requestPermission((Activity) context, new BwtPermissionUtil.IPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permission) {
                                        new DownLoadUtil(context)
                                                .beginDownLoad(upgradeInfo.getDownloadUrl(),
                                                        upgradeInfo.getTips());
                                        // After the download starts, the whole update file is
                                        // cleared, including the stored show date and check time.
                                        DataHelper.clearVersionUpdateStatus(context);
                                    }

                                    @Override
                                    public void onDenied(List<String> permission) {
                                        ToastUtil.showLongMessage(context, "请允许使用储存权限，否则无法使用此功能。");
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                            return;
                        }

                        new DownLoadUtil(context)
                                .beginDownLoad(upgradeInfo.getDownloadUrl(),
                                        upgradeInfo.getTips());
                        DataHelper.clearVersionUpdateStatus(context);
                    }
                });
        dialog.show();
    }

    /**
     * Lets callers mark the dialog as showing or dismissed; showUpdateDialog returns early while
     * the flag is true.
     */
    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }

    /**
     * On the server path, calls arrive as checkPre, then checkEnd, then checkUpdateStatus; the
     * cache path leaves out checkPre.
     */
    public interface UpdateCallback {
        /**
         * 检测开始前的回调方法。
         */
        void checkPre();

        /**
         * 检测结束后的回调方法。
         */
        void checkEnd();

        /**
         * 检测结束后的回调方法。
         *
         * @param hasUpdate 返回是否更新，true，表示有，false表示没有
         */
        void checkUpdateStatus(boolean hasUpdate);
    }

    public static UpdateManager getInstance() {
        // The holder class is initialised on first access, so the instance is created lazily, and
        // JVM class initialisation creates it only once, even across threads.
        return UpdateManager.UpdateManagerHolder.sInstance;
    }

    /**
     * 单例持有类。
     */
    private static class UpdateManagerHolder {
        private static final UpdateManager sInstance = new UpdateManager();
    }
}
