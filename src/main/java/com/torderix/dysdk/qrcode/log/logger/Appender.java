package com.torderix.dysdk.qrcode.log.logger;

/**
 * Where a formatted log line goes.
 */
public interface Appender {
    void append(LoggerConfig2 config, int level, String tag, String line);
}
