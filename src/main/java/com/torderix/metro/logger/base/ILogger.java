package com.torderix.metro.logger.base;

/**
 * One place log records go to (logcat, a file...). Logger passes every record to each ILogger of
 * its LoggerConfig; each one decides from its level flags whether to write it.
 */
public interface ILogger {

	void setDebug(boolean isDebug);

	/**
	 * 5 verbose, 4 debug, 3 info, 2 warn, 1 error: a level turns on its own records and all the
	 * records of the lower numbers.
	 */
	void setLogLevel(int level);

	void d(String tag, String msg);

	void i(String tag, String msg);

	void w(String tag, String msg);

	void e(String tag, String msg);
}
