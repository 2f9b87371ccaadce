/*
 * Shows the app's permission rows and marks several of them as granted or not granted, then gives
 * all five rows one click listener. initWidget reads the binding through getBinding and fills each
 * checked row's right-hand text and color. The PermissionUtil is created on first use through
 * PermissionUtilFactory. PermissionClickListener reaches that same instance through
 * getPermissionUtil, so status checks and the settings action share one object.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.Manifest
import android.view.View
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityPermssionsBinding
import com.torderix.msx.tyb.util.PermissionUtil
import com.torderix.base.mvvm.viewmodel.BaseViewModel

/**
 * 应用权限管理
 */
class PermissionsActivity : BaseActivity<ActivityPermssionsBinding, BaseViewModel>() {

    override fun createBinding(): ActivityPermssionsBinding {
        return ActivityPermssionsBinding.inflate(layoutInflater)
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.permission_manager
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun initWidget() {
        super.initWidget()
        val dataBinding = getBinding()
        // Storage, camera and location are checked here. Each granted row gets the agreed text and
        // one color, and each other row gets the not-agreed text and a second color. The state is
        // read again on every initWidget call.
        if (getPermissionUtil().hasPermission(this@PermissionsActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            dataBinding.tvPhoto.setRightText(getString(R.string.permission_agrees))
            dataBinding.tvPhoto.setRightTextColor("#B1B1B1")
        } else {
            dataBinding.tvPhoto.setRightText(getString(R.string.permission_not_agree))
            dataBinding.tvPhoto.setRightTextColor("#90C4DA")
        }
        if (getPermissionUtil().hasPermission(this@PermissionsActivity, Manifest.permission.CAMERA)) {
            dataBinding.tvCamera.setRightText(getString(R.string.permission_agrees))
            dataBinding.tvCamera.setRightTextColor("#B1B1B1")
        } else {
            dataBinding.tvCamera.setRightText(getString(R.string.permission_not_agree))
            dataBinding.tvCamera.setRightTextColor("#90C4DA")
        }
        if (getPermissionUtil().hasPermission(this@PermissionsActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            dataBinding.tvLocation.setRightText(getString(R.string.permission_agrees))
            dataBinding.tvLocation.setRightTextColor("#B1B1B1")
        } else {
            dataBinding.tvLocation.setRightText(getString(R.string.permission_not_agree))
            dataBinding.tvLocation.setRightTextColor("#90C4DA")
        }

        // One listener instance serves every row and decides whether to act by comparing the
        // clicked view with the binding's rows.
        val onClickListener = PermissionClickListener(dataBinding, this@PermissionsActivity)
        setClickListeners(
            arrayOf<View>(
                dataBinding.tvLocation,
                dataBinding.tvCamera,
                dataBinding.tvPhoto,
                dataBinding.tvRecording,
                dataBinding.tvPhoneState
            ),
            onClickListener
        )
    }

    /**
     * lazy with the default synchronized mode, so the first access builds the util and every later
     * access returns the same one.
     */
    private val mPermissionUtil: PermissionUtil by lazy(PermissionUtilFactory)

    /**
     * Internal so PermissionClickListener can share the lazily created util.
     */
    internal fun getPermissionUtil(): PermissionUtil {
        return mPermissionUtil
    }
}
