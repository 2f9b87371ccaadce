package com.torderix.msx.tyb.util

import android.annotation.SuppressLint
import android.provider.Settings
import com.torderix.base.BaseApplication
import java.io.File

object AppUtils {

    /**
     * Makes the folder (and its parents) when it does not exist yet.
     */
    fun createDir(path: String): Boolean {
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * This device's id (Settings.Secure.ANDROID_ID), "" when there is none.
     */
    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(BaseApplication.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
