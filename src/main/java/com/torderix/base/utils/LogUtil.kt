/*
 * Writes to Logcat under the tag "tyb" unless d or debugWithTag is given another; debug, log and d
 * without a tag all write the same debug line.
 */
package com.torderix.base.utils

import android.util.Log

/**
 * Logcat output under one tag (or the one given).
 */
object LogUtil {

    private const val TAG = "tyb"

    fun d(message: String, tag: String = TAG) {
        Log.d(tag, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun debugWithTag(message: String, tag: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
