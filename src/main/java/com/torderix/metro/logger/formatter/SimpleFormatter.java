/*
 * Turns each java.util.logging record into one text line, which is how FileLogger writes records
 * when it is given no formatter of its own.
 */
package com.torderix.metro.logger.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line per record: time, level, tag and message, e.g.
 * "2024-05-01 08:00:00.123 WARNING/w: BaseModule#initNetwork: deviceToken生成失败".
 */
public class SimpleFormatter extends Formatter {

	/**
	 * SimpleDateFormat keeps mutable state, so one shared instance needs the lock that format
	 * takes.
	 */
	private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

	@Override
	public synchronized String format(LogRecord record) {
		StringBuilder sb = new StringBuilder();
		// The logger name is the tag, since FileLogger stores the tag there before formatting.
		sb.append(mDateFormat.format(new Date(record.getMillis())))
				.append(' ').append(record.getLevel().getName())
				.append('/').append(record.getLoggerName())
				.append(": ").append(formatMessage(record))
				.append('\n');
		return sb.toString();
	}
}
