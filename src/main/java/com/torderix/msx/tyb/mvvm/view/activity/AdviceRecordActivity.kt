/*
 * Lists the user's feedback records from the view model. Each row shows the proposal text and its
 * creation time, and tapping a row passes the record's id as "advice_id" to AdviceDetailActivity.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.binder.TwoLineBinder
import com.torderix.msx.tyb.data.Record
import com.torderix.msx.tyb.databinding.ActivityListBinding
import com.torderix.msx.tyb.mvvm.viewmodel.AdviceRecordViewModel

/**
 * The user's feedback; a tap opens it with the reply.
 */
class AdviceRecordActivity : BaseActivity<ActivityListBinding, AdviceRecordViewModel>() {

    private val adapter = BinderAdapter<Record>()

    override fun createBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<AdviceRecordViewModel> = AdviceRecordViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_advice_record

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // The binder takes a getter for each line and a click handler that receives the tapped
        // Record.
        adapter.addItemBinder(TwoLineBinder<Record>({ it.propose }, { it.createTime }) {
            val bundle = Bundle()
            bundle.putLong("advice_id", it.id)
            launchActivity(AdviceDetailActivity::class.java, bundle)
        })
        mRoot.rvList.layoutManager = LinearLayoutManager(this)
        mRoot.rvList.adapter = adapter
    }

    /**
     * Loading here rather than in initViews refreshes the list every time the page returns to the
     * front, for example after the detail page closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.records?.observe(this) {
            adapter.setList(it)
            // The empty hint shows only when the delivered list has no items, and it hides again
            // when a later load returns some.
            mRoot.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
