package com.torderix.base.utils

import android.util.Log

/**
 * Records an unexpected error that the page recovered from (to the log, with its stack).
 */
object ErrorReporter {

    fun report(e: Throwable) {
        Log.e("tyb", "reported error", e)
    }
}
