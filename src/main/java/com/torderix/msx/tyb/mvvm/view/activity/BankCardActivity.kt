/*
 * Shows the user's bank cards as two-line rows of bank name and card number. The cards are loaded
 * once when the views are set up, and an empty hint shows when there are none.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.binder.TwoLineBinder
import com.torderix.msx.tyb.data.BankCard
import com.torderix.msx.tyb.databinding.ActivityListBinding
import com.torderix.msx.tyb.mvvm.viewmodel.BankCardViewModel

/**
 * The user's bank cards (numbers masked by the server).
 */
@Route(path = "/module_all/BANKCARDACTIVITY")
class BankCardActivity : BaseActivity<ActivityListBinding, BankCardViewModel>() {

    private val adapter = BinderAdapter<BankCard>()

    override fun createBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<BankCardViewModel> = BankCardViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_bank_card

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // No click handler is passed, so the rows only display data.
        adapter.addItemBinder(TwoLineBinder<BankCard>({ it.bankName }, { it.cardNo }))
        mRoot.rvList.layoutManager = LinearLayoutManager(this)
        mRoot.rvList.adapter = adapter
        // Loaded once in initViews, so the list shows the cards as they were when the page opened
        // and does not refresh on resume.
        viewModel?.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.cards?.observe(this) {
            adapter.setList(it)
            // The hint tracks each delivered list, showing only for an empty one.
            mRoot.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
