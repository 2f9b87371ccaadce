/*
 * Feedback screen where the user writes text, attaches up to four images from the gallery or
 * camera, and submits it through FeedbackViewModel. Tapping the picture icon opens
 * selectImageDialog, which asks PermissionUtil for the needed permission and then calls
 * openGallery or takePhoto. The result arrives in onActivityResult, which hands a file path to
 * viewModel.addImage. Each Bitmap that imageBitmap() emits is appended to bitmaps and shown by the
 * horizontal ImageAdapter. Deleting an image removes it from bitmaps and from the view model at
 * the same index, so both lists must stay in the same order.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityFeedbackBinding
import com.torderix.msx.tyb.dialog.SelectImageDialog
import com.torderix.msx.tyb.mvvm.viewmodel.FeedbackViewModel
import com.torderix.msx.tyb.util.PermissionUtil
import com.torderix.base.adapter.ImageAdapter
import com.torderix.base.utils.ActivityLauncher
import com.torderix.base.utils.LogUtil
import com.torderix.base.utils.ToastUtil

/**
 * 意见反馈页面
 */
class FeedbackActivity : PhotoActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun getViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.run {
            imageBitmap().observe(this@FeedbackActivity, object : Observer<Bitmap> {
                override fun onChanged(bitmap: Bitmap) {
                    // Once four bitmaps are held, later emissions are dropped without any message.
                    // Only the picture button shows the limit toast.
                    if (bitmaps.size < 4) {
                        bitmaps.add(bitmap)
                        adapter?.setData(bitmaps)
                    }
                }
            })
            // Any emission closes the screen, whatever its value, even false or null.
            finishEvent().observe(this@FeedbackActivity, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    //退出页面
                    finish()
                }
            })
        }
    }

    override fun createBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    /**
     * 图片数量
     */
    private var photoCount = 0

    private var adapter: ImageAdapter<Bitmap>? = null
    override fun getToolbarTitleRes(): Int = R.string.complaint
    override fun showHomeAsUp(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker or camera result is ignored for both request types.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == typeChoosePhoto) {
            if (null == data) {
                return
            }
            val uri = data.getData() ?: return
            // The gallery Uri is read through the content resolver, and the stream goes to
            // writeStreamToFile. The view model only ever receives a file path, never the Uri.
            val inputStream = contentResolver.openInputStream(uri) ?: run {
                ToastUtil.show(getString(R.string.error_photo), this)
                return
            }
            var path = writeStreamToFile(inputStream)
            if (path != null) {
                viewModel?.addImage(path)
            } else {
                ToastUtil.show(getString(R.string.error_photo), this)
            }
        } else if (requestCode == typeTakePhoto) {
            LogUtil.debug("拍照返回 ${imagePath}")
            // A null imagePath ends the camera branch silently. An empty absolute path also clears
            // realImagePath and shows the error toast.
            val path = imagePath ?: return
            if (path.absolutePath.isNullOrEmpty()) {
                realImagePath = ""
                ToastUtil.show(getString(R.string.error_photo), this)
                return
            }
            realImagePath = path.absolutePath
            // Only camera results are counted here. Gallery picks and deletions leave photoCount
            // unchanged.
            photoCount++
            viewModel?.addImage(path.absolutePath)
        }
    }

    /**
     * Request codes let onRequestPermissionsResult send a grant back to the action that asked for
     * it: 1000 for the gallery, 1001 for the camera.
     */
    private val storageCode = 1000

    private val cameraCode = 1001

    private val permissionUtil by lazy { PermissionUtil() }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The lambda runs the action that matches requestCode. Any other code does nothing.
        permissionUtil.onRequestPermissionsResult(this, permissions, grantResults,
                {
                    if (requestCode == storageCode) {//打开相册
                        openGallery()
                    } else if (requestCode == cameraCode) {
                        takePhoto()
                    }
                })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initWidget() {
        super.initWidget()
        binding.rvPicture.apply {
            val layoutManager = LinearLayoutManager(this@FeedbackActivity)
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            setLayoutManager(layoutManager)
            adapter = ImageAdapter<Bitmap>().apply {
                // The removed bitmap is recycled, so it must leave bitmaps before the adapter
                // redraws. viewModel.removeImage gets the same position to keep the two lists
                // aligned.
                setOnDeleteListener { position ->
                    bitmaps.removeAt(position).recycle()
                    this@FeedbackActivity.adapter?.notifyDataSetChanged()
                    viewModel?.removeImage(position)
                }

            }.also {
                this@FeedbackActivity.adapter = it
            }
        }
        val mDrawable = resources.getDrawable(R.drawable.svg_ic_record)
        // setCompoundDrawables uses the drawable's own bounds. Without this call the icon would
        // have zero size and not appear.
        mDrawable.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight);
        getRootBar().rightBtnTitle.apply {
            setCompoundDrawables(null, null, mDrawable, null)
            setOnClickListener {
                ActivityLauncher.startActivity(this@FeedbackActivity, AdviceRecordActivity::class.java)
            }
        }
        binding.run {
            setClickListeners(arrayOf<View>(ivChoosePicture, tvSubmit), object :View.OnClickListener{
                override fun onClick(v: View) {
                    if (v == ivChoosePicture){
                        if (bitmaps.size < 4){
                            selectImageDialog.show()
                        }else{
                            ToastUtil.show(getString(R.string.feedback_max_photo),this@FeedbackActivity)
                        }
                    }else if(v == tvSubmit){
                        val text = etAdvice.text.toString()
                        // The text is not trimmed before it is measured. For example, "abcd" (4
                        // chars) is rejected, while "abcd " (5 chars) is submitted.
                        if (text.length < 5){
                            ToastUtil.show(getString(R.string.feedback_min_text),this@FeedbackActivity)
                        }else{
                            viewModel?.submitFeedback(text)
                        }
                    }
                }

            })
        }
    }

    /**
     * Items stay in the order they were added. The adapter's delete position indexes into this
     * list.
     */
    private val bitmaps = arrayListOf<Bitmap>()

    /**
     * The dialog is built lazily, on the first tap of the picture icon.
     */
    private val selectImageDialog by lazy {
        SelectImageDialog(this, true, object : SelectImageDialog.OnSelectListener {
            override fun onTakePhoto() {
                //相机
                permissionUtil.requestPermission(this@FeedbackActivity,Manifest.permission.CAMERA,cameraCode,{
                    takePhoto()
                })
            }

            override fun onCancel() {

            }

            override fun onChoosePhoto() {
                //相册
                permissionUtil.requestPermission(this@FeedbackActivity,Manifest.permission.READ_EXTERNAL_STORAGE,storageCode,{
                    openGallery()
                })
            }

        })
    }

}
