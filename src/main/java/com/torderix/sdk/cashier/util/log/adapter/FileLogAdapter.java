/*
 * Turns each java.util.logging record into one text line: timestamp, logger name in brackets,
 * formatted message, then a newline.
 */
package com.torderix.sdk.cashier.util.log.adapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * 文件日志的行格式：时间 [级别名] 内容
 */
public class FileLogAdapter extends Formatter {

    @Override
    public String format(LogRecord record) {
        // A fresh SimpleDateFormat per call means threads never share one formatter instance.
        String time = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS", Locale.CHINA).format(new Date(record.getMillis()));
        return time + " [" + record.getLoggerName() + "] " + formatMessage(record) + "\n";
    }
}
