/*
 * Collects a start and an end station by opening the station list in pick mode, with a separate
 * request code for each side. The returned stations are kept in fields, and the fare query runs
 * only once both are set. The result line shows the price and the station count the view model
 * returns.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Station
import com.torderix.msx.tyb.databinding.ActivityQueryPriceBinding
import com.torderix.msx.tyb.mvvm.viewmodel.QueryPriceViewModel

/**
 * The fare between two stations picked from the station list.
 */
@Route(path = "/module_all/pricecheck")
class QueryPriceActivity : BaseActivity<ActivityQueryPriceBinding, QueryPriceViewModel>() {

    /**
     * Both stay null until a station is picked. A later pick for the same side replaces the
     * earlier one.
     */
    private var from: Station? = null
    private var to: Station? = null

    override fun createBinding(): ActivityQueryPriceBinding = ActivityQueryPriceBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<QueryPriceViewModel> = QueryPriceViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.price_check

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        mRoot.tvStartStation.setOnClickListener { pick(REQUEST_FROM) }
        mRoot.tvEndStation.setOnClickListener { pick(REQUEST_TO) }
        mRoot.btnQuery.setOnClickListener {
            // The fields are copied to locals so the null check can smart-cast them; mutable
            // properties cannot be cast directly.
            val start = from
            val end = to
            if (start == null || end == null) {
                ToastUtil.show(getString(R.string.select_station), this)
            } else {
                viewModel?.query(start, end)
            }
        }
    }

    /**
     * The request code is how onActivityResult tells which side the returned station fills.
     */
    private fun pick(requestCode: Int) {
        val bundle = Bundle()
        bundle.putInt("start_type", StationListActivity.START_PICK)
        launchActivity(StationListActivity::class.java, bundle, requestCode)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.price?.observe(this) {
            // The format receives the price first and the station count second.
            mRoot.tvPrice.text = getString(R.string.tyb_price_result, it.price, it.stationCount)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Backing out of the list changes nothing, so the earlier choice stays.
        if (resultCode != Activity.RESULT_OK) return
        // The station arrives under the JourneyRepairActivity.STATION key. A missing extra, or one
        // that is not a Station, is ignored.
        val station = data?.getSerializableExtra(JourneyRepairActivity.STATION) as? Station ?: return
        // A result for request 10 sets the start and 11 sets the end; any other code is ignored.
        if (requestCode == REQUEST_FROM) {
            from = station
            mRoot.tvStartStation.text = station.stationName
        } else if (requestCode == REQUEST_TO) {
            to = station
            mRoot.tvEndStation.text = station.stationName
        }
    }

    companion object {
        /**
         * The codes only need to differ from each other and from other requests this page makes.
         */
        private const val REQUEST_FROM = 10
        private const val REQUEST_TO = 11
    }
}
