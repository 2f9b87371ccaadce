/*
 * Sends the journey's order, line and station numbers and posts whether the server answered true.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.net.ApiException
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * Adds the missing station of a journey; the result is whether the server accepted it.
 */
class JourneyRepairViewModel : BaseViewModel() {

    private val result = MutableLiveData<Boolean>()

    fun repairResult(): LiveData<Boolean> = result

    fun repairJourney(deviceOrderNo: String, lineNo: String, stationNo: String) {
        request(showLoading = true) {
            try {
                val ok = RetrofitClient.api.repairJourney(
                    mapOf("deviceOrderNo" to deviceOrderNo, "lineNo" to lineNo, "stationNo" to stationNo)
                ).result()
                // A null answer counts as false.
                result.postValue(ok == true)
            } catch (e: ApiException) {
                result.postValue(false)
            }
        }
    }
}
