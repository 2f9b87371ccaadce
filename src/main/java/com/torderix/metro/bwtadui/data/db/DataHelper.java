/*
 * Stores advert log events in a local table and decides when to send the stored events as one
 * batch. Every UpdateAdvertDao call runs on one single-thread executor, so reads, inserts and
 * deletes run one at a time in the order they were queued. addEvent, checkUpload and
 * checkUploadOnStartApp each queue a check, and a check that fires passes the rows it read to
 * uploadEvents. The volatile mUploading flag is set while a batch is in flight and cleared by the
 * upload callback; while it is set, new events are only stored. mEventCount counts events since
 * the last successful upload, and clear resets it.
 */
package com.torderix.metro.bwtadui.data.db;

import android.content.Context;

import com.torderix.metro.bwtadui.api.entity.UpdateAdvert;
import com.torderix.metro.bwtadui.api.entity.UpdateAdvertInfo;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据库操作类
 *
 */
public class DataHelper {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static DataHelper mInstance;

    /**
     * One worker thread, so queued tasks run in submission order; addEvent relies on this to run
     * its upload check before the insert it queues after it.
     */
    private ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Events added since the last successful upload; the queued check in addEvent reads it, and
     * clear sets it back to zero.
     */
    private int mEventCount = 0;

    /**
     * True from the start of uploadEvents until the upload callback runs; volatile so that checks
     * on the executor thread see writes made on other threads.
     */
    private volatile boolean mUploading;

    public static DataHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DataHelper();
        }
        return mInstance;
    }

    /**
     * Queues the insert of one event; an exception is printed and dropped, so a failed insert
     * loses that event and the caller is not told.
     */
    private synchronized void addEventToDataBase(final Context context, final UpdateAdvert updateAdvert) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UpdateAdvertDao.getInstance(context).addUpdateAdvert(updateAdvert);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts the event, then, unless an upload is running, queues the upload check ahead of the
     * insert; the check therefore runs before this event's row is written.
     */
    public synchronized void addEvent(final Context context, final UpdateAdvert updateAdvert) {
        mEventCount++;
        if (mUploading) {
            addEventToDataBase(context, updateAdvert);
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again on the worker thread because an upload may have started
                    // between queuing and running.
                    if (mUploading) {
                        return;
                    }
                    // Example: the 100th addEvent since the last clear makes mEventCount 100, so
                    // this branch sends a batch however recently the last upload ran.
                    if (mEventCount > 99) {//满100条 上传
                        final List<UpdateAdvertInfo> needUploadInfos = UpdateAdvertDao.getInstance(context).getNeedUploadInfos(0);
                        UpdateAdvertDao.getInstance(context).hasAddToUpdateList(System.currentTimeMillis());
                        uploadEvents(context, needUploadInfos);
                    } else {
                        // 轮询触发  从未上传过 或 时间超过60S时 上传
                        // 获取上次到服务器的上传时间
                        long lastUploadTime = BwtAdvertSpUtil.getUploadCacheTime(context);
                        // abs also treats a stored time in the future as stale; a last upload
                        // 61,000 ms ago passes, one 59,000 ms ago does not.
                        if (lastUploadTime <= 0 || Math.abs(System.currentTimeMillis() - lastUploadTime) > 60000L) {//未上传过或超过60S 上传
                            final List<UpdateAdvertInfo> needUploadInfos = UpdateAdvertDao.getInstance(context).getNeedUploadInfos(0);
                            UpdateAdvertDao.getInstance(context).hasAddToUpdateList(System.currentTimeMillis());
                            uploadEvents(context, needUploadInfos);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Always queued, even when the upload check above was skipped because an upload is
        // running.
        addEventToDataBase(context, updateAdvert);
    }

    /**
     * Unlike addEvent, decides by the number of rows returned rather than by mEventCount, and on a
     * first run with no stored time it uploads even a small batch.
     */
    public synchronized void checkUpload(final Context context) {
        if (mUploading) {
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UpdateAdvertDao instance = UpdateAdvertDao.getInstance(context);
                    List<UpdateAdvertInfo> needUploadInfos = instance.getNeedUploadInfos(0);
                    int uploadCount = 0;
                    if (needUploadInfos != null && !needUploadInfos.isEmpty()) {
                        uploadCount = needUploadInfos.size();
                    }

                    long lastUploadTime = BwtAdvertSpUtil.getUploadCacheTime(context);
                    // A stored time of zero or less means no upload time has been saved yet; it is
                    // saved here before uploadEvents, so even an empty first run starts the
                    // 60-second window.
                    if (lastUploadTime <= 0) { // 存的时间是 上次上传日志的时间
                        // 第一次上传
                        BwtAdvertSpUtil.saveUpdateAdvertsCacheTime(context, System.currentTimeMillis());
                        UpdateAdvertDao.getInstance(context).hasAddToUpdateList(System.currentTimeMillis());
                        uploadEvents(context, needUploadInfos);
                    } else if (!mUploading && (Math.abs(System.currentTimeMillis() - lastUploadTime) > 60000L || uploadCount > 99)) {
                        //超过时间 或者 数量满100
                        UpdateAdvertDao.getInstance(context).hasAddToUpdateList(System.currentTimeMillis());
                        uploadEvents(context, needUploadInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Sends whatever getNeedUploadInfos(1) returns, with no count or time condition and no
     * hasAddToUpdateList call.
     */
    public synchronized void checkUploadOnStartApp(final Context context) {
        if (mUploading) {
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<UpdateAdvertInfo> needUploadInfos = UpdateAdvertDao.getInstance(context).getNeedUploadInfos(1);
                    uploadEvents(context, needUploadInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns early for a null or empty list or while a batch is in flight; otherwise the
     * last-upload time is saved before sending, so the 60-second window counts from the start of
     * each attempt, including failed ones.
     */
    private synchronized void uploadEvents(final Context context, List<UpdateAdvertInfo> list) {
        if (list == null || list.isEmpty() || mUploading) {
            return;
        }
        // 记录最后一次上传时间 等于上传的时间
        BwtAdvertSpUtil.saveUpdateAdvertsCacheTime(context, System.currentTimeMillis());
        mUploading = true;
        BwtAdvertDataHelper.updateLogs(list, new UploadCallBack() {
            @Override
            public void done(boolean success, String msg) {
                // Cleared on both success and failure; clear runs only on success, so after a
                // failure mEventCount keeps its value.
                mUploading = false;
                if (success) {
                    clear(context);
                }
            }
        });
    }

    /**
     * Resets the counter at once but queues deleteUpload, so the delete runs after any tasks
     * already on the executor.
     */
    private synchronized void clear(final Context context) {
        mEventCount = 0;
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UpdateAdvertDao.getInstance(context).deleteUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Receives the result of one updateLogs call; the success flag decides whether clear runs.
     */
    public interface UploadCallBack {
        void done(boolean success, String msg);
    }
}
