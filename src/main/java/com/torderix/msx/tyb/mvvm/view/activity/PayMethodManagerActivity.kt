/*
 * Lets the user see their signed payment methods and add Alipay, UnionPay cloud-pay or WeChat
 * signing. refreshPayMethodViews shows one row for each account code held by UserManager, and
 * tapping a row opens the detail screen for that code. New methods are added through
 * AddPayMethodDialog. Uncertified users authorise first, while certified users go straight to
 * signing. ViewModel LiveData observers move each chain to its next step, UnionPay results arrive
 * in onActivityResult and the sign-URL return arrives in onNewIntent.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.utils.LogUtil
import com.torderix.base.utils.ToastUtil
import com.torderix.base.ext.launchActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.UserInfo
import com.torderix.msx.tyb.databinding.ActivityPayMethodManagerBinding
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.mvvm.viewmodel.PayMethodViewModel
import com.torderix.msx.tyb.pay.AliPayHelper
import com.torderix.msx.tyb.widget.AddPayMethodDialog
import com.torderix.msx.tyb.mvvm.view.fragment.BaseBottomSheetDialogFragment
import com.out.UPAuthStart
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Desc    :  支付管理类
 */
@Route(path = "/module_all/PAYMETHODMANAGERACTIVITY")
class PayMethodManagerActivity : BaseActivity<ActivityPayMethodManagerBinding, PayMethodViewModel>(),
    AddPayMethodDialog.OnPayMethodSelectListener {
    /**
     * Set from the isFromRealName extra in initToolbar. When it is true, realNameType decides
     * whether a flow starts automatically.
     */
    private var fromRealName = false
    /**
     * Read from the realType extra. 0 runs checkCertifiedState, 1 runs startCloudPay, and the
     * default -1 starts neither.
     */
    private var realNameType = -1

    // 银联授权范围：实名信息授权、无密签约
    private var scopeUser = "upapi_auth"
    /**
     * scopeUser is passed to LaunchUPActivity for authorisation, and this scope is passed to
     * nonSecertSigning.
     */
    private var scopeNoSign = "upapi_contract"


    /**
     * These are the keys and status values read from the map UPAuthActivityResult returns. Under
     * status_code, 00 takes the success branch, 01 cancel and 02 error, and authcode holds the
     * code sent to the view model.
     */
    private val statusCode = "status_code"
    private val authCode = "authcode"
    private val cancelCode = "01"
    private val successCode = "00"
    private val errorCode = "02"

    /**
     * Starts true. startNoSecretSigning sets it false and startCloudPay sets it true again before
     * authorisation, so onActivityResult sends each UnionPay code to the matching step.
     */
    private var isAuthFlow = true

    /**
     * Created on first use, which happens inside the IO coroutine of the aliPayAuthInfo observer.
     */
    private val aliPayHelper: AliPayHelper by lazy {
        AliPayHelper(this)
    }

    /**
     * Users whose pay info is certified request an Alipay sign directly. Everyone else, including
     * when pay info is null, requests authorisation first, and a true aliPayAuthResult later leads
     * back to signing.
     */
    private fun checkCertifiedState() {
        val payInfo = UserManager.getInstance().getPayInfo()
        if (payInfo != null && payInfo.isCertified()) {
            viewModel?.requestAliPaySign()
        } else {
            viewModel?.requestAliPayAuth()
        }
    }

    /**
     * Returns true only when getPackageInfo finds the package. A NameNotFoundException is printed
     * and leaves info null, so the result is false.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        if (0 == packageName.length) return false
        var info: PackageInfo? = null
        try {
            info = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return info != null
    }

    /**
     * Clearing isAuthFlow before launching makes the next successful UnionPay result be submitted
     * as a sign code. This runs directly for certified users or from the cloudPayAuthResult
     * observer after authorisation succeeds.
     */
    private fun startNoSecretSigning() {
        isAuthFlow = false
        UPAuthStart.nonSecertSigning(
            this, "YOUR_UP_APP_KEY", scopeNoSign, "YOUR_UP_APP_ID"
        )
    }

    /**
     * Shows a notice and stops when com.unionpay is not installed. Otherwise certified users skip
     * to signing, and others launch authorisation with scopeUser and isAuthFlow true.
     */
    private fun startCloudPay() {
        if (!isPackageInstalled(this, "com.unionpay")) {
            ToastUtil.show(getString(R.string.install_cloud_pay_notice), this)
            return
        }
        val payInfo = UserManager.getInstance().getPayInfo()
        if (payInfo != null && payInfo.isCertified()) {
            startNoSecretSigning()
        } else {
            isAuthFlow = true
            UPAuthStart.LaunchUPActivity(this, "YOUR_UP_APP_KEY", scopeUser)
        }
    }

    /**
     * Puts the account whose payMethod equals the code under the payMethod extra. first needs a
     * match, which holds when the tapped row was made visible by refreshPayMethodViews for that
     * code.
     */
    private fun openPayMethodDetail(payMethod: String) {
        val bundle = Bundle()
        val accounts = UserManager.getInstance().getPayAccounts()
        bundle.putSerializable("payMethod", accounts?.first { it.payMethod == payMethod })
        launchActivity(PayMethodDetailsActivity::class.java, bundle)
    }

    /**
     * Hides all three rows first so a method missing from the current list disappears. It then
     * shows the row for each known code: 003 the Ali row, 004 the Cloud row and 002 the Wx row.
     * Locked accounts read un_signing and others read signed. Other codes are ignored, and if a
     * code repeats, the last entry sets the label.
     */
    private fun refreshPayMethodViews() {
        val accounts = UserManager.getInstance().getPayAccounts()
        binding.let {
            it.cstWxPaymentManager.visibility = View.GONE
            it.cstAliPaymentManager.visibility = View.GONE
            it.cstCloudPaymentManager.visibility = View.GONE
            accounts?.forEach { item ->
                when (item.payMethod) {
                    "003" -> {
                        it.cstAliPaymentManager.visibility = View.VISIBLE
                        it.stateAliPaymentManager.text = getString(
                            if (item.locked) {
                                R.string.un_signing
                            } else {
                                R.string.signed
                            }
                        )
                    }
                    "004" -> {
                        it.cstCloudPaymentManager.visibility = View.VISIBLE
                        it.stateCloudPaymentManager.text = getString(
                            if (item.locked) {
                                R.string.un_signing
                            } else {
                                R.string.signed
                            }
                        )
                    }
                    "002" -> {
                        it.cstWxPaymentManager.visibility = View.VISIBLE
                        it.stateWxPaymentManager.text = getString(
                            if (item.locked) {
                                R.string.un_signing
                            } else {
                                R.string.signed
                            }
                        )
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.run {
            aliPayAuthInfo().observe(this@PayMethodManagerActivity, object : Observer<String> {
                override fun onChanged(key: String) {
                    // authV2 runs on Dispatchers.IO and is awaited inside lifecycleScope, so the
                    // main thread is not blocked and the work is cancelled with the activity.
                    lifecycleScope.launch {
                        //支付宝授权
                        val authResult = async(Dispatchers.IO) {
                            aliPayHelper.authV2(key)
                        }.await()
                        LogUtil.debug("auth2:${authResult?.first}")
                        // On success the third value is submitted as the auth code. Otherwise the
                        // second and third values are shown joined by a colon, so a null result
                        // shows "null:null".
                        if (authResult != null && authResult.first) {
                            viewModel?.submitAliPayAuthCode(authResult.third)
                        } else {
                            ToastUtil.show(
                                "${authResult?.second}:${authResult?.third}",
                                this@PayMethodManagerActivity
                            )
                        }
                    }
                }
            })
            aliPayAuthResult().observe(this@PayMethodManagerActivity, object : Observer<Boolean> {
                override fun onChanged(result: Boolean) {
                    // A true result moves straight on to signing, and false is ignored.
                    if (result) viewModel?.requestAliPaySign()
                }
            })
            aliPaySignUrl().observe(this@PayMethodManagerActivity, object : Observer<String> {
                override fun onChanged(url: String) {
                    // The sign URL is opened with ACTION_VIEW. Completion comes back through
                    // onNewIntent with the com.torderix.msx.tyb.pay.method scheme.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            })
            cloudPayAuthResult().observe(this@PayMethodManagerActivity, object : Observer<Boolean> {
                override fun onChanged(result: Boolean) {
                    // Authorisation was accepted, so the second UnionPay step, no-secret signing,
                    // starts next.
                    if (result) startNoSecretSigning()
                }
            })
            cloudPaySignResult().observe(this@PayMethodManagerActivity, object : Observer<Boolean> {
                override fun onChanged(result: Boolean) {
                    // Reloads user info after signing succeeds. The rows redraw when userInfo or
                    // updatedUserInfo emits.
                    if (result) viewModel?.loadUserInfo()
                }
            })
            wechatPreEntrustId().observe(this@PayMethodManagerActivity, object : Observer<String> {
                override fun onChanged(key: String) {
                    val req = WXOpenBusinessWebview.Req()
                    req.businessType = 12
                    val query = HashMap<String, String>()
                    query["pre_entrustweb_id"] = key
                    req.queryInfo = query
                    // The emitted id is sent under pre_entrustweb_id. If sendReq returns false,
                    // wx_error_install is shown.
                    if (!WXAPIFactory.createWXAPI(
                            this@PayMethodManagerActivity,
                            "YOUR_WECHAT_APP_ID"
                        ).sendReq(req)
                    ) {
                        ToastUtil.show(
                            getString(R.string.wx_error_install),
                            this@PayMethodManagerActivity
                        )
                    }
                }
            })
            userInfo().observe(this@PayMethodManagerActivity, object : Observer<UserInfo> {
                override fun onChanged(t: UserInfo?) {
                    // Both user-info observers redraw from UserManager's accounts, not from the
                    // emitted value, so UserManager must already hold the new accounts.
                    if (t != null) refreshPayMethodViews()
                }
            })
            updatedUserInfo().observe(this@PayMethodManagerActivity, object : Observer<UserInfo> {
                override fun onChanged(t: UserInfo?) {
                    if (t != null) refreshPayMethodViews()
                }
            })
        }
    }

    override fun getViewModelClass(): Class<PayMethodViewModel> = PayMethodViewModel::class.java

    override fun createBinding() = ActivityPayMethodManagerBinding.inflate(layoutInflater)

    /**
     * Uncertified users are sent to RealNameActivity instead of signing.
     */
    override fun onWechatSelected() {
        val payInfo = UserManager.getInstance().getPayInfo()
        if (payInfo != null && payInfo.isCertified()) {
            viewModel?.requestWechatSign()
        } else {
            launchActivity(RealNameActivity::class.java)
        }
    }

    override fun onCloudPaySelected() {
        startCloudPay()
    }

    override fun onAliPaySelected() {
        checkCertifiedState()
    }

    /**
     * Every result, whatever its requestCode, is parsed as a UnionPay result, and a null map ends
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取银联授权结果
        val map: MutableMap<String, String>? =
            UPAuthStart.UPAuthActivityResult(data)
        //可以在log里查看获取的结果
        LogUtil.debugWithTag("map${map?.keys}", "cloud_pay_map")
        if (map == null) return
        //判断状态
        val status = map[statusCode]
        //用户取消
        if (status == cancelCode) {
            e_show_cancel@ run {
                ToastUtil.show(resources.getString(R.string.cancel), this)
            }
        } else if (status == successCode) {
            //用户操作成功
            //授权成功 返回相关参数
            val authCode = map[authCode]
            // The same success status is routed by isAuthFlow. true means the code came from
            // LaunchUPActivity and false means it came from nonSecertSigning. A missing authcode
            // submits nothing.
            if (isAuthFlow) {
                if (authCode != null) viewModel?.submitCloudPayAuthCode(authCode)
            } else {
                if (authCode != null) viewModel?.submitCloudPaySignCode(authCode)
            }
        } else if (status == errorCode) {
            //失败处理
            ToastUtil.show(map["errormsg"].toString(), this)
        } else {
            // Reached for any status other than 00, 01 or 02, including a missing status_code.
            ToastUtil.show("未知错误", this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent)
        intent ?: return
        // The app's own scheme marks the return from the sign URL. A URI with a query reloads user
        // info, and a missing URI or query shows the failure message. Any other new intent asks
        // the view model to check the sign result.
        if ("com.torderix.msx.tyb.pay.method" == intent.scheme) {
            val data = intent.data
            if (data != null && data.query != null) {
                LogUtil.info("支付宝返回参数：$data")
                viewModel?.loadUserInfo()
            } else {
                ToastUtil.show(
                    "绑定支付宝免密支付失败，您可更换支付方式绑定或重新尝试",
                    this
                )
            }
        } else {
            viewModel?.checkSignResult()
        }
    }

    override fun onResume() {
        super.onResume()
        // Draws the rows from cached accounts at once, then reloads user info so the observers can
        // redraw them.
        refreshPayMethodViews()
        viewModel?.loadUserInfo()
    }

    override fun getToolbarTitleRes(): Int = R.string.pay_method_manager

    override fun showHomeAsUp(): Boolean = true

    override fun initToolbar() {
        super.initToolbar()
        fromRealName = intent.getBooleanExtra("isFromRealName", false)
        realNameType = intent.getIntExtra("realType", -1)
        binding.llAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog: BaseBottomSheetDialogFragment =
                    AddPayMethodDialog()
                // This activity implements the dialog's OnPayMethodSelectListener, whose callbacks
                // start the matching flow.
                dialog.show(supportFragmentManager, "AddPayMethodDialog")
            }
        })
        binding.let {
            // One shared listener serves all three rows and tells them apart by view identity.
            val newListener = PayMethodClickListener(it, this)
            val views = arrayOf<View>(it.cstAliPaymentManager, it.cstWxPaymentManager, it.cstCloudPaymentManager)
            setClickListeners(views, newListener)
        }
        // realType 0 restarts the Alipay check and 1 restarts the cloud-pay flow. Any other value
        // does nothing.
        if (fromRealName) {
            if (realNameType == 0) {
                checkCertifiedState()
            }
            if (realNameType == 1) {
                startCloudPay()
            }
        }
    }

    /**
     * Maps a tapped row back to its code: Ali 003, Wx 002 and Cloud 004. These are the same codes
     * refreshPayMethodViews uses to show the rows.
     */
    internal class PayMethodClickListener(
        private val binding: ActivityPayMethodManagerBinding,
        private val activity: PayMethodManagerActivity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (v) {
                binding.cstAliPaymentManager -> {
                    activity.openPayMethodDetail("003")
                }
                binding.cstWxPaymentManager -> {
                    activity.openPayMethodDetail("002")
                }
                binding.cstCloudPaymentManager -> {
                    activity.openPayMethodDetail("004")
                }
            }
        }
    }
}
