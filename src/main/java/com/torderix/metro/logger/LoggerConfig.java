package com.torderix.metro.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torderix.metro.logger.base.ILogger;
import com.torderix.metro.logger.logger.FileLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Formatter;

/**
 * What Logger writes to: the loggers added, plus a FileLogger when file logging is on and a file
 * directory is set. Built only through Builder; build() gives every logger the level and debug
 * flag.
 */
public class LoggerConfig {

    private final List<ILogger> mLoggers;
    private final FileLogger mFileLogger;
    private final boolean mDebug;

    private LoggerConfig(Builder builder) {
        List<ILogger> loggers = new ArrayList<>(builder.mLoggers);
        FileLogger fileLogger = null;
        if (builder.mFileLoggerEnable && !TextUtils.isEmpty(builder.mFileDirectory)) {
            fileLogger = new FileLogger(builder.mFileDirectory, builder.mFormatter);
            loggers.add(fileLogger);
        }
        for (ILogger logger : loggers) {
            logger.setLogLevel(builder.mLogLevel);
            logger.setDebug(builder.mDebug);
        }
        mLoggers = Collections.unmodifiableList(loggers);
        mFileLogger = fileLogger;
        mDebug = builder.mDebug;
    }

    public List<ILogger> getLoggers() {
        return mLoggers;
    }

    /**
     * Null when file logging is off.
     */
    public FileLogger getFileLogger() {
        return mFileLogger;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public static class Builder {
        private final List<ILogger> mLoggers = new ArrayList<>();
        private boolean mFileLoggerEnable;
        private String mFileDirectory;
        private Formatter mFormatter;
        private int mLogLevel;
        private boolean mDebug;

        public Builder(Context context) {
            context.getApplicationContext();
        }

        public Builder addLogger(ILogger logger) {
            mLoggers.add(logger);
            return this;
        }

        public Builder fileLogger(boolean enable) {
            mFileLoggerEnable = enable;
            return this;
        }

        public Builder fileDirectory(String directory) {
            mFileDirectory = directory;
            return this;
        }

        /**
         * The folder where the ride-code SDKs keep their own logs; it is created here so that they
         * can write into it.
         */
        public Builder sdkFileDirectory(String directory) {
            if (!TextUtils.isEmpty(directory)) {
                File dir = new File(directory);
                if (!dir.exists() && !dir.mkdirs()) {
                    Log.e("Logger", "Make dir fail, please check permission: " + directory);
                }
            }
            return this;
        }

        public Builder fileFormatter(Formatter formatter) {
            mFormatter = formatter;
            return this;
        }

        public Builder setLogLevel(int level) {
            mLogLevel = level;
            return this;
        }

        public Builder setDebug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public LoggerConfig build() {
            return new LoggerConfig(this);
        }
    }
}
