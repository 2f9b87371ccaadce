/*
 * imagePaths holds only images whose preview decoded, in the order added, and removeImage indexes
 * into that order. Submitting uploads the images one after another, then sends their URLs joined
 * with commas. Success posts a message and finishEvent true.
 */
package com.torderix.msx.tyb.mvvm.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Feedback: each picked image is scaled down for the preview (imageBitmap) and kept by path;
 * submitting uploads the images, then sends the text with their URLs, and closes the page.
 */
class FeedbackViewModel : BaseViewModel() {

    private val bitmap = MutableLiveData<Bitmap>()
    private val finish = MutableLiveData<Boolean>()
    private val imagePaths = ArrayList<String>()

    fun imageBitmap(): LiveData<Bitmap> = bitmap

    fun finishEvent(): LiveData<Boolean> = finish

    fun addImage(path: String) {
        request {
            // Decoding reads the file, so it runs on the IO dispatcher. A file that is not a
            // readable image gives null: no path is kept and only the error message is posted.
            val preview = withContext(Dispatchers.IO) { decodePreview(path) }
            if (preview != null) {
                imagePaths.add(path)
                bitmap.postValue(preview)
            } else {
                postMessage(R.string.error_photo)
            }
        }
    }

    fun removeImage(position: Int) {
        if (position in imagePaths.indices) imagePaths.removeAt(position)
    }

    fun submitFeedback(text: String) {
        // The paths are copied before the request starts, so adding or removing images during the
        // upload does not change what is sent.
        val paths = ArrayList(imagePaths)
        request(showLoading = true) {
            val urls = ArrayList<String>()
            for (path in paths) {
                val file = File(path)
                val part = MultipartBody.Part.createFormData("file", file.name,
                    RequestBody.create(MediaType.parse("image/jpeg"), file))
                // An upload that answers null adds no URL; the others keep their order in the
                // joined string.
                RetrofitClient.api.uploadImage(part).result()?.let { urls.add(it) }
            }
            RetrofitClient.api.submitFeedback(mapOf("propose" to text, "imgUrls" to urls.joinToString(","))).result()
            postMessage(R.string.tyb_feedback_success)
            finish.postValue(true)
        }
    }

    private fun decodePreview(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0) return null
        var sample = 1
        // Doubles the sample size until both sides fit in 400 pixels. A 1600x1200 image goes 1, 2,
        // 4, since 1600/4 = 400 is not above 400, and decodes to about 400x300.
        while (options.outWidth / sample > 400 || options.outHeight / sample > 400) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }
}
