package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.common.adapter.TypeListAdapter
import com.torderix.msx.tyb.binder.LineCollectRecordBinder
import com.torderix.msx.tyb.data.LineCollectRecord
import com.torderix.msx.tyb.databinding.FragmentStationCollectBinding
import com.torderix.msx.tyb.mvvm.viewmodel.LineCollectViewModel
import g.i.a.b.d.a.f_2

class LineCollectFragment : BaseFragment<FragmentStationCollectBinding, LineCollectViewModel>() {
    private var adapter: TypeListAdapter<LineCollectRecord>? = null
    private val records = ArrayList<LineCollectRecord>()

    // true after pull-to-refresh (the list is replaced), false after load-more (items are appended)
    private var refreshing = false

    override fun initData() {
        super.initData()
        binding.rlvContent.apply {
            layoutManager = LinearLayoutManager(this@LineCollectFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = TypeListAdapter<LineCollectRecord>().apply {
                register(LineCollectRecordBinder { })
                // Inside apply, a bare adapter would set the RecyclerView's property, so the
                // qualified this is needed to keep the field for the observer.
                this@LineCollectFragment.adapter = this
            }
        }

        binding.refreshLayout.u0(true)
        binding.refreshLayout.H(object : g.i.a.b.d.d.g_2 {
            override fun j(refreshLayout: f_2) {
                // Set before refresh is requested so the observer clears the old rows when that
                // result arrives.
                refreshing = true
                viewModel?.refresh()
            }
        })
        binding.refreshLayout.w0(object : g.i.a.b.d.d.e_2 {
            override fun a(refreshLayout: f_2) {
                refreshing = false
                viewModel?.loadMore()
            }
        })
    }

    override fun loadData() {
        viewModel?.refresh()
    }

    override fun getViewModelClass() = LineCollectViewModel::class.java

    override fun observeData() {
        super.observeData()
        viewModel?.apply {
            getCollectRecords()?.observe(this@LineCollectFragment, object : Observer<ArrayList<LineCollectRecord>> {
                override fun onChanged(result: ArrayList<LineCollectRecord>) {
                    // Refresh replaces the accumulated list and load-more appends to it. The first
                    // load from loadData leaves refreshing false, which is harmless because
                    // records is still empty then.
                    if (refreshing) {
                        records.clear()
                    }
                    records.addAll(result)
                    // The adapter always receives the full accumulated list, not only the latest
                    // page.
                    adapter?.setItems(records)
                    binding.refreshLayout.t()
                    binding.refreshLayout.i()
                }
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStationCollectBinding {
        return FragmentStationCollectBinding.inflate(inflater)
    }
}
