/*
 * Shows the success or failure of a journey repair from a boolean extra, with a matching icon and
 * text. Tapping done returns RESULT_OK to the caller.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityJourneyRepairResultBinding

/**
 * The outcome of a journey repair (extra JourneyRepairActivity.REPAIR_RESULT); done answers
 * RESULT_OK so the repair page closes too.
 */
class JourneyRepairResultActivity : BaseActivity<ActivityJourneyRepairResultBinding, BaseViewModel>() {

    override fun createBinding(): ActivityJourneyRepairResultBinding =
        ActivityJourneyRepairResultBinding.inflate(layoutInflater)

    override fun getToolbarTitleRes(): Int = R.string.journey_repair

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // A missing extra reads as false, so the page then shows the failure state.
        val success = intent.getBooleanExtra(JourneyRepairActivity.REPAIR_RESULT, false)
        mRoot.ivResult.setImageResource(if (success) R.drawable.icon_right else R.drawable.icon_error)
        mRoot.tvResult.setText(if (success) R.string.tyb_repair_success else R.string.tyb_repair_failed)
        // Only this button sets RESULT_OK. Leaving by back or the toolbar returns the default
        // canceled result.
        mRoot.btnDone.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
