package com.torderix.base.utils

import android.content.Context
import android.os.Bundle
import com.torderix.base.ext.launchActivity

/**
 * Page starts for callers that prefer a utility object to the launchActivity extension.
 */
object ActivityLauncher {

    fun start(
        context: Context,
        clazz: Class<*>,
        bundle: Bundle? = null,
        requestCode: Int = -1,
        finish: Boolean = false
    ) {
        context.launchActivity(clazz, bundle, requestCode, finish)
    }

    fun startActivity(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
        context.launchActivity(clazz, bundle)
    }
}
