/*
 * Broadcast receiver that must be registered on the context given to its constructor. It needs the
 * id from DownloadManager.enqueue through setDownloadId, and can take a fallback file path. On a
 * completion broadcast for that id it unregisters itself, asks DownloadManager for the status and
 * local URI, and hands the file to the package installer. A failed status only shows a toast.
 */
package com.torderix.metro.basebiz.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.torderix.metro.tools.ToastUtil;

import java.io.File;

/**
 * Waits for the download of a new APK started by DownLoadUtil. When the broadcast for its
 * download id arrives it unregisters itself and, if the download succeeded, opens the installer
 * for the saved file.
 */
public class UpdateDownLoadReceiver extends BroadcastReceiver {

    private final Context mContext;
    /**
     * Stays -1 until setDownloadId is called, so the id must be set before the download can
     * finish.
     */
    private long mDownloadId = -1;
    /**
     * Used when the download's local URI is missing or is not a file URI.
     */
    private String save_path;

    public UpdateDownLoadReceiver(Context context) {
        mContext = context;
    }

    public void setDownloadId(long downloadId) {
        mDownloadId = downloadId;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id != mDownloadId) {
            return;
        }
        // Unregistering first means the install runs at most once per registration. The catch
        // covers a receiver that is not registered on mContext.
        try {
            mContext.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloaded = null;
        if (downloadManager != null) {
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        // Any non-success status ends here without installing; the finally block
                        // still closes the cursor.
                        if (status != DownloadManager.STATUS_SUCCESSFUL) {
                            ToastUtil.showMessage(context, "下载失败，请稍后重试");
                            return;
                        }
                        String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                        if (local != null) {
                            downloaded = Uri.parse(local);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Also reached with a null URI when the service or the row is missing, which leaves
        // install to try save_path.
        install(context, downloaded);
    }

    private void install(Context context, Uri downloaded) {
        File apk = null;
        // Only a file URI maps straight to a path; any other scheme falls back to save_path.
        if (downloaded != null && "file".equals(downloaded.getScheme()) && downloaded.getPath() != null) {
            apk = new File(downloaded.getPath());
        } else if (save_path != null) {
            apk = new File(save_path);
        }
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7 on, a file URI in an intent throws FileUriExposedException. So the file
        // goes through a FileProvider whose authority must match one declared for this package,
        // and the installer is granted read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.fileprovider", apk);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }
}
