package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * Paying the user's unpaid fare: selectMethod asks the server for the payment (answers
 * (method, link or mini program path)); refresh, on return, asks whether it is paid and answers
 * the method that settled it.
 */
class TravelPaymentViewModel : BaseViewModel() {

    val payResult = MutableLiveData<Pair<String, String>>()

    val selectedMethod = MutableLiveData<String>()

    fun selectMethod(payMethod: String) {
        request(showLoading = true) {
            RetrofitClient.api.payTravel(mapOf("payMethod" to payMethod)).result()?.let {
                payResult.postValue(Pair(it.payMethod, it.url))
            }
        }
    }

    fun refresh() {
        request {
            val method = RetrofitClient.api.travelState(emptyMap()).result()
            if (!method.isNullOrEmpty()) selectedMethod.postValue(method)
        }
    }
}
