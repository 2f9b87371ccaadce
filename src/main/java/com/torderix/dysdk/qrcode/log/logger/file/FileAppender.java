/*
 * Appends each line plus a newline to a daily file in the log folder, opening and closing the file
 * on every call. Nothing is written while the folder is unset, empty or cannot be created, and
 * write errors are dropped.
 */
package com.torderix.dysdk.qrcode.log.logger.file;

import com.torderix.dysdk.qrcode.log.logger.Appender;
import com.torderix.dysdk.qrcode.log.logger.LoggerConfig2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to one file a day, "sdk_yyyyMMdd.log", in the configured log folder.
 */
public class FileAppender implements Appender {

    /**
     * Logger2.getLogFiles finds files by this prefix and suffix. Because the yyyyMMdd middle has a
     * fixed width, name order matches date order.
     */
    public static final String PREFIX = "sdk_";
    public static final String SUFFIX = ".log";

    @Override
    public synchronized void append(LoggerConfig2 config, int level, String tag, String line) {
        String dir = config.getLogDir();
        if (dir == null || dir.length() == 0) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        File file = new File(folder, PREFIX + day + SUFFIX);
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(line);
            writer.write('\n');
        } catch (IOException ignored) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
