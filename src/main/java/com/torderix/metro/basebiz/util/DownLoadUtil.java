/*
 * Starts an APK download through the system DownloadManager, or opens the URL in a browser when
 * the system download provider is disabled. beginDownLoad builds and enqueues the request. It then
 * hands the download id and expected save path to an UpdateDownLoadReceiver registered for
 * download-complete broadcasts. The receiver sits in a field shared with the confirmation dialog
 * in showNotWifi, which calls beginDownLoad when confirmed.
 */
package com.torderix.metro.basebiz.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torderix.metro.basebiz.R;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import java.io.File;

public class DownLoadUtil {

    private UpdateDownLoadReceiver mDownLoadReceive;
    private Context mContext;

    public DownLoadUtil(Context context){
        mContext = context;
    }

    /*
    * 不是wifi网络时的提示框
    * */
    private void showNotWifi(String apkSize,final String url){
        new BwtAlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("Wifi未连接，是否继续下载？\n安装包大小:"+apkSize)
                .setButtons(new CharSequence[]{"",""}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only button index 1 goes on to beginDownLoad, with an empty description; other
                // indices do nothing here.
                if(which == 1){
                    if(mDownLoadReceive == null){
                        mDownLoadReceive = new UpdateDownLoadReceiver(mContext);
                    }
                    beginDownLoad(url,"");
                }
            }
        }).create().show();
    }


    /**
     * 开始下载新APK
     * @param url
     * @param description 下载提示
     */
    public void beginDownLoad(String url,String description){
        // Reads the enabled state of the system download provider package; any of the three
        // disabled states falls back to the browser, since DownloadManager is backed by that
        // provider.
        int state = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            CommonUtil.launchBrowser(mContext,url);
           return;
        }
        // A new receiver is created on every call and must exist before the id and path are set on
        // it below.
        mDownLoadReceive = new UpdateDownLoadReceiver(mContext);
        String app_name = mContext.getResources().getString(R.string.bwt_download_apk_name);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        String path  = CommonUtil.getOwnCacheDirectory(mContext,"torderix");
        String currDate = TimeUtil.getCurrDate("yyyyMMdd");
        // The name is the app-name string, the date as yyyyMMdd and .apk, so a repeat download on
        // the same day reuses the name, and any file already at savePath is deleted first.
        String savePath = path+ File.separator+app_name+currDate+".apk";
        File file = new File(savePath);
        if(file.exists()){
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Mobile and Wi-Fi are both allowed, but roaming is not.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir("torderix",app_name+currDate+".apk");
        request.allowScanningByMediaScanner();
        request.setTitle(app_name);
        request.setDescription(description);
        // 通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 下载界面显示
        request.setVisibleInDownloadsUi(true);
        long downloadId = downloadManager.enqueue(request);
        mDownLoadReceive.setDownloadId(downloadId);
        mDownLoadReceive.setSave_path(savePath);
        // Registered only after enqueue, so the receiver already holds this download's id and path
        // when the completion broadcast arrives.
        mContext.registerReceiver(mDownLoadReceive,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ToastUtil.showMessage(mContext,"已转入后台下载");
    }
}
