/*
 * Shows one bound payment method taken from the intent and asks the view model to unbind it after
 * the user confirms. The page closes once unbound emits.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.adapter.PayMethodAdapter
import com.torderix.msx.tyb.data.PayAccount
import com.torderix.msx.tyb.databinding.ActivityPayMethodDetailsBinding
import com.torderix.msx.tyb.dialog.ConfirmDialog
import com.torderix.msx.tyb.mvvm.viewmodel.PayMethodDetailsViewModel

/**
 * A bound payment method (extra "payMethod", a PayAccount): its account and signing state, and
 * unbinding it.
 */
class PayMethodDetailsActivity : BaseActivity<ActivityPayMethodDetailsBinding, PayMethodDetailsViewModel>() {

    override fun createBinding(): ActivityPayMethodDetailsBinding = ActivityPayMethodDetailsBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<PayMethodDetailsViewModel> = PayMethodDetailsViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_pay_method_details

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // A missing extra, or one that is not a PayAccount, closes the page at once, before any
        // view is filled or listener set.
        val account = intent.getSerializableExtra("payMethod") as? PayAccount
        if (account == null) {
            finish()
            return
        }
        // The display name comes from the method code through PayMethodAdapter.nameOf.
        mRoot.tvPayMethodName.setText(PayMethodAdapter.nameOf(account.payMethod))
        // A null account number shows as an empty line.
        mRoot.tvPayAccount.text = account.account ?: ""
        // A locked account shows as unsigned; any other shows as signed.
        mRoot.tvPayMethodState.setText(if (account.locked) R.string.un_signing else R.string.signed)
        mRoot.btnUnbind.setOnClickListener {
            // Cancel does nothing beyond closing the dialog. Only confirm sends the method code to
            // unbind.
            ConfirmDialog(this, title = R.string.tyb_unbind_title, content = R.string.tyb_unbind_content,
                onConfirm = { viewModel?.unbind(account.payMethod) }, onCancel = {}).show()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any emission on unbound closes the page.
        viewModel?.unbound?.observe(this) { finish() }
    }
}
