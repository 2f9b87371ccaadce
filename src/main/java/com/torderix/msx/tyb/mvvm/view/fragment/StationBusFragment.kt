/*
 * Lists bus transfer entries in a vertical RecyclerView. The fragment fetches nothing itself:
 * loadData is empty and no LiveData is observed, so rows appear only when a caller passes them to
 * updateTransfers. initData must run first to create the adapter.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.base.adapter.BinderAdapter
import com.torderix.msx.tyb.binder.BusTransfersBinder
import com.torderix.msx.tyb.data.BusTransfers
import com.torderix.msx.tyb.databinding.FragmentStationBusBinding
import com.torderix.msx.tyb.mvvm.viewmodel.StationBusViewModel

class StationBusFragment : BaseFragment<FragmentStationBusBinding, StationBusViewModel>()   {

    /**
     * Stays null until initData builds the list, so updateTransfers has no effect before that.
     */
    private var adapter : BinderAdapter<BusTransfers>? = null

    override fun initData() {
        super.initData()
        binding.apply {
            rlvContent.apply {
                layoutManager = LinearLayoutManager(this@StationBusFragment.context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                adapter = BinderAdapter<BusTransfers>().apply {
                    register(BusTransfersBinder())
                    this@StationBusFragment.adapter = this
                }
            }
            // Makes the list non-focusable so it does not take focus itself.
            rlvContent.isFocusable = false
        }
    }

    override fun loadData() {

    }

    override fun getViewModelClass(): Class<StationBusViewModel> = StationBusViewModel::class.java


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStationBusBinding {
        return FragmentStationBusBinding.inflate(inflater)
    }

    /**
     * Replaces the whole list with datas rather than appending to it.
     */
    fun updateTransfers(datas: ArrayList<BusTransfers>) {
        adapter?.setItems(datas)
    }
}
