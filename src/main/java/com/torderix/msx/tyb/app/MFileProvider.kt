package com.torderix.msx.tyb.app

import androidx.core.content.FileProvider
import com.torderix.base.BaseApplication

/**
 * Hands the app's files to other apps (the camera's output, the update APK, WeChat shares) by
 * content URI; its paths are in xml/tyb_file_paths. Providers start before any page, so it also
 * gives the base layer the application context where the app's Application is not a
 * BaseApplication (the pages hosted by another app).
 */
class MFileProvider : FileProvider() {

    override fun onCreate(): Boolean {
        context?.applicationContext?.let { BaseApplication.init(it) }
        return super.onCreate()
    }
}
