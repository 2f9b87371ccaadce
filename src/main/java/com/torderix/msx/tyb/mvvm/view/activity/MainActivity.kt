/*
 * Hosts the main screen, a ViewPager of home, QR-code and mine fragments switched by three tab
 * views, and runs start-up work from it. onResume gates setup on the stored agreement flag: until
 * the agreement is accepted it queues the agreement dialog once per instance, and after acceptance
 * it calls initAfterAgreement, which sets isInit so later resumes only refresh the push alias.
 * initWidget asks MainViewModel for home data, ads, navbar config and hotlines, and
 * observeViewModel routes each result into update checks, notice dialogs, a delayed ad service
 * start or SpManager. Update and notice dialogs are pushed through DialogQueueManager rather than
 * shown directly, and onRequestPermissionsResult resumes an update dialog's download or install
 * step.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Ads
import com.torderix.msx.tyb.data.NewVersionData
import com.torderix.msx.tyb.data.NoReadTips
import com.torderix.msx.tyb.mvvm.view.fragment.HomeFragment
import com.torderix.msx.tyb.mvvm.view.fragment.MineFragment
import com.torderix.msx.tyb.mvvm.view.fragment.QrCodeFragment
import com.torderix.msx.tyb.service.AdDownloadService
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.google.gson.Gson
import com.torderix.base.adapter.FragmentAdapter
import com.torderix.base.utils.LogUtil
import com.torderix.base.utils.ToastUtil
import com.torderix.msx.tyb.bus.LiveDataBus
import com.torderix.msx.tyb.databinding.ActivityMainBinding
import com.torderix.msx.tyb.dialog.ConfirmDialog
import com.torderix.msx.tyb.dialog.TipDialog
import com.torderix.msx.tyb.dialog.UpdateAppDialog
import com.torderix.msx.tyb.ext.getCurrentTime
import com.torderix.msx.tyb.mvvm.viewmodel.MainViewModel
import com.torderix.msx.tyb.manager.DialogQueueManager
import com.torderix.msx.tyb.util.NotificationUtil
import com.torderix.msx.tyb.util.PermissionUtil
import com.torderix.msx.tyb.util.SpManager
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.util.download.ApkDownloadManager

class MainActivity : ImmersiveActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Stays true until the agreement dialog is first queued, so resuming again in this instance
     * does not queue it twice.
     */
    private var currentIsFirst = true
    /**
     * Set by both the confirm and the cancel button, so once the user has answered, onResume stops
     * offering the dialog even if the agreement was declined.
     */
    private var currentIsAgreement = false
    /**
     * Marks that initAfterAgreement has run, so onResume runs it at most once and afterwards only
     * calls setJPushAlias.
     */
    private var isInit = false

    private val permissionUtil: PermissionUtil by lazy { PermissionUtil() }

    /**
     * 0L means no first back press is pending; otherwise it holds the getCurrentTime value of the
     * last press.
     */
    private var lastPressTime = 0L

    /**
     * Assigned only in showUpdateDialog; onDestroy checks isInitialized before reading it, and the
     * permission result for code 555 passes it back to startApkDownload.
     */
    lateinit var mUpdateAppDialog: UpdateAppDialog

    /**
     * 0 for the automatic check started in initWidget, 1 when set through setUpdateType; the
     * "already newest" toasts appear only when it is 1.
     */
    private var clickUpdateType = 0

    /**
     * Keeps the last accepted download URL so the permission callback can restart the download
     * with it.
     */
    var downApkUrl = ""


    /**
     * 用户协议弹框
     */
    private val agreementDialog by lazy {
        // Built on first use in onResume; confirm stores acceptance before initAfterAgreement
        // runs, so the next onResume sees agreed as true.
        ConfirmDialog(this,
                onConfirm = {
                    SpManager.getInstance().setAgreementAccepted()
                    initAfterAgreement()
                    currentIsAgreement = true
                },
                onCancel = {
                    currentIsAgreement = true
                },
                checkboxStatus = true,
                cancelOnTouchOutside = false
        )
    }


    private fun startAdDownloadService(ads: Ads?) {
        // Handler() binds to the calling thread's looper and runs the start after 5 * 1000 ms,
        // five seconds; from Android O the service must be started with startForegroundService,
        // earlier releases use startService. The ads value goes in the "ads" extra and may be
        // null.
        Handler().postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(this, AdDownloadService::class.java)
                intent.putExtra("ads", ads)
                startForegroundService(intent)
            } else {
                val intent = Intent(this, AdDownloadService::class.java)
                intent.putExtra("ads", ads)
                startService(intent)
            }
        }, 5 * 1000)
    }


    /**
     * 开始下載流程
     */
    private fun startApkDownload(url: String, dialog: UpdateAppDialog) {
        // showProgress switches the dialog into its progress state before the bar is looked up;
        // the view may be missing, so the update uses a null-aware call.
        dialog.showProgress()
        val progressBar = dialog.findViewById<ProgressBar?>(R.id.progress)
        ApkDownloadManager.download(url, { pro, isSucess ->
            progressBar?.progress = pro
            // Finishing is keyed on the progress value reaching 100.
            if (pro == 100) {
                dialog.onDownloadFinished()
            }
        })
    }

    /**
     * 同意协议后需要初始化的内容
     */
    private fun initAfterAgreement() {
        isInit = true
        initPushAndPermissions()
        initUmeng()
    }

    /**
     * 初始化友盟
     */
    private fun initUmeng() {
        // Registers the analytics SDK with channel "msx_tyb" and the phone device type; manual
        // page mode means page views are recorded only where code reports them itself.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "msx_tyb",
                UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.torderix.msx.tyb.app.MFileProvider")
    }

    /**
     * 初始化推送并获得权限
     */
    private fun initPushAndPermissions() {
        // JPushInterface.init must run before setJPushAlias, which registers the alias with the
        // initialized push client.
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        setJPushAlias()

        // Asks only when notifications are off and the prompt was never answered; both buttons
        // record the request, so the prompt appears at most once across launches.
        if (!NotificationUtil.getInstance().isNotificationEnabled(this) && !SpManager.getInstance().isNotifyRequested()) {
            ConfirmDialog(this,
                    title = R.string.notify_title,
                    content = R.string.notify_content,
                    onConfirm = {
                        //设置已经请求过
                        NotificationUtil.getInstance().openNotificationSettings(this)
                        SpManager.getInstance().setNotifyRequested()
                    },
                    onCancel = {
                        SpManager.getInstance().setNotifyRequested()
                    }
            ).show()
        }
    }

    private fun setJPushAlias() {
        // The alias is set only for a logged-in user with non-null info, using userCode and
        // sequence 0.
        if (UserManager.getInstance().isLogin()) {
            val info = UserManager.getInstance().getUserInfo()
            info?.run {
                JPushInterface.setAlias(this@MainActivity, 0, userCode)
            }
        }
    }


    /**
     * 展示公告信息
     */
    private fun showNoReadTips(tips: NoReadTips?) {
        // The notice id is saved as read before its dialog is queued, so it counts as shown even
        // while it waits in the queue.
        if (tips == null) return

        //已经弹过的弹框存起来
        viewModel?.saveReadTip(tips.id)

        // A null or empty link gets a single-button TipDialog; otherwise a ConfirmDialog opens
        // WebActivity with the notice title and link, and its cancel only closes it.
        if (tips.link.isNullOrEmpty()) {
            //没有链接 展示无链接弹框
            val dialog = TipDialog(this,
                    title = tips.title,
                    content = tips.content,
                    confirmButtonString = "我知道了",
                    confirmTextColor = R.color.white
            )
            DialogQueueManager.getInstance().addDialog(dialog)
        } else {
            //  展示有链接弹框
            val dialog = ConfirmDialog(this,
                    title = tips.title,
                    content = tips.content,
                    onConfirm = {
                        WebActivity.start(
                                this,
                                tips.title,
                                tips.link
                        )
                    },
                    onCancel = {
                    },
                    confirmButtonString = "前往查看",
                    confirmTextColor = R.color.white,
                    cancelHintString = "我知道了"
            )
            DialogQueueManager.getInstance().addDialog(dialog)

        }

    }

    /**
     * 处理新版性因素
     */
    private fun handleNewVersion(data: NewVersionData?) {
        // Filters in order: no data, not newer, then ignored. Example: versionNum 240, upgradeType
        // 2, ignored version 240; with clickUpdateType 0 it returns silently, with 1 it falls
        // through and shows the dialog again.
        if (data == null) {
            if (clickUpdateType == 1) {
                ToastUtil.show(getString(R.string.now_is_new_version), this)
            }
            return
        }
        // Data counts as newer only when versionNum exceeds 235, the same number sent as the
        // current version in setUpdateType and initWidget.
        if (235 >= data.versionNum) {
            if (clickUpdateType == 1) {
                ToastUtil.show(getString(R.string.now_is_new_version), this)
            }
            return
        }
        if (data.upgradeType == 2 && SpManager.getInstance().getIgnoredVersion() == data.versionNum) {
            if (clickUpdateType == 0) { //手动点击更新需要展示已忽略弹框的更新
                if (clickUpdateType == 1) {
                    ToastUtil.show(getString(R.string.now_is_new_version), this)
                }
                return
            }
        }
        // 如果是强制更新，则无法忽略，如果可以忽略，则判断该版本是否已经忽略，如果没有，才弹框
        showUpdateDialog(data.upgradeType, data.described, data.upgradeUrl, data.versionCode
                , data.versionNum)
    }

    /**
     * 显示版本更新框
     *
     * @param updateType 更新类型, 1强制，2 非强制
     */
    private fun showUpdateDialog(updateType: Int, content: String?, downloadUrl: String,
                                 versionCode: String, versionNum: Int) {
        // URLs not starting with "http" (this also covers "https") are dropped without showing any
        // dialog.
        if (!downloadUrl.startsWith("http")) {
            return
        }
        downApkUrl = downloadUrl
        // Type 1 builds a forced dialog with no cancel handler; the other branch adds "下次再说",
        // which records the version as ignored. In both, starting the download also records
        // versionNum as ignored.
        if (updateType == 1) {
            mUpdateAppDialog = UpdateAppDialog(this,
                    versionCode + "更新提醒",
                    content ?: "暂无内容",
                    onConfirm = {
                        //立即下载
                        startApkDownload(downApkUrl, mUpdateAppDialog)
                        SpManager.getInstance().setIgnoredVersion(versionNum)
                    },
                    onInstall = {
                        ApkDownloadManager.install()
                    },
                    confirmButtonString = "立即更新",
                    hasCancel = false,
                    isForce = true,
                    confirmButtonColor = R.color.color4071FF)
            DialogQueueManager.getInstance().addDialog(mUpdateAppDialog)
        } else {
            mUpdateAppDialog = UpdateAppDialog(this,
                    versionCode + "更新提醒",
                    content ?: "暂无内容",
                    onConfirm = {
                        //立即下载
                        startApkDownload(downApkUrl, mUpdateAppDialog)
                        SpManager.getInstance().setIgnoredVersion(versionNum)
                    },
                    onInstall = {
                        ApkDownloadManager.install()
                    },
                    onCancel = {
                        //忽略该版本
                        SpManager.getInstance().setIgnoredVersion(versionNum)
                    },
                    confirmButtonString = "立即更新",
                    hasCancel = false,
                    confirmButtonColor = R.color.color4071FF,
                    cancelHintString = "下次再说")
            DialogQueueManager.getInstance().addDialog(mUpdateAppDialog)

        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel?.run {
            // A null result only produces the "already newest" toast, and only for a manual check.
            newVersionData().observe(this@MainActivity, Observer { data ->
                if (data != null) {
                    handleNewVersion(data)
                } else {
                    if (clickUpdateType == 1) {
                        ToastUtil.show(getString(R.string.now_is_new_version), this@MainActivity)
                    }
                }
            })

            //广告接口调用成功
            adsData().observe(this@MainActivity, Observer { ads ->
                startAdDownloadService(ads)
            })

            // Home data can carry both version data and notices, so an update dialog may be queued
            // from this stream as well as from newVersionData.
            homeAllData().observe(this@MainActivity, Observer { data ->
                if (data == null) {
                    return@Observer
                }
                //获取版本更新信息成功,显示出来
                data.mNewVersionData?.run {
                    handleNewVersion(this)
                }
                data.mNoReadTips?.run {
                    //获取公告信息成功，并且有弹框类型的公告，展示出来
                    showNoReadTips(data.mNoReadTips)
                }
            })

            navbarConfigData().observe(this@MainActivity, Observer { data ->
                //保存导航栏配置
                data?.run {
                    // The navbar config is stored as a Gson JSON string; a null value leaves the
                    // saved config unchanged.
                    val json = Gson().toJson(this)
                    SpManager.getInstance().saveNavbarConfig(json)
                }
            })
            hotLineData().observe(this@MainActivity, Observer { data ->
                data?.run {
                    // Null hotline numbers are stored as empty strings.
                    SpManager.getInstance().saveCustomerHotline(customerHotline ?: "")
                    SpManager.getInstance().saveTicketHotline(ticketHotline ?: "")
                }
            })
        }
    }

    /**
     * The mode is set before the request so the observers see it when the response arrives.
     */
    fun setUpdateType(type: Int) {
        clickUpdateType = type
        viewModel?.checkNewVersion(235.toString(), "1")
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun useImmersiveStatusBar(): Boolean = true

    /**
     * 设置最高亮
     * @param isMax
     */
    fun setStatusBarDark(isMax: Boolean) {
        // Despite its name it changes screen brightness: true sets maximum brightness, false
        // restores the default.
        if (isMax) {
            setMaxBrightness()
        } else {
            setDefaultBrightness()
        }
    }

    override fun onBackPressed() {
        // Exit needs two presses less than 2 apart in getCurrentTime units. Example: first press
        // at 100 stores 100 and shows a toast; a press at 101 finishes; a press at 103 instead
        // stores 103 and shows the toast again.
        if (lastPressTime == 0L) {
            lastPressTime = getCurrentTime(this)
            //展示2次按退出内容
            ToastUtil.show(getString(R.string.press_2_exit), this)
        } else {
            if (getCurrentTime(this) - lastPressTime < 2) {
                finish()
            } else {
                lastPressTime = getCurrentTime(this)
                //展示2次按退出内容
                ToastUtil.show(getString(R.string.press_2_exit), this)
            }
        }
    }


    override fun onDestroy() {
        // Reading an unassigned lateinit property throws, so isInitialized is checked before
        // dismissing a dialog that is still showing.
        if (this::mUpdateAppDialog.isInitialized) {
            mUpdateAppDialog.run {
                if (isShowing) {
                    dismiss()

                }
            }
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback runs from handlePermissionsResult; code 555 restarts the download with the
        // stored URL and dialog, and code 666 installs the downloaded APK.
        permissionUtil.handlePermissionsResult(this, permissions, grantResults, {
            if (requestCode == 555) {
                //去下载
                startApkDownload(downApkUrl, mUpdateAppDialog)
            }
            if (requestCode == 666) {
                //安装apk
                ApkDownloadManager.install()
            }
        })

    }

    override fun onResume() {
        super.onResume()

        //判断是否同意用户协议，同意后直接初始化
        val agreed = SpManager.getInstance().isAgreementAccepted()
        LogUtil.d("是否同意用户协议 $agreed")
        // Three cases: not agreed, queue the dialog once; agreed but not set up, run setup;
        // already set up, refresh only the push alias, which may have changed after a login.
        if (!agreed) {
            if (!currentIsAgreement && currentIsFirst) {
                currentIsFirst = false
                DialogQueueManager.getInstance().addDialog(agreementDialog)
            }
        } else if (!isInit) {
            initAfterAgreement()
        } else {
            setJPushAlias()
        }
    }

    override fun initWidget() {
        super.initWidget()
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(HomeFragment())
        fragments.add(QrCodeFragment())
        fragments.add(MineFragment())
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragments)
        mRoot.viewPager.adapter = fragmentAdapter
        // A limit of 3 keeps all three fragments in memory when switching pages.
        mRoot.viewPager.offscreenPageLimit = 3
        // The screen opens on the QR page, which is why brightness starts at maximum on the next
        // line.
        mRoot.viewPager.currentItem = MAIN_QRCODE
        setStatusBarDark(true) //默认是高亮
        setClickListeners(arrayOf<View>(mRoot.vmTabHome,
                mRoot.vmTabQrCode, mRoot.vmTabMine), View.OnClickListener {
            // Each tab selects its page; only the QR tab raises brightness, and the other two
            // restore the default.
            when (it) {
                mRoot.vmTabHome -> {
                    mRoot.viewPager.setCurrentItem(MAIN_HOME);
                    setStatusBarDark(false)
                }
                mRoot.vmTabQrCode -> {
                    mRoot.viewPager.setCurrentItem(MAIN_QRCODE);
                    setStatusBarDark(true)
                }
                mRoot.vmTabMine -> {
                    mRoot.viewPager.setCurrentItem(MAIN_MINE);
                    setStatusBarDark(false)
                }

            }
        })
        // Reset to 0 so the update info in the initial home-data load stays silent when there is
        // nothing new.
        clickUpdateType = 0
        viewModel?.run {
            loadHomeAllData(235.toString(), "1")
            loadAds()
            loadNavbarConfig()
            loadHotLine()
        }

        // Lets other code switch pages by posting an index under REFRESH_ITEM; brightness is set
        // to maximum only when the index equals MAIN_QRCODE.
        LiveDataBus.get().with(REFRESH_ITEM, Int::class.java).observeEvent(this, Observer<Int> {
            mRoot.viewPager.setCurrentItem(it)
            setStatusBarDark( it == MAIN_QRCODE )
        })

    }

    /**
     * The page indexes match the order in which initWidget adds the fragments: home, QR code,
     * mine.
     */
    companion object {
        const val REFRESH_ITEM: String = "refresh_item"
        const val MAIN_HOME = 0
        const val MAIN_QRCODE = 1
        const val MAIN_MINE = 2
    }
}
