/*
 * Lists the stations delivered by StationListViewModel in one RecyclerView, through a
 * BinderAdapter with a two-line row showing station name and line name. A row tap either returns
 * the station to the caller or opens StationInfoActivity; which one is decided once from the
 * start_type extra.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.binder.TwoLineBinder
import com.torderix.msx.tyb.data.Station
import com.torderix.msx.tyb.databinding.ActivityListBinding
import com.torderix.msx.tyb.mvvm.viewmodel.StationListViewModel

/**
 * All stations. With start_type 1 a tap picks the station (answered under
 * JourneyRepairActivity.STATION); otherwise it opens the station's page.
 */
@Route(path = "/module_all/stationinfo")
class StationListActivity : BaseActivity<ActivityListBinding, StationListViewModel>() {

    /**
     * One adapter for the page's lifetime; each delivery replaces its whole list.
     */
    private val adapter = BinderAdapter<Station>()

    override fun createBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<StationListViewModel> = StationListViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.station_info

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // Any start_type other than START_PICK, including a missing extra (default 0), means
        // browse mode.
        val pick = intent.getIntExtra("start_type", 0) == START_PICK
        adapter.addItemBinder(TwoLineBinder<Station>({ it.stationName }, { it.lineName }) { station ->
            if (pick) {
                // RESULT_OK with the station lets a caller that started this page for a result
                // read it under JourneyRepairActivity.STATION.
                setResult(RESULT_OK, Intent().putExtra(JourneyRepairActivity.STATION, station))
                finish()
            } else {
                val bundle = Bundle()
                // These keys are the extras StationInfoActivity reads in initViews.
                bundle.putString("station_name", station.stationName)
                bundle.putString("station_no", station.stationNo)
                launchActivity(StationInfoActivity::class.java, bundle)
            }
        })
        mRoot.rvList.layoutManager = LinearLayoutManager(this)
        mRoot.rvList.adapter = adapter
        viewModel?.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.stations?.observe(this) {
            adapter.setList(it)
            // An empty list shows the empty-state text instead of a blank list.
            mRoot.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val START_PICK = 1
    }
}
