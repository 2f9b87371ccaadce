/*
 * Stand-in for the SimpleDownloader library (com.xthpasserby.lib), which is not served. A task
 * downloads one URL over HTTP on a background thread into filePath/fileName (through a temporary
 * file, so a broken download leaves no partial file) and reports progress in percent and its end
 * state (SUCCESS, FAILURE or CANCEL) on the main thread.
 */
package com.xthpasserby.lib;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A Builder gathers the URL, folder, file name and listener, and start runs the download on a new
 * thread; callbacks are posted through a main-looper Handler and skipped when no listener is set.
 * Progress is sent only when the server gives a positive length and the whole percent changes,
 * e.g. 4096 of 8192 bytes gives 50. cancel sets a flag that is checked after each block is read,
 * after which the temporary file is deleted and CANCEL is posted.
 */
public class DownloadTask {

    public interface ITaskStatusListener {
        void onStatusChange(DownloadStatus status);

        void onProgress(int progress);
    }

    private final String mUrl;
    private final String mFilePath;
    private final String mFileName;
    private final ITaskStatusListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mCancelled;

    private DownloadTask(Builder builder) {
        mUrl = builder.url;
        mFilePath = builder.filePath;
        mFileName = builder.fileName;
        mListener = builder.listener;
    }

    public void start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "SimpleDownloader");
        thread.start();
    }

    public void cancel() {
        mCancelled = true;
    }

    private void download() {
        File dir = new File(mFilePath == null ? "" : mFilePath);
        File target = new File(dir, mFileName);
        File temp = new File(dir, mFileName + ".download");
        HttpURLConnection connection = null;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                notifyStatus(DownloadStatus.FAILURE);
                return;
            }
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                notifyStatus(DownloadStatus.FAILURE);
                return;
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (mCancelled) {
                        break;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            notifyProgress(progress);
                        }
                    }
                }
            }
            if (mCancelled) {
                temp.delete();
                notifyStatus(DownloadStatus.CANCEL);
                return;
            }
            if (target.exists()) {
                target.delete();
            }
            notifyStatus(temp.renameTo(target) ? DownloadStatus.SUCCESS : DownloadStatus.FAILURE);
        } catch (Exception e) {
            temp.delete();
            notifyStatus(DownloadStatus.FAILURE);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notifyStatus(final DownloadStatus status) {
        if (mListener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onStatusChange(status);
            }
        });
    }

    private void notifyProgress(final int progress) {
        if (mListener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onProgress(progress);
            }
        });
    }

    public static class Builder {
        private final String url;
        private String filePath;
        private String fileName;
        private ITaskStatusListener listener;

        Builder(String url) {
            this.url = url;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setTaskStatusChangeListener(ITaskStatusListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadTask buildTask() {
            return new DownloadTask(this);
        }
    }
}
