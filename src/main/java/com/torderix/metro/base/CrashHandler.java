/*
 * Records uncaught exceptions before the app dies. init puts the single instance in front of
 * whatever default handler was installed. On a crash it builds a text report (time, thread,
 * device, stack trace), logs it, writes it to a timestamped file under the app's private files
 * directory, then passes the same exception to the previous handler. init must run before a crash,
 * or mContext and mDefaultHandler stay null and nothing is saved or passed on.
 */
package com.torderix.metro.base;

import android.content.Context;
import android.os.Build;

import com.torderix.metro.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃处理：未捕获的异常先写入日志和 files/crash/ 下的崩溃文件，再交给系统原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_DIR = "crash";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile CrashHandler sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * Installs this handler in front of the current default one. A second call keeps the first
     * chain, so the handler never ends up calling itself.
     */
    public void init(Context context) {
        // Only the application context is kept, so holding it for the whole process keeps no page
        // alive.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            String report = buildReport(thread, throwable);
            Logger.e("e", CrashHandler.class.getName(), "uncaughtException", report);
            saveReport(report);
        } catch (Throwable ignored) {
            // Recording the crash must never hide the crash itself.
        }
        // When no earlier handler existed, nothing more happens here, so the log entry and file
        // are all this path leaves.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    private String buildReport(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Locale.US keeps ASCII digits in the timestamp whatever the device language is.
        printWriter.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        printWriter.println("thread: " + thread.getName());
        printWriter.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")");
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    private void saveReport(String report) throws Exception {
        if (mContext == null) {
            return;
        }
        File dir = new File(mContext.getFilesDir(), CRASH_DIR);
        // If the folder is missing and cannot be created, the report survives only in the log.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name resolves only to the second, and FileWriter opens without append, so a second
        // crash in the same second truncates and replaces the first file.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
        FileWriter fileWriter = new FileWriter(new File(dir, name));
        try {
            fileWriter.write(report);
        } finally {
            fileWriter.close();
        }
    }
}
