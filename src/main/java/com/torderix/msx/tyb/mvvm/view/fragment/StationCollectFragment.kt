package com.torderix.msx.tyb.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.msx.tyb.data.StationCollectRecord
import com.torderix.msx.tyb.mvvm.view.activity.StationInfoActivity
import common.core.app.module.adapter.ItemClickListener
import common.core.app.module.databinding.FragmentStationCollectBinding
import common.core.app.module.mvvm.viewmodel.StationCollectViewModel
import common.core.base.adapter.CommonAdapter
import common.core.base.util.LogUtil
import common.core.base.util.launchActivity
import g.i.a.b.d.a.f_2
import g.i.a.b.d.d.e_2
import g.i.a.b.d.d.g_2

class StationCollectFragment: BaseFragment<FragmentStationCollectBinding, StationCollectViewModel>() {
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
            setOnItemClickListener(ItemClickListener {
                var options = Bundle()
                options.putString("station_name", it.stationName)
                options.putString("station_no", it.stationNo)
                LogUtil.info("传递信息  ${it.id}  ${it.stationName}   ${it.stationNo}")
                // If the fragment has no context (it is detached), the tap does nothing.
                context?.let { it1 -> it1.launchActivity(StationInfoActivity::class.java, options) }
            })
        }
        binding.rlvContent.adapter = adapter
        binding.refreshLayout.u0(true)
        binding.refreshLayout.H(object : g_2{
            override fun j(it: f_2) {
                // Set before the request so the observer clears the old records when the refreshed
                // result arrives.
                refreshing = true
                viewModel?.refresh()
            }

        })
        binding.refreshLayout.w0(object : e_2{
            override fun a(it: f_2) {
                // Cleared so the next page is added after the records already shown.
                refreshing = false
                viewModel?.loadMore()
            }

        })
    }

    override fun loadData() {
        viewModel?.refresh()
    }

    override fun getViewModelClass(): Class<StationCollectViewModel> {
        return StationCollectViewModel::class.java
    }

    override fun observeData() {
        super.observeData()
        viewModel?.getStationList()?.observe(this, Observer {
            // The refreshing flag decides whether a result replaces the list or is appended. The
            // first load from loadData leaves it false, so that page goes onto the empty list.
            if (refreshing) {
                records.clear()
            }
            records.addAll(it)
            adapter?.setData(records)
            binding.refreshLayout.t()
            binding.refreshLayout.i()
        })
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentStationCollectBinding {
        return FragmentStationCollectBinding.inflate(inflater)
    }
}
