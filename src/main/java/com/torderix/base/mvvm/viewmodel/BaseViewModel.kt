package com.torderix.base.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torderix.base.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * ViewModel base: a message channel (code, message) shown as a toast by the pages, where the
 * message is a string resource id or a text, and a loading channel (shown, text).
 */
open class BaseViewModel : ViewModel() {

    val messageLiveData = MutableLiveData<Pair<Int, Any>>()

    val loadingLiveData = MutableLiveData<Pair<Boolean, String?>>()

    fun liveDataMessage(): LiveData<Pair<Int, Any>> = messageLiveData

    fun liveDataLoadingState(): LiveData<Pair<Boolean, String?>> = loadingLiveData

    /**
     * Posts a message for the page; code 0 is a plain notice, others are error codes.
     */
    fun postMessage(message: Any, code: Int = 0) {
        messageLiveData.postValue(Pair(code, message))
    }

    fun showLoading(text: String? = null) {
        loadingLiveData.postValue(Pair(true, text))
    }

    fun hideLoading() {
        loadingLiveData.postValue(Pair(false, null))
    }

    /**
     * Runs a request in the view model's scope. A failure is posted as a message (its text, or the
     * generic network error), and the loading dialog, when asked for, is closed in every case.
     */
    fun request(showLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            if (showLoading) showLoading()
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                postMessage(e.message ?: R.string.base_request_failed, -1)
            } finally {
                if (showLoading) hideLoading()
            }
        }
    }

    /**
     * Cancels the requests still running; called when the page is destroyed.
     */
    open fun clear() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun release() {
        clear()
    }
}
