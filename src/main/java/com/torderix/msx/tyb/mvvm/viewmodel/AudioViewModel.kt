/*
 * Each call posts to its own LiveData. Any exception is caught and posted as null, so an observer
 * always gets a value and request never sees the failure.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.VoiceSearchResult
import com.torderix.msx.tyb.data.VoiceToken
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * Voice search: the speech service's token, then a search with the recognised text. A failed or
 * empty search answers null.
 */
class AudioViewModel : BaseViewModel() {

    val voiceToken = MutableLiveData<VoiceToken?>()

    val voiceSearchResult = MutableLiveData<VoiceSearchResult?>()

    fun requestToken() {
        request {
            try {
                voiceToken.postValue(RetrofitClient.api.voiceToken(emptyMap()).result())
            } catch (e: Exception) {
                voiceToken.postValue(null)
            }
        }
    }

    fun searchVoice(text: String) {
        // Blank text (empty or only spaces) answers null at once, with no request and no loading
        // indicator.
        if (text.isBlank()) {
            voiceSearchResult.postValue(null)
            return
        }
        request(showLoading = true) {
            try {
                voiceSearchResult.postValue(RetrofitClient.api.voiceSearch(mapOf("text" to text)).result())
            } catch (e: Exception) {
                voiceSearchResult.postValue(null)
            }
        }
    }
}
