/*
 * Shows whether the account can be cancelled by reading two boolean flags from the launching
 * intent. Each flag sets a status icon: an error icon when true, a check icon otherwise. The
 * next-step button is enabled only when both flags are false, and tapping it opens
 * VerificationCodeActivity with the cancel-user start type. Each time the screen resumes, it
 * closes itself if UserManager holds no user info.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.os.Bundle
import com.torderix.base.ext.launchActivity
import com.torderix.msx.tyb.databinding.ActivityCancelUserBinding
import com.torderix.msx.tyb.mvvm.viewmodel.CancelUserViewModel
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R

class CancelUserActivity : BaseActivity<ActivityCancelUserBinding, CancelUserViewModel>() {

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun createBinding(): ActivityCancelUserBinding {
        return ActivityCancelUserBinding.inflate(layoutInflater)
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.cancel_user
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<CancelUserViewModel> {
        return CancelUserViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // Leave the screen once no user is logged in any more
        if (UserManager.getInstance().userInfo == null) {
            finish()
        }
    }

    /**
     * The status icons and the button are set up here, after the base toolbar setup, rather than
     * in a separate view hook.
     */
    override fun initToolbar() {
        super.initToolbar()
        // Missing extras read as false, and the safe call makes each value a nullable Boolean, so
        // the checks below compare explicitly with true and false.
        val existPayMethod = intent?.getBooleanExtra("existPayMethod", false)
        val existSchedule = intent?.getBooleanExtra("existSchedule", false)
        mRoot.apply {
            ivPayMethodStatus.setImageResource(
                if (existPayMethod == true) R.drawable.icon_error else R.drawable.icon_right
            )
            ivScheduleStatus.setImageResource(
                if (existSchedule == true) R.drawable.icon_error else R.drawable.icon_right
            )
            // The next step is only possible when neither a payment method nor a schedule exists
            if (existPayMethod == false && existSchedule == false) {
                btnNextStep.alpha = 1f
                mRoot.btnNextStep.isEnabled = true
                btnNextStep.setOnClickListener {
                    // The bundle carries START_CANCEL_USER under the start_type key for the
                    // verification screen.
                    val bundle = Bundle()
                    bundle.putInt("start_type", VerificationCodeActivity.START_CANCEL_USER)
                    this@CancelUserActivity.launchActivity(VerificationCodeActivity::class.java, bundle, 0, false)
                }
            } else {
                // Only the alpha changes here, and no click listener is attached in this branch.
                btnNextStep.alpha = 0.4f
            }
        }
    }
}
