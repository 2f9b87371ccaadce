/*
 * Six view models, each with one load or query call that posts the server's answer to a public
 * MutableLiveData while the loading indicator shows. The list loaders post an empty list when the
 * answer is null, so the page always gets a list. The single-object loaders post nothing on null
 * and keep the last value.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.BankCard
import com.torderix.msx.tyb.data.LostFound
import com.torderix.msx.tyb.data.Price
import com.torderix.msx.tyb.data.Record
import com.torderix.msx.tyb.data.Station
import com.torderix.msx.tyb.data.StationInfo
import com.torderix.msx.tyb.net.RetrofitClient

/** The user's feedback with the replies. */
class AdviceRecordViewModel : BaseViewModel() {
    val records = MutableLiveData<List<Record>>()

    fun load() {
        request(showLoading = true) {
            records.postValue(RetrofitClient.api.feedbacks(emptyMap()).result() ?: emptyList())
        }
    }
}

/** All stations, by line. */
class StationListViewModel : BaseViewModel() {
    val stations = MutableLiveData<List<Station>>()

    fun load() {
        request(showLoading = true) {
            stations.postValue(RetrofitClient.api.stations(emptyMap()).result() ?: emptyList())
        }
    }
}

/**
 * The user's bank cards; a null answer gives an empty list.
 */
class BankCardViewModel : BaseViewModel() {
    val cards = MutableLiveData<List<BankCard>>()

    fun load() {
        request(showLoading = true) {
            cards.postValue(RetrofitClient.api.bankCards(emptyMap()).result() ?: emptyList())
        }
    }
}

/**
 * Lost-and-found items, loaded the same way as the other lists.
 */
class LostFoundViewModel : BaseViewModel() {
    val items = MutableLiveData<List<LostFound>>()

    fun load() {
        request(showLoading = true) {
            items.postValue(RetrofitClient.api.lostFound(emptyMap()).result() ?: emptyList())
        }
    }
}

/** The fare between two stations. */
class QueryPriceViewModel : BaseViewModel() {
    val price = MutableLiveData<Price>()

    fun query(from: Station, to: Station) {
        request(showLoading = true) {
            RetrofitClient.api.price(mapOf("fromStationNo" to from.stationNo, "toStationNo" to to.stationNo)).result()
                ?.let { price.postValue(it) }
        }
    }
}

/**
 * A station's details and whether the user collected it.
 */
class StationInfoViewModel : BaseViewModel() {
    val stationInfo = MutableLiveData<StationInfo>()
    val favorite = MutableLiveData<Boolean>()

    /**
     * stationName is sent along with stationNo. favorite is seeded from the answer, so the flag
     * matches the server before any add or remove.
     */
    fun load(stationNo: String, stationName: String) {
        request(showLoading = true) {
            RetrofitClient.api.stationInfo(mapOf("stationNo" to stationNo, "stationName" to stationName)).result()?.let {
                stationInfo.postValue(it)
                favorite.postValue(it.favorite)
            }
        }
    }

    fun addFavorite(stationName: String, stationNo: String, lineNo: String) {
        request {
            // The answer's value is ignored. favorite turns true once the call returns without
            // throwing, and no loading indicator is shown.
            RetrofitClient.api.addFavorite(mapOf("stationName" to stationName, "stationNo" to stationNo, "lineNo" to lineNo)).result()
            favorite.postValue(true)
        }
    }

    fun removeFavorite(stationNo: String) {
        request {
            RetrofitClient.api.removeFavorite(mapOf("stationNo" to stationNo)).result()
            // As in addFavorite, the flag flips to false only after the call returns.
            favorite.postValue(false)
        }
    }
}
