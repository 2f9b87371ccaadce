package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.PayMethodData
import com.torderix.msx.tyb.data.UserInfo
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * The order in which payment methods are charged: loads the user (whose methods are in order) and
 * saves a new order.
 */
class PayMethodChangeViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfo?>()

    val changeSuccess = MutableLiveData<Boolean>()

    fun refresh() {
        userInfo.value = UserManager.getInstance().getUserInfo()
        request {
            val info = RetrofitClient.api.userInfo(emptyMap()).result()
            if (info != null) {
                UserManager.getInstance().updateUserInfo(info)
                userInfo.postValue(info)
            }
        }
    }

    /**
     * Sends the methods in their new order (first charged first).
     */
    fun submitPayMethodOrder(list: List<PayMethodData>) {
        val order = list.joinToString(",") { it.payMethod }
        request(showLoading = true) {
            val info = RetrofitClient.api.payMethodOrder(mapOf("order" to order)).result()
            if (info != null) UserManager.getInstance().updateUserInfo(info)
            changeSuccess.postValue(true)
        }
    }
}
