/*
 * Prefills the nickname field from the cached user record and hands the edited text to the view
 * model. The page closes with RESULT_OK once the view model reports a save.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityChangeNickNameBinding
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.mvvm.viewmodel.ChangeNickNameViewModel

/**
 * Edits the nickname; answers RESULT_OK once it is saved.
 */
class ChangeNickNameActivity : BaseActivity<ActivityChangeNickNameBinding, ChangeNickNameViewModel>() {

    override fun createBinding(): ActivityChangeNickNameBinding = ActivityChangeNickNameBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<ChangeNickNameViewModel> = ChangeNickNameViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_change_nickname

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // The field starts empty when no one is signed in or the record has no username, because
        // getUserInfo returns null in the first case.
        mRoot.etNickname.setText(UserManager.getInstance().getUserInfo()?.username ?: "")
        mRoot.btnSave.setOnClickListener { viewModel?.save(mRoot.etNickname.text.toString()) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any value emitted on saved counts as success; the value itself is ignored.
        viewModel?.saved?.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
