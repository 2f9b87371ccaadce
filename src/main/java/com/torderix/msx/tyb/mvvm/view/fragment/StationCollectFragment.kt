/*
 * Shows a paged, pull-to-refresh list of station collect records and opens a station detail screen
 * when a row is tapped. initData sets up the RecyclerView, adapter and both refresh gestures,
 * loadData starts the first request, and observeData receives each page from the view model's
 * station list LiveData. The refreshing flag is set by whichever gesture ran last and decides
 * whether an arriving page replaces the records or extends them. Both spinners are stopped on
 * every emission.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.msx.tyb.data.StationCollectRecord
import com.torderix.msx.tyb.mvvm.view.activity.StationInfoActivity
import com.torderix.base.adapter.ItemClickListener
import com.torderix.msx.tyb.databinding.FragmentStationCollectBinding
import com.torderix.msx.tyb.mvvm.viewmodel.StationCollectViewModel
import com.torderix.base.adapter.CommonAdapter
import com.torderix.base.utils.LogUtil
import com.torderix.base.ext.launchActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class StationCollectFragment: BaseFragment<FragmentStationCollectBinding, StationCollectViewModel>() {
    /**
     * Rows gathered across pages; this same list is handed to the adapter on each update.
     */
    private val records = arrayListOf<StationCollectRecord>()
    // Set on pull-to-refresh so the next result replaces the list instead of being appended
    private var refreshing = false
    private var adapter: CommonAdapter<StationCollectRecord>? = null
    override fun initData() {
        super.initData()
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rlvContent.layoutManager = manager
        adapter = CommonAdapter<StationCollectRecord>().apply {
            // The tapped record's name and number travel as extras, and the launch is skipped when
            // the fragment has no context.
            setOnItemClickListener(ItemClickListener {
                var options = Bundle()
                options.putString("station_name", it.stationName)
                options.putString("station_no", it.stationNo)
                LogUtil.info("传递信息  ${it.id}  ${it.stationName}   ${it.stationNo}")
                context?.let { ctx -> ctx.launchActivity(StationInfoActivity::class.java, options) }
            })
        }
        binding.rlvContent.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                refreshing = true
                viewModel?.refresh()
            }

        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                refreshing = false
                viewModel?.loadMore()
            }

        })
    }

    /**
     * The first load leaves refreshing false, so its result is appended, which is correct only
     * because records starts empty.
     */
    override fun loadData() {
        viewModel?.refresh()
    }

    override fun getViewModelClass(): Class<StationCollectViewModel> {
        return StationCollectViewModel::class.java
    }

    override fun observeData() {
        super.observeData()
        viewModel?.getStationList()?.observe(this, Observer {
            // For example, after a first page of 10 rows, a pull-to-refresh returning 10 rows
            // leaves 10 in the list, while a load-more returning 10 leaves 20.
            if (refreshing) {
                records.clear()
            }
            records.addAll(it)
            adapter?.setData(records)
            // Both finish calls run whichever gesture started the request, so the active spinner
            // always stops.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        })
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentStationCollectBinding {
        return FragmentStationCollectBinding.inflate(inflater)
    }
}
