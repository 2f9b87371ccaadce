/*
 * Settings page with no view model of its own: rows open the permissions and about pages, clear
 * the app's cache directories, and sign the user out after a confirmation dialog.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivitySettingBinding
import com.torderix.msx.tyb.dialog.ConfirmDialog
import com.torderix.msx.tyb.manager.UserManager

/**
 * Settings: permissions, about, clearing the cache and signing out.
 */
@Route(path = "/module_all/settingactivity")
class SettingActivity : BaseActivity<ActivitySettingBinding, BaseViewModel>() {

    override fun createBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun getToolbarTitleRes(): Int = R.string.tyb_setting

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        mRoot.tvPermission.setOnClickListener { launchActivity(PermissionsActivity::class.java) }
        mRoot.tvAboutUs.setOnClickListener { launchActivity(AboutUsActivity::class.java) }
        mRoot.tvClearCache.setOnClickListener {
            // Deletes each child of the cache directories but not the directories themselves;
            // listFiles returns null when a directory cannot be read, and externalCacheDir is null
            // when external storage is unavailable, so either case is skipped.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
            ToastUtil.show(getString(R.string.tyb_cache_cleared), this)
        }
        // Visibility is decided once, when views are set up, so signing in or out elsewhere while
        // this page stays open does not change it.
        mRoot.btnLogout.visibility = if (UserManager.getInstance().isLogin()) View.VISIBLE else View.GONE
        mRoot.btnLogout.setOnClickListener {
            ConfirmDialog(this, title = R.string.tyb_logout, content = R.string.tyb_logout_confirm,
                onConfirm = {
                    UserManager.getInstance().logout()
                    finish()
                }, onCancel = {}).show()
        }
    }
}
