package com.torderix.base.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts. A null context or an empty text shows nothing.
 */
object ToastUtil {

    fun show(message: String?, context: Context?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?, context: Context?) {
        show(message, context)
    }
}
