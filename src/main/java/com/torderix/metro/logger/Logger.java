package com.torderix.metro.logger;

import android.text.TextUtils;

import com.torderix.metro.logger.base.ILogger;
import com.torderix.metro.logger.logger.FileLogger;

import java.io.File;
import java.util.List;

/**
 * The app's log: every record goes to each logger of the LoggerConfig given to init, which write
 * it or not by their level. Calls before init are dropped. A record is
 * (tag, class name, method name, message); the loggers get the tag and
 * "className#methodName: message".
 */
public class Logger {

    private static volatile LoggerConfig sConfig;
    private static volatile String sUserId;

    private Logger() {
    }

    public static void init(LoggerConfig config) {
        sConfig = config;
    }

    /**
     * The signed-in user, named in the log files sent by getLogFiles; empty for nobody.
     */
    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void d(String tag, String className, String methodName, String msg) {
        LoggerConfig config = sConfig;
        if (config == null) return;
        String text = compose(className, methodName, msg);
        for (ILogger logger : config.getLoggers()) {
            logger.d(tag, text);
        }
    }

    public static void d(String tag, String msg) {
        d(tag, tag, "", msg);
    }

    public static void e(String tag, String msg) {
        e(tag, tag, "", msg);
    }

    public static void i(String tag, String className, String methodName, String msg) {
        LoggerConfig config = sConfig;
        if (config == null) return;
        String text = compose(className, methodName, msg);
        for (ILogger logger : config.getLoggers()) {
            logger.i(tag, text);
        }
    }

    public static void w(String tag, String className, String methodName, String msg) {
        LoggerConfig config = sConfig;
        if (config == null) return;
        String text = compose(className, methodName, msg);
        for (ILogger logger : config.getLoggers()) {
            logger.w(tag, text);
        }
    }

    public static void e(String tag, String className, String methodName, String msg) {
        LoggerConfig config = sConfig;
        if (config == null) return;
        String text = compose(className, methodName, msg);
        for (ILogger logger : config.getLoggers()) {
            logger.e(tag, text);
        }
    }

    /**
     * A log line sent by an H5 page; logId names the page's log. Kept at info level, tagged
     * "h5-" + logId.
     */
    public static void h(String logId, String className, String methodName, String msg) {
        i("h5-" + logId, className, methodName, msg);
    }

    /**
     * Debug output that only debug builds (LoggerConfig.Builder.setDebug(true)) write.
     */
    public static void debugLog(String msg) {
        LoggerConfig config = sConfig;
        if (config == null || !config.isDebug()) return;
        for (ILogger logger : config.getLoggers()) {
            logger.d("debugLog", msg);
        }
    }

    /**
     * Packs the recent log files into at most three zips named by the user id ("000000" for
     * nobody) for upload; null when file logging is off or there is nothing to send.
     */
    public static List<File> getLogFiles() {
        LoggerConfig config = sConfig;
        FileLogger fileLogger = config == null ? null : config.getFileLogger();
        if (fileLogger == null) return null;
        String userId = sUserId;
        return fileLogger.packLogFiles(TextUtils.isEmpty(userId) ? "000000" : userId);
    }

    private static String compose(String className, String methodName, String msg) {
        return className + "#" + methodName + ": " + msg;
    }
}
