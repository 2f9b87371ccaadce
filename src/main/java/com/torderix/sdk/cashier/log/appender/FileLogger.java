/*
 * Writes log records to files in one directory through a java.util.logging FileHandler, starting a
 * new file when the current one grows too large or the date changes. configure sets the directory
 * and formatter and opens the first file. After that, debug and warn hand each record to a single
 * background thread, which checks for rotation and then passes records with allowed tags to the
 * java logger. reopenHandler is synchronized because it runs both on the caller's thread, from
 * configure, and on that background thread. getDirPath and getFileName report the directory and
 * the open file so callers can find the logs.
 */
package com.torderix.sdk.cashier.log.appender;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.torderix.sdk.cashier.util.Logger2;
import com.torderix.sdk.cashier.util.StringUtils;
import com.torderix.sdk.cashier.log.base.AbstractLogger2;
import com.torderix.sdk.cashier.log.base.LogFileSource;
import com.torderix.sdk.cashier.util.time.TimestampUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class FileLogger extends AbstractLogger2 implements LogFileSource {

    /**
     * Minimum gap between date checks in rotateIfNeeded: 60,000 ms.
     */
    private final static long ONE_MINUTE = 1000 * 60L;
    /**
     * 1,048,576 bytes; rotateIfNeeded starts a new file once the current one reaches twice this,
     * 2,097,152 bytes.
     */
    private final static long ONE_M = 1024 * 1024L;
    private final static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");

    /**
     * volatile because the background writer thread replaces it while getFileName may read it from
     * other threads.
     */
    private volatile File currentFile;
    private String dirPath;

    private FileHandler fileHandler;
    private HandlerThread handlerThread;
    private java.util.logging.Formatter formatter;
    /**
     * A single worker thread, so records reach the file in the order debug and warn were called,
     * and rotation checks never overlap each other.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    private final java.util.logging.Logger javaLogger;
    /**
     * Time of the last rotation or of the last once-a-minute date check, so not necessarily when
     * the current file was opened.
     */
    private long lastRotateTime;
    private String filePrefix;

    public FileLogger() {
        // getLogger returns the same logger for the same name, so every FileLogger in the process
        // shares this logger and its handlers.
        javaLogger = java.util.logging.Logger.getLogger("torderix");
        // Keeps records from also reaching the root logger's handlers.
        javaLogger.setUseParentHandlers(false);
        handlerThread = new HandlerThread("FileLogger");
        handlerThread.start();
        lastRotateTime = System.currentTimeMillis();
    }

    public String getDirPath() {
        return dirPath;
    }

    /**
     * Must run before any logging, because reopenHandler builds the file path from dirPath. A
     * trailing slash is added so buildFileName can append the name directly, e.g. "/sdcard/logs"
     * becomes "/sdcard/logs/".
     */
    public void configure(String dirPath, java.util.logging.Formatter formatter) {
        this.dirPath = dirPath;
        this.formatter = formatter;
        if (!dirPath.endsWith("/")) {
            this.dirPath += "/";
        }

        reopenHandler();
    }

    /**
     * Read only when a file is opened, so a new prefix takes effect at the next rotation and the
     * open file keeps its name.
     */
    public void setFilePrefix(String prefix) {
        this.filePrefix = prefix;
    }

    public String getFileName() {
        return currentFile != null ? currentFile.getName() : null;
    }

    @Override
    public void debug(String tag, String msg) {
        if (isDebugEnabled()) {
            // Debug output is written at INFO level.
            submitRecord(Level.INFO, tag, msg, null);
        }
    }

    @Override
    public void warn(String tag, String msg) {
        submitRecord(Level.WARNING, tag, msg, null);
    }

    /**
     * Flushes, closes and detaches the old handler before opening the next one. Any failure is
     * swallowed, leaving fileHandler null, so the java logger has no handler and drops records.
     * Because currentFile already points at the new path, the next rotateIfNeeded finds it missing
     * and tries again.
     */
    private synchronized void reopenHandler() {
        if (fileHandler != null) {//先关闭之前的处理器
            fileHandler.flush();
            fileHandler.close();
            javaLogger.removeHandler(fileHandler);
            fileHandler = null;
        }
        try {
            currentFile = new File(buildFileName());//新建日志文件
            // Append mode, so reopening an existing name adds to that file instead of truncating
            // it.
            fileHandler = new FileHandler(currentFile.toString(), true);
            fileHandler.setFormatter(formatter);
            fileHandler.setEncoding("UTF-8");
            javaLogger.addHandler(fileHandler);//添加到java自带的处理handler中
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds dirPath, then the prefix and an underscore when a prefix is set, then
     * TimestampUtils.currentTimestamp() and ".log".
     */
    private String buildFileName() {
        StringBuffer sb = new StringBuffer();
        sb.append(dirPath);
        if (!TextUtils.isEmpty(filePrefix)) {
            sb.append(filePrefix).append("_");
        }
        sb.append("")
                .append(TimestampUtils.currentTimestamp())
                .append(".log");
        return sb.toString();
    }


    /**
     * Runs on the executor thread: checks rotation, then writes only records whose tag is "i",
     * "l", "e" or "w" or contains "CONCURRENT". Other tags and empty messages are dropped.
     */
    private void submitRecord(final Level level, final String tag, final String msg, final Throwable e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug("--> file log");
                rotateIfNeeded();
                if ("i".equals(tag) || "l".equals(tag) || "e".equals(tag) || "w".equals(tag) || StringUtils.containsText(tag, "CONCURRENT")) {
                    if (TextUtils.isEmpty(msg)) return;
                    String name = "?";
                    // The tag becomes the record's logger name; a tag that contains "CONCURRENT"
                    // but is neither "CONCURRENT" nor "CONCURRENT-" keeps the name "?".
                    switch (tag) {
                        case "i":
                            name = "info";
                            break;
                        case "l":
                            name = "log";
                            break;
                        case "w":
                            name = "warning";
                            break;
                        case "e":
                            name = "error";
                            break;
                        case "CONCURRENT":
                            name = "CONCURRENT";
                            break;
                        case "CONCURRENT-":
                            name = "warning";
                            break;
                    }
                    LogRecord record = new LogRecord(level, msg);
                    record.setLoggerName(name);
                    // The time is taken on the worker thread, so it marks when the record was
                    // written, which can be later than the call.
                    record.setMillis(System.currentTimeMillis());
                    javaLogger.log(record);
                }
            }
        });
    }

    private void rotateIfNeeded() {
        // Also covers a file deleted from outside and an earlier open that failed.
        if (currentFile == null || !currentFile.exists()) {//当前文件不存在或者null
            reopenHandler();
            lastRotateTime = System.currentTimeMillis();
            return;
        }
        if (currentFile.length() >= (2 * ONE_M)) {//当前文件大小达到最大值
            reopenHandler();
            lastRotateTime = System.currentTimeMillis();
        } else {
            // The date comparison runs at most once a minute, and each comparison resets
            // lastRotateTime. Example: after a check at 23:59:30, a record at 00:00:10 is only 40
            // s later and skips the check. A record at 00:00:45 is 75 s later, its date differs
            // from the one at 23:59:30, and a new file is opened.
            if (System.currentTimeMillis() - lastRotateTime > ONE_MINUTE) {//判断当前时间与最后一次新建文件的时间差是否大于1分钟
                Calendar cal = Calendar.getInstance();//当前时间
                cal.setTimeInMillis(System.currentTimeMillis());
                String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                cal.setTimeInMillis(lastRotateTime);
                String lastDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());//最后一次新建文件的日期
                lastRotateTime = System.currentTimeMillis();
                if (!nowDate.equals(lastDate)) {//跨天的时候
                    reopenHandler();
                }
            }
        }
    }
}
