package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.CommonAdapter
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.databinding.FragmentStationListBinding

/**
 * A tab of the station page that lists lines of text the station page hands it through update.
 */
abstract class StationTextFragment : BaseFragment<FragmentStationListBinding, BaseViewModel>() {

    private val adapter = CommonAdapter<String>()

    private var pending: List<String>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStationListBinding =
        FragmentStationListBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        mRoot.rlvContent.layoutManager = LinearLayoutManager(context)
        mRoot.rlvContent.adapter = adapter
        pending?.let { show(it) }
    }

    /**
     * Shows these lines; before the view exists they are kept for it.
     */
    fun update(lines: List<String>) {
        pending = lines
        if (isInitView) show(lines)
    }

    private fun show(lines: List<String>) {
        adapter.setData(lines)
        mRoot.tvEmpty.visibility = if (lines.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun loadData() {
    }
}

/** What is around the station. */
class StationCoverageFragment : StationTextFragment()

/** The station's entrances and exits. */
class StationEntranceFragment : StationTextFragment()

/** The station's facilities. */
class StationFacilityFragment : StationTextFragment()
