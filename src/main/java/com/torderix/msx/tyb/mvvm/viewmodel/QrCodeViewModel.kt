package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.QRCodeBanner
import com.torderix.msx.tyb.data.QrError
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.net.ApiException
import com.torderix.msx.tyb.net.RetrofitClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The ride code. fetchQrCode asks the server for the code and, while the page shows it, fetches it
 * again when it expires. The server's error codes become QrError states:
 * 1001 service not opened, 1106 account problem (help), 1110/1117 no payment method, 1124/1168
 * unpaid journey, 1165 real name needed, 9900 not signed in, 9902 payment failed (change method).
 * layoutType: 0 loading, 1 tips only, 2 tips with the button.
 */
class QrCodeViewModel : BaseViewModel() {

    val topBanners = MutableLiveData<ArrayList<QRCodeBanner>>()

    val qrCodeContent = MutableLiveData<String?>()

    val qrError = MutableLiveData<QrError>()

    val layoutType = MutableLiveData<Int>()

    /** false while a code shows: screenshots are then blocked */
    val screenshotEnabled = MutableLiveData<Boolean>()

    /** (shown, seconds until the code refreshes) */
    val autoRefreshTip = MutableLiveData<Pair<Boolean, String>>()

    val loginResult = MutableLiveData<Boolean>()

    val certifyResult = MutableLiveData<Boolean>()

    private var refreshStopped = false

    private var refreshJob: Job? = null

    fun loadInitData() {
        request {
            val banners = RetrofitClient.api.qrBanners(emptyMap()).result()
            topBanners.postValue(ArrayList(banners ?: emptyList()))
        }
    }

    fun setRefreshStopped(stopped: Boolean) {
        refreshStopped = stopped
    }

    /**
     * Stops refreshing while the page is hidden. An error's stop ends here too, so the page fetches
     * the code again when it shows.
     */
    fun pauseQrRefresh() {
        refreshJob?.cancel()
        refreshJob = null
        refreshStopped = false
        screenshotEnabled.postValue(true)
    }

    fun postErrorType(type: Int) {
        val error = errorOf(type)
        qrCodeContent.postValue(null)
        screenshotEnabled.postValue(true)
        layoutType.postValue(if (error.errorButton != 0) 2 else 1)
        qrError.postValue(error)
    }

    /**
     * Fetches the code now (unless refreshing was stopped by an error) and plans the next fetch.
     * A server error stops the running countdown, whose tip would write over the error's text.
     */
    suspend fun fetchQrCode() {
        if (refreshStopped) return
        val user = UserManager.getInstance()
        if (!user.isLogin()) {
            loginResult.postValue(false)
            postErrorType(9900)
            return
        }
        if (user.getPayInfo()?.isCertified == false) {
            certifyResult.postValue(false)
            postErrorType(1165)
            return
        }
        layoutType.postValue(0)
        try {
            val code = RetrofitClient.api.rideQrCode(emptyMap()).result()
            if (code == null || code.content.isEmpty()) {
                postErrorType(0)
                return
            }
            layoutType.postValue(1)
            screenshotEnabled.postValue(false)
            qrCodeContent.postValue(code.content)
            scheduleRefresh(code.refreshSeconds)
        } catch (e: ApiException) {
            refreshStopped = true
            refreshJob?.cancel()
            postErrorType(e.code)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            postErrorType(0)
        }
    }

    private fun scheduleRefresh(seconds: Int) {
        refreshJob?.cancel()
        val period = if (seconds > 0) seconds else 30
        refreshJob = viewModelScope.launch {
            for (left in period downTo 1) {
                autoRefreshTip.postValue(Pair(true, left.toString()))
                delay(1000)
            }
            fetchQrCode()
        }
    }

    /**
     * Opens the ride code service for the user, then shows the code.
     */
    fun openRideCode() {
        request(showLoading = true) {
            RetrofitClient.api.openRideCode(emptyMap()).result()
            refreshStopped = false
            fetchQrCode()
        }
    }

    private fun errorOf(type: Int): QrError = when (type) {
        1001 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_not_opened, R.string.tyb_qr_button_open)
        1106 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_account, R.string.tyb_qr_button_help)
        1110, 1117 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_no_pay_method, R.string.tyb_qr_button_retry)
        1124, 1168 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_unpaid, R.string.tyb_qr_button_journey)
        1165 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_real_name, R.string.tyb_qr_button_real_name)
        9900 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_login, R.string.tyb_qr_button_login)
        9902 -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_pay_failed, R.string.tyb_qr_button_pay_method)
        else -> QrError(type, R.drawable.tyb_ic_qr_error, R.string.tyb_qr_error_network, R.string.tyb_qr_button_retry)
    }
}
