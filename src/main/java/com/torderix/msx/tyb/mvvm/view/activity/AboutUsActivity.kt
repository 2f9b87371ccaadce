/*
 * Shows the installed app's version name in a formatted line under a fixed toolbar title.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityAboutUsBinding

/**
 * The app's name and version.
 */
@Route(path = "/module_all/aboutus")
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding, BaseViewModel>() {

    override fun createBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun getToolbarTitleRes(): Int = R.string.tyb_about_us

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // Any failure of the package lookup, or a null versionName, falls back to "". The line
        // then shows no version instead of crashing the page.
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        mRoot.tvVersion.text = getString(R.string.tyb_version, version ?: "")
    }
}
