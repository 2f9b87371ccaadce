/*
 * Sends each record to logcat through the android.util.Log call of its level, but only when that
 * level's flag from AbstractLogger is on.
 */
package com.torderix.metro.logger.logger;

import android.util.Log;

import com.torderix.metro.logger.base.AbstractLogger;

/**
 * Writes to Android logcat, following the flags set through setLogLevel.
 */
public class ConsoleLogger extends AbstractLogger {

	@Override
	public void d(String tag, String msg) {
		// Each method here has the same shape: its own flag is checked, then the matching Log call
		// is made.
		if (isDebugEnable()) Log.d(tag, msg);
	}

	@Override
	public void i(String tag, String msg) {
		if (isInfoEnable()) Log.i(tag, msg);
	}

	@Override
	public void w(String tag, String msg) {
		if (isWarnEnable()) Log.w(tag, msg);
	}

	@Override
	public void e(String tag, String msg) {
		if (isErrorEnable()) Log.e(tag, msg);
	}
}
