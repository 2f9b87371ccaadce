/*
 * Station detail page: it reads the station number and name from the intent, asks
 * StationInfoViewModel to load them, and spreads each delivered StationInfo over the header and
 * four tab fragments. The favorite flag mirrors the view model's favorite LiveData and drives the
 * star icon. The favorite and home buttons share one ClickListener, which is given this activity
 * and copies of the tab lists. The public getters expose the current station, the favorite flag,
 * the view model and the login dialog.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import androidx.fragment.app.Fragment
import com.torderix.base.adapter.FragmentAdapter
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.StationInfo
import com.torderix.msx.tyb.databinding.StationInfoBinding
import com.torderix.msx.tyb.dialog.ConfirmDialog
import com.torderix.msx.tyb.mvvm.view.fragment.StationBusFragment
import com.torderix.msx.tyb.mvvm.view.fragment.StationCoverageFragment
import com.torderix.msx.tyb.mvvm.view.fragment.StationEntranceFragment
import com.torderix.msx.tyb.mvvm.view.fragment.StationFacilityFragment
import com.torderix.msx.tyb.mvvm.viewmodel.StationInfoViewModel

/**
 * A station (extras station_no, station_name): bus transfers, surroundings, entrances and
 * facilities in tabs, and collecting it (which needs a signed-in user).
 */
class StationInfoActivity : BaseActivity<StationInfoBinding, StationInfoViewModel>() {

    /**
     * Null until the view model's first delivery, then the latest StationInfo.
     */
    private var stationInfo: StationInfo? = null

    /**
     * False until the view model's favorite LiveData reports, then its latest value.
     */
    private var favorite = false

    /**
     * Held as fields so observeViewModel can pass data to the same instances the pager shows.
     */
    private val busFragment: StationBusFragment = BusFragmentFactory()
    private val coverageFragment: StationCoverageFragment = CoverageFragmentFactory()
    private val entranceFragment: StationEntranceFragment = EntranceFragmentFactory()
    private val facilityFragment: StationFacilityFragment = FacilityFragmentFactory()

    /**
     * Built on first use; confirming opens LoginActivity and cancelling does nothing.
     */
    private val mLoginDialog by lazy {
        ConfirmDialog(this, title = R.string.tyb_login, content = R.string.tyb_login_needed,
            onConfirm = { startActivity(android.content.Intent(this, LoginActivity::class.java)) },
            onCancel = {})
    }

    override fun createBinding(): StationInfoBinding = StationInfoBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<StationInfoViewModel> = StationInfoViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.station_info

    override fun showHomeAsUp(): Boolean = true

    fun getStationInfo(): StationInfo? = stationInfo

    fun isFavorite(): Boolean = favorite

    /**
     * The station's presenter of favorite changes (its view model).
     */
    fun getPresenter(): StationInfoViewModel? = viewModel

    fun getLoginDialog(): ConfirmDialog = mLoginDialog

    override fun initViews() {
        super.initViews()
        val name = intent.getStringExtra("station_name") ?: ""
        // Missing extras fall back to empty strings, which are still passed to load.
        val no = intent.getStringExtra("station_no") ?: ""
        mRoot.tvStationName.text = name
        val fragments = listOf<Fragment>(busFragment, coverageFragment, entranceFragment, facilityFragment)
        val titles = listOf(
            getString(R.string.tyb_station_bus), getString(R.string.tyb_station_coverage),
            getString(R.string.tyb_station_entrance), getString(R.string.tyb_station_facility)
        )
        mRoot.vpStation.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // A limit equal to the tab count (4) keeps every tab's page alive, so none is torn down
        // when the user switches tabs.
        mRoot.vpStation.offscreenPageLimit = fragments.size
        mRoot.tabLayout.setupWithViewPager(mRoot.vpStation)
        val listener = ClickListener(mRoot, this, ArrayList(fragments), ArrayList(titles))
        setClickListeners(arrayOf(mRoot.favoriteButton, mRoot.homeButton), listener)
        viewModel?.load(no, name)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.stationInfo?.observe(this) {
            stationInfo = it
            // The name loaded from the server replaces the one taken from the intent.
            mRoot.tvStationName.text = it.stationName
            mRoot.tvLineName.text = it.lineName
            busFragment.updateTransfers(it.busTransfers)
            coverageFragment.update(it.coverages)
            entranceFragment.update(it.entrances)
            facilityFragment.update(it.facilities)
        }
        viewModel?.favorite?.observe(this) {
            favorite = it
            mRoot.favoriteButton.setImageResource(
                if (it) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
    }
}
