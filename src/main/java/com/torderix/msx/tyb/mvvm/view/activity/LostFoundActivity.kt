/*
 * Lists found items from the view model, loaded once at setup. Each row shows the name on the
 * first line and the station plus the found time on the second. An empty hint shows when the list
 * is empty.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.binder.TwoLineBinder
import com.torderix.msx.tyb.data.LostFound
import com.torderix.msx.tyb.databinding.ActivityListBinding
import com.torderix.msx.tyb.mvvm.viewmodel.LostFoundViewModel

/**
 * Things found in stations: what, where and when.
 */
@Route(path = "/module_all/lostfound")
class LostFoundActivity : BaseActivity<ActivityListBinding, LostFoundViewModel>() {

    private val adapter = BinderAdapter<LostFound>()

    override fun createBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<LostFoundViewModel> = LostFoundViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_lost_found

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // Two spaces separate the parts, so station "A" and time "10:00" give "A  10:00".
        adapter.addItemBinder(TwoLineBinder<LostFound>({ it.name }, { it.station + "  " + it.foundTime }))
        mRoot.rvList.layoutManager = LinearLayoutManager(this)
        mRoot.rvList.adapter = adapter
        // Loaded only here, so the list is not refreshed when the page resumes.
        viewModel?.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.items?.observe(this) {
            adapter.setList(it)
            // The hint follows each delivered list, showing only for an empty one.
            mRoot.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
