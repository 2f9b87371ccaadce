/*
 * Shows the ride QR code screen. It draws the code the view model supplies and reacts to error
 * types by swapping the image, tip text and button action. It also runs an auto-rotating looped
 * banner and a horizontal shortcut row. View model LiveData is observed in observeData and pushed
 * into the views, while clicks go back through navigateTo, startActivityWithLoginCheck and
 * loadQrCode, some of them from QrCodeFragmentClickListener. On each resume, UserManager's login
 * and certification state decide whether to fetch a code or queue the ride-tip dialog. The banner
 * timer starts on resume and when banners arrive, and stops on pause or when the user drags.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torderix.base.ext.getStatusBarHeight
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.adapter.NavAdapter
import com.torderix.msx.tyb.adapter.NavItem
import com.torderix.msx.tyb.adapter.QrBannerAdapter
import com.torderix.msx.tyb.data.HomeNavbarConfig
import com.torderix.msx.tyb.data.QRCodeBanner
import com.torderix.msx.tyb.data.RidingPage
import com.torderix.msx.tyb.databinding.FragmentQrCodeBinding
import com.torderix.msx.tyb.manager.AppConfigManager
import com.torderix.msx.tyb.manager.DialogQueueManager
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.mvvm.view.activity.HelpAndFeedbackActivity
import com.torderix.msx.tyb.mvvm.view.activity.LoginActivity
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity
import com.torderix.msx.tyb.mvvm.view.activity.PayMethodChangeActivity
import com.torderix.msx.tyb.mvvm.view.activity.PayMethodManagerActivity
import com.torderix.msx.tyb.mvvm.view.activity.RealNameActivity
import com.torderix.msx.tyb.mvvm.view.activity.WebActivity
import com.torderix.msx.tyb.mvvm.viewmodel.QrCodeViewModel
import com.torderix.msx.tyb.router.routeByUrl
import com.torderix.msx.tyb.widget.FixedSpeedScroller
import com.torderix.msx.tyb.widget.PaymentDialog
import com.torderix.msx.tyb.widget.RideTipWarnDialog
import com.umeng.analytics.MobclickAgent
import com.google.gson.Gson
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.launch
import net.glxn.qrgen.android.QRCode
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class QrCodeFragment : BaseFragment<FragmentQrCodeBinding, QrCodeViewModel>() {
    /**
     * Real banner count; pager positions 0 and this plus 1 are handled as loop copies.
     */
    private var mTopBannerSize = 0
    /**
     * Null whenever auto-rotation is stopped; startBannerTimer relies on this so that only one
     * timer runs.
     */
    private var mTimer: Timer? = null
    /**
     * Created once by reflection in setScrollerDuration; later calls only change its duration.
     */
    private var mScroller: FixedSpeedScroller? = null
    /**
     * Last selected pager position, loop copies included; read when scrolling settles to jump off
     * a copy page.
     */
    private var mCurPosition = 0

    /**
     * Keeps the ride-tip dialog from being queued twice; cleared by that dialog's button and
     * dismiss callbacks.
     */
    private var isInQueue = false
    /**
     * Same guard for the payment dialog, cleared by its own callbacks.
     */
    private var isPayDialogInQueue = false

    private var mAdapter: NavAdapter? = null
    private var mTableData: ArrayList<NavItem>? = null
    private var mTopBannerData: ArrayList<QRCodeBanner> = arrayListOf()

    /**
     * Rotation period in seconds, taken from the first banner; -1, or any value up to 0, keeps the
     * timer from starting.
     */
    private var mBannerDuration = -1

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentQrCodeBinding {
        return FragmentQrCodeBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily on first use, so it needs an attached context; both callbacks clear the queue
     * flag so later errors can queue it again.
     */
    private val mPaymentDialog by lazy {
        PaymentDialog(requireContext(),
            onButtonClick = {
                navigateTo(PayMethodManagerActivity::class.java)
                isPayDialogInQueue = false
            },
            onDismiss = {
                isPayDialogInQueue = false
            })
    }

    /**
     * The button routes by current state: a logged-out user goes to login, a missing or certified
     * pay info opens the ride code, and otherwise real-name certification opens.
     */
    private val mRideTipWarnDialog by lazy {
        RideTipWarnDialog(requireContext(),
            onButtonClick = {
                val userManager = UserManager.getInstance()
                if (!userManager.isLogin()) {
                    requireActivity().launchActivity(LoginActivity::class.java)
                } else {
                    // A null pay info makes this comparison true, so it is handled like a
                    // certified user.
                    if (userManager.getPayInfo()?.isCertified != false) {
                        viewModel?.openRideCode()
                    } else {
                        requireActivity().launchActivity(RealNameActivity::class.java)
                    }
                }
                isInQueue = false
            },
            onDismiss = {
                isInQueue = false
            })
    }

    /**
     * Wires clicks to the shared listener, starts in the loading layout (0) and builds the
     * shortcut row; the QR button's listener set here is replaced by setupButtonAction once an
     * error arrives.
     */
    override fun initView() {
        super.initView()
        // Pads the title bar by the status bar height so its content sits below the status bar.
        binding.flTitleBar.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)

        val qrCodeFragmentClickListener = QrCodeFragmentClickListener(binding, this)
        val clickViews =
            arrayOf(binding.tvBtnQrCode, binding.tvMyJourney, binding.tvPayMethod, binding.tvScanRide, binding.ivQrCode)
        setOnClickListeners(clickViews, qrCodeFragmentClickListener)

        binding.rlvCenterLayout.addOnScrollListener(QrCodeFragmentScrollListener(binding))
        showLayout(0)
        initRecyclerView()
    }

    override fun loadData() {
        viewModel?.loadInitData()
    }

    override fun getViewModelClass(): Class<QrCodeViewModel> {
        return QrCodeViewModel::class.java
    }

    /**
     * Stops QR refresh and banner rotation before the lifecycle call so nothing ticks while the
     * screen is hidden.
     */
    override fun onPause() {
        viewModel?.pauseQrRefresh()
        stopBannerTimer()
        super.onPause()
    }

    /**
     * Re-checks login and certification on every resume, since both can change in the activities
     * this screen opens.
     */
    override fun onResume() {
        super.onResume()
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            viewModel?.postErrorType(9900)
            showRideTipWarnDialog()
        } else {
            // Null pay info counts as certified here; the tip is primed with "30" before the fetch
            // starts.
            if (userManager.getPayInfo()?.isCertified != false) {
                viewModel!!.autoRefreshTip.value = Pair(true, "30")
                loadQrCode()
            } else {
                viewModel?.postErrorType(1165)
                showRideTipWarnDialog()
            }
        }
        // Runs on every branch; it returns early until banners have supplied a positive duration.
        startBannerTimer()
    }

    override fun observeData() {
        super.observeData()
        viewModel?.let {
            it.topBanners.observe(this) {
                setTopBanners(it)
            }
            it.qrCodeContent.observe(this) { url ->
                // 清空之前的二维码
                binding.ivQrCode.setImageBitmap(null)
                // A null or empty value leaves the image blank and does not touch the tips or the
                // button.
                if (url?.isNotEmpty() == true) {
                    binding.tvErrorTips.text = getString(R.string.qr_refresh_success)
                    binding.tvErrorTips.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_qr_refresh,
                        0,
                        0,
                        0
                    )
                    binding.tvBtnQrCode.visibility = View.GONE
                    // Encodes at the lowest error-correction level with no margin, sized to the
                    // image view's current width and height.
                    binding.ivQrCode.setImageBitmap(
                        QRCode.from(url)
                            .withErrorCorrection(ErrorCorrectionLevel.L).withHint(EncodeHintType.MARGIN, 0)
                            .withSize(binding.ivQrCode.width, binding.ivQrCode.height).bitmap()
                    )
                } else {
                    binding.ivQrCode.setImageBitmap(null)
                }
            }

            // Each error replaces the image, tip and button text, and rebinds the button to the
            // action for error.type.
            it.qrError.observe(this) { error ->
                binding.ivQrCode.setImageResource(error.errorImg)
                binding.tvErrorTips.text = getString(error.errorTips)
                binding.tvErrorTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvBtnQrCode.text = getString(error.errorButton)
                // Types 1110 and 1117 also queue the payment dialog, only once until that dialog
                // is used or dismissed.
                if ((error.type == 1110 || error.type == 1117) && !isPayDialogInQueue) {
                    DialogQueueManager.getInstance().add(mPaymentDialog)
                    isPayDialogInQueue = true
                }
                setupButtonAction(error.type)
            }

            val observeLayoutState = it.layoutType
            // 0 shows loading, 1 the tip only, 2 the tip and the button.
            observeLayoutState.observe(this, Observer(::showLayout))

            val observeScreenshotAllowed = it.screenshotEnabled
            // false marks the window secure so screenshots are blocked; true clears that flag.
            observeScreenshotAllowed.observe(
                this,
                Observer(::setScreenShot)
            )

            // Only pairs whose first value is true update the tip; the second value is formatted
            // into the auto-refresh text, e.g. "30".
            it.autoRefreshTip.observe(this) { data ->
                if (data.first) {
                    binding.tvErrorTips.text = getString(R.string.qr_auto_refresh, data.second)
                    binding.tvErrorTips.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_qr_refresh,
                        0,
                        0,
                        0
                    )
                }
            }

            // A successful login resumes refreshing before fetching; a failed one brings back the
            // ride-tip dialog.
            it.loginResult.observe(this) { loginSuccess ->
                if (!loginSuccess) {
                    showRideTipWarnDialog()
                } else {
                    viewModel?.setRefreshStopped(false)
                    loadQrCode()
                }
            }

            it.certifyResult.observe(this) { isNameCertified ->
                if (!isNameCertified) showRideTipWarnDialog()
            }
        }
    }

    /**
     * Gives QrCodeFragmentClickListener access to the view model.
     */
    internal fun qrCodeViewModel(): QrCodeViewModel? = viewModel

    /**
     * Logged-out users go to login. A logged-in user whose pay info says uncertified gets clazz
     * directly; otherwise the payment-dialog branch is checked before clazz is launched.
     */
    internal fun <T> startActivityWithLoginCheck(clazz: Class<T>) {
        val userManager = UserManager.getInstance()
        if (userManager.isLogin()) {
            val payInfo = userManager.getPayInfo()
            if (payInfo != null && !payInfo.isCertified) {
                requireActivity().launchActivity(clazz)
            } else if (userManager.getPayMethod().first == "") {
                // No payment method yet: queue the payment dialog once
                if (!isPayDialogInQueue) {
                    DialogQueueManager.getInstance().add(mPaymentDialog)
                    isPayDialogInQueue = true
                }
            } else {
                requireActivity().launchActivity(clazz)
            }
        } else {
            requireActivity().launchActivity(LoginActivity::class.java)
        }
    }

    /**
     * With login required and the user logged out, login opens instead of clazz. type 1 ignores
     * clazz and opens the travel-records web page, so callers that pass MainActivity with type 1
     * never reach MainActivity.
     */
    internal fun <T> navigateTo(
        clazz: Class<T>,
        isNeedLogin: Boolean = true,
        type: Int = 0
    ) {
        if (isNeedLogin) {
            if (UserManager.getInstance().isLogin()) {
                if (type == 1) {
                    context?.let {
                        WebActivity.start(
                            it,
                            getString(R.string.journey_list),
                            getString(R.string.url_travel_records, "https://app.transit.example/")
                        )
                    }
                } else {
                    requireActivity().launchActivity(clazz)
                }
            } else {
                requireActivity().launchActivity(LoginActivity::class.java)
            }
        } else {
            requireActivity().launchActivity(clazz)
        }
    }

    /**
     * Sets up a one-row horizontal grid and starts with the built-in shortcuts. These are replaced
     * when the navbar config JSON has a non-empty ridingPageList.
     */
    private fun initRecyclerView() {
        val recyclerViewPager = binding.rlvCenterLayout
        val gridLayoutManager = GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerViewPager.layoutManager = gridLayoutManager

        val config = AppConfigManager.getInstance().getNavbarConfig()
        // Because the default list is built first, buildNavItems runs twice when config is
        // present, and the last call decides the indicator's visibility.
        var navbarList = buildNavItems(arrayListOf())
        mAdapter = NavAdapter(
            navbarList, requireActivity()
        )

        if (!config.isNullOrEmpty()) {
            val homeNavbarConfig = Gson().fromJson(config, HomeNavbarConfig::class.java)
            if (homeNavbarConfig.ridingPageList != null && homeNavbarConfig.ridingPageList.size > 0) {
                navbarList = buildNavItems(homeNavbarConfig.ridingPageList)
                mAdapter = NavAdapter(
                    navbarList,
                    requireActivity()
                )
            }
        }

        recyclerViewPager.adapter = mAdapter
        mAdapter?.let {
            // Clicks route by a substring of the link: timetable links open an in-app web page,
            // the pay-method manager link needs login, and everything else goes to routeByUrl.
            it.setOnItemClickListener(object : NavAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: NavItem) {
                    when {
                        data.link.contains("ridetimetable") -> {
                            context?.let { context ->
                                WebActivity.start(
                                    context,
                                    getString(R.string.title_time_table),
                                    getString(R.string.url_qr_time_clock, "https://app.transit.example/")
                                )
                            }
                        }
                        data.link.contains("PAYMETHODMANAGERACTIVITY") -> {
                            if (!UserManager.getInstance().isLogin()) {
                                navigateTo(LoginActivity::class.java)
                                // Returns from onItemClick only; navigateTo sees the user is
                                // logged out and opens login.
                                return
                            }
                            activity?.routeByUrl(url = data.link)
                        }
                        else -> activity?.routeByUrl(url = data.link)
                    }
                }
            }
            )
        }
    }

    /**
     * Config pages become items with -1 in place of icon and title resources, carrying image URL
     * and title text instead. A null or empty list yields four built-in shortcuts with local
     * resources.
     */
    private fun buildNavItems(
        navbar: ArrayList<RidingPage>?
    ): ArrayList<NavItem> {
        val data = ArrayList<NavItem>()
        if (navbar != null && navbar.size > 0) {
            for (page in navbar) {
                data.add(
                    NavItem(
                        -1, -1, page.link,
                        page.imgUrl, page.title
                    )
                )
            }
            // Only config-built lists are kept in mTableData.
            mTableData = data
        } else {
            var hotTile = getString(R.string.payment_management)
            data.add(
                NavItem(
                    R.drawable.ic_payment_management,
                    R.string.payment_management,
                    "https://gateway.transit.example/PAYMETHODMANAGERACTIVITY", "", hotTile
                )
            )
            hotTile = getString(R.string.station_info)
            data.add(
                NavItem(
                    R.drawable.ic_station_info, R.string.station_info,
                    "https://gateway.transit.example/stationinfo", "", hotTile
                )
            )
            hotTile = getString(R.string.time_clock)
            data.add(
                NavItem(
                    R.drawable.iv_time_clock, R.string.time_clock,
                    "https://gateway.transit.example/ridetimetable", "", hotTile
                )
            )
            hotTile = getString(R.string.price_check)
            data.add(
                NavItem(
                    R.drawable.iv_price_check, R.string.price_check,
                    "https://gateway.transit.example/pricecheck", "", hotTile
                )
            )
        }
        // More than four items shows the page indicator: five config pages show it, while the four
        // built-ins hide it.
        if (data.size > 4) {
            binding.llIndicator.visibility = View.VISIBLE
        } else {
            binding.llIndicator.visibility = View.GONE
        }
        return data
    }

    /**
     * The fetch runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
     * destroyed.
     */
    internal fun loadQrCode() {
        lifecycleScope.launch {
            viewModel?.fetchQrCode()
        }
    }

    /**
     * Replaces the QR button's click listener with one bound to this error type; each new error
     * rebinds it.
     */
    private fun setupButtonAction(type: Int) {
        binding.tvBtnQrCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (type) {
                    1001 -> {
                        viewModel?.openRideCode()
                    }
                    1106 -> navigateTo(
                        HelpAndFeedbackActivity::class.java
                    )
                    // 1124 and 1168 both open the travel-records web page through navigateTo's
                    // type 1 path.
                    1124 -> navigateTo(
                        MainActivity::class.java,
                        type = 1
                    )
                    1165 -> navigateTo(
                        RealNameActivity::class.java
                    )
                    1168 -> navigateTo(
                        MainActivity::class.java,
                        type = 1
                    )
                    9900 -> navigateTo(
                        LoginActivity::class.java
                    )
                    9902 -> navigateTo(
                        PayMethodChangeActivity::class.java
                    )
                    else -> {
                        // Any type not listed resumes auto-refresh and fetches again.
                        viewModel?.setRefreshStopped(false)
                        loadQrCode()
                    }
                }
            }
        })
    }

    /**
     * On the first call it swaps the pager's private mScroller field, by reflection, for a
     * FixedSpeedScroller with the given duration. If the field lookup throws, mScroller stays null
     * and the next call tries again.
     */
    private fun setScrollerDuration(duration: Int) {
        if (mScroller == null) {
            try {
                val mScrollerField = binding.bannerQrCode.javaClass.getDeclaredField("mScroller")
                mScrollerField.isAccessible = true
                mScroller = FixedSpeedScroller(
                    binding.bannerQrCode.context,
                    AccelerateInterpolator()
                )
                mScroller?.setScrollDuration(duration)
                mScrollerField[binding.bannerQrCode] = mScroller
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            mScroller?.setScrollDuration(duration)
        }
    }

    private fun setScreenShot(enable: Boolean) {
        if (!enable){
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }else{
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * An empty list is ignored, leaving any earlier banners and timer as they were. The duration
     * comes from the first banner only, and startBannerTimer reads it as seconds.
     */
    private fun setTopBanners(topBanners: ArrayList<QRCodeBanner>) {
        if (topBanners.size == 0) {
            return
        }
        mBannerDuration = topBanners[0].rotationDuration.toInt()
        mTopBannerSize = topBanners.size
        mTopBannerData = topBanners
        // Keeps every banner page alive instead of recreating pages as they scroll away.
        binding.bannerQrCode.offscreenPageLimit = mTopBannerSize
        binding.bannerQrCode.adapter = QrBannerAdapter(
            requireActivity(),
            topBanners, binding.bannerQrCode
        )

        binding.bannerQrCode.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each selection reports an analytics event carrying the id of the real banner shown.
            override fun onPageSelected(position: Int) {
                try {
                    mCurPosition = position
                    // Page 0 and page size + 1 are loop copies of the last and first banner
                    var index = position
                    // For example, with 3 banners position 0 maps to index 2, position 4 to index
                    // 0, and position 2 to index 1.
                    if (index == 0) {
                        index = mTopBannerSize - 1
                    } else if (index == mTopBannerSize + 1) {
                        index = 0
                    } else {
                        index -= 1
                    }
                    val map: MutableMap<String, Any> = HashMap()
                    map["idString"] =mTopBannerData[index].id
                    MobclickAgent.onEventObject(context, "ride_banner_view", map)
                } catch (e: java.lang.Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging pauses rotation and sets 500 ms page transitions; settling restarts
                // rotation with 1000 ms transitions.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopBannerTimer()
                    setScrollerDuration(500)
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startBannerTimer()
                    setScrollerDuration(1000)
                }
                if (state != ViewPager.SCROLL_STATE_IDLE) return
                // Once idle on a loop copy, it jumps without animation to the real page that copy
                // shows; with 3 banners, 0 goes to 3 and 4 goes to 1.
                if (mCurPosition == 0) {
                    binding.bannerQrCode.setCurrentItem(mTopBannerSize, false)
                } else if (mCurPosition == mTopBannerSize + 1) {
                    binding.bannerQrCode.setCurrentItem(1, false)
                }
            }
        })
        if (mTopBannerSize > 0) {
            // Starts on the first real banner, skipping loop copy 0.
            binding.bannerQrCode.setCurrentItem(1, false)
        }
        setScrollerDuration(500)
        startBannerTimer()
    }

    /**
     * Resets loading, image, tip and button on each call so that only the chosen state's views
     * show; values other than 0, 1 and 2 leave all of them hidden.
     */
    private fun showLayout(
        showQRCodeLayout: Int
    ) {
        binding.loadingLayout.visibility = View.INVISIBLE
        binding.ivQrCode.setImageBitmap(null)
        binding.tvErrorTips.visibility = View.INVISIBLE
        binding.tvBtnQrCode.visibility = View.INVISIBLE
        when (showQRCodeLayout) {
            0 -> binding.loadingLayout.visibility = View.VISIBLE
            2 -> {
                binding.tvErrorTips.visibility = View.VISIBLE
                binding.tvBtnQrCode.visibility = View.VISIBLE
            }
            1 -> binding.tvErrorTips.visibility = View.VISIBLE
        }
    }


    /**
     * Skipped while the dialog is showing. Otherwise the state is refreshed first, with a missing
     * pay info counting as uncertified, and the dialog is queued once until its callbacks clear
     * isInQueue.
     */
    private fun showRideTipWarnDialog() {
        if (!mRideTipWarnDialog.isShowing) {
            mRideTipWarnDialog.setState(
                UserManager.getInstance().isLogin(),
                UserManager.getInstance().getPayInfo()?.isCertified ?: false
            )
            if (!isInQueue) {
                DialogQueueManager.getInstance().add(mRideTipWarnDialog)
                isInQueue = true
            }
        }
    }

    private fun startBannerTimer() {
        // Does nothing without a positive duration or while a timer is already running.
        if (mBannerDuration <= 0) {
            return
        }
        if (null != mTimer) {
            return
        }
        mTimer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                // The timer runs on its own thread, so the page change is posted to the UI thread;
                // nothing runs once the fragment is detached.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // Advances one page with animation; the idle handler then moves off any
                        // loop copy.
                        binding.bannerQrCode.setCurrentItem(
                            binding.bannerQrCode.currentItem + 1, true
                        )
                    }
                })
            }
        }
        // The first advance comes after 5 s, then every duration seconds; a duration of 3 gives
        // 3000 ms.
        mTimer?.schedule(task, 5000, (mBannerDuration * 1000).toLong())
    }

    /**
     * Nulled after cancel because a cancelled Timer cannot schedule again, which lets
     * startBannerTimer create a new one.
     */
    private fun stopBannerTimer() {
        mTimer?.run {
            cancel()
            mTimer = null
        }
    }
}
