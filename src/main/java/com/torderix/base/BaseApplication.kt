package com.torderix.base

import android.app.Application
import android.content.Context

/**
 * Application base of the mvvm layer: keeps the application context for code that has no
 * activity at hand (toasts from view models, preferences).
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
