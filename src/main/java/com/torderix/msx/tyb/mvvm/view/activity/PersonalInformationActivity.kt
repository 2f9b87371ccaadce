/*
 * Shows the signed-in user's profile and lets them edit it: avatar, nickname, masked phone,
 * real-name status, password and account cancellation. initToolbar reads the user from
 * UserManager, fills the views and sends every row's click to one ItemClickListener. That listener
 * opens the image dialog, starts other activities, or asks the view model for a cancellation
 * check. An avatar change goes from the dialog through a permission request to the camera or
 * gallery, then UCrop, then onActivityResult, which copies the crop to a file for uploadAvatar.
 * The view model's LiveData then reloads the icon or opens CancelUserActivity, and any
 * NEED_FINISH_KEY bus event closes the screen.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.CheckUserCancelData
import com.torderix.msx.tyb.data.UserInfo
import com.yalantis.ucrop.UCrop

import com.torderix.msx.tyb.bus.LiveDataBus
import com.torderix.msx.tyb.databinding.ActivityPersonalInfomationBinding
import com.torderix.msx.tyb.mvvm.viewmodel.PersonalInformationViewModel
import com.torderix.msx.tyb.util.PermissionUtil
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.dialog.SelectImageDialog
import com.torderix.base.utils.ImageLoader
import com.torderix.base.utils.LogUtil
import com.torderix.base.utils.ToastUtil
import com.torderix.base.ext.launchActivity

import java.io.File

@Route(path = "/module_all/PERSONALINFORMATIONACTIVITY")
class PersonalInformationActivity :
    PhotoActivity<ActivityPersonalInfomationBinding, PersonalInformationViewModel>() {

    /**
     * Request code for ChangeNickNameActivity; only a RESULT_OK coming back with this code
     * refreshes the nickname and phone views.
     */
    private val changeUserNameRequestCode: Int = 3


    companion object {
        /**
         * LiveDataBus key; any value posted under it finishes this activity, because the observer
         * ignores the value.
         */
        const val NEED_FINISH_KEY: String = "need_finish"

        /**
         * Bundle keys that carry the two flags of the cancellation check to CancelUserActivity.
         */
        const val EXIST_SCHEDULE_KEY = "existSchedule"
        const val EXIST_PAY_METHOD_KEY = "existPayMethod"
    }

    /**
     * Passes svg_ic_user_icon as the drawable argument alongside the URL and target view.
     */
    private fun loadUserIcon(url: String) {
        LogUtil.d("加载头像 $url")

        ImageLoader
            .load(
                this, url,
                mBinding.ivUserIcon, R.drawable.svg_ic_user_icon
            )
    }

    /**
     * 姓名 、 手机号 数据更新
     */
    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        val binding = mBinding
        // Reads the user from UserManager on each call; a null user leaves the nickname view
        // blank.
        val currentUser: UserInfo? = UserManager.getInstance().getUserInfo()
        binding.tvNickname.text = currentUser?.username

        val userPhone = (currentUser?.phone ?: "")

        // Only an 11-character number is masked, e.g. "13812345678" becomes "138****5678"; any
        // other length leaves the phone view unchanged.
        if (userPhone.isNotEmpty() && userPhone.length == 11) {
            binding.tvMobileShow.text = "${userPhone.substring(0, 3)}****${
                userPhone.substring(
                    userPhone.length - 4,
                    userPhone.length
                )
            }"
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel?.run {
            // The LiveData emits a pair, and only its second element, the URL, is used.
            avatarLiveData().observe(this@PersonalInformationActivity, Observer {
                loadUserIcon(it.second)
            })

            cancelCheckLiveData().observe(
                this@PersonalInformationActivity,
                Observer<CheckUserCancelData?> {
                    // A null check result is ignored, so nothing is launched.
                    if (it != null) {
                        val bundle = Bundle()
                        bundle.putBoolean(EXIST_PAY_METHOD_KEY, it.existPayMethod)
                        bundle.putBoolean(EXIST_SCHEDULE_KEY, it.existSchedule)
                        this@PersonalInformationActivity.launchActivity(
                            CancelUserActivity::class.java,
                            bundle)
                    }
                })
        }

    }

    /**
     * 选择照片dialog
     */
    private val selectImageDialog: SelectImageDialog by lazy {
        // Lazy, so the dialog is built on the first avatar click. Each option asks for its
        // permission with a request code that onRequestPermissionsResult checks to run the same
        // action after a system prompt.
        SelectImageDialog(
            this,
            false,
            object : SelectImageDialog.OnSelectListener {
                override fun onTakePhoto() {
                    permissionUtil.requestPermission(this@PersonalInformationActivity,
                        android.Manifest.permission.CAMERA,
                        cameraRequestCode, {
                            takePhoto()
                        })
                }

                override fun onDelete() {
                }

                override fun onChooseAlbum() {
                    permissionUtil.requestPermission(this@PersonalInformationActivity,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        storageRequestCode, {
                            openGallery()
                        })
                }
            })
    }

    override fun createBinding(): ActivityPersonalInfomationBinding {
        return ActivityPersonalInfomationBinding.inflate(layoutInflater)
    }

    /**
     * Crops to a 1:1 square of at most 512x512, saved as JPEG at quality 100 to a fixed cacheDir
     * file, so each crop overwrites the last. UCrop returns the result to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    fun cropImage(sourceUri: Uri) {
        val options: UCrop.Options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorFE6666))
        options.setStatusBarColor(resources.getColor(R.color.white))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)

        val uCrop: UCrop =
            UCrop.of(sourceUri, Uri.fromFile(File(this.cacheDir, "cropImage.jpeg")))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(512, 512)
                .withOptions(options)
        uCrop.start(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result is ignored, except a crop error, which is handled in the last branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == changeUserNameRequestCode) {
                updateUserInfo()
            } else if (requestCode == typeChoosePhoto) {
                // 从相册返回的数据
                val sourceUri: Uri = data?.data!!
                cropImage(sourceUri)
            } else if (requestCode == typeTakePhoto) {
                //拍照返回
                LogUtil.d("拍照返回 " + imagePath.toString())
                // imagePath here is the inherited property; the local imagePath in the crop branch
                // shadows it only inside that block.
                cropImage(Uri.fromFile(imagePath))
            } else if (requestCode == UCrop.REQUEST_CROP) {
                data?.run {
                    val resultUri = UCrop.getOutput(this)
                    // A null output URI does nothing. A null stream or a failed file copy shows
                    // the error_photo toast instead of uploading.
                    resultUri?.let {
                        val inputStream = contentResolver.openInputStream(it)
                        if (inputStream != null) {
                            val imagePath = writeStreamToFile(inputStream)
                            if (imagePath != null) {
                                mViewModel?.uploadAvatar(imagePath)
                            } else {
                                ToastUtil.show(getString(R.string.error_photo), this@PersonalInformationActivity)
                            }
                        } else {
                            ToastUtil.show(getString(R.string.error_photo), this@PersonalInformationActivity)
                        }
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            ToastUtil.show("裁剪失败", this)
        }
    }

    /**
     * These two codes must differ so the permission callback can tell the gallery path from the
     * camera path.
     */
    private val storageRequestCode = 1000
    private val cameraRequestCode = 1001

    private val permissionUtil by lazy { PermissionUtil() }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback dispatches on requestCode to repeat the action that asked for the
        // permission.
        permissionUtil.handlePermissionsResult(this, permissions, grantResults, {
            if (requestCode == storageRequestCode) {
                openGallery()
            } else if (requestCode == cameraRequestCode) {
                takePhoto()
            }
        })
    }

    override fun showHomeAsUp(): Boolean = true

    override fun getViewModelClass(): Class<PersonalInformationViewModel> = PersonalInformationViewModel::class.java


    override fun initToolbar() {
        super.initToolbar()

        // Registered per activity instance with this as the lifecycle owner; the posted Boolean is
        // never read.
        LiveDataBus.get().with(
            NEED_FINISH_KEY,
            Boolean::class.java
        ).observe(this, {
            finish()
        })

        val binding = mBinding
        val currentUser: UserInfo? = UserManager.getInstance().getUserInfo()

        // Only an explicit true shows have_real_name; a null user or payInfo shows no_real_name.
        if (currentUser?.payInfo?.isCertified() == true) {
            binding.tvRealNameStatus.text = getString(R.string.have_real_name)
        } else {
            binding.tvRealNameStatus.text = getString(R.string.no_real_name)
        }

        // One listener serves every row and captures currentUser at this moment, so later changes
        // to the user do not reach its real-name check.
        val clickListener = ItemClickListener(binding = binding,
            info = currentUser, this@PersonalInformationActivity)

        //设置点击事件
        setClickListeners(arrayOf<View>(
            binding.tvUserIcon, binding.ivUserIcon,
            binding.tvUserNickname, binding.ivUserNicknameNext,
            binding.tvRealName, binding.tvRealNameStatus,
            binding.tvMobile, binding.tvMobileShow,
            binding.ivMobileNext, binding.tvPwd,
            binding.tvChangePwd, binding.ivPwdNext,
            binding.tvNickname, binding.tvCancelUser,
            binding.ivCancelUserNext, binding.layoutCancelUser),
            clickListener)

        updateUserInfo()

        // A null avatar skips loading and leaves the layout's own image.
        currentUser?.avatar?.let { loadUserIcon(it) }

    }

    override fun getToolbarTitleRes(): Int = R.string.page_personal_information

    /**
     * Tells rows apart by comparing the clicked view with the binding's views, so several views
     * per row map to one action.
     */
    private class ItemClickListener(
        val binding: ActivityPersonalInfomationBinding,
        val info: UserInfo?,
        val activity: PersonalInformationActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                binding.tvUserIcon, binding.ivUserIcon -> {
                    activity.selectImageDialog.show()
                }
                binding.tvUserNickname, binding.ivUserNicknameNext, binding.tvNickname -> {
                    // The request code ties the result back to the nickname refresh in
                    // onActivityResult.
                    activity.launchActivity(ChangeNickNameActivity::class.java,
                            requestCode = activity.changeUserNameRequestCode)
                }
                binding.tvRealName, binding.tvRealNameStatus -> {
                    // Opens RealNameActivity only when isCertified() returns false; a null user or
                    // payInfo does nothing, even though the status text then reads no_real_name.
                    if (info?.payInfo?.isCertified() == false) {
                        activity.launchActivity(RealNameActivity::class.java)
                    }
                }

                binding.tvMobile, binding.tvMobileShow, binding.ivMobileNext -> {
                    val bundle = Bundle()
                    // LoginActivity is reused for changing the phone, selected by the start_type
                    // extra.
                    bundle.putInt("start_type", LoginActivity.START_CHANGE_PHONE)
                    activity.launchActivity(LoginActivity::class.java, bundle)
                }
                binding.tvPwd, binding.tvChangePwd, binding.ivPwdNext -> {
                    val bundle = Bundle()
                    bundle.putInt("start_type", VerificationCodeActivity.START_CHANGE_PASSWORD)
                    activity.launchActivity(VerificationCodeActivity::class.java, bundle)
                }
                binding.tvCancelUser, binding.ivCancelUserNext, binding.layoutCancelUser -> {
                    // The answer arrives asynchronously through cancelCheckLiveData, observed in
                    // observeViewModel.
                    activity.mViewModel?.checkUserCancel()
                }

            }
        }

    }
}
