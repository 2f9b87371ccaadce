/*
 * Each method wraps one pay call in request and posts the answer to its own LiveData, which the
 * page observes to start its next step. Calls that answer a string post SignData.value. The submit
 * methods post true once the call returns without throwing, ignoring the answer. Both user loads
 * write the answer into UserManager before posting it.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.UserInfo
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * Binding payment methods: Alipay (authorization, then password-free signing in Alipay), UnionPay
 * cloud pay (authorization code, then signing code) and WeChat (a pre-entrust id for WeChat's sign
 * page). Each finished step refreshes the user, whose methods the page shows.
 */
class PayMethodViewModel : BaseViewModel() {

    private val aliPayAuthInfo = MutableLiveData<String>()
    private val aliPayAuthResult = MutableLiveData<Boolean>()
    private val aliPaySignUrl = MutableLiveData<String>()
    private val cloudPayAuthResult = MutableLiveData<Boolean>()
    private val cloudPaySignResult = MutableLiveData<Boolean>()
    private val wechatPreEntrustId = MutableLiveData<String>()
    /**
     * userInfo answers loadUserInfo and updatedUserInfo answers checkSignResult, so the page can
     * tell an initial load from a check after signing.
     */
    private val userInfo = MutableLiveData<UserInfo>()
    private val updatedUserInfo = MutableLiveData<UserInfo>()

    fun aliPayAuthInfo(): LiveData<String> = aliPayAuthInfo
    fun aliPayAuthResult(): LiveData<Boolean> = aliPayAuthResult
    fun aliPaySignUrl(): LiveData<String> = aliPaySignUrl
    fun cloudPayAuthResult(): LiveData<Boolean> = cloudPayAuthResult
    fun cloudPaySignResult(): LiveData<Boolean> = cloudPaySignResult
    fun wechatPreEntrustId(): LiveData<String> = wechatPreEntrustId
    fun userInfo(): LiveData<UserInfo> = userInfo
    fun updatedUserInfo(): LiveData<UserInfo> = updatedUserInfo

    fun loadUserInfo() {
        request {
            RetrofitClient.api.userInfo(emptyMap()).result()?.let {
                UserManager.getInstance().updateUserInfo(it)
                userInfo.postValue(it)
            }
        }
    }

    fun requestAliPayAuth() {
        request(showLoading = true) {
            // A null answer posts nothing, leaving the last value in place.
            RetrofitClient.api.aliPayAuthInfo(emptyMap()).result()?.let { aliPayAuthInfo.postValue(it.value) }
        }
    }

    fun submitAliPayAuthCode(authCode: String) {
        request(showLoading = true) {
            RetrofitClient.api.aliPayAuth(mapOf("authCode" to authCode)).result()
            // true is posted only when the call returns. A failure never posts false here, so the
            // page only hears of success.
            aliPayAuthResult.postValue(true)
        }
    }

    fun requestAliPaySign() {
        request(showLoading = true) {
            RetrofitClient.api.aliPaySign(emptyMap()).result()?.let { aliPaySignUrl.postValue(it.value) }
        }
    }

    /**
     * The cloud pay authorization and signing are separate calls, each reporting success on its
     * own LiveData.
     */
    fun submitCloudPayAuthCode(authCode: String) {
        request(showLoading = true) {
            RetrofitClient.api.cloudPayAuth(mapOf("authCode" to authCode)).result()
            cloudPayAuthResult.postValue(true)
        }
    }

    fun submitCloudPaySignCode(authCode: String) {
        request(showLoading = true) {
            RetrofitClient.api.cloudPaySign(mapOf("authCode" to authCode)).result()
            cloudPaySignResult.postValue(true)
        }
    }

    fun requestWechatSign() {
        request(showLoading = true) {
            RetrofitClient.api.wechatSign(emptyMap()).result()?.let { wechatPreEntrustId.postValue(it.value) }
        }
    }

    /**
     * After returning from a signing page: asks the server whether the signing went through.
     */
    fun checkSignResult() {
        request {
            // A null answer posts nothing and leaves the cached user unchanged.
            RetrofitClient.api.signResult(emptyMap()).result()?.let {
                UserManager.getInstance().updateUserInfo(it)
                updatedUserInfo.postValue(it)
            }
        }
    }
}
