/*
 * Loads one feedback record by id into recordData. A null answer posts nothing, so the last record
 * stays shown; the id is sent as a string like every body field.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.Record
import com.torderix.msx.tyb.net.RetrofitClient

class AdviceDetailViewModel : BaseViewModel() {

    val recordData = MutableLiveData<Record?>()

    fun loadAdvice(id: Long) {
        request(showLoading = true) {
            RetrofitClient.api.feedbackDetail(mapOf("id" to id.toString())).result()?.let { recordData.postValue(it) }
        }
    }
}
