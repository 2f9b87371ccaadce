package com.torderix.msx.tyb.manager

import com.torderix.msx.tyb.util.SpManager

/**
 * The configuration the server sent last (saved by the main page): the ride page's navigation bar
 * as JSON, the customer hotline and the ticket (train) hotlines, "|"-separated.
 */
class AppConfigManager private constructor() {

    val hotLinePhone: String?
        get() = SpManager.getInstance().getCustomerHotline()

    val trainLine: String?
        get() = SpManager.getInstance().getTicketHotline()

    fun getNavbarConfig(): String? = SpManager.getInstance().getNavbarConfig()

    companion object {
        @JvmField
        val instance = AppConfigManager()

        fun getInstance(): AppConfigManager = instance
    }
}
