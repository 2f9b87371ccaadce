/*
 * Both calls run with the loading indicator. The avatar upload also writes the new URL into the
 * cached user.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.CheckUserCancelData
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.net.RetrofitClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The user's page: uploads a new avatar (answers (local path, URL)) and checks whether the account
 * may be cancelled.
 */
class PersonalInformationViewModel : BaseViewModel() {

    private val avatar = MutableLiveData<Pair<String, String>>()
    private val cancelCheck = MutableLiveData<CheckUserCancelData?>()

    fun avatarLiveData(): LiveData<Pair<String, String>> = avatar

    fun cancelCheckLiveData(): LiveData<CheckUserCancelData?> = cancelCheck

    fun uploadAvatar(path: String) {
        request(showLoading = true) {
            val file = File(path)
            // The file is sent as a single multipart part named "file" and typed image/jpeg,
            // whatever its format.
            val part = MultipartBody.Part.createFormData("file", file.name,
                RequestBody.create(MediaType.parse("image/jpeg"), file))
            // A null URL ends the request without touching the cached user or posting anything.
            val url = RetrofitClient.api.uploadAvatar(part).result() ?: return@request
            // The cached user gets the new URL before the pair is posted. With no cached user,
            // only the pair is posted.
            UserManager.getInstance().getUserInfo()?.let {
                it.avatar = url
                UserManager.getInstance().updateUserInfo(it)
            }
            avatar.postValue(Pair(path, url))
        }
    }

    fun checkUserCancel() {
        request(showLoading = true) {
            // A null answer is posted too, so the page always hears back.
            cancelCheck.postValue(RetrofitClient.api.checkUserCancel(emptyMap()).result())
        }
    }
}
