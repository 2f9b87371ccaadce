package com.torderix.msx.tyb

import com.torderix.base.BaseApplication

/**
 * The app. failCount counts the failed tries to bind the push alias (PushMessageService retries a
 * few times).
 */
open class MApplication : BaseApplication() {

    var failCount = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MApplication
    }
}
