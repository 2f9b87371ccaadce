/*
 * Account view models. Each checks its input locally and, on bad input, posts a message resource
 * and returns. Otherwise it runs one API call inside request and reports through MutableLiveData.
 * Where a call returns user data, that data is passed to UserManager before the LiveData fires, so
 * observing pages see the updated user. Every post uses postValue, which hands the value to the
 * main thread for observers.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.FaceStatus
import com.torderix.msx.tyb.data.UserInfo
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * Sign-in with an SMS code, or (changePhone) binding a new phone number to the signed-in user.
 * smsSent answers true once a code is on its way; loginSuccess once the user is signed in or
 * the number changed.
 */
class LoginViewModel : BaseViewModel() {

    val smsSent = MutableLiveData<Boolean>()

    val loginSuccess = MutableLiveData<Boolean>()

    fun sendCode(phone: String, scene: String) {
        // Only the length is checked: 11 characters, digits or not.
        if (phone.length != 11) {
            postMessage(R.string.tyb_phone_invalid)
            return
        }
        request(showLoading = true) {
            // The LiveData is set only after result() returns normally; an exception from it skips
            // the post.
            RetrofitClient.api.sendSmsCode(mapOf("phone" to phone, "scene" to scene)).result()
            smsSent.postValue(true)
        }
    }

    fun login(phone: String, code: String) {
        if (phone.length != 11 || code.isEmpty()) {
            postMessage(R.string.tyb_login_input)
            return
        }
        request(showLoading = true) {
            val data = RetrofitClient.api.login(mapOf("phone" to phone, "code" to code)).result()
                ?: return@request
            UserManager.getInstance().login(data)
            loginSuccess.postValue(true)
        }
    }

    fun changePhone(phone: String, code: String) {
        if (phone.length != 11 || code.isEmpty()) {
            postMessage(R.string.tyb_login_input)
            return
        }
        request(showLoading = true) {
            val info = RetrofitClient.api.changePhone(mapOf("phone" to phone, "code" to code)).result()
            if (info != null) UserManager.getInstance().updateUserInfo(info)
            // Posted even when the server returns no user data; UserManager then keeps the old
            // info.
            loginSuccess.postValue(true)
        }
    }
}

/**
 * Steps confirmed with an SMS code to the user's own phone: changing the password, cancelling the
 * account (which signs the user out).
 */
class VerificationCodeViewModel : BaseViewModel() {

    val smsSent = MutableLiveData<Boolean>()

    val done = MutableLiveData<Boolean>()

    fun sendCode(scene: String) {
        // With no signed-in phone, the call returns silently, and no code or countdown follows.
        val phone = UserManager.getInstance().getUserInfo()?.phone ?: return
        request(showLoading = true) {
            RetrofitClient.api.sendSmsCode(mapOf("phone" to phone, "scene" to scene)).result()
            smsSent.postValue(true)
        }
    }

    fun changePassword(code: String, password: String) {
        // The range is inclusive: 6 and 20 characters pass, while 5 or 21 fail.
        if (code.isEmpty() || password.length !in 6..20) {
            postMessage(R.string.tyb_password_input)
            return
        }
        request(showLoading = true) {
            RetrofitClient.api.changePassword(mapOf("code" to code, "password" to password)).result()
            done.postValue(true)
        }
    }

    fun cancelUser(code: String) {
        if (code.isEmpty()) {
            postMessage(R.string.tyb_code_input)
            return
        }
        request(showLoading = true) {
            RetrofitClient.api.cancelUser(mapOf("code" to code)).result()
            // Signs out locally before done fires, so the observing page already sees a signed-out
            // user.
            UserManager.getInstance().logout()
            done.postValue(true)
        }
    }
}

/**
 * Real-name certification with name and ID number.
 */
class RealNameViewModel : BaseViewModel() {

    val certified = MutableLiveData<Boolean>()

    fun certify(name: String, idCard: String) {
        // 18 is checked as a length only, not as a format.
        if (name.isBlank() || idCard.length != 18) {
            postMessage(R.string.tyb_real_name_input)
            return
        }
        request(showLoading = true) {
            val info = RetrofitClient.api.realName(mapOf("name" to name, "idCard" to idCard)).result()
            if (info != null) UserManager.getInstance().updateUserInfo(info)
            certified.postValue(true)
        }
    }
}

/**
 * Saves a nickname: the trimmed value is sent, and saved fires only when the server returns user
 * data, which also updates UserManager.
 */
class ChangeNickNameViewModel : BaseViewModel() {

    val saved = MutableLiveData<UserInfo>()

    fun save(nickname: String) {
        if (nickname.isBlank()) {
            postMessage(R.string.tyb_nickname_input)
            return
        }
        request(showLoading = true) {
            RetrofitClient.api.changeNickname(mapOf("nickname" to nickname.trim())).result()?.let {
                UserManager.getInstance().updateUserInfo(it)
                saved.postValue(it)
            }
        }
    }
}

/**
 * Whether riding by face is open for the user, and switching it.
 */
class FaceManagerViewModel : BaseViewModel() {

    val faceStatus = MutableLiveData<FaceStatus>()

    fun load() {
        // Called without showLoading = true, unlike switchFace; a null result leaves faceStatus
        // unchanged.
        request {
            RetrofitClient.api.faceStatus(emptyMap()).result()?.let { faceStatus.postValue(it) }
        }
    }

    fun switchFace(open: Boolean) {
        request(showLoading = true) {
            // The flag is sent as the string "true" or "false", and the returned status replaces
            // faceStatus.
            RetrofitClient.api.switchFace(mapOf("open" to open.toString())).result()?.let { faceStatus.postValue(it) }
        }
    }
}

/**
 * Unbinds a pay method; unbound is posted after the call even when no user data comes back.
 */
class PayMethodDetailsViewModel : BaseViewModel() {

    val unbound = MutableLiveData<Boolean>()

    fun unbind(payMethod: String) {
        request(showLoading = true) {
            RetrofitClient.api.unbindPayMethod(mapOf("payMethod" to payMethod)).result()?.let {
                UserManager.getInstance().updateUserInfo(it)
            }
            unbound.postValue(true)
        }
    }
}
