/*
 * Both view models page the same way. refresh asks for page 1 and loadMore for the page after the
 * last one loaded. Each answer replaces the LiveData value with that page alone, so an observer
 * cannot tell the two apart by value. A failure posts an empty list so the list stops waiting,
 * then rethrows so request still handles the error.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.LineCollectRecord
import com.torderix.msx.tyb.data.StationCollectRecord
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * The collected lines, a page at a time; each answer is one page.
 */
class LineCollectViewModel : BaseViewModel() {

    private val records = MutableLiveData<ArrayList<LineCollectRecord>>()
    private var page = 1

    fun getCollectRecords(): LiveData<ArrayList<LineCollectRecord>>? = records

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(pageNo: Int) {
        request {
            try {
                val list = RetrofitClient.api.lineCollects(mapOf("page" to pageNo.toString())).result()
                // The page advances only after a successful call, so a failed loadMore retries the
                // same number. With page 2 loaded, a failure at 3 leaves page at 2, and the next
                // loadMore asks for 3 again.
                page = pageNo
                records.postValue(ArrayList(list ?: emptyList()))
            } catch (e: Exception) {
                records.postValue(ArrayList())
                throw e
            }
        }
    }
}

/**
 * The collected stations, a page at a time; each answer is one page.
 */
class StationCollectViewModel : BaseViewModel() {

    private val stations = MutableLiveData<List<StationCollectRecord>>()
    private var page = 1

    fun getStationList(): LiveData<List<StationCollectRecord>>? = stations

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(pageNo: Int) {
        request {
            try {
                val list = RetrofitClient.api.stationCollects(mapOf("page" to pageNo.toString())).result()
                page = pageNo
                stations.postValue(list ?: emptyList())
            } catch (e: Exception) {
                stations.postValue(emptyList())
                throw e
            }
        }
    }
}
