/*
 * Keeps one Gson behind a private constructor, reached only through getInstance, and passes
 * parsing and writing straight to it.
 */
package com.torderix.base.utils

import com.google.gson.Gson

/**
 * One shared Gson for parsing and writing JSON.
 */
class JsonHelper private constructor() {

    private val gson = Gson()

    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun toJson(value: Any?): String = gson.toJson(value)

    companion object {
        private val INSTANCE = JsonHelper()

        fun getInstance(): JsonHelper = INSTANCE
    }
}
