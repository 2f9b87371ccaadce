/*
 * Holds the immutable settings read by Logger2 and the appenders: the on/off switch, minimum
 * level, log folder, formatter and appender list. A Builder collects them, and build() copies
 * them, so later Builder changes do not reach a config that is already built. By default logging
 * is off, the level is VERBOSE, there is no folder and there are no appenders.
 */
package com.torderix.dysdk.qrcode.log.logger;

import android.content.Context;

import com.torderix.dysdk.qrcode.log.logger.format.DefaultFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings of Logger2: where lines go, from which level on, and the folder of the log files.
 */
public class LoggerConfig2 {

    private final Context context;
    /**
     * When false, Logger2 drops every line, whatever appenders are set.
     */
    private final boolean enabled;
    /**
     * This is the folder of the daily files. While it is null, FileAppender writes nothing and
     * Logger2.getLogFiles returns an empty list.
     */
    private final String logDir;
    /**
     * Lines whose Android level is below this are dropped. For example, Log.WARN (5) lets WARN,
     * ERROR and ASSERT through.
     */
    private final int level;
    private final boolean debug;
    private final DefaultFormatter formatter;
    private final List<Appender> appenders;

    private LoggerConfig2(Builder builder) {
        this.context = builder.context;
        this.enabled = builder.enabled;
        this.logDir = builder.logDir;
        this.level = builder.level;
        this.debug = builder.debug;
        // A null formatter falls back to DefaultFormatter, so getFormatter never returns null.
        this.formatter = builder.formatter == null ? new DefaultFormatter() : builder.formatter;
        // The list is copied and wrapped, so the built config's list cannot change.
        this.appenders = Collections.unmodifiableList(new ArrayList<>(builder.appenders));
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLogDir() {
        return logDir;
    }

    public int getLevel() {
        return level;
    }

    public boolean isDebug() {
        return debug;
    }

    public DefaultFormatter getFormatter() {
        return formatter;
    }

    public List<Appender> getAppenders() {
        return appenders;
    }

    public static class Builder {
        private final Context context;
        private boolean enabled;
        private String logDir;
        private int level = android.util.Log.VERBOSE;
        private boolean debug;
        private DefaultFormatter formatter;
        private final List<Appender> appenders = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addAppender(Appender appender) {
            // Null is skipped. An appender added twice is kept twice and receives each line twice.
            if (appender != null) {
                appenders.add(appender);
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * File logging on: a FileAppender is added once.
         */
        public Builder setFileLogging(boolean fileLogging) {
            if (fileLogging) {
                // Turning file logging on also turns logging on. Turning it off removes every
                // FileAppender but leaves enabled as it is.
                this.enabled = true;
                for (Appender appender : appenders) {
                    if (appender instanceof com.torderix.dysdk.qrcode.log.logger.file.FileAppender) {
                        // A FileAppender is already present, from addAppender or an earlier call,
                        // so none is added.
                        return this;
                    }
                }
                appenders.add(new com.torderix.dysdk.qrcode.log.logger.file.FileAppender());
            } else {
                // Iterator.remove is needed because removing from the list inside a for-each loop
                // would throw ConcurrentModificationException.
                for (java.util.Iterator<Appender> it = appenders.iterator(); it.hasNext(); ) {
                    if (it.next() instanceof com.torderix.dysdk.qrcode.log.logger.file.FileAppender) {
                        it.remove();
                    }
                }
            }
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            return setDebug(debug);
        }

        public Builder setFormatter(DefaultFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public LoggerConfig2 build() {
            return new LoggerConfig2(this);
        }
    }
}
