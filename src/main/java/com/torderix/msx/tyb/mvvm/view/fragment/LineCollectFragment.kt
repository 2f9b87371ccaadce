/*
 * Shows a paged list of line collect records with pull-to-refresh and load-more. Each gesture
 * first sets the refreshing flag and then asks the view model for data. The single LiveData
 * observer reads that flag when a page arrives: it either replaces or extends the records list,
 * pushes the whole list to the adapter, and closes both refresh indicators. Because records is a
 * field of the fragment rather than of the view, it outlives view recreation, and skipCached stops
 * the redelivered page from being added twice.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.base.adapter.BinderAdapter
import com.torderix.msx.tyb.binder.LineCollectRecordBinder
import com.torderix.msx.tyb.data.LineCollectRecord
import com.torderix.msx.tyb.databinding.FragmentStationCollectBinding
import com.torderix.msx.tyb.mvvm.viewmodel.LineCollectViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LineCollectFragment : BaseFragment<FragmentStationCollectBinding, LineCollectViewModel>() {
    /**
     * Kept as a field so the observer can push the accumulated list after each page; it stays null
     * until initData runs.
     */
    private var adapter: BinderAdapter<LineCollectRecord>? = null
    /**
     * Holds all pages loaded so far and is handed to the adapter whole each time.
     */
    private val records = ArrayList<LineCollectRecord>()

    // true after pull-to-refresh (the list is replaced), false after load-more (items are appended)
    private var refreshing = false

    override fun initData() {
        super.initData()
        binding.rlvContent.apply {
            layoutManager = LinearLayoutManager(this@LineCollectFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = BinderAdapter<LineCollectRecord>().apply {
                register(LineCollectRecordBinder { })
                this@LineCollectFragment.adapter = this
            }
        }

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The flag is set before the request, so onChanged knows to clear records when
                // this result arrives.
                refreshing = true
                viewModel?.refresh()
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshing = false
                viewModel?.loadMore()
            }
        })
    }

    override fun loadData() {
        // Here refreshing keeps its value and defaults to false, so on a new fragment the first
        // page is appended to an empty list.
        viewModel?.refresh()
    }

    override fun getViewModelClass() = LineCollectViewModel::class.java

    override fun observeData() {
        super.observeData()
        // A recreated view shows the rows already held; the page the LiveData holds is among them.
        var skipCached = records.isNotEmpty()
        if (skipCached) adapter?.setItems(records)
        viewModel?.apply {
            getCollectRecords()?.observe(viewLifecycleOwner, object : Observer<ArrayList<LineCollectRecord>> {
                override fun onChanged(result: ArrayList<LineCollectRecord>) {
                    if (skipCached) {
                        skipCached = false
                        return
                    }
                    if (refreshing) {
                        records.clear()
                    }
                    records.addAll(result)
                    adapter?.setItems(records)
                    // Both indicators are finished because the observer does not track which
                    // gesture produced the result.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStationCollectBinding {
        return FragmentStationCollectBinding.inflate(inflater)
    }
}
