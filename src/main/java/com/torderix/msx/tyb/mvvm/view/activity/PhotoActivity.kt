/*
 * Base activity for screens that take a photo with the camera or pick one from the gallery.
 * takePhoto creates a timestamped temp JPEG in the app's external pictures folder and keeps the
 * file and its Uri in fields. It then starts the camera with that Uri as the output. openGallery
 * starts an image picker. Both launch through startActivityForResult with request codes exposed as
 * typeTakePhoto and typeChoosePhoto, and no result handling happens in this class.
 * getRealPathFromUri and writeStreamToFile turn a returned Uri or stream into a file path.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.base.utils.LogUtil
import com.torderix.base.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 拍照
 */

abstract class PhotoActivity<T : ViewBinding,
        VM : BaseViewModel> : BaseActivity<T, VM>() {

    /**
     * 拍照返回
     */
    private val mTypeTakePhoto = 2

    /**
     * 相册返回
     */
    private val mTypeChoosePhoto = 1

    /**
     * Set by takePhoto on each call. It is null when the file could not be created.
     */
    var mImagePath: File? = null

    /**
     * Uri handed to the camera; it keeps its previous value when file creation fails.
     */
    var mImageUri: Uri? = null

    /**
     * Starts as an empty string rather than null and is written only through realImagePath.
     */
    var mRealImagePath: String? = ""

    /**
     * The file the last photo was taken into.
     */
    val imagePath: File?
        get() = mImagePath

    var realImagePath: String?
        get() = mRealImagePath
        set(value) {
            mRealImagePath = value
        }

    val typeChoosePhoto: Int
        get() = mTypeChoosePhoto

    val typeTakePhoto: Int
        get() = mTypeTakePhoto

    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The picked image comes back with request code 1.
        startActivityForResult(intent, mTypeChoosePhoto)
    }

    /**
     * 创建用于保存拍照后照片的文件，失败时返回null
     */
    @SuppressLint("SimpleDateFormat")
    fun createImageFile(): File? {
        // The stamp has one-second resolution. createTempFile inserts a unique part between prefix
        // and suffix, so calls within the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // Null when external storage is unavailable, in which case createTempFile uses the system
        // temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        try {
            return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
            )
        } catch (e: IOException) {
        }

        // Reached only when createTempFile throws an IOException, which is swallowed.
        return null

    }

    /**
     * 从相册返回的系统Uri中解析路径(有可能不是绝对路径)
     * 查询不到时直接使用Uri的路径
     */
    fun getRealPathFromUri(contentURI: Uri): String? {
        val result: String?
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // Falls back to the Uri's own path when the cursor is empty or has no DATA column
            // (index -1).
            result = if (cursor.moveToFirst() && index >= 0) cursor.getString(index) else contentURI.path
            cursor.close()
        }

        return result
    }

    /**
     * 调用系统拍照
     */
    fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // 创建用于存放照片的文件
        mImagePath = createImageFile()
        // If file creation failed, no camera is launched and mImageUri is left unchanged.
        mImagePath?.let {

            LogUtil.d(
                "图片存储路径:$mImagePath",
                "FeedbackActivity"
            )

            // Android 7.0 (API 24) 及以上通过 FileProvider 获取文件的Uri
            mImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                FileProvider.getUriForFile(
                    this,
                    "tymero.my.provider",
                    it
                )
            } else {
                Uri.fromFile(it)
            }

            //启动相机程序
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)//指定图片输出地址
            // The camera writes into mImagePath, and the result arrives with request code 2.
            startActivityForResult(intent, mTypeTakePhoto)
        }
    }

    /**
     * Copies the stream into a fresh temp JPEG from createImageFile and returns its absolute path.
     * It returns null on any failure, and the input stream is closed before returning.
     */
    fun writeStreamToFile(input: InputStream): String? {
        var os: OutputStream? = null
        try {
            val buffer = ByteArray(1024)
            var read: Int

            // 写入新建的图片文件
            var file = createImageFile()
            os = FileOutputStream(file)
            while (true) {
                // Reads up to 1024 bytes per pass; -1 marks the end of the stream.
                read = input.read(buffer)
                if (read == -1) {
                    break
                }
                os.write(buffer, 0, read)
                os.flush()
            }
            os.close()
            if (file != null) return file.absolutePath
        } catch (e: Exception) {
            // Any exception during creation or copying shows the error toast and leads to a null
            // result.
            ToastUtil.show(getString(R.string.error_photo), this)
        } finally {
            try {
                // os may already be closed by the normal path; a second close and its IOException
                // are tolerated.
                os?.close()
            } catch (e: IOException) {
            }
            input.close()
        }

        return null
    }
}
