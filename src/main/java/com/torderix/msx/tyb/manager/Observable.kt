package com.torderix.msx.tyb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide states that pages observe: whether the push alias is bound to the signed-in user.
 */
class Observable private constructor() {

    private val aliasBound = MutableLiveData(false)

    fun setAliasBound(bound: Boolean) {
        aliasBound.postValue(bound)
    }

    fun aliasBound(): LiveData<Boolean> = aliasBound

    companion object {
        @JvmField
        val instance = Observable()
    }
}
