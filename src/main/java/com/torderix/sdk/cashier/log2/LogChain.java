/*
 * Builds a fan-out logger from a Builder. The given loggers, plus a FileLogger when file output is
 * enabled and a path is set, are collected in an inner Dispatcher, which forwards every call to
 * each of them in insertion order. The builder's level and enabled flag are pushed to all of them
 * once, at the end of construction. getDirPath and getFileName ask the first logger that writes
 * files and return null when there is none.
 */
package com.torderix.sdk.cashier.log2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torderix.sdk.cashier.util.log.adapter.FileLogAdapter;
import com.torderix.sdk.cashier.log.appender.FileLogger;
import com.torderix.sdk.cashier.log.base.LogFileSource;
import com.torderix.sdk.cashier.log.base.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogChain {

    private Dispatcher dispatcher;

    /**
     * Loggers must all be added before setLevel runs at the end, because the level and enabled
     * flag are applied only to the loggers present at that moment.
     */
    private LogChain(Builder builder) {
        dispatcher = new Dispatcher();
        if (builder.loggers != null) {
            for (Logger2 logger : builder.loggers) {
                dispatcher.addLogger(logger);
            }
        }

        // The FileLogger is added after the builder's loggers, so it receives each message last.
        // Both conditions are needed: fileEnabled without setPath leaves path null, and no file
        // logger is made.
        if (builder.fileEnabled && !TextUtils.isEmpty(builder.path)) {
            FileLogger fileLogger = new FileLogger();
            // Defaults to FileLogAdapter; the default is stored back on the builder.
            if (builder.formatter == null) builder.formatter = new FileLogAdapter();
            fileLogger.configure(builder.path, builder.formatter);
            // Set after configure has already opened the first file, so that file is named without
            // the prefix; files from later rotations carry it.
            fileLogger.setFilePrefix(builder.prefix);
            dispatcher.addLogger(fileLogger);
        }

        // With the default level 0, ConsoleLogger2 prints nothing and FileLogger writes no debug
        // records. Level 2 enables warnings and level 4 also enables debug output in
        // AbstractLogger2.
        dispatcher.setLevel(builder.level);
        dispatcher.setEnabled(builder.enabled);
    }

    public Logger2 getDispatcher() {
        return dispatcher;
    }

    /**
     * Null when no logger in the chain writes files.
     */
    public String getDirPath() {
        LogFileSource source = dispatcher.findFileSource();
        if (source == null) return null;
        return source.getDirPath();
    }

    public String getFileName() {
        LogFileSource source = dispatcher.findFileSource();
        if (source == null) return null;
        return source.getFileName();
    }

    public static class Builder {

        private String prefix;
        private boolean fileEnabled;
        private boolean enabled;
        private String path;
        /**
         * -1 marks the level as not set; build turns it into 0.
         */
        private int level = -1;
        private java.util.logging.Formatter formatter;

        private List<Logger2> loggers;

        public Builder(Context context) {
            context.getApplicationContext();
        }

        public Builder addLogger(Logger2 logger) {
            if (loggers == null) loggers = new ArrayList<Logger2>();
            loggers.add(logger);
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setFileEnabled(boolean enabled) {
            this.fileEnabled = enabled;
            return this;
        }

        /**
         * Rejects null or empty paths and tries to create the directory. A failed mkdirs is only
         * logged, and the path is kept anyway.
         */
        public Builder setPath(String path) {
            if (TextUtils.isEmpty(path)) {
                throw new IllegalArgumentException("Unexpected path");
            }
            File folderFile = new File(path);
            if (!folderFile.exists() && !folderFile.mkdirs()) {
                Log.e("Logger", "Make dir fail, please check permission.");
            }
            this.path = path;

            return this;
        }

        public Builder setFormatter(java.util.logging.Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public LogChain build() {
            if (level == -1) {
                level = 0;
            }
            return new LogChain(this);
        }

    }

    /**
     * Non-static inner class. Its list stays null until the first addLogger, which is why every
     * method checks for null.
     */
    class Dispatcher implements Logger2 {

        private List<Logger2> loggers;

        /**
         * Returns the first LogFileSource in insertion order, so with several file loggers only
         * that one is reported.
         */
        public LogFileSource findFileSource() {
            if (loggers == null || loggers.isEmpty()) return null;
            for (Logger2 next : loggers) {
                if (next instanceof LogFileSource) return (LogFileSource) next;
            }
            return null;
        }

        public void addLogger(Logger2 logger) {
            if (loggers == null) loggers = new ArrayList<Logger2>();
            loggers.add(logger);
        }

        @Override
        public void debug(String tag, String message) {
            if (loggers == null) return;
            for (Logger2 logger : loggers) {
                logger.debug(tag, message);
            }
        }

        @Override
        public void setLevel(int level) {
            if (loggers == null) return;
            for (Logger2 logger : loggers) {
                logger.setLevel(level);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (loggers == null) return;
            for (Logger2 logger : loggers) {
                logger.setEnabled(enabled);
            }
        }

        @Override
        public void warn(String tag, String message) {
            if (loggers == null) return;
            for (Logger2 logger : loggers) {
                logger.warn(tag, message);

            }
        }
    }
}
