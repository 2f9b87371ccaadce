/*
 * Wraps one private preferences file, tyb_settings, which is opened on the first use of the shared
 * instance. Each value has a getter with a default and a setter that writes with apply. apply
 * updates memory at once and the disk in the background.
 */
package com.torderix.msx.tyb.util

import android.content.Context
import android.content.SharedPreferences
import com.torderix.base.BaseApplication

/**
 * The app's settings kept in preferences: the user agreement, the notification prompt, the ignored
 * update, the notices already shown and the configuration the server sends (navigation bar,
 * hotlines).
 */
class SpManager private constructor() {

    private val prefs: SharedPreferences by lazy {
        BaseApplication.context.getSharedPreferences("tyb_settings", Context.MODE_PRIVATE)
    }

    /**
     * false until setAgreementAccepted has run; nothing here sets it back to false.
     */
    fun isAgreementAccepted(): Boolean = prefs.getBoolean(KEY_AGREEMENT, false)

    fun setAgreementAccepted() {
        prefs.edit().putBoolean(KEY_AGREEMENT, true).apply()
    }

    fun isNotifyRequested(): Boolean = prefs.getBoolean(KEY_NOTIFY_REQUESTED, false)

    fun setNotifyRequested() {
        prefs.edit().putBoolean(KEY_NOTIFY_REQUESTED, true).apply()
    }

    /**
     * -1 when no version has been ignored.
     */
    fun getIgnoredVersion(): Int = prefs.getInt(KEY_IGNORED_VERSION, -1)

    fun setIgnoredVersion(versionNum: Int) {
        prefs.edit().putInt(KEY_IGNORED_VERSION, versionNum).apply()
    }

    fun getReadTips(): Set<String> = prefs.getStringSet(KEY_READ_TIPS, emptySet()) ?: emptySet()

    fun addReadTip(id: Long) {
        // The set must be copied because preferences' returned set must not be modified, and a new
        // set lets putStringSet see the change; e.g. {"3"} plus addReadTip(5) stores {"3", "5"},
        // and adding 3 again changes nothing.
        val tips = HashSet(getReadTips())
        tips.add(id.toString())
        prefs.edit().putStringSet(KEY_READ_TIPS, tips).apply()
    }

    fun saveNavbarConfig(json: String) {
        prefs.edit().putString(KEY_NAVBAR, json).apply()
    }

    /**
     * null until the server's configuration has been saved; the same holds for both hotlines.
     */
    fun getNavbarConfig(): String? = prefs.getString(KEY_NAVBAR, null)

    fun saveCustomerHotline(hotline: String) {
        prefs.edit().putString(KEY_CUSTOMER_HOTLINE, hotline).apply()
    }

    fun getCustomerHotline(): String? = prefs.getString(KEY_CUSTOMER_HOTLINE, null)

    fun saveTicketHotline(hotline: String) {
        prefs.edit().putString(KEY_TICKET_HOTLINE, hotline).apply()
    }

    fun getTicketHotline(): String? = prefs.getString(KEY_TICKET_HOTLINE, null)

    companion object {
        private const val KEY_AGREEMENT = "agreement_accepted"
        private const val KEY_NOTIFY_REQUESTED = "notify_requested"
        private const val KEY_IGNORED_VERSION = "ignored_version"
        private const val KEY_READ_TIPS = "read_tips"
        private const val KEY_NAVBAR = "navbar_config"
        private const val KEY_CUSTOMER_HOTLINE = "customer_hotline"
        private const val KEY_TICKET_HOTLINE = "ticket_hotline"

        private val INSTANCE by lazy { SpManager() }

        fun getInstance(): SpManager = INSTANCE
    }
}
