/*
 * Shows the hot line and training line numbers from AppConfigManager and wires the page's entry
 * points: the feedback form, an online hot line web page, a dial confirmation and a bottom sheet
 * of training lines. All views are bound and all listeners are attached inside initToolbar. The
 * config values are read once there and captured by every click handler.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.widget.HotLineBottomDialog
import com.torderix.msx.tyb.manager.AppConfigManager
import com.torderix.msx.tyb.databinding.ActivityHelpFeedbackBinding
import com.torderix.msx.tyb.dialog.ConfirmDialog
import com.torderix.base.utils.ActivityLauncher
import com.torderix.base.mvvm.viewmodel.BaseViewModel

@Route(path = "/module_all/helperfeedback")
class HelpAndFeedbackActivity : BaseActivity<ActivityHelpFeedbackBinding, BaseViewModel>() {

    override fun getToolbarTitleRes(): Int {
        return R.string.page_help_and_feedback
    }

    override fun createBinding(): ActivityHelpFeedbackBinding {
        return ActivityHelpFeedbackBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {
        super.initToolbar()
        // Both values are read only here, and the click handlers below keep using these copies.
        val hotLine = AppConfigManager.instance.hotLinePhone
        val trainLine = AppConfigManager.instance.trainLine
        mRoot.tvHotLine.text = hotLine
        mRoot.tvTrainLine.text = trainLine
        mRoot.feedbackEntry.setOnClickListener {
            ActivityLauncher.start(this, FeedbackActivity::class.java)
        }
        mRoot.onlineHotLine.setOnClickListener {
            // The URL is passed as a format argument to the url_online_hot string resource, which
            // builds the address that is opened.
            var urlOnlineHot = "https://transit.example/"
            WebActivity.start(
                this,
                getString(R.string.line_hot),
                getString(R.string.url_online_hot, urlOnlineHot)
            )
        }
        mRoot.callHotLine.setOnClickListener {
            ConfirmDialog(
                this,
                title = R.string.hot_line,
                msg = getString(R.string.notify_hot_line_content, hotLine),
                besure = {
                    val intent = Intent().apply {
                        action = Intent.ACTION_DIAL
                        // Dashes are stripped before the tel: URI is built, so 400-123-4567
                        // becomes tel:4001234567. ACTION_DIAL only opens the dialer with the
                        // number filled in.
                        data = Uri.parse("tel:${hotLine?.replace("-", "")}")
                    }
                    startActivity(intent)
                },
                cancel = {},
                gravity = Gravity.LEFT,
                sureText = R.string.call_phone,
                sureTextColor = R.color.blue0271E5).show()

        }
        // Train lines are configured as a single "|"-separated string
        var list = ArrayList<String>()
        // Each segment is trimmed, so "a | b" yields two entries. A null trainLine leaves the list
        // empty, and the dialog still receives it.
        trainLine?.split("|")?.forEach { list.add(it.trim()) }
        mRoot.trainLine.setOnClickListener {
            HotLineBottomDialog.newInstance(list).show(supportFragmentManager, "HotLineBottomDialog")
        }

    }

    override fun showHomeAsUp(): Boolean {
        return true
    }
}
