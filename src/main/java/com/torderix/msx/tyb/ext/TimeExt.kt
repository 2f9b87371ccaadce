package com.torderix.msx.tyb.ext

import android.content.Context
import android.os.SystemClock

/**
 * The current time in seconds, counted from boot so that changes of the wall clock do not matter
 * (used to measure short intervals like a double back press).
 */
fun getCurrentTime(context: Context): Long = SystemClock.elapsedRealtime() / 1000
