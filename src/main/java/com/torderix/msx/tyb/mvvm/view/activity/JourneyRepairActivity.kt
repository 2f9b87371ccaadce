/*
 * Lets the user fill in the missing entry or exit station of a journey passed in the intent, then
 * submit a repair request. initWidget reads the journey and works out which side lacks a name.
 * Tapping that side opens a station picker, and its reply arrives in onActivityResult, which
 * stores it in mStation. Tapping repair sends the order number, line and station to the view
 * model. Each repair result it emits opens a result screen, and when that screen returns OK this
 * activity finishes with RESULT_OK.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Journey
import com.torderix.msx.tyb.data.Station
import com.torderix.msx.tyb.databinding.ActivityJourneyRepairBinding
import com.torderix.msx.tyb.mvvm.viewmodel.JourneyRepairViewModel
import com.torderix.msx.tyb.dialog.TipDialog
import com.torderix.base.utils.LogUtil
import com.torderix.base.utils.ToastUtil
import com.torderix.base.ext.launchActivity

class JourneyRepairActivity : BaseActivity<ActivityJourneyRepairBinding, JourneyRepairViewModel>() {
    companion object {
        const val CHOICE_STATION_REQUEST_CODE = 100
        /**
         * A result code, not a request code: when any launched activity returns it,
         * onActivityResult closes this screen.
         */
        const val CHOICE_STATION_RESULT_CODE = 0x66

        const val REPAIR_RESULT_REQUEST_CODE = 101

        const val JOURNEY = "journey"
        const val STATION = "station"
        const val REPAIR_RESULT = "repair_result"
    }

    private lateinit var mJourney: Journey
    /**
     * Stays null until the picker returns, and the repair button refuses to submit while it is
     * null.
     */
    private var mStation: Station? = null//补录站点
    /**
     * Lazy, so the dialog and its two strings are built only on the first tap of the tips view.
     */
    private val mDialog: TipDialog by lazy {
        TipDialog(
            this,
            getString(R.string.repair_explain),
            getString(R.string.repair_introduce)
        )
    }

    override fun getViewModelClass(): Class<JourneyRepairViewModel> {
        return JourneyRepairViewModel::class.java
    }

    override fun createBinding(): ActivityJourneyRepairBinding {
        return ActivityJourneyRepairBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        //初始化数据
        val journey = intent.getSerializableExtra(JOURNEY) as Journey

        // The cast needs a Journey under the JOURNEY key in the launching intent.
        mJourney = journey


        LogUtil.log("行程数据 $mJourney")

        mRoot.run {

            //未选站点显示右箭头
            val arrow = resources.getDrawable(R.drawable.svg_ic_next)
            // setCompoundDrawables draws with the drawable's current bounds, so without this call
            // the arrow would have zero size and not appear.
            arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
            //有入口站点时选择出口站点,否则选择入口站点
            if (!mJourney.inStationName.isNullOrEmpty()) {
                // An entry name means the exit is the missing side. For example, in "A" and out
                // null shows "A" in dark text on the start side, and a gray select prompt with an
                // arrow on the end side.
                startStation.text = mJourney.inStationName
                startStation.setTextColor(Color.parseColor("#393939"))
                endStation.text = getString(R.string.select_station)
                endStation.setCompoundDrawables(null, null, arrow, null)
                endStation.setTextColor(Color.parseColor("#999999"))
            } else {
                startStation.text = getString(R.string.select_station)
                startStation.setCompoundDrawables(null, null, arrow, null)
                startStation.setTextColor(Color.parseColor("#999999"))
                endStation.text = mJourney.outStationName
                endStation.setTextColor(Color.parseColor("#393939"))
            }

            setClickListeners(
                arrayOf<View>(
                    startStation,
                    endStation,
                    repair,
                    showRepairTipsDialog
                )
            ) {
                // Branches are matched against the four view references registered above.
                when (it) {
                    startStation -> {
                        //点击进站站点, 进站站点为空时才可选择
                        if (mJourney.inStationName.isNullOrEmpty()) {
                            startStationPicker()
                        }
                    }
                    endStation -> {
                        // A side opens the picker only when its own name is empty.
                        if (mJourney.outStationName.isNullOrEmpty()) {
                            startStationPicker()
                        }
                    }
                    repair -> {
                        //如果不选择站点,提示
                        if (mStation == null) {
                            ToastUtil.show(getString(R.string.select_station), this@JourneyRepairActivity)
                            // Returns from the click lambda only, so no request is sent.
                            return@setClickListeners
                        }
                        //补录
                        mStation?.let { station ->
                            viewModel?.repairJourney(
                                mJourney.deviceOrderNo,
                                station.lineNo,
                                station.stationNo
                            )
                        }
                    }
                    showRepairTipsDialog -> {
                        mDialog.show()
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observes with this activity's lifecycle. Each emitted Boolean is passed to the result
        // screen under REPAIR_RESULT.
        viewModel?.repairResult()?.let { result ->
            result.observe(this, Observer<Boolean> {
                val bundle = Bundle()
                bundle.putBoolean(REPAIR_RESULT, it)
                this@JourneyRepairActivity.launchActivity(
                    JourneyRepairResultActivity::class.java,
                    bundle,
                    REPAIR_RESULT_REQUEST_CODE
                )
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOICE_STATION_REQUEST_CODE) {
                // The picker must reply with RESULT_OK and a Station stored under STATION.
                mStation = data?.getSerializableExtra(STATION) as Station

                mRoot.run {
                    //如果入口为空,选择到输入的站点,否则是出口站点
                    if (mJourney.inStationName.isNullOrEmpty()) {
                        startStation.setTextColor(Color.parseColor("#393939"))
                        startStation.text = mStation?.stationName
                    } else {
                        endStation.setTextColor(Color.parseColor("#393939"))
                        endStation.text = mStation?.stationName
                    }
                }
            } else if (requestCode == REPAIR_RESULT_REQUEST_CODE) {
                //结束自己
                setResult(Activity.RESULT_OK)
                // Passes RESULT_OK on to whoever opened this screen once the result screen closes
                // with OK.
                finish()
            }
        } else if (resultCode == CHOICE_STATION_RESULT_CODE) {
            // Closes without calling setResult.
            finish()
        }
    }

    private fun startStationPicker() {
        val bundle = Bundle()
        // Opens the station list with start_type set to START_PICK. Using
        // CHOICE_STATION_REQUEST_CODE lets onActivityResult route the reply.
        bundle.putInt("start_type", StationListActivity.START_PICK)

        launchActivity(
            StationListActivity::class.java,
            bundle,
            CHOICE_STATION_REQUEST_CODE
        )
    }


    /**
     * Shows the toolbar's up navigation.
     */
    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun getToolbarTitleRes(): Int {
        // The toolbar title comes from this string resource.
        return R.string.journey_repair
    }

}
