package com.torderix.msx.tyb.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torderix.msx.tyb.liveeventbus.liveevent.LiveEvent

/**
 * App-wide events by name. with(key, type) gives the channel of that name (the same one for every
 * caller); post from any thread, observe tied to a page's lifecycle.
 */
class LiveDataBus private constructor() {

    private val channels = HashMap<String, Channel<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): Channel<T> {
        return channels.getOrPut(key) { Channel() } as Channel<T>
    }

    class Channel<T> : LiveEvent<T>() {

        fun post(value: T) {
            postValue(value)
        }

        /**
         * Observes only the values posted from now on (a value posted before is not delivered).
         */
        fun observeEvent(owner: LifecycleOwner, observer: Observer<T>) {
            observe(owner, observer)
        }
    }

    companion object {
        private val INSTANCE by lazy { LiveDataBus() }

        fun get(): LiveDataBus = INSTANCE
    }
}
