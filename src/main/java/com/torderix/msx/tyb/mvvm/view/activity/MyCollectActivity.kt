/*
 * Shows a two-tab screen of collected lines and collected stations. initWidget builds matching
 * lists of fragments and titles, gives them to FragmentAdapter on the ViewPager, and then links
 * the TabLayout to it. The screen uses the plain BaseViewModel because it loads no data of its
 * own.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.mvvm.view.fragment.LineCollectFragment
import com.torderix.msx.tyb.mvvm.view.fragment.StationCollectFragment

import com.torderix.base.adapter.FragmentAdapter
import com.torderix.msx.tyb.databinding.ActivityMyCollectBinding
import com.torderix.base.mvvm.viewmodel.BaseViewModel

import java.util.ArrayList

@Route(path = "/module_all/MYCOLLECTACTIVITY")
class MyCollectActivity : BaseActivity<ActivityMyCollectBinding, BaseViewModel>() {
    override fun getToolbarTitleRes(): Int {
        return R.string.my_collect
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun createBinding(): ActivityMyCollectBinding {
        return ActivityMyCollectBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        // Fragments and titles are matched by index, so the adds must stay in the same order:
        // index 0 is lines and index 1 is stations.
        val fragments = ArrayList<Fragment>()
        fragments.add(LineCollectFragment())
        fragments.add(StationCollectFragment())
        val titles = ArrayList<String>()
        titles.add(getString(R.string.line_collect))
        titles.add(getString(R.string.collect_station))
        binding.vpTable.adapter = FragmentAdapter(titles, fragments, supportFragmentManager)
        // This must come after the adapter is set, so the tabs are built from the adapter's page
        // titles.
        binding.tabLayout.setupWithViewPager(binding.vpTable)
    }
}
