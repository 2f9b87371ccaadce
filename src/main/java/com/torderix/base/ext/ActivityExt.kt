package com.torderix.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts an activity of this app. With a request code (> 0) from an activity it is started for a
 * result; finish closes the caller once the new page is started. A context that is not an activity
 * starts it in a new task.
 */
fun Context.launchActivity(
    clazz: Class<*>,
    bundle: Bundle? = null,
    requestCode: Int = -1,
    finish: Boolean = false
) {
    val intent = Intent(this, clazz)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    if (this is Activity) {
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
        if (finish) {
            finish()
        }
    } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

/**
 * The status bar's height in pixels (0 when the system does not tell it).
 */
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()
