package com.torderix.dysdk.qrcode.log.logger;

import android.util.Log;

import com.torderix.dysdk.qrcode.log.logger.file.FileAppender;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's log: lines at or above the configured level go to every appender (console, daily
 * file). The daily files are what the log upload sends.
 */
public class Logger2 {

    private static volatile LoggerConfig2 config;

    public static void init(LoggerConfig2 loggerConfig) {
        config = loggerConfig;
    }

    /**
     * True when logging is on and lines are kept in files.
     */
    public static boolean isLogEnabled() {
        LoggerConfig2 c = config;
        if (c == null || !c.isEnabled()) {
            return false;
        }
        for (Appender appender : c.getAppenders()) {
            if (appender instanceof FileAppender) {
                return true;
            }
        }
        return false;
    }

    /**
     * Level given as a letter or word: v/d/i/w/e, "info", "ERROR" and the like.
     */
    static int toLevel(String level) {
        if (level == null || level.length() == 0) {
            return Log.INFO;
        }
        switch (Character.toLowerCase(level.charAt(0))) {
            case 'v':
                return Log.VERBOSE;
            case 'd':
                return Log.DEBUG;
            case 'w':
                return Log.WARN;
            case 'e':
                return Log.ERROR;
            default:
                return Log.INFO;
        }
    }

    private static void print(int level, String tag, String message) {
        LoggerConfig2 c = config;
        if (c == null || !c.isEnabled() || level < c.getLevel()) {
            return;
        }
        String line = c.getFormatter().format(level, tag, message);
        for (Appender appender : c.getAppenders()) {
            appender.append(c, level, tag, line);
        }
    }

    /**
     * One line made of the caller's class and method plus the message.
     */
    public static void log(String level, String tag, String method, String message) {
        print(toLevel(level), tag, "[" + method + "] " + message);
    }

    public static void write(String level, String tag, String method, String message) {
        log(level, tag, method, message);
    }

    public static void info(String tag, String message) {
        print(Log.INFO, tag, message);
    }

    public static void error(String tag, String message) {
        print(Log.ERROR, tag, message);
    }

    /**
     * The daily log files, oldest first; empty when there is no log folder.
     */
    public static List<File> getLogFiles() {
        LoggerConfig2 c = config;
        if (c == null || c.getLogDir() == null) {
            return Collections.emptyList();
        }
        File[] files = new File(c.getLogDir()).listFiles((dir, name) ->
                name.startsWith(FileAppender.PREFIX) && name.endsWith(FileAppender.SUFFIX));
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, (a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }
}
