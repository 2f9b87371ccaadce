/*
 * Collects a name and ID number, hands them to RealNameViewModel.certify, and closes once the view
 * model reports success; the input checks and the request live in the view model.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityRealNameBinding
import com.torderix.msx.tyb.mvvm.viewmodel.RealNameViewModel

/**
 * Real-name certification (name and ID number).
 */
@Route(path = "/module_all/REALNAMEACTIVITY")
class RealNameActivity : BaseActivity<ActivityRealNameBinding, RealNameViewModel>() {

    override fun createBinding(): ActivityRealNameBinding = ActivityRealNameBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<RealNameViewModel> = RealNameViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_real_name

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        mRoot.btnSubmit.setOnClickListener {
            // Both fields are trimmed here; the view model then rejects a blank name or an ID that
            // is not exactly 18 characters long.
            viewModel?.certify(mRoot.etName.text.toString().trim(), mRoot.etIdCard.text.toString().trim())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.certified?.observe(this) {
            ToastUtil.show(getString(R.string.have_real_name), this)
            // RESULT_OK tells a caller that started this page for a result that certification went
            // through.
            setResult(RESULT_OK)
            finish()
        }
    }
}
