/*
 * Posts the message list for the current type, with a null answer turned into an empty list.
 * Marking all as read reloads that list.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.Message
import com.torderix.msx.tyb.data.ReadAllResult
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * The message center (system messages) or one type of messages.
 */
class MessageViewModel : BaseViewModel() {

    val messages = MutableLiveData<List<Message>>()

    val readAllResult = MutableLiveData<ReadAllResult?>()

    /**
     * 0 sends no type field; any other value is sent as the type filter. Set it before loadData.
     */
    var type: Int = 0

    fun loadData() {
        request {
            val body = if (type != 0) mapOf("type" to type.toString()) else emptyMap()
            messages.postValue(RetrofitClient.api.messages(body).result() ?: emptyList())
        }
    }

    fun readAll() {
        request(showLoading = true) {
            readAllResult.postValue(RetrofitClient.api.readAll(emptyMap()).result())
            // Reloads the list after posting the read-all answer so the read state shows. This
            // starts a second, separate request.
            loadData()
        }
    }
}
