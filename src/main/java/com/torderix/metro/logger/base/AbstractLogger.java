package com.torderix.metro.logger.base;

public abstract class AbstractLogger implements ILogger {
	/**
	 * All flags stay false until setLogLevel is called.
	 */
	private int mLevel = 0;

	private boolean mVerboseEnable = false;
	private boolean mDebugEnable = false;
	private boolean mInfoEnable = false;
	private boolean mWarnEnable = false;
	private boolean mErrorEnable = false;

	private boolean mDebug = false;

	@Override
	public void setDebug(boolean isDebug) {
		mDebug = isDebug;
	}

	public boolean isDebug() {
		return mDebug;
	}

	@Override
	public void setLogLevel(int level) {
		mLevel = level;

		// All flags are cleared first, so a level of 0 or below turns every record off and a lower
		// level turns off what a higher one had turned on.
		mVerboseEnable = false;
		mDebugEnable = false;
		mInfoEnable = false;
		mWarnEnable = false;
		mErrorEnable = false;

		if (5 <= mLevel) {
			mVerboseEnable = true;
		}

		if (4 <= mLevel) {
			mDebugEnable = true;
		}

		if (3 <= mLevel) {
			mInfoEnable = true;
		}

		if (2 <= mLevel) {
			mWarnEnable = true;
		}

		if (1 <= mLevel) {
			mErrorEnable = true;
		}

	}

	public boolean isDebugEnable() {
		return mDebugEnable;
	}

	public boolean isErrorEnable() {
		return mErrorEnable;
	}

	public boolean isInfoEnable() {
		return mInfoEnable;
	}

	public boolean isVerboseEnable() {
		return mVerboseEnable;
	}

	public boolean isWarnEnable() {
		return mWarnEnable;
	}

}
