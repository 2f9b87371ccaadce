package com.evsadex.obvefen.utils

import android.util.Log

/**
 * Debug log of the sound-beacon history; the message comes first, then the tag.
 */
object Logger {

    fun d(msg: String, tag: String) {
        Log.d(tag, msg)
    }
}
